/*
 * Contract for a frame that hosts components, tracks their focus and scales them by factors.
 */
package hr.fer.zpm.app.standalone.gui.frame;

public interface FrameContainer {

  public void addFrameComponent(FrameComponent fc, Object position);

  public void setLastFocusedComponent(FrameComponent fc);

  public void shrinkComponentsByFactor(double factorX, double factorY);
}
