/*
 * Runs a shop screen where the player picks one of three slots (two balls on the left and center,
 * one base on the right) and then buys or equips that item. The constructor lays out the slots
 * from the device size, reads the stored base flag, builds the buttons through organizarStage and
 * routes input to the first stage; show then attaches the click handlers. Each click updates the
 * selection flags and static indices, may spend coins and flush Preferences held in UserData, and
 * calls organizarStage to rebuild the buttons with matching textures. render draws the stage, then
 * the title, the item images, the coin count, a timed message and the selected item's details.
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

public class Shop implements Screen {

	/**
	 * Its widthDevice and heightDevice are read for every layout position in this screen.
	 */
	static MainMenuScreen mainScreen;
	final VeldeRia game;
	OrthographicCamera camera;
	Bar bar;
	// The first stage keeps the input and the listeners added in show.
	private Stage stage, inputStage;
	private TextureRegion textureRegionBtnBuy;
	private TextureRegionDrawable textureDrawBtnBuy;
	private ImageButton btnBuy;
	private TextureRegion textureRegionBtnBackMenu;
	private TextureRegionDrawable textureDrawBtnBackMenu;
	private TextureRegion textureRegionItemLeft;
	private TextureRegionDrawable textureDrawItemLeft;
	private ImageButton btnShopBackMenu;
	private ImageButton btnItemLeft;
	private ImageButton btnItemCenter;
	private ImageButton btnItemRight;
	private TextureRegion textureRegionItemCenter;
	private TextureRegionDrawable textureDrawItemCenter;
	private TextureRegion textureRegionItemRight;
	private TextureRegionDrawable textureDrawItemRight;

	/**
	 * Slot the buy button acts on: 0 left, 1 center, 2 right. It is static, so it keeps its value
	 * across Shop instances.
	 */
	static int itemSelected = 0;
	/**
	 * Index into Ball.saveBall, priceBall and typeBall. Only the left and center handlers set it,
	 * so picking the right slot keeps the last ball index.
	 */
	static int ball_item_selected = 0;

	float btnBuyX = 0;
	float btnBuyY = 0;
	float backgroundItemX_left = 0;
	float backgroundItemX_center = 0;
	float backgroundItemX_right = 0;
	float backgroundItemY = 0;
	/**
	 * The three selectedItem flags mark the highlighted slot with 1; the click handlers set at
	 * most one of them.
	 */
	int selectedItemLeft = 0;
	int selectedItemCenter = 0;
	int selectedItemRight = 0;
	/**
	 * Position of the selected item's info text, computed in organizarStage.
	 */
	float textoX = 0;
	float textoY = 0;
	/**
	 * X of the first ball image; render adds one slot width for the second ball.
	 */
	float bolaX = 0;
	String messageButton = "";
	/**
	 * Seconds left to show messageButton; render subtracts delta each frame.
	 */
	float messageTime = 0;
	int pageShop = 0;

	public Shop(VeldeRia gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		camera.update();

		// The slots have width w and sit around the screen center with 10px gaps. Example with
		// width 800 and w 100: left 400-100-50-10=240, center 400-50=350, right 400+50+10=460, so
		// the left slot ends at 340, 10px before the center slot.
		backgroundItemX_left = (mainScreen.widthDevice / 2)
				- Assets.item_background.getWidth()
				- (Assets.item_background.getWidth() / 2) - 10;
		backgroundItemX_center = (mainScreen.widthDevice / 2)
				- (Assets.item_background.getWidth() / 2);
		backgroundItemX_right = (mainScreen.widthDevice / 2)
				+ (Assets.item_background.getWidth() / 2) + 10;
		// The slot row's bottom edge sits one title height below the vertical center, leaving room
		// for the title that render draws above the center.
		backgroundItemY = (mainScreen.heightDevice / 2)
				- Assets.tituloShop.getHeight();

		// Read before organizarStage, which picks the buy or choose texture for the base from this
		// flag.
		bar.saveBase1 = UserData.baseSave1.getInteger("base1");

		// organizarStage creates the stage, so it must run before the stage is given input.
		organizarStage();
		Gdx.input.setInputProcessor(stage);
		inputStage = stage;

		// Centers the ball image horizontally inside the left slot.
		bolaX = backgroundItemX_left + ((Assets.item_background.getWidth() / 2))
				- (Assets.ballImage.getWidth() / 2);
	}

	@Override
	public void show() {

		// Highlights the left slot, unless it already is, and points both indices at ball 0.
		btnItemLeft.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (selectedItemLeft == 0) {
					selectedItemLeft = 1;
					selectedItemCenter = 0;
					selectedItemRight = 0;
				}
				itemSelected = 0;
				ball_item_selected = 0;
				organizarStage();
			}
		});

		btnItemCenter.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (selectedItemCenter == 0) {
					selectedItemLeft = 0;
					selectedItemCenter = 1;
					selectedItemRight = 0;
				}
				itemSelected = 1;
				ball_item_selected = 1;
				organizarStage();
			}
		});

		// The right slot sets itemSelected to 2 and leaves ball_item_selected alone.
		btnItemRight.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (selectedItemRight == 0) {
					selectedItemLeft = 0;
					selectedItemCenter = 0;
					selectedItemRight = 1;
				}
				itemSelected = 2;
				organizarStage();
			}
		});

		btnShopBackMenu.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Sets the banner flag, switches to a new main menu and releases this screen's
				// stages.
				VeldeRia.bannerAD = 1;
				game.setScreen(new MainMenuScreen(game));
				dispose();
			}
		});

		btnBuy.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {

				// For a ball, a saveBall value of 0 means it is not yet owned, so it is bought if
				// the coins suffice; a value of 1 equips it.
				if (itemSelected == 0 || itemSelected == 1) {
					
					//Ve se a bola esta comprada
					if (Ball.saveBall[ball_item_selected] == 0) {
						// Ve se tem muitas moedas para compra a bola
						if (UserData.totalCoins >= Ball.priceBall[ball_item_selected]) {
							
							//Atualiza o estoque de moedas
							UserData.totalCoins = UserData.totalCoins
									- Ball.priceBall[ball_item_selected];
							// The new coin total is flushed at once, so the purchase persists.
							UserData.coinsTotal.putInteger("coins",
									UserData.totalCoins);
							UserData.coinsTotal.flush();
							
							// Marks ownership under the key ball1; organizarStage then picks the
							// button texture from Ball.saveBall.
							UserData.ballSave1.putInteger("ball1", 1);
							UserData.ballSave1.flush();

							Ball.loadInfoBall();

							organizarStage();
							messageButton = "You bought a new ball";
						} else {
							messageButton = "You don't have enough coins to buy this ball";
						}
					} else if (Ball.saveBall[ball_item_selected] == 1) {

						// Equipping stores the ball index under the key ball and flushes it.
						Ball.selectedBall = ball_item_selected;
						UserData.ballSelected.putInteger("ball",
								Ball.selectedBall);
						UserData.ballSelected.flush();

						Ball.updateTextureBall();

						messageButton = "You changed your ball game";
					}
				} else if (itemSelected == 2) {
					
					// Ve se base esta bloqueia
					if (bar.saveBase1 == 0) {
						// Buying a base also selects it as the active base.
						if (UserData.totalCoins >= bar.priceBase1) {

							//Atualiza o estoque de moedas
							UserData.totalCoins = UserData.totalCoins
									- bar.priceBase1;
							UserData.coinsTotal.putInteger("coins",
									UserData.totalCoins);
							UserData.coinsTotal.flush();

							//Atualiza a base comprada pelo player
							bar.selectedBase = 1;
							bar.saveBase1 = 1;
							UserData.baseSave1.putInteger("base1", 1);
							UserData.baseSave1.flush();
							UserData.baseSelected.putInteger("base", 1);
							UserData.baseSelected.flush();

							bar.loadBar();

							organizarStage();
							messageButton = "You bought a new base";
						} else {
							messageButton = "You don't have enough coins to buy this base";
						}
					} else {
						// An owned base that is not selected gets selected, and the handler
						// returns early. Without the return, the check below would see
						// selectedBase 1 and switch it straight back to 0.
						if (bar.saveBase1 == 1) {
							if (bar.selectedBase == 0) {
								//Atualiza a base escolhida pelo player
								UserData.baseSelected.putInteger("base", 1);
								UserData.baseSelected.flush();
								bar.selectedBase = 1;

								bar.loadBar();

								organizarStage();
								messageButton = "You change your base game";
								messageTime = 2;
								return;
							}
						}

						// Reached only when the base is owned and already selected, so the click
						// toggles it back to 0.
						if (bar.selectedBase == 1) {
							//Atualiza a base escolhida pelo player
							UserData.baseSelected.putInteger("base", 0);
							UserData.baseSelected.flush();
							bar.selectedBase = 0;

							bar.loadBar();

							organizarStage();
							messageButton = "You change your base game";
						}
					}
				}

				// Shows the message for 2 seconds on every path; the early return sets it itself.
				messageTime = 2;
			}
		});
	}

	@Override
	public void render(float delta) {
		// Clears to blue before anything is drawn.
		Gdx.gl.glClearColor(0, 0, 1, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		// The stage draws before the batch begins, so the title and item images appear on top of
		// the buttons.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		game.batch.begin();
		// Centered horizontally, with its bottom edge one title height above the vertical center.
		game.batch.draw(Assets.tituloShop, (mainScreen.widthDevice / 2)
				- (Assets.tituloShop.getWidth() / 2), (mainScreen.heightDevice / 2)
				+ Assets.tituloShop.getHeight());

		int i = 0;
		int x = 0;
		// Two passes: pass i loads ball{i}.png into Assets.ballImage and draws it one slot width
		// further right, over the left slot and then the center slot. The files are loaded again
		// every frame.
		for (i = 0; i <= 1; i++) {
			// What is drawn so far goes to the GPU first, so the last ball texture can be released.
			game.batch.flush();
			Assets.ballImage.dispose();
			Assets.ballImage = new Texture(Gdx.files.internal(Assets.folder
					+ "/Balls/ball" + i + ".png"));

			game.batch.draw(Assets.ballImage, bolaX + x,
					(mainScreen.heightDevice / 2)
							- (Assets.ballImage.getHeight() / 1.5f));
			x = x + (Assets.item_background.getWidth());

			// After the second ball, the base image goes in the right slot. With selectedBase 0,
			// base1.png is drawn 2px inside the slot; with selectedBase 1, base0.png is drawn
			// centered in the slot.
			if (i == 1) {
				Assets.baseImage.dispose();
				if (bar.selectedBase == 0) {
					Assets.baseImage = new Texture(Gdx.files.internal(Assets.folder
							+ "/Base/base1.png"));

					game.batch.draw(Assets.baseImage,
							backgroundItemX_right + 2, (mainScreen.heightDevice / 2)
									- (Assets.baseImage.getHeight() / 1.5f));
				} else if (bar.selectedBase == 1) {
					Assets.baseImage = new Texture(Gdx.files.internal(Assets.folder
							+ "/Base/base0.png"));
					
					game.batch.draw(Assets.baseImage,
							backgroundItemX_right + (btnItemRight.getWidth() / 2)
									- (Assets.baseImage.getWidth() / 2), (mainScreen.heightDevice / 2)
									- (Assets.baseImage.getHeight() / 1.5f));
							
				}
			}
		}

		// Called every frame after the loop has replaced Assets.ballImage.
		Ball.updateTextureBall();

		// Mostra as mensagens. Info de Base ou de Bola
		if (messageTime > 0) {

			// Counts down in seconds. A value of 2 at 60 frames per second lasts about 120 frames,
			// and the message is shown with the coins on a second line.
			messageTime = messageTime - delta;
			game.font.draw(game.batch, messageButton + "\nCoins: "
					+ UserData.totalCoins, 10, mainScreen.heightDevice - 10);

		} else {

			game.font.draw(game.batch, "Coins: " + UserData.totalCoins, 10,
					mainScreen.heightDevice - 10);
		}

		// Mostra as informacoes do item selecionado
		if (selectedItemCenter == 1 || selectedItemLeft == 1) {
			// Left or center shows the speed and price of ball_item_selected; right shows the base
			// price.
			game.font.draw(game.batch, "Speed: " + Ball.typeBall[ball_item_selected] + " \nCoins: "+ Ball.priceBall[ball_item_selected], textoX,
					textoY);
		} else if (selectedItemRight == 1) {
			game.font.draw(game.batch, "Price: " + bar.priceBase1, textoX,
					textoY);
		}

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
		stage.dispose();
		// The input stage is released separately only when it is a different object, so the same
		// stage is never disposed twice.
		if (inputStage != stage) inputStage.dispose();
	}

	/**
	 * Rebuilds all five buttons with fresh textures and bounds from the current selection and
	 * ownership flags.
	 */
	private void organizarStage() {

		// A selected slot gets the highlighted background and any other slot gets the plain one;
		// the center and right slots follow the same rule below.
		if (selectedItemLeft == 0) {
			textureRegionItemLeft = new TextureRegion(Assets.item_background);
		} else if (selectedItemLeft == 1) {
			textureRegionItemLeft = new TextureRegion(
					Assets.item_background_selected);
		}

		textureDrawItemLeft = new TextureRegionDrawable(textureRegionItemLeft);
		btnItemLeft = new ImageButton(textureDrawItemLeft);
		btnItemLeft.setBounds(backgroundItemX_left, backgroundItemY,
				Assets.item_background.getWidth(),
				Assets.item_background.getHeight());

		// Text starts 30px inside the center slot and 20px below the slot row's bottom edge.
		textoX = (mainScreen.widthDevice / 2)
				- (Assets.item_background.getWidth() / 2) + 30;
		textoY = (mainScreen.heightDevice / 2) - Assets.tituloShop.getHeight()
				- 20;

		// Simplifies to center minus half the button width. For example, width 800 and button 120
		// gives 340, so the button is centered. Y is two button heights below the text.
		btnBuyX = (mainScreen.widthDevice / 2) - Assets.buttonBuy.getWidth()
				+ (Assets.buttonBuy.getWidth() / 2);
		btnBuyY = textoY - (Assets.buttonBuy.getHeight() * 2);

		if (selectedItemCenter == 0) {
			textureRegionItemCenter = new TextureRegion(Assets.item_background);
		} else if (selectedItemCenter == 1) {
			textureRegionItemCenter = new TextureRegion(
					Assets.item_background_selected);
		}

		textureDrawItemCenter = new TextureRegionDrawable(
				textureRegionItemCenter);
		btnItemCenter = new ImageButton(textureDrawItemCenter);
		btnItemCenter.setBounds(backgroundItemX_center, backgroundItemY,
				Assets.item_background.getWidth(),
				Assets.item_background.getHeight());

		if (selectedItemRight == 0) {
			textureRegionItemRight = new TextureRegion(Assets.item_background);
		} else if (selectedItemRight == 1) {
			textureRegionItemRight = new TextureRegion(
					Assets.item_background_selected);
		}

		textureDrawItemRight = new TextureRegionDrawable(
				textureRegionItemRight);
		btnItemRight = new ImageButton(textureDrawItemRight);
		btnItemRight.setBounds(backgroundItemX_right, backgroundItemY,
				Assets.item_background.getWidth(),
				Assets.item_background.getHeight());

		textureRegionBtnBackMenu = new TextureRegion(
				Assets.buttonShopBackMenu);
		textureDrawBtnBackMenu = new TextureRegionDrawable(
				textureRegionBtnBackMenu);
		btnShopBackMenu = new ImageButton(textureDrawBtnBackMenu);
		// The back button sits left of the buy button with a 10px gap, on the same row.
		btnShopBackMenu.setBounds(btnBuyX - Assets.buttonShopBackMenu.getWidth()
				- 10, btnBuyY, Assets.buttonShopBackMenu.getWidth(),
				Assets.buttonShopBackMenu.getHeight());

		// The ball's ownership picks buy or choose first; when the right slot is selected, the
		// base's ownership overrides that choice.
		if (Ball.saveBall[ball_item_selected] == 0) {
			textureRegionBtnBuy = new TextureRegion(Assets.buttonBuy);
		} else if (Ball.saveBall[ball_item_selected] == 1) {
			textureRegionBtnBuy = new TextureRegion(Assets.buttonChooseBall);
		}

		if (bar.saveBase1 == 0 && itemSelected == 2) {
			textureRegionBtnBuy = new TextureRegion(Assets.buttonBuy);
		} else if (bar.saveBase1 == 1 && itemSelected == 2) {
			textureRegionBtnBuy = new TextureRegion(Assets.buttonChooseBall);
		}

		textureDrawBtnBuy = new TextureRegionDrawable(textureRegionBtnBuy);
		btnBuy = new ImageButton(textureDrawBtnBuy);
		// Both textures are sized by buttonBuy's dimensions.
		btnBuy.setBounds(btnBuyX, btnBuyY, Assets.buttonBuy.getWidth(),
				Assets.buttonBuy.getHeight());

		// Each rebuild makes new buttons and a new stage. The one it replaces is released unless
		// it is the input stage.
		if (stage != inputStage) stage.dispose();
		stage = new Stage(new ScreenViewport());
		stage.addActor(btnItemLeft);
		stage.addActor(btnItemCenter);
		stage.addActor(btnItemRight);
		stage.addActor(btnShopBackMenu);
		stage.addActor(btnBuy);
	}
}
