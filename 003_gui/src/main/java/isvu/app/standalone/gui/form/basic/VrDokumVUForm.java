/*
 * Defines a single-record FreeForm for VrDokumVU rows. setDefaultWrapper builds a VrDokumVUWrapper
 * with an expand constraint that attaches related wrappers. setDefaultFormFields then binds the
 * row's own columns, plus name columns read through the attached vrDokum, duznost1 and duznost2
 * wrappers. Each code and its unlabelled name field sit on the same layout row and are told apart
 * by their tooltips. beforeInsert reuses the inherited beforeQuery, with the orgJed check-area
 * node switched off around it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VrDokumVUWrapper;

public class VrDokumVUForm extends FreeForm {

  protected VrDokumVUWrapper vrDokumVU;

  /**
   * Delegates with a null title, so setFormTitle is skipped and the form keeps whatever title the
   * superclass gave it.
   */
  public VrDokumVUForm(FormFrame frame) {  
    this(frame, null);
  }

  public VrDokumVUForm(FormFrame frame, String title) {
    super(frame);
    if (title != null) {
      setFormTitle(title);
    }
    // The wrapper must be assigned before the fields are bound, since every addFormField call
    // below dereferences vrDokumVU or one of its related wrappers.
    setDefaultWrapper();
    setDefaultFormFields();

    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Paths are separated by '|' and each starts at /vrDokumVU. The vrDokum, duznost1 and duznost2
    // paths back the name fields below, and orgJed is the node that beforeInsert toggles.
    rwec.setAttachPattern("/vrDokumVU/orgJed|/vrDokumVU/vrDokum|/vrDokumVU/duznost1|/vrDokumVU/duznost2|/vrDokumVU/paramVU");

    setWrapper(vrDokumVU = new VrDokumVUWrapper(rwec));

    vrDokumVU.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {

    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    sifVUFF.setDefaultToolTip("Šifra");  
    // sifVU is the only field in this form registered with the extra false argument.
    addFormField(sifVUFF, vrDokumVU.sifVU, false);
    
    FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Vrsta dokumenta", "", 4, this);
    addFormField(sifVrDokumFF, vrDokumVU.sifVrDokum);
    sifVrDokumFF.setDefaultToolTip("Šifra");  

    FormField vrDokumNazVrDokumFF = new TextFormField("F.vrDokumNazVrDokum", "", "", 30, this);
    addFormField(vrDokumNazVrDokumFF, vrDokumVU.vrDokum.nazVrDokum);
    vrDokumNazVrDokumFF.setDefaultToolTip("Naziv");  
    
    simpleLayoutAddNewline();

    FormField datumOdFF = new TextFormField("F.datumOd", "Postavke vrijede od", "", 7, this);
    addFormField(datumOdFF, vrDokumVU.datumOd);

    simpleLayoutAddNewline();

    FormField predBrojVrDokumFF = new TextFormField("F.predBrojVrDokum", "Predbroj za vrstu dokumenta", "", 7, this);
    addFormField(predBrojVrDokumFF, vrDokumVU.predBrojVrDokum);

    simpleLayoutAddNewline();

    FormField temeljVrDokumFF = new TextFormField("F.temeljVrDokum", "Dokument se izdaje temeljem", "", 35, this);
    addFormField(temeljVrDokumFF, vrDokumVU.temeljVrDokum);
    temeljVrDokumFF.setDefaultToolTip("čl. zakona, statuta; naveden u genitivu");  

    simpleLayoutAddNewline();

    FormField sifDuznost1FF = new TextFormField("F.sifDuznost1", "Dužnost potpisnika", "", 4, this);
    addFormField(sifDuznost1FF, vrDokumVU.sifDuznost1);
    sifDuznost1FF.setDefaultToolTip("Šifra");  

    FormField duznostNazDuznost1MFF = new TextFormField("F.duznostNazDuznost1M", "", "", 30, this);
    addFormField(duznostNazDuznost1MFF, vrDokumVU.duznost1.nazDuznostM);
    duznostNazDuznost1MFF.setDefaultToolTip("Naziv");  

    simpleLayoutAddNewline();

    FormField sifDuznost2FF = new TextFormField("F.sifDuznost2", "Dužnost drugog potpisnika (ako postoji)", "", 4, this);
    addFormField(sifDuznost2FF, vrDokumVU.sifDuznost2);
    sifDuznost2FF.setDefaultToolTip("Šifra");  

    FormField duznostNazDuznost2MFF = new TextFormField("F.duznostNazDuznost2M", "", "", 30, this);
    addFormField(duznostNazDuznost2MFF, vrDokumVU.duznost2.nazDuznostM);
    duznostNazDuznost2MFF.setDefaultToolTip("Naziv");  

  }

  @Override
  public void beforeInsert() {
    // The disable/enable pair brackets beforeQuery, so the orgJed node is off only while the
    // inherited query preparation runs and is back on for everything after it.
    disableCheckAreaNode("/vrDokumVU/orgJed");
    beforeQuery();
    enableCheckAreaNode("/vrDokumVU/orgJed");
  }
  
}
