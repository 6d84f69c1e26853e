/*
 * Builds a grid listing of the per-language texts of certificate purposes, one column per form
 * field, backed by a SvrhaPotvrdeJezikWrapper. As in the single-record form, the constructor
 * creates the wrapper before the columns, because each column is paired with a member of the
 * wrapper or of its nested svrhaPotvrde and jezik objects. Unlike that form, the text is a
 * one-line text column, and the fetch list names the nested objects that the columns read from.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SvrhaPotvrdeJezikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SvrhaPotvrdeJezikListaForm extends GridForm {

  /** Omotac oko dbde (view-a/tabele) {@link SvrhaPotvrdeJezikWrapper}. */
  protected SvrhaPotvrdeJezikWrapper svrhaPotvrdeJezik;
  
  public SvrhaPotvrdeJezikListaForm(FormFrame frame) {
    super(frame);
    // Must come before setDefaultFormFields, which reads members of svrhaPotvrdeJezik and would
    // fail while the field is still null.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Ovdje se definira i instancira omotac oko dbde. Bitno je da se metoda
   * {@link #setWrapper(RowWrapper)} poziva uvijek. 
   */
  public void setDefaultWrapper() {
    setWrapper(svrhaPotvrdeJezik = new SvrhaPotvrdeJezikWrapper());
    svrhaPotvrdeJezik.setDefaultOrderBy();
    // Lists the wrapper together with its nested svrhaPotvrde and jezik objects. This matches the
    // columns below, which read nazSvrhaPotvrde and aktivna from svrhaPotvrde and nazJezik from
    // jezik.
    setFetchFields(new Object[] {
        svrhaPotvrdeJezik,
        svrhaPotvrdeJezik.svrhaPotvrde,
        svrhaPotvrdeJezik.jezik
    });
  }
  
  /**
   * Ovdje se instanciraju i dodaju kolone GridForm-e.
   */
  public void setDefaultFormFields() {
    
    FormField sifSvrhaPotvrdeFF = new TextFormField(
        "F.sifSvrhaPotvrde", "Šifra svrhe potvrde", "", 3, this
    );
    addFormField(sifSvrhaPotvrdeFF, svrhaPotvrdeJezik.sifSvrhaPotvrde);
    
    FormField svrhaPotvrdeNazSvrhaPotvrdeFF = new TextFormField(
        "F.svrhaPotvrdeNazSvrhaPotvrde", "Naziv svrhe potvrde", "", 30, this
    );
    addFormField(
        svrhaPotvrdeNazSvrhaPotvrdeFF, 
        svrhaPotvrdeJezik.svrhaPotvrde.nazSvrhaPotvrde
    );
    
    FormField svrhaPotvrdeAktivnaFF;
    // Version 1 shows the active flag as plain text. Other versions use a combo box with codes
    // "D"/"N", labels "Da"/"Ne" and the accept and error icons, all matched by position in the
    // three arrays. The icons are fetched only in that branch.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      svrhaPotvrdeAktivnaFF = new TextFormField(
          "F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "", 2, this
      );
      
    }
    else {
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
    
    FormField oznJezikFF = new TextFormField(
        "F.oznJezik", "Oznaka jezika", "", 2, this
    );
    addFormField(oznJezikFF, svrhaPotvrdeJezik.oznJezik);
    
    FormField jezikNazJezikFF = new TextFormField(
        "F.jezikNazJezik", "Naziv jezika", "", 30, this
    );
    addFormField(jezikNazJezikFF, svrhaPotvrdeJezik.jezik.nazJezik);
    
    // Uses a single-line TextFormField here rather than the text area of the edit form, so the
    // grid shows the text in a single cell.
    FormField tekstFF = new TextFormField(
        "F.tekst", "Tekst svrhe potvrde", "", 50, this
    );
    addFormField(tekstFF, svrhaPotvrdeJezik.tekst);
  }
}
