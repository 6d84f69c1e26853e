/*
 * Builds a single-record edit form for one language's text of a certificate purpose, backed by a
 * SvrhaPotvrdeJezikWrapper. The constructor first creates the wrapper, then creates the fields and
 * pairs each one with a wrapper member, and then calls addToForm. Several fields reach into the
 * wrapper's nested svrhaPotvrde and jezik members, so the wrapper must exist before any field is
 * built. The fields are grouped into rows: purpose code and name, the active flag, language code
 * and name, and then a multi-line text.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SvrhaPotvrdeJezikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class SvrhaPotvrdeJezikForm extends FreeForm {

  /** Omotac oko dbde (view-a/tabele) {@link SvrhaPotvrdeJezik}. */
  protected SvrhaPotvrdeJezikWrapper svrhaPotvrdeJezik;
  
  public SvrhaPotvrdeJezikForm(FormFrame frame) {
    super(frame);
    // Must run before setDefaultFormFields, which dereferences the svrhaPotvrdeJezik field and
    // would throw a NullPointerException while that field is still null.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Ovdje se definira i instancira omotac oko dbde. Bitno je da se metoda
   * {@link #setWrapper(RowWrapper)} poziva uvijek. 
   */
  public void setDefaultWrapper() {
    // Assigns the field and registers the same instance in one expression, so the form and this
    // subclass work on one shared wrapper object.
    setWrapper(svrhaPotvrdeJezik = new SvrhaPotvrdeJezikWrapper());
    svrhaPotvrdeJezik.setDefaultOrderBy();
  }
  
  /**
   * Ovdje se instanciraju i dodaju komponente na formu.
   */
  public void setDefaultFormFields() {
    
    FormField sifSvrhaPotvrdeFF = new TextFormField(
        "F.sifSvrhaPotvrde", "Svrha potvrde", "", 3, this
    );
    addFormField(sifSvrhaPotvrdeFF, svrhaPotvrdeJezik.sifSvrhaPotvrde);
    
    FormField svrhaPotvrdeNazSvrhaPotvrdeFF = new TextFormField(
        "F.svrhaPotvrdeNazSvrhaPotvrde", "", "", 25, this
    );
    addFormField(
        svrhaPotvrdeNazSvrhaPotvrdeFF, 
        svrhaPotvrdeJezik.svrhaPotvrde.nazSvrhaPotvrde
    );
    
    simpleLayoutAddNewline();

    FormField svrhaPotvrdeAktivnaFF;
    // Version 1 of the GUI gets a plain text field for the flag. Any other version gets a combo
    // box whose stored codes "D" and "N" are shown with the labels "Da" and "Ne" and the two
    // icons. These are matched by array index, so all three arrays must keep the same length and
    // order.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      svrhaPotvrdeAktivnaFF = new TextFormField(
          "F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "", 2, this
      );
      
    }
    else {
    	  // The icons are loaded only in this branch, so version 1 never fetches them.
    	  ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
    	      "tango/status/dialog-accept.png"
          );
		    ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
		        "tango/status/dialog-error-round.png"
		    );
		    
      svrhaPotvrdeAktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "", 3, 
          new String[] {"D", "N"}, 
          new String[] {"Da", "Ne"}, 
          new Icon[] {yesIcon, noIcon}, 
          "D", false, false, this
      );
    }
    addFormField(
        svrhaPotvrdeAktivnaFF, 
        svrhaPotvrdeJezik.svrhaPotvrde.aktivna
    );
    
    simpleLayoutAddNewline();
    
    FormField oznJezikFF = new TextFormField(
        "F.oznJezik", "Jezik", "", 2, this
    );
    addFormField(oznJezikFF, svrhaPotvrdeJezik.oznJezik);
    
    FormField jezikNazJezikFF = new TextFormField(
        "F.jezikNazJezik", "", "", 15, this
    );
    addFormField(jezikNazJezikFF, svrhaPotvrdeJezik.jezik.nazJezik);

    simpleLayoutAddNewline();
    
    // After creation, the field's value component is cast to JTextArea, and both line wrapping and
    // word-wrap style are switched off. Long lines of the text therefore stay on one line. The
    // cast holds only as long as a TextAreaFormField returns a JTextArea from getValueComponent.
    FormField tekstFF = new TextAreaFormField(
        "F.tekst", "Tekst svrhe potvrde", "", 0, 0, 35, 1, 0, 0, 0, 0, 31, 21,
        this 
    );
    ((JTextArea) tekstFF.getValueComponent()).setWrapStyleWord(false);
    ((JTextArea) tekstFF.getValueComponent()).setLineWrap(false);
    addFormField(tekstFF, svrhaPotvrdeJezik.tekst);
    
    simpleLayoutAddNewline();
  }
}
