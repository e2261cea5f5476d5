package com.velderia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Static state for one ball: position, direction flags, speed, and shop data indexed by
 * selectedBall (0 Medium, 1 Fast). selectedBall must stay within [0, totalBall), since
 * earnCoinsBall is indexed by it.
 */
public class Ball {
	
	static Rectangle bola;
	static Vector3 bolaPos;
	static int velX=0,velY;
	static float speedX=0,speedY=0;
	static GameScreen gameScreen;
	static VeldeRia game;
	static MainMenuScreen mainScreen;
	static UserData userData;
	static int contCoins=0, selectedBall = 0, totalBall = 2;
	static float[] velBallX; static float[] velBallY;
	static float[] increaseVellBallX; static float[] increaseVellBallY;
	static String[] typeBall; static int[] priceBall; static int[] earnCoinsBall; static int saveBall[];

	public Ball() {
		
	}
	
	/**
	 * Needs Assets.loadImages, game, mainScreen and userData set first, because the rectangle size
	 * comes from the ball texture. X starts at a random value and Y starts at mid-screen.
	 */
	public static void loadBall() {
		userData.bestScore = userData.scoreBest.getInteger("score");
		//posicao x e y da bola sempre começara de um lugar aleatorio
		int iniX = MathUtils.random(0, mainScreen.widthDevice - 50);
		int iniY = MathUtils.random(0, mainScreen.heightDevice-200);
		//preenche o vetor com o valor da posicao x e y
		bolaPos = new Vector3(iniX, iniY, 0);
		
		bola = new Rectangle();
		//o x inicial sera o mesmo x do vector3, mas y será no meio
		bola.x = bolaPos.x; bola.y = mainScreen.heightDevice /2;
		//a largura e a altura serão iguais ao tamanho da imagem
		bola.	width = Assets.ballImage.getWidth();
		bola.	height = Assets.ballImage.getHeight();
		//sera feita verificacao da densidade do aparelho para conseguir a velocidade da bola
		speedInitialX();
		
	}
	
	/**
	 * Ball 0 is always owned and free. Ball 1 counts as owned only when the stored "ball1" value
	 * is exactly 1.
	 */
	public static void loadInfoBall() {
		//tamanho do array
		velBallX = new float[totalBall];
		velBallY = new float[totalBall];
		increaseVellBallX = new float[totalBall];
		increaseVellBallY = new float[totalBall];
		typeBall = new String[totalBall];
		priceBall = new int[totalBall];
		earnCoinsBall = new int[totalBall];
		saveBall = new int[totalBall];
		//Ball with the default speed
			velBallX[0] = speedX;
			velBallY[0] = speedY;
			typeBall[0] = "Medium";
			priceBall[0] = 0;
			earnCoinsBall[0] = 1;
			saveBall[0] = 1;
		
			velBallX[1] = speedX;
			velBallY[1] = speedY;
			typeBall[1] = "Fast";
			priceBall[1] = 150;
			earnCoinsBall[1] = 2;
			//verifica se a bola 1 foi comprada
			if (userData.ballSave1.getInteger("ball1") != 1) {
				saveBall[1] = 0;
			}else {
				saveBall[1] = userData.ballSave1.getInteger("ball1");
			}
	}
	
	public static void updateTextureBall() {
		Assets.ballImage.dispose();
		Assets.ballImage = new Texture(Gdx.files.internal(Assets.folder+"/Balls/ball"+selectedBall+".png"));
	}
	
	public static void drawBall() {
		game.batch.draw(Assets.ballImage, bola.x, bola.y);
	}
	
	/**
	 * Runs once per frame. velX 0 moves right and 1 moves left, flipping at the screen edges. velY
	 * 1 falls and 0 rises.
	 */
	public static void moveBall() {
		//variavel velX quando for zero, a bola ira pra direita quando ele for um, ela ira pra esquerda
		//verifica se a bola tocou a extrema esquerda e grava o valor zero de 'velX'
		if (bola.x <= 0) {
			velX = 0;
		}
		
		//verifica se a bola tocou a extrema direita do celular e grava o valor um de 'velX'
		if (bola.x >= mainScreen.widthDevice - bola.width) {
			velX = 1;
		}
		
		//Valor da posicao da bola no eixo x sera incrementado de acordo com a velocidade, e velocidade diminuira devido com a densidade do aparelho
		if (velX == 0)
			bola.x += speedX;
		//Valor da posicao da bola no eixo x sera decrementado de acordo com a velocidade, e velocidade diminuira devido com a densidade do aparelho
		if (velX == 1)
			bola.x -= speedX;
		
		//verifica se a bola tocou a extrema cima e grava o valor um de 'velY';
		if ((bola.y + bola.height) >= mainScreen.heightDevice) {
			velY = 1;

		}

		//verifica se a bola tocou na barra(base) e seta o 'velY' para ZERO permitindo bola ir para cima
		if ((bola.overlaps(Bar.base)) && (bola.y >= (Bar.base.y + Bar.base.height/2))) {
			//condicao vai permitir que quando o jogador perder, o score sera gravado e será exbido o valor do score do jogador atual apenas se for maior que o recorde anterior
			if (userData.scoreBest.getInteger("score") <= userData.score) {
				userData.bestScore++;
			}		
			//bola pode subir novamente
			velY = 0; 
			contCoins++;
			// Every 8th hit pays earnCoinsBall coins, 1 for Medium and 2 for Fast, and the total
			// is written at once.
			if (contCoins == 8) {
				contCoins = 0;
				userData.totalCoins += earnCoinsBall[selectedBall];
				userData.coinsTotal.putInteger("coins", (userData.totalCoins));
				userData.coinsTotal.flush();
			}
			//chama o metodo de incrementar a velocidade
			increaseSpeedBallX();
			userData.score++;
			som();
			
		}


		//velocidade no eixo Y irá diminuir conforme a deensidade do aparelho ou subir dependendo do valor do 'velY'
		speedBallY();

		//verifica se a bola chegou na borda de baixo da tela, abaixo da base, para saber se o jogador deixou a bola cair
		if ((bola.y <= Bar.base.y) && (bola.y <= 0)) {
			//verifica se o score anterior salvo eh menor que o score atual, se for ele salva o score
			if (userData.scoreBest.getInteger("score") < userData.score) {
				//grava o valor do score atual na variavel do score
				userData.scoreBest.putInteger("score", userData.score);
				userData.scoreBest.flush();
				}
			//irá setar 1 no 'perder' para trocar de tela quando perder o jogo
			gameScreen.perder = 1;
			//setar essas variaveis abaixo para poder usar o render normal e esconder a bola tambem, pois se tentar renderizar a bola acima do posição zero ele vai ficar desaparecendo e aparecendo
			velY = 0;
			// speedInitialX sets this again when loadBall runs.
			speedX = 0;
			contCoins = 0;
			
		}
	}
	
	/**
	 * Sets the starting X speed for each density. Fast is about 1.4x Medium, e.g. 7 vs 5 at
	 * density 3. VeldeRia.create moves a density between tiers, such as 2.5, down to its tier, so
	 * one branch always matches.
	 */
	private static void speedInitialX() {
		//velocidade do eixo X de acordo com a densidade será setada aqui de acordo com a densidade do aparelho do cliente, o proximo metodo fará isso
		if (game.density >= 3) {
			switch(selectedBall) {
			case 0:
				speedX = 5;
			break;
			case 1:
				speedX = 7;
			break;
			
		}
		
		}
		//densidade 2
		if (game.density == 2) {
			switch(selectedBall) {
			case 0:
				speedX = 2.5f;
			break;
			case 1:
				speedX = 3.5f;
			break;
		}
		
		}
		//densidade 1.5f
		if (game.density == 1.5f) {
			switch(selectedBall) {
			case 0:
				speedX = 1.7f;
			break;
			case 1:
				speedX = 2.3f;
			break;
		}
	}
	
		if (game.density <= 1) {
			switch(selectedBall) {
			case 0:
				speedX = 1.13f;
			break;
			case 1:
				speedX = 1.56f;
			break;
		}
		
	}
		

}
	
	/**
	 * Adds about 60% of the starting speed per hit, e.g. +3 on 5 for Medium at density 3.
	 */
	private static void increaseSpeedBallX() {
		if (game.density >= 3) {
			switch(selectedBall) {
			case 0: 
				speedX = speedX + 3f;
			break;
			case 1: 
				speedX = speedX + 4.2f;
			break;
		}
	}
		//densidade 2
		if (game.density == 2) {
			switch(selectedBall) {
			case 0: 
				speedX = speedX + 1.5f;
			break;
			case 1: 
				speedX = speedX + 2.1f;
			break;
		}
	}
		//densidade 1.5f
		if (game.density == 1.5f) {
			switch(selectedBall) {
			case 0: 
				speedX = speedX + 1f;
			break;
			case 1: 
				speedX = speedX + 1.35f;
			break;
		}
	}
		
		if (game.density <= 1f) {
			switch(selectedBall) {
			case 0: 
				speedX = speedX + 0.75f;
			break;
			case 1: 
				speedX = speedX + 1.04f;
			break;
		}
		
		
	}
}
	
	/**
	 * Applies a fixed vertical step per frame, scaled by density: 20, 13.3, 10 and 6.7 for Medium.
	 * Fast is about 1.4x, e.g. 28.
	 */
	private static void speedBallY() {
	//velocidade irá diminuir conforme a densidade do aparelho
		if (velY == 1) {
			if (game.density >= 3) {
				switch(selectedBall) {
				case 0:
					bola.y -= 20;
				break;
				case 1:
					bola.y -= 28;
				break;
			}
			}
			//densidade 2
			if (game.density == 2f) {
				switch(selectedBall) {
				case 0:
					bola.y -= 13.3f;
				break;
				case 1:
					bola.y -= 18.67f;
				break;
			}
		}
			//densidade 1.5f
			if (game.density == 1.5f) {
				switch(selectedBall) {
				case 0:
					bola.y -= 10;
				break;
				case 1:
					bola.y -= 14;
				break;
			}
			}
			
			if (game.density <= 1f) {
				switch(selectedBall) {
				case 0:
					bola.y -= 6.7f;
				break;
				case 1:
					bola.y -= 9.33f;
				break;
			}
			
		}
}
		if (velY == 0) {
			if (game.density >= 3f) {
				switch(selectedBall) {
				case 0:
					bola.y += 20;
				break;
				case 1:
					bola.y += 28;
				break;
			}
			}
			//densidade 2
			if (game.density == 2f) {
				switch(selectedBall) {
				case 0:
					bola.y += 13.3f;
				break;
				case 1:
					bola.y += 18.67f;
				break;
			}
		}
			//densidade 1.5f
			if (game.density == 1.5f) {
				switch(selectedBall) {
				case 0:
					bola.y += 10;
				break;
				case 1:
					bola.y += 14;
				break;
			}
			}
			
			if (game.density <= 1f) {
				switch(selectedBall) {
				case 0:
					bola.y += 6.7f;
				break;
				case 1:
					bola.y += 9.33f;
				break;
			}
			
		}
}
}
	
	/**
	 * iconSound 0 plays the hit sound and 1 stops it. Any other value does neither.
	 */
	private static void som() {
		//toca ou para o som da batida conforme a opcao de som
		if (userData.iconSound == 0)
			Assets.sonoro.play();
		else
		if (userData.iconSound == 1)
			Assets.sonoro.stop();
		
	}

}
