package com.velderia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Bar {
	static VeldeRia game;
	static MainMenuScreen mainScreen;
	static Vector3 basePos;
	static Rectangle base;
	static int priceBase1 = 75, selectedBase = 0, saveBase1 = 0;
	
	/**
	 * Needs Assets.loadImages and mainScreen set first. The base starts centred, one ball height
	 * above the bottom.
	 */
	public static void loadBar() {
	
	//verifica se a base 1 foi comprada
	saveBase1 = UserData.baseSave1.getInteger("base1");
	//vetor de posicao da base
	basePos = new Vector3();
	//obj que ira se intersercionar com a bola
	base = new Rectangle();
	//setando a posicao da base na tela
	base.x = mainScreen.widthDevice /2 - Assets.baseImage.getWidth() /2;
	// A ball resting at y 0 is therefore below the base, which is the loss condition in
	// Ball.moveBall.
	base.y = Assets.ballImage.getHeight();
	//largura e altura da barra sera o mesmo da base
	base.width = Assets.baseImage.getWidth();
	base.height = Assets.baseImage.getHeight();
}
	public static void drawBar() {
		game.batch.draw(Assets.baseImage, base.x, base.y);
	}
	
	public static void updateBaseTexture() {
	Assets.baseImage.dispose();
	Assets.baseImage = new Texture(Gdx.files.internal(Assets.folder + "/Base/base" + selectedBase + ".png"));
		
	}
	public static void moveBar() {
		//verificacao de touch na tela
		if (Gdx.input.isTouched()) {
			//equivalente ao x da base
			base.x = Gdx.input.getX() - (Assets.baseImage.getWidth() / 2);
			//verificando para que a base nao possa sair da tela
			if (base.x <= 0) {
				base.x = 0;
			}if (base.x  >= mainScreen.widthDevice - base.width) {
				base.x = mainScreen.widthDevice - base.width;
				}
		}
	}
}
