/*
 * Asks for a foreign ESI code through a single text field with accept and discard buttons. ok()
 * closes the dialog only when the field is non-empty and does not start with "HR:" in any letter
 * case; otherwise it shows an error and leaves the dialog open. Callers check isCanceled and then
 * read getESI.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Dialog za unos stranog ESI-ja.
 *
 * @see isvu.app.standalone.gui.report.stud.PrisustvoNastaviStudReport
 */
public class StudESIDialog extends BasicDialog{

  private boolean canceled = false;
  
  private JLabel esiLabel;
  private JTextField esiTextField;
  
  
  public StudESIDialog(final ClassicFormFrame parentFrame, final String title){
    
    super(parentFrame.getMainFrame(), title);
    
    esiLabel = new JLabel("ESI");
    esiTextField = new JTextField(10);
    
    JPanel poljaPanel = new JPanel();
    // The grid has three rows of two cells, but only the label and field are added, so the
    // remaining cells stay empty.
    poljaPanel.setLayout(new GridLayout(3, 2, 5, 5));
    
    poljaPanel.add(esiLabel);
    poljaPanel.add(esiTextField);
    
    fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
    fieldPanel.add(poljaPanel);
    
    addOkCancelButtons();
    okButton.setText("Prihvati");
    okButton.setIcon(null);
    cancelButton.setText("Odbaci");
    cancelButton.setIcon(null);
    
    finishAdd();
    pack();
    setResizable(false);
  }
  
  public void pack(){
    
    super.pack();
    
    Dimension size = getSize();
    // After packing, the dialog is widened to at least 500 and raised to at least 100 in height.
    if ( size.width < 500 )
      size.width = 500;
    
    if ( size.height < 100 )
      size.height = 100;
    
    setSize(size);
  }
  
  public void cancel(){
    super.cancel();
    // Set after the base cancel. ok() clears it again only when the input passes both checks.
    canceled = true;
  }
  
  public void ok(){
    if (esiTextField.getText().equals(""))
      MessageDialog.error("ESI mora biti naveden.");
    else {
      if (esiTextField.getText().toUpperCase().startsWith("HR:"))
        MessageDialog.error("Potrebno je navesti strani ESI.");
      else {
        canceled = false;
        super.ok();
      }
    }
  }

  public boolean isCanceled(){
    return this.canceled;
  }
  
  public String getESI(){
    // Returns a new String holding the current field text.
    return new String(esiTextField.getText());
  }
  
  public void setESI(String esi){
    esiTextField.setText(esi);
  }
}
