/*
 * Builds a grid listing of the certificate purposes themselves, with columns for code, name and
 * active flag, all read directly from a SvrhaPotvrdeWrapper. The constructor sets up the wrapper
 * before the columns, since each column is paired with one of the wrapper's own members.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SvrhaPotvrdeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SvrhaPotvrdeListaForm extends GridForm {

  /** Omotac oko dbde (view-a/tabele) {@link SvrhaPotvrde}. */
  protected SvrhaPotvrdeWrapper svrhaPotvrde;
  
  public SvrhaPotvrdeListaForm(FormFrame frame) {
    super(frame);
    // Runs before setDefaultFormFields because the columns dereference the svrhaPotvrde field,
    // which is null until this call.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Ovdje se definira i instancira omotac oko dbde. Bitno je da se metoda
   * {@link #setWrapper(RowWrapper)} poziva uvijek. 
   */
  public void setDefaultWrapper() {
    setWrapper(svrhaPotvrde = new SvrhaPotvrdeWrapper());
    svrhaPotvrde.setDefaultOrderBy();
    // Only the wrapper itself is listed, because every column below reads a member of svrhaPotvrde
    // directly and none reaches into a nested object.
    setFetchFields(new Object[] {
        svrhaPotvrde
    });
  }
  
  /**
   * Ovdje se instanciraju i dodaju kolone GridForm-e.
   */
  public void setDefaultFormFields() {
    
    FormField sifSvrhaPotvrdeFF = new TextFormField(
        "F.sifSvrhaPotvrde", "Šifra svrhe potvrde", "", 3, this
    );
    addFormField(sifSvrhaPotvrdeFF, svrhaPotvrde.sifSvrhaPotvrde);
    
    FormField nazSvrhaPotvrdeFF = new TextFormField(
        "F.nazSvrhaPotvrde", "Naziv svrhe potvrde", "", 30, this
    );
    addFormField(nazSvrhaPotvrdeFF, svrhaPotvrde.nazSvrhaPotvrde);
    
    FormField aktivnaFF;
    // Version 1 keeps a plain text field. Other versions get a combo box with codes "D" and "N"
    // shown as "Da" and "Ne" with icons, where index 0 of each array belongs to "D" and index 1 to
    // "N". The icons are loaded only in that branch.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      aktivnaFF = new TextFormField(
          "F.aktivna", "Aktivna svrha potvrde", "", 2, this
      );
    }
    else {
    	  ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
    	      "tango/status/dialog-accept.png"
          );
		    ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
		        "tango/status/dialog-error-round.png"
		    );
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.aktivna", "Aktivna svrha potvrde", "", 3, 
          new String[] {"D", "N"}, 
          new String[] {"Da", "Ne"}, 
          new Icon[] {yesIcon, noIcon}, 
          "D", false, false, this
      );
    }
    addFormField(aktivnaFF, svrhaPotvrde.aktivna);
  }
}
