/*
 * Shows the game-over screen: a title, the current and best score, and two image buttons held in a
 * scene2d stage. The constructor lays the buttons out from the static device size kept in
 * MainMenuScreen and sends input to the stage. show() attaches the click handlers, which reset the
 * score, switch to a new GameScreen or MainMenuScreen, and then dispose this screen's stage.
 */
package com.velderia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public class LoseScreen implements Screen {

    final VeldeRia game;

    OrthographicCamera camera;
    /**
     * Only the static score and bestScore fields are read or reset here.
     */
    static UserData userData;
    /**
     * widthDevice and heightDevice are static, so reading them through this field never
     * dereferences it; they hold whatever the last MainMenuScreen constructor stored.
     */
    static MainMenuScreen mainScreen;


    private TextureRegion textureRegionBtnRestart;
    private TextureRegionDrawable textureDrawBtnRestart;
    private ImageButton btnRestart;

    private TextureRegion textureRegionBtnSair;
    private TextureRegionDrawable textureDrawBtnSair;
    private ImageButton btnSair;

    private Stage stage;

    public LoseScreen(final VeldeRia game) {
        this.game = game;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, mainScreen.widthDevice, mainScreen.heightDevice);

        textureRegionBtnRestart = new TextureRegion(Assets.buttonRestart);
        textureDrawBtnRestart = new TextureRegionDrawable(textureRegionBtnRestart);
        btnRestart = new ImageButton(textureDrawBtnRestart);
        // The shared base texture is freed and reloaded from base0.png under Assets.folder, so the
        // height used in the layout below comes from that image.
        Assets.baseImage.dispose();
        Assets.baseImage = new Texture(Gdx.files.internal(Assets.folder+"/Base/base0.png"));
        // The button's right edge sits on the horizontal centre, and it is lowered by its own
        // height plus three base heights; with height 800, a 100-pixel button and a 20-pixel base,
        // y = 400 - 100 - 60 = 240.
        btnRestart.setBounds(mainScreen.widthDevice/2 - Assets.buttonRestart.getWidth(), mainScreen.heightDevice/2 - Assets.buttonRestart.getHeight() - (Assets.baseImage.getHeight()*3), Assets.buttonRestart.getWidth(), Assets.buttonRestart.getHeight());

        textureRegionBtnSair = new TextureRegion(Assets.buttonSairMenu);
        textureDrawBtnSair = new TextureRegionDrawable(textureRegionBtnSair);
        btnSair = new ImageButton(textureDrawBtnSair);
        // Starts 10 pixels right of centre, leaving a 10-pixel gap after the restart button, on
        // the same row when both buttons are equally tall.
        btnSair.setBounds(mainScreen.widthDevice/2 + 10 , mainScreen.heightDevice/2 - Assets.buttonSairMenu.getHeight() - (Assets.baseImage.getHeight()*3), Assets.buttonSairMenu.getWidth(), Assets.buttonSairMenu.getHeight());

        stage = new Stage(new ScreenViewport());
        stage.addActor(btnRestart);
        stage.addActor(btnSair);

        // Without this the stage gets no touches and neither button responds.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void show() {
        // Handlers are attached here rather than in the constructor, so they only exist once the
        // game has shown this screen.
        btnRestart.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y){
                game.bannerAD=0;
                userData.score=0;
                // The banner flag and score are cleared before the new GameScreen is built, so a
                // fresh round starts with a score of zero.
                game.setScreen(new GameScreen(game));
                dispose();
            }
        });

        btnSair.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y){
                // Going back to the menu resets the score but leaves the banner flag as the loss
                // set it.
                userData.score=0;
                game.setScreen(new MainMenuScreen(game));
                dispose();
            }
        });
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 1, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        // The stage is drawn before the batch block, so the title and score text appear on top of
        // the buttons.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        game.batch.begin();
        // Centred horizontally, with its bottom edge one base height above the screen centre.
        game.batch.draw(Assets.tituloYouLose, mainScreen.widthDevice/2-(Assets.tituloYouLose.getWidth()/2), (mainScreen.heightDevice/2+Assets.baseImage.getHeight()));
        game.font.draw(game.batch,"Score: "+ userData.score +"\nBest: "+userData.bestScore, mainScreen.widthDevice / 2 - Assets.buttonRestart.getWidth(), mainScreen.heightDevice / 2);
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

        // Only the stage is released; the textures in Assets are shared and stay loaded.
        stage.dispose();
    }
}
