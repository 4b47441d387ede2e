/*
 * A scene2d Actor that draws one of four kinds of content, chosen by how it is set up. The bounds
 * constructor needs setAnimation or setTexture before the first act or draw, because actorType is
 * otherwise unset. The particle and font constructors set their kind directly. act advances the
 * animation clock or updates the particle effect, and draw renders whichever kind actorType holds.
 * Each setter overwrites actorType, so the last one called decides what is drawn.
 */
package net.lordavel.dg.Helpers;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ImprovisedActor extends Actor {

	private enum ACTORTYPE {
		ANIMATED, PARTICLE, TEXTURE, FONT
	};

	private ACTORTYPE actorType;
	private Animation<TextureRegion> anim;
	/**
	 * Seconds the animation has run. It picks the frame in getKeyFrame and is reset to 0 only by
	 * setStartAnimation(false).
	 */
	private float runtime;
	private boolean startAnimation;
	private TextureRegion textureRegion;
	private String text;
	private ParticleEffect particleEffect;
	/**
	 * When true, draw restarts the effect each time it reports complete.
	 */
	private boolean isLooping;
	private BitmapFont font;

	public ImprovisedActor(float x, float y, float width, float height) {
		super.setX(x);
		super.setY(y);
		super.setWidth(width);
		super.setHeight(height);

	}
	
	public void setAnimation(Animation<TextureRegion> animation){
		this.actorType = ACTORTYPE.ANIMATED;
		this.anim = animation;
		this.startAnimation = true;
	}
	
	public void setTexture(TextureRegion txRegion){
		this.actorType = ACTORTYPE.TEXTURE;
		this.textureRegion = txRegion;
	}

	/**
	 * The 100 by 100 size only sets the Actor bounds. The effect is positioned once here, so later
	 * setX or setY calls do not move it.
	 */
	public ImprovisedActor(ParticleEffect particleEffect, float x, float y,
			boolean isLooping) {
		this.actorType = ACTORTYPE.PARTICLE;
		super.setX(x);
		super.setY(y);
		super.setWidth(100);
		super.setHeight(100);

		this.particleEffect = particleEffect;
		this.isLooping = isLooping;

		this.particleEffect.setPosition(super.getX(), super.getY());

	}

	/**
	 * Starts the effect. allowCompletion lets the emitters finish their current particles,
	 * although draw still restarts a looping effect once it completes.
	 */
	public void start() {
		particleEffect.start();
	}

	public void allowCompletion() {
		particleEffect.allowCompletion();
	}

	/**
	 * text stays null until setString is called, so set it before the actor is drawn.
	 */
	public ImprovisedActor(BitmapFont font, float x, float y) {
		this.actorType = ACTORTYPE.FONT;
		super.setX(x);
		super.setY(y);
		super.setWidth(100);
		super.setHeight(100);
		this.font = font;
	}

	public void setString(String string) {
		this.text = string;
	}

	public void setFontActorPosition(float x, float y) {
		super.setX(x);
		super.setY(y);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		switch (actorType) {
		case ANIMATED:
			// Time accumulates only while startAnimation is true, so a stopped animation holds its
			// current frame.
			if (startAnimation) {
				runtime = runtime + delta;
			}
			break;
		case PARTICLE:
			particleEffect.update(delta);
			break;
		default:
			break;
		}

	}

	@Override
	public void draw(Batch spriteBatch, float alpha) {
		super.draw(spriteBatch, alpha);
		switch (actorType) {
		case ANIMATED:
			spriteBatch.draw(anim.getKeyFrame(runtime), super.getX(),
					super.getY(), super.getWidth(), super.getHeight());
			break;
		case PARTICLE:
			particleEffect.draw(spriteBatch);
			// The looping restart happens in draw, not act, so an effect restarts only while the
			// actor is being drawn.
			if (particleEffect.isComplete() && isLooping) {
				particleEffect.start();
			}
			break;
		case TEXTURE:
			spriteBatch.draw(textureRegion, super.getX(), super.getY(),
					super.getWidth(), super.getHeight());
			break;
		case FONT:
			// BitmapFont treats y as the top of the text, while the texture and animation cases
			// draw from their lower-left corner.
			font.draw(spriteBatch, text, super.getX(), super.getY());
		default:
			break;
		}
	}

	public boolean isStartAnimation() {
		return startAnimation;
	}

	/**
	 * Stopping rewinds runtime to 0 so the next start plays from the first frame; starting again
	 * keeps the current runtime.
	 */
	public void setStartAnimation(boolean startAnimation) {
		this.startAnimation = startAnimation;
		if (!startAnimation) {
			this.runtime = 0;
		}
	}

	public Animation<TextureRegion> getAnimation() {
		return anim;
	}

}
