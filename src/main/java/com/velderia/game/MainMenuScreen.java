/*
 * Builds the main menu: four image buttons stacked in a centred column on a scene2d stage, with
 * the title image drawn above them. The constructor also stores the screen size in static fields
 * that GameScreen and LoseScreen read for their own layout, so a MainMenuScreen has to be
 * constructed before those screens arrange anything. show() attaches the click handlers; each one
 * either starts a GameScreen, Shop or OptionsScreen and disposes this screen's stage, or exits the
 * application.
 */
package com.velderia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public class MainMenuScreen implements Screen {
    /**
     * Shared device size in pixels, set on each construction; it stays 0 until the first
     * MainMenuScreen is built.
     */
    public static int heightDevice=0;
    public static int widthDevice=0;
    /**
     * Column x and bottom-edge y of each button, computed once in the constructor; btnStartY also
     * positions the title in render().
     */
    int btnX=0;
    int btnStartY=0;
    int btnShopY=0;
    int btnOptionsY=0;
    int btnQuitY=0;

    final VeldeRia game;

    OrthographicCamera camera;

    private TextureRegion textureRegionBtnStart;
    private TextureRegionDrawable textureDrawBtnStart;
    private ImageButton btnStart;

    private TextureRegion textureRegionBtnShop;
    private TextureRegionDrawable textureDrawBtnShop;
    private ImageButton btnShop;

    private TextureRegion textureRegionBtnOptions;
    private TextureRegionDrawable textureDrawBtnOptions;
    private ImageButton btnOptions;

    private TextureRegion textureRegionBtnQuit;
    private TextureRegionDrawable textureDrawBtnQuit;
    private ImageButton btnQuit;


    private Stage stage;

    public MainMenuScreen(final VeldeRia game) {
        this.game = game;


        // Refreshes the shared size, so it tracks the window size at the moment this screen is
        // built.
        heightDevice=Gdx.graphics.getHeight();
        widthDevice=Gdx.graphics.getWidth();

        camera = new OrthographicCamera();
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Centres the column on the start button's width; the other buttons use the same x, so
        // buttons of a different width are left-aligned to it.
        btnX=Gdx.graphics.getWidth() / 2 - Assets.buttonStart.getWidth()/2;
        // Each button below drops one more button height plus another 10 pixels; with height 800
        // and 100-pixel buttons, start = 400 - 40 + 100 = 460, shop = 350, options = 240, quit =
        // 130.
        btnStartY=Gdx.graphics.getHeight() / 2 - 40 + Assets.buttonStart.getHeight();
        btnShopY=btnStartY-Assets.buttonShop.getHeight()-10;
        btnOptionsY = btnStartY - Assets.buttonOptions.getHeight() - Assets.buttonOptions.getHeight()-20;
        btnQuitY = btnStartY - Assets.buttonQuit.getHeight() - Assets.buttonQuit.getHeight() - Assets.buttonQuit.getHeight() - 30;

        textureRegionBtnStart = new TextureRegion(Assets.buttonStart);
        textureDrawBtnStart = new TextureRegionDrawable(textureRegionBtnStart);
        btnStart = new ImageButton(textureDrawBtnStart);
        btnStart.setBounds(btnX, btnStartY, Assets.buttonStart.getWidth(), Assets.buttonStart.getHeight());


        textureRegionBtnShop = new TextureRegion(Assets.buttonShop);
        textureDrawBtnShop = new TextureRegionDrawable(textureRegionBtnShop);
        btnShop = new ImageButton(textureDrawBtnShop);
        btnShop.setBounds(btnX, btnShopY, Assets.buttonShop.getWidth(), Assets.buttonShop.getHeight());


        textureRegionBtnOptions = new TextureRegion(Assets.buttonOptions);
        textureDrawBtnOptions = new TextureRegionDrawable(textureRegionBtnOptions);
        btnOptions = new ImageButton(textureDrawBtnOptions);
        btnOptions.setBounds(btnX, btnOptionsY, Assets.buttonOptions.getWidth(), Assets.buttonOptions.getHeight());


        textureRegionBtnQuit = new TextureRegion(Assets.buttonQuit);
        textureDrawBtnQuit = new TextureRegionDrawable(textureRegionBtnQuit);
        btnQuit = new ImageButton(textureDrawBtnQuit);
        btnQuit.setBounds(btnX, btnQuitY, Assets.buttonQuit.getWidth(), Assets.buttonQuit.getHeight());


        // The stage uses its own ScreenViewport, so button bounds are in screen pixels independent
        // of the camera above.
        stage = new Stage(new ScreenViewport());
        stage.addActor(btnStart);
        stage.addActor(btnShop);
        stage.addActor(btnOptions);
        stage.addActor(btnQuit);

        // Routes touches to this stage; any screen created later that sets its own processor takes
        // input over from it.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void show() {
        btnStart.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y){
                // Score is reset before the GameScreen is built, so the new round starts at zero.
                UserData.score=0;
                game.setScreen(new GameScreen(game));
                // Set after setScreen, so it is applied once the GameScreen constructor has run.
                game.bannerAD=0;
                dispose();
            }
        });

        btnShop.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y){
                game.bannerAD=0;
                game.setScreen(new Shop(game));
                dispose();
            }
        });

        btnOptions.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y){
                game.setScreen(new OptionsScreen(game));
                dispose();
            }
        });

        btnQuit.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y){
                // Exits straight away without disposing the stage.
                Gdx.app.exit();
            }
        });
    }

    @Override
    public void render(float delta) {
        // Clears to blue, then draws the buttons through the stage before drawing the title with
        // the batch.
        Gdx.gl.glClearColor(0, 0, 1, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            camera.update();
            game.batch.setProjectionMatrix(camera.combined);

            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();

            game.batch.begin();
            // The title's bottom edge sits one title height above the start button's bottom edge,
            // so the title clears the button only when the title is at least as tall as the start
            // button.
            game.batch.draw(Assets.titulo,(Gdx.graphics.getWidth() / 2 - Assets.titulo.getWidth() / 2), btnStartY + Assets.titulo.getHeight());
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

        // Frees only the stage; the Assets textures are shared with other screens and remain
        // loaded.
        stage.dispose();
    }

}
