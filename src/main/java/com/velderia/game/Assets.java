package com.velderia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

/**
 * Static holder for the textures and the hit sound shared by every screen and by Ball and Bar.
 */
public class Assets {
	static UserData userData;
	static Ball ball;
	static Bar bar;
//Imagens
	public static Texture ballImage;
	public static Texture baseImage;
	public static Texture titulo;
	public static Texture buttonStart;
	public static Texture buttonShop;
	public static Texture buttonOptions;
	public static Texture buttonQuit;
	public static Texture buttonRestart;
	public static Texture buttonSairMenu;
	public static Texture tituloYouLose;
	public static Texture tituloOptions;
	public static Texture buttonSoundOn;
	public static Texture buttonSoundOff;
	public static Texture buttonMusicOn;
	public static Texture buttonMusicOff;
	public static Texture buttonBack;
	public static Texture buttonRestartScore;
	public static Texture tituloShop;
	public static Texture item_background;
	public static Texture item_background_selected;
	public static Texture buttonBuy;
	public static Texture buttonShopBackMenu;
	public static Texture buttonChooseBall;
//Sons
	public static Sound sonoro;
//Diretorio
	public static String folder = "";
	
	/**
	 * Loads every texture from the density folder chosen in VeldeRia.create, so folder must be set
	 * first; each path starts with it, e.g. "d2/Buttons/btnStart.png". Texture needs a GL context,
	 * so this runs only after the app has started. The ball and base files are picked by the
	 * selection at call time.
	 */
	public static void loadImages() {
		//imagem da bola
		FileHandle ballPathImage = Gdx.files.internal(folder+"/Balls/ball"+Ball.selectedBall+".png");
		// For example, selectedBall 1 at density 2 reads "d2/Balls/ball1.png".
		// Ball.updateTextureBall reloads this after a new selection.
		ballImage = new Texture(ballPathImage);
		//imagem do base
		FileHandle basePathImage = Gdx.files.internal(folder+"/Base/base"+ Bar.selectedBase+".png");
		// Bar.updateBaseTexture reloads this one when selectedBase changes.
		baseImage = new Texture(basePathImage);
		//imagem do titulo menu
		FileHandle pathTitulo = Gdx.files.internal(folder+"/titulo.png");
		titulo = new Texture(pathTitulo);
		//imagem botao start no menu
		FileHandle pathButtonStart = Gdx.files.internal(folder+"/Buttons/btnStart.png");
		buttonStart = new Texture(pathButtonStart);
		
		//imagem botao Shop no menu
		FileHandle pathButtonShop = Gdx.files.internal(folder+"/Buttons/btnShop.png");
		buttonShop = new Texture(pathButtonShop);
		
		//imagem botao options no menu
		FileHandle pathButtonOptions = Gdx.files.internal(folder+"/Buttons/btnOptions.png");
		buttonOptions = new Texture(pathButtonOptions);
		
		//imagem botao quit no menu
		FileHandle pathButtonQuit = Gdx.files.internal(folder+"/Buttons/btnQuit.png");
		buttonQuit = new Texture(pathButtonQuit);
		
		//imagem botao restart
		FileHandle pathButtonRestart = Gdx.files.internal(folder+"/Buttons/btnRestart.png");
		buttonRestart = new Texture(pathButtonRestart);		
		
		//imagem botao sair menu
		FileHandle pathButtonSairMenu = Gdx.files.internal(folder+"/Buttons/btnSair.png");
		buttonSairMenu = new Texture(pathButtonSairMenu);
		
		//imagem titulo you lose
		FileHandle pathTituloYouLose = Gdx.files.internal(folder+"/tituloYouLose.png");
		tituloYouLose = new Texture(pathTituloYouLose);
		
		//imagem titulo options
		FileHandle pathTituloOptions = Gdx.files.internal(folder+"/tituloOptions.png");
		tituloOptions = new Texture(pathTituloOptions);
		
		//imagem button sound on
		FileHandle pathButtonSoundOn = Gdx.files.internal(folder+"/Buttons/btnSomOn.png");
		buttonSoundOn = new Texture(pathButtonSoundOn);
		
		//imagem button sound off
		FileHandle pathButtonSoundOff = Gdx.files.internal(folder+"/Buttons/btnSomOff.png");
		buttonSoundOff = new Texture(pathButtonSoundOff);
		
		//imagem button music on
		FileHandle pathButtonMusicOn = Gdx.files.internal(folder+"/Buttons/btnMusicOn.png");
		buttonMusicOn = new Texture(pathButtonMusicOn);
		
		//imagem button music off
		FileHandle pathButtonMusicOff = Gdx.files.internal(folder+"/Buttons/btnMusicOff.png");
		buttonMusicOff = new Texture(pathButtonMusicOff);
		
		//imagem button back
		FileHandle pathButtonBack = Gdx.files.internal(folder+"/Buttons/btnBack.png");
		buttonBack = new Texture(pathButtonBack);
		
		//imagem button restart score
		FileHandle pathButtonRestartScore = Gdx.files.internal(folder+"/Buttons/btnRestartScore.png");
		buttonRestartScore = new Texture(pathButtonRestartScore);
		
		//imagem titulo shop
		FileHandle pathTituloShop = Gdx.files.internal(folder+"/tituloShop.png");
		tituloShop = new Texture(pathTituloShop);
		
		//imagem background item shop
		FileHandle pathItemBackground = Gdx.files.internal(folder+"/shop_layout/background_item.png");
		item_background = new Texture(pathItemBackground);
		
		//imagem background item shop selected
		FileHandle pathItemBackgroundSelected = Gdx.files.internal(folder+"/shop_layout/background_item_selected.png");
		item_background_selected = new Texture(pathItemBackgroundSelected);
		
		//imagem button buy shop
		FileHandle pathButtonBuy = Gdx.files.internal(folder+"/shop_layout/btnBuy.png");
		buttonBuy = new Texture(pathButtonBuy);
		
		//imagem Shop back to menu
		FileHandle pathButtonShopBack = Gdx.files.internal(folder+"/shop_layout/btnShopBackMenu.png");
		buttonShopBackMenu = new Texture(pathButtonShopBack);
		
		//imagem Choose Ball
		FileHandle pathButtonChooseBall = Gdx.files.internal(folder+"/shop_layout/btnChoose.png");
		buttonChooseBall = new Texture(pathButtonChooseBall);	
		
	}
		
		public static void loadGeral() {
		// The hit sound is read from the asset root, not the density folder, so one file serves
		// every density. Ball.som plays it.
		sonoro = Gdx.audio.newSound(Gdx.files.internal("som_batida.wav"));		
		
	}
	
}
