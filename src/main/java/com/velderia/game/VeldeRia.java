package com.velderia.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class VeldeRia extends Game {
	static SpriteBatch batch; 
	//fonte para escrever na tela
	static BitmapFont font;
	static UserData userData;
	//generator da fonte do google no gerenciador, passado ou do arquivo .ttf ou OTF
	public FreeTypeFontGenerator generator;
	//configuracao da fonte do google
	public FreeTypeFontGenerator.FreeTypeFontParameter parameter;	
	//variavel foi criada para verificar a densidade do celular
	public static float density = 0;
	/**
	 * fullAD 1 asks for an interstitial on the next frame while on wifi. bannerAD 1 shows the
	 * banner and 0 hides it.
	 */
	static public int fullAD = 0, bannerAD = 1;
	Ads ads;
	//contrutor sera implementado em android pois la vai ter uma implementacao de um anuncio (classe de anuncios)
	public VeldeRia(Ads ads) {
		//ads sera o onjeto que ira mostrar os anuncios, ele vai vir como construtor
		this.ads = ads;
	}
	
	@Override
	public void create () {
		//obj's do opengl
		batch = new SpriteBatch();
		//desenhar a fonte na tela
		font = new BitmapFont();
		// essa classe cria um "carregador" de fontes
		// precisa do caminho da fonte pra passar pra dentro do construtor
		generator = new FreeTypeFontGenerator(Gdx.files.internal("Fonts/OpenSans-Bold.ttf"));
		//configuracao da fonte, cor tamanho etc
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		//conseguir acesso ao banco de dados no celular atraves da classe Preferences, passando uma chave
		userData.scoreBest = Gdx.app.getPreferences("score");
		userData.coinsTotal = Gdx.app.getPreferences("coins");
		userData.soundIcon = Gdx.app.getPreferences("somAtivo");
		userData.musicIcon = Gdx.app.getPreferences("musicaAtiva");
		userData.ballSelected = Gdx.app.getPreferences("ball");
		userData.ballSave1 = Gdx.app.getPreferences("ball1");
		userData.baseSelected = Gdx.app.getPreferences("base");
		userData.baseSave1 = Gdx.app.getPreferences("base1");
		Bar.selectedBase = userData.baseSelected.getInteger("base");
		Ball.selectedBall = userData.ballSelected.getInteger("ball");
		userData.totalCoins = userData.coinsTotal.getInteger("coins");
		
		Ball.loadInfoBall();
		//So e possivel ter acesso a densidade depois do app inicializado
		density = Gdx.graphics.getDensity();
		//Verificacao de densidade
		if (density >= 3) {
			Assets.folder = "d3";
			parameter.size = 60;
		}else if (density >= 2) {
			Assets.folder = "d2";
			parameter.size = 40;
			// Uma densidade entre as listadas usa a de baixo, e Ball compara com esse valor
			density = 2;
		}else if (density >= 1.5f) {
			Assets.folder = "d1u5";
			parameter.size = 30;
			density = 1.5f;
		}else {
			Assets.folder = "d1";
			parameter.size = 20;
			density = Math.min(density, 1);
		}
			
		// Must follow the folder choice, since every texture path starts with it.
		Assets.loadImages();
		//Gerando a nova fonte do tamanho passado
		font.dispose();
		font = generator.generateFont(parameter);
		// The generator is released once the sized font exists, so no other font can be generated
		// from it afterwards.
		generator.dispose();
		
		ads.showBannerAd();
		Assets.loadGeral();
		//chamada da primeira screen que sera a do menu
		this.setScreen(new MainMenuScreen(this));
	}

	@Override
	public void render () {
		//validar para caso exista wifi
		if (ads.isWifiConnected() == true && fullAD == 1) {
			// This is called on every frame while fullAD stays 1. Only the callback clearing it
			// stops the calls.
			ads.showInterstitialAd(new Runnable() {
				//implementa metodo runnable
				@Override
				public void run() {
					fullAD = 0;
					
				}
			});
		}
		// Without wifi and with bannerAD 1, the banner state is left as it is.
		if (ads.isWifiConnected() == true && bannerAD == 1) ads.showBannerAd();
		else if (bannerAD == 0) ads.hideBannerAd();
		//chama o render herdado do Game.java
		super.render();
	}
	
	@Override
	public void dispose () {
		batch.dispose();
		font.dispose();
		Assets.sonoro.dispose();
	}
}
