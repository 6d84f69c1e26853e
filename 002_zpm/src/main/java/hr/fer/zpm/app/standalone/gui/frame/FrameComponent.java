/*
 * Contract for the single component a FrameContainer hosts: it supplies its Swing component, takes
 * focus, remembers its container and scales itself.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.common.Named;

import javax.swing.JComponent;

public interface FrameComponent extends Named {
  public JComponent getComponent();
  public void takeFocusComponent();
  public void setContainer(FrameContainer frameContainer);
  public FrameContainer getContainer();
  public void shrinkByFactor(double factorX, double factorY);
}
