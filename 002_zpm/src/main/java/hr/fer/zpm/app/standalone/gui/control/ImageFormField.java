package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Komponenta za prikaz slike. Slika se skalira tako da stane u polje,
 * ovisno o flegu <code>scaleToFit</code>.
 */
public
class ImageFormField extends AbstractImageFormField {
  
  /**
   * true znači da se slika rasteže preko cijele komponente, a false
   * da se skalira uz očuvanje omjera i centrira tako da bude cijela vidljiva
   */
  private boolean scaleToFit = false;
  
  
  /**
   * Shared by all instances; used for the red cross drawn over an image whose fetch was
   * suppressed.
   */
  private static Stroke crossStroke =
    new BasicStroke(2.0f);
  
  
  // construction
  
  public ImageFormField(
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
    
    // The panel is both the value component and the form component, so the border set here frames
    // the image directly.
    valueComponent = new ImagePanel();
    valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
    valueComponent.setBorder(UIManager.getBorder("FormField.border"));
    valueComponent.addMouseListener(defaultMouseListener);
    valueComponent.addKeyListener(defaultKeyListener);
    valueComponent.addFocusListener(imageFocusListener);
    formComponent = valueComponent;
  }
  
  
  // methods
  
  /**
   * Metoda koja postavlja vrijednost flega <code>scaleToFit</code>.
   * Ukoliko je parametar postavljen na <code>true</code>, slika zauzima
   * sve raspoložive dimenzije komponente, a ukoliko je postavljen na
   * <code>false</code>, slika se skalira uz očuvanje omjera i centrira.
   */
  public void setScaleToFit( boolean scaleToFit ) {
    this.scaleToFit = scaleToFit;
  }
  
  /**
   * Getter koji ispituje je li slika rastegnuta tako da popuni punu dimenziju
   * ove komponente, ili je skalirana uz očuvanje omjera i centrirana.
   */
  public boolean getScaleToFit() {
    return this.scaleToFit;
  }
  
  // inner classes
  
  class ImagePanel extends JPanel implements FocusControlable {
  
  // methods
  
    public void updateUI() {
      super.updateUI();
      // Border and background are set again because a look-and-feel change in super.updateUI would
      // replace them.
      setBorder(UIManager.getBorder("FormField.border"));
      setBackground(UIManager.getColor("FormField.inactiveBackground"));
    }
    
    public void paint(Graphics g) {
      
      Color activeColor = getActiveColor();
      
      // A focused field always uses the selection colour; otherwise the edit state picks the
      // active or inactive colour.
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
        this.getBounds().width, 
        this.getBounds().height);
     
      
      if (activeForEdit) {
        g.setColor(activeColor);
      } else {
        g.setColor(UIManager.getColor("FormField.inactiveBackground"));
      }
      
      // Image is inset by 4 pixels on each side, leaving an area 8 pixels smaller than the panel.
      int displacementH = 4;
      int displacementW = 4;
      
      // In QUERY_STARTED the panel shows the query string instead of the image.
      if (form.getFsaState() == FSA.QUERY_STARTED) {
        g.fillRect(4, 4,
          valueComponent.getBounds().width - 8,
          valueComponent.getBounds().height - 8);
        g.setColor(UIManager.getColor("TextField.foreground"));
        String s = getQbeString();
        if (s.equals(""))
          s = "    ";
        // The padded value in s is not used; the original query string is drawn.
        g.drawString(getQbeString(), 8, 16);
        
      } else {
        
        if (imageIcon == null) {
          g.fillRect(displacementW, displacementH,
            this.getBounds().width - 8,
            this.getBounds().height - 8);
          // The red cross marks a field whose fetch was suppressed while the form shows data or is
          // in INSERT_STARTED or UPDATE_STARTED, so an empty area is not mistaken for a missing image.
          if (getForm() != null && getWrapperField() != null
            && getWrapperField().isFetchSuppressed() &&
            (getForm().getFsa().isDataState()
            || getForm().getFsaState() == FSA.INSERT_STARTED
            || getForm().getFsaState() == FSA.UPDATE_STARTED)) {
              Color c = g.getColor();
              Stroke s = ((Graphics2D)g).getStroke();
              g.setColor(Color.red);
              ((Graphics2D)g).setStroke(crossStroke);
              g.drawLine(2, 2, getBounds().width - 2, getBounds().height - 2);
              g.drawLine(getBounds().width - 2,2, 2, getBounds().height - 2);
              g.setColor(c);
              ((Graphics2D)g).setStroke(s);
          }
        } else {
          
          int displayW = -1, displayH = -1;
          double scale = 1.0;
          int pW = this.getBounds().width - 8;
          int pH = this.getBounds().height - 8;
          
          if (!scaleToFit) {
            int iW = imageIcon.getIconWidth();
            int iH = imageIcon.getIconHeight();
  
            double scaleH = (double)pH / iH;
            double scaleW = (double)pW / iW;
            
            // The smaller ratio wins so the whole image fits; the other axis is centred. For a
            // 200x100 area and a 100x100 image, scaleH is 1 and scaleW is 2, so scale is 1 and the
            // image is shifted right by 50.
            if (scaleH < scaleW) {
              scale = scaleH;
              displacementW += (int)((pW - iW * scale) / 2);
            } else {
              scale = scaleW;
              displacementH += (int)((pH - iH * scale) / 2);
            }
            displayW = (int)(scale * iW);
            displayH = (int)(scale * iH);
          } else {
            // Stretching ignores the aspect ratio and fills the whole inset area.
            displayW = pW;
            displayH = pH;
          }
          
          g.drawImage(imageIcon.getImage(), displacementW, displacementH, displayW, displayH, this);
        }
      }
      // The border is painted last so the fill above does not cover it.
      super.paintBorder(g);
    }
    
	  protected void processMouseEvent(MouseEvent e) {
      // Hover and drag events always pass through regardless of focus.
      if (e.getID() == MouseEvent.MOUSE_DRAGGED
      	|| e.getID() == MouseEvent.MOUSE_ENTERED
        || e.getID() == MouseEvent.MOUSE_EXITED
        || e.getID() == MouseEvent.MOUSE_MOVED) {
        super.processMouseEvent(e);
      } else if (isEnabled() && ImageFormField.this.isFocusEnabled()) {
        // Clicks reach the panel only while it owns form focus; the first press only moves form
        // focus here.
        if (form.isFocusedField(ImageFormField.this)) {
          super.processMouseEvent(e);
          if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            form.setLastFocusedComponent();
          }
          requestFocus();
        } else if (e.getID() == MouseEvent.MOUSE_PRESSED) {
          // The previously focused field is cleared before focus moves to this field.
          if (form.getFocusedField() != null) {
            form.getFocusedField().clearBeforeLosingFocus();
          }
          form.moveFocusByMouse(ImageFormField.this);
          form.hidePopup();
        }
      }
    }	
  }
}
