/*
 * Gives combo boxes the Metal look, but a mouse press opens the popup only after the form has
 * moved focus to the combo box's field. createUI supplies a new delegate, and createPopup installs
 * a popup whose mouse handler first asks the ClassicForm to focus the owning ComboBoxFormField.
 * The press goes on to the standard handler only if focus actually landed there. Presses on combo
 * boxes that are not FormComboBox, or whose field has editing disabled, are ignored. The arrow
 * button is a Metal button with an empty border.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.plaf.metal.MetalComboBoxIcon;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * ComboBoxUI koji pritisak miša na popup propušta tek nakon što
 * fokus forme prijeđe na pripadno FormField polje.
 */
public class FormMetalComboBoxUI extends MetalComboBoxUI {
  
  /**
   * Swing calls this static factory when it installs the look, and each call returns a separate
   * delegate.
   */
  public static ComponentUI createUI(JComponent c) {
    return new FormMetalComboBoxUI();
  }
  
  protected ComboPopup createPopup() {
    return new FormMetalComboPopup(comboBox);
  }
  
  
  /**
   * Returns a borderless <code>MetalComboBoxButton</code> with a
   * <code>MetalComboBoxIcon</code> instance as the icon.
   *
   * @return a non-null <code>JButton</code> instance
   */
  protected JButton createArrowButton() {
    JButton button = new MetalComboBoxButton(comboBox,
                                             new MetalComboBoxIcon(),
                                             comboBox.isEditable(),
                                             currentValuePane,
                                             listBox);
    // The zero-width empty border replaces the button's default border, so the arrow sits flush in
    // the field.
    button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    return button;
  }
  
  
  class FormMetalComboPopup extends BasicComboPopup {
    
    public FormMetalComboPopup( JComboBox cBox ) {
      super(cBox);
    }
    
    protected MouseListener createMouseListener() {
      return new FormInvocationMouseHandler();
    }
    
    class FormInvocationMouseHandler extends BasicComboPopup.InvocationMouseHandler {
      
      FormInvocationMouseHandler() {
        super();
      }
      
      public void mousePressed( MouseEvent e ) {
        // Presses on any other combo box class are swallowed here, so the mouse never opens their
        // popup.
        if (comboBox instanceof ComboBoxFormField.FormComboBox) {
          ComboBoxFormField ff = ((ComboBoxFormField.FormComboBox)comboBox).getFormField();
          if (ff.isEditEnabled()) {
            ClassicForm form = ff.getForm();
            // moveFocusByMouse may leave focus where it was, so focus is read again before the
            // press is passed on.
            if (form.getFocusedField() != ff) {
              form.moveFocusByMouse(ff);
            }
            if (form.getFocusedField() == ff) {
              // Only now does the standard handler run and toggle the popup.
              super.mousePressed(e);
            }
          }
        }
      }
    }
  }
}
