/*
 * Shows an image inside a scroll pane, enlarged by a scale factor. The inner ImagePanel is the
 * value component, which gets focus, key and mouse listeners, while the JScrollPane is the form
 * component that the form places. The panel's size is the image size times the scale, so any scale
 * that makes it bigger than the viewport brings in scrolling. paint chooses colours from the edit
 * and focus flags. It then draws the query string in QUERY_STARTED, or else the image, an empty
 * area, or a red cross for a suppressed fetch.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.UIManager;

/**
 * Komponenta za prikaz slike unutar JScrollPane-a, uvećane
 * faktorom <code>scale</code>.
 */
public
class ImageScrollFormField extends AbstractImageFormField {
  
  /**
   * Faktor uvećanja prikaza slike. Početno je postavljen na 1, pa
   * metodom <code>setScale</code> može ponovno biti postavljen. Bez slike
   * je komponenta veličine njenog prozora na JScrollPane-u
   */
  private double scale = 1;

  /**
   * A single 2-pixel stroke shared by all instances and used only for the red cross.
   */
  private static Stroke crossStroke =
    new BasicStroke(2.0f);

  // construction
  public ImageScrollFormField(
    String name
  , String preLab
  , String postLab
  , int formRow
  , int formColumn
  , int formFieldCharWidth
  , int formFieldCharHeight
  , int formPreLabelRow
  , int formPreLabelColumn
  , int formPostLabelRow
  , int formPostLabelColumn
  , ClassicForm form ) {
    
    super(name, preLab, postLab,formRow, formColumn, formFieldCharWidth,
          formFieldCharHeight, formPreLabelRow, formPreLabelColumn,
          formPostLabelRow, formPostLabelColumn, form);
    
    // The panel, not the scroll pane, receives the listeners, so focus and mouse logic work on the
    // panel.
    valueComponent = new ImagePanel();
    valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
    valueComponent.addMouseListener(defaultMouseListener);
    valueComponent.addKeyListener(defaultKeyListener);
    valueComponent.addFocusListener(imageFocusListener);
    formComponent = new JScrollPane();
    ((JScrollPane)formComponent).setViewportView(valueComponent);
    ((JScrollPane)formComponent).getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
    // The border goes on the scroll pane, and the panel gets its own border only when updateUI
    // runs.
    formComponent.setBorder(UIManager.getBorder("FormField.border"));
  }

  /**
   * The value is stored without triggering layout, so it takes effect when the panel's size is
   * next asked for.
   */
  public void setScale( double scale ) {
    this.scale = scale;
  }
  
  public double getScale() {
    return this.scale;
  }
  // inner classes
  
  class ImagePanel extends JPanel implements FocusControlable {
  
  // methods
  
    public void updateUI() {
      super.updateUI();
      setBorder(UIManager.getBorder("FormField.border"));
      setBackground(UIManager.getColor("FormField.inactiveBackground"));
    }
    
    public Dimension getMinimumSize() {
      if (imageIcon == null) {
        // With no image the panel matches the viewport's visible extent, so there is nothing to
        // scroll.
        return ((JScrollPane)formComponent).getViewport().getExtentSize();
      } else {
        // Products are truncated, for example a 101x60 icon at scale 1.5 gives 151x90.
        return new Dimension((int)(imageIcon.getIconWidth() * scale), (int)(imageIcon.getIconHeight() * scale));
      }
    }
    
    public Dimension getPreferredSize() {
      // Preferred equals minimum, so the viewport sizes the view by the scaled image as well.
      return getMinimumSize();
    }
    
    public void paint(Graphics g) {
      
      Color activeColor = getActiveColor();
      
      // Focus gives the selection colour whether or not the field is editable, and the active
      // colour is used only when it is editable and unfocused.
      if (activeForEdit) {
        if (hasFoc) {
          g.setColor(UIManager.getColor("ImageFormField.selectionBackground"));
        } else {
          g.setColor(activeColor);
        }
      } else if (hasFoc) {
        g.setColor(UIManager.getColor("ImageFormField.selectionBackground"));
      } else {
        g.setColor(UIManager.getColor("FormField.inactiveBackground"));
      }
      g.fillRect(0,
        0,
        valueComponent.getBounds().width, 
        valueComponent.getBounds().height);
     
      
      // This colour fills the inner area in every branch below, leaving a 4-pixel frame of the
      // background colour around it.
      if (activeForEdit) {
        g.setColor(activeColor);
      } else {
        g.setColor(UIManager.getColor("FormField.inactiveBackground"));
      }
      
      // In QUERY_STARTED the query string is drawn instead of the image.
      if (form.getFsaState() == FSA.QUERY_STARTED) {
        // The inner fill is inset by 4 pixels on each side, so a 100x60 panel gets a 92x52
        // rectangle at (4,4).
        g.fillRect(4, 4,
          valueComponent.getBounds().width - 8,
          valueComponent.getBounds().height - 8);
        g.setColor(UIManager.getColor("TextField.foreground"));
        String s = getQbeString();
        if (s.equals(""))
          s = "    ";
        // The query text starts at x 8 with its baseline at y 16, inside the inner area.
        g.drawString(getQbeString(), 8, 16);
        
      } else {
        
        if (imageIcon == null) {
          g.fillRect(4, 4,
            valueComponent.getBounds().width - 8,
            valueComponent.getBounds().height - 8);
          // The red cross marks a suppressed fetch while the form shows data or is in INSERT_STARTED or
          // UPDATE_STARTED.
          if (getForm() != null && getWrapperField() != null
            && getWrapperField().isFetchSuppressed() &&
            (getForm().getFsa().isDataState()
            || getForm().getFsaState() == FSA.INSERT_STARTED
            || getForm().getFsaState() == FSA.UPDATE_STARTED)) {
              
              // The colour and stroke are saved so that whatever the caller paints next is
              // unaffected by the red cross.
              Color c = g.getColor();
              Stroke s = ((Graphics2D)g).getStroke();
              g.setColor(Color.red);
              ((Graphics2D)g).setStroke(crossStroke);
              // The two diagonals run from corner to corner, inset by 2 pixels.
              g.drawLine(2, 2, getBounds().width - 2, getBounds().height - 2);
              g.drawLine(getBounds().width - 2,2, 2, getBounds().height - 2);
              g.setColor(c);
              ((Graphics2D)g).setStroke(s);
          }
        } else {
          // The image is stretched over the panel's current bounds minus the 4-pixel margin, so it
          // fills whatever size layout gave the panel.
          g.drawImage(imageIcon.getImage(), 
            4,
            4,
            valueComponent.getBounds().width - 8,
            valueComponent.getBounds().height - 8, this);
        }
      }
    }
    
	  protected void processMouseEvent(MouseEvent e) {
      // Enter, exit and motion IDs always pass through, while other events need an enabled panel
      // and a field with focus enabled.
      if (e.getID() == MouseEvent.MOUSE_DRAGGED
      	|| e.getID() == MouseEvent.MOUSE_ENTERED
        || e.getID() == MouseEvent.MOUSE_EXITED
        || e.getID() == MouseEvent.MOUSE_MOVED) {
        super.processMouseEvent(e);
      } else if (isEnabled() && ImageScrollFormField.this.isFocusEnabled()) {
        if (form.isFocusedField(ImageScrollFormField.this)) {
          super.processMouseEvent(e);
          if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            // The form is told only on a press, not on the release or click that follows.
            form.setLastFocusedComponent();
          }
          requestFocus();
        } else if (e.getID() == MouseEvent.MOUSE_PRESSED) {
          // The field losing focus is cleared first, then focus moves to this one. Other events on
          // an unfocused field are dropped.
          if (form.getFocusedField() != null) {
            form.getFocusedField().clearBeforeLosingFocus();
          }
          form.moveFocusByMouse(ImageScrollFormField.this);
          form.hidePopup();
        }
      }
    }	
  }
}
