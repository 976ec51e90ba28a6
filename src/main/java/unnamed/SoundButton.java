/*
 * Shows a button lit while its module is enabled; a click plays the press sound and disables an
 * enabled module, and does nothing to a disabled one.
 */
package unnamed;

@Deprecated
public class SoundButton extends ButtonBase {

  public SoundButton(int id, float scale, int x, int y, int width, int height) {
    super(id, scale, x, y, width, height);
  }

  @Override
  public boolean isHighlighted(Module module) {
    return module.isEnabled();
  }

  @Override
  public void onClick(Module module) {
    if (module.isEnabled()) {
      Minecraft.getMinecraft().getSoundHandler().playSound(ScalableTexture
          .createScaled(new ResourceLocation("gui.button.press"), 1f));
      module.setEnabled(false);
    }
  }}
