package com.velderia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * One round of play. notificationStart is 0 while waiting for a tap and 1 while the ball moves.
 * perder and contAds are static, so they outlive each instance.
 */
public class GameScreen implements Screen {

    static int perder=0; //variável para checar se o jogador perdeu ou não.
    static int contAds=5; //Variável para salvar quantas partidas o jogador realizou.
    int notificationStart=0;  //variavel para salvar se o jogo iniciou ou não.
    final VeldeRia game;

    OrthographicCamera camera;
    static UserData userData;

    static MainMenuScreen mainScreen;
    static MainMenuScreen menuScreen;




    public GameScreen(final VeldeRia gam) {
        game = gam;
        // Building a menu screen refreshes the static widthDevice and heightDevice read just
        // below. It also gives input to that menu's stage, while this screen only polls isTouched.
        menuScreen = new MainMenuScreen(game);




        camera = new OrthographicCamera();
        camera.setToOrtho(false, mainScreen.widthDevice, mainScreen.heightDevice);
        camera.update();


        //Carregar o arquivo de preferências do usuário para ler as informações
        userData.bestScore = userData.scoreBest.getInteger("score");
        userData.iconSound = userData.soundIcon.getInteger("somAtivo");
        userData.iconMusic = userData.musicIcon.getInteger("musicaAtiva");
        userData.totalCoins = userData.coinsTotal.getInteger("coins");
        // This is set before Ball.loadBall so the stored choice is the one that gets loaded.
        Ball.selectedBall = userData.ballSelected.getInteger("ball");

        Bar.updateBaseTexture();
        Ball.loadBall();
        Bar.loadBar();
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 1, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();
        game.font.draw(game.batch, "Score: "+ userData.score +"\nBest: "+userData.bestScore+"\nCoins: "+userData.totalCoins, 20, mainScreen.heightDevice - 20);

        // The touch check comes after this, so the ball starts on the frame after the first tap.
        if(notificationStart==0){
            game.font.draw(game.batch, "Tap to start..", mainScreen.widthDevice / 2 - Assets.buttonRestart.getWidth(), mainScreen.heightDevice / 2);
        }
        else if(notificationStart==1){
            Ball.moveBall();
        }

        if (Gdx.input.isTouched()) {
            notificationStart = 1;
        }
        Bar.moveBar();

        //Se o jogador perder acontece tudo isso
        if(perder==1) {
            // Both flags are reset first because perder is static and would otherwise end the next
            // round at once.
            perder=0;
            notificationStart=0;
            loseGame(); //Metodo que irá direcionar para tela de perder o jogo

        }

        Ball.drawBall();
        Bar.drawBar();


        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        menuScreen.dispose();
    }

    /**
     * contAds starts at 5, so the first loss requests a full-screen ad. After the reset to 0,
     * every sixth loss requests one.
     */
    public void loseGame(){
        contAds++;
        if(contAds==6){
            game.fullAD=1; //Alterar o valor da variável da main para mostrar um anúncio em tela cheia.
            contAds=0;
        }

        game.bannerAD=1;
        game.setScreen(new LoseScreen(game));
        dispose();
    }
}
