/*
 * Lists centre-change decisions in a grid, showing the student, enrolment, institution and old and
 * new centre columns of each decision. As in the edit form, the constructor builds the wrapper
 * before binding fields to its members. The wrapper attaches the student, institution,
 * enrolment-centre and old and new centre rows. setFetchFields names the wrappers and columns read
 * for the grid. No query or insert hooks are overridden here.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RjesCentarVUWrapper;

public class RjesCentarVUListaForm extends GridForm {

  /**
   * Root wrapper; the grid columns bind to its columns and to those of its attached rows.
   */
  protected isvu.db.wrapper.basic.RjesCentarVUWrapper rjesCentarVU;

  public RjesCentarVUListaForm(FormFrame frame) {
    super(frame);
    // The wrapper must exist before setDefaultFormFields reads its members, which would otherwise
    // be dereferenced on null.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

    // Attaches the same related rows as the edit form except the financing-basis row, which no
    // column here uses.
    rwec.setAttachPattern("/rjesCentarVU/upisGodine/studVU/stud|/rjesCentarVU/upisGodine/studVU/orgJed|/rjesCentarVU/upisGodine/centarVU|/rjesCentarVU/stariCentarVU|/rjesCentarVU/noviCentarVU");

    setWrapper(rjesCentarVU = new RjesCentarVUWrapper(rwec));
    rjesCentarVU.setDefaultOrderBy();
    
    // Whole wrappers and single enrolment columns are mixed: the grid fetches the decision, both
    // centres, the enrolment centre, student and institution rows in full, but only JMBAG,
    // paralelniStudij and oznCentarVU from the enrolment.
    setFetchFields(new Object[]{rjesCentarVU,
    		rjesCentarVU.stariCentarVU, rjesCentarVU.noviCentarVU,
    		rjesCentarVU.upisGodine.JMBAG, rjesCentarVU.upisGodine.paralelniStudij,rjesCentarVU.upisGodine.oznCentarVU,
    		rjesCentarVU.upisGodine.centarVU, 
    		rjesCentarVU.upisGodine.studVU.stud, rjesCentarVU.upisGodine.studVU.orgJed});

  }

  public void setDefaultFormFields() {
    FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Upisni list", "", 4, this);
    // The enrolment code is added with two extra flags not used on any other column in this list.
    addFormField(sifUpGodFF, rjesCentarVU.sifUpGod, false, true);
    
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
    addFormField(sifVUFF, rjesCentarVU.sifVU);
    
    FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 15, this);
    addFormField(nazVUFF, rjesCentarVU.upisGodine.studVU.orgJed.nazOrgJed);
      
    FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "JMBAG", "", 15, this);
    addFormField(upisGodineJMBAGFF, rjesCentarVU.upisGodine.JMBAG);

    FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
    // OIB appears only in this list, alongside JMBAG, as a second way to identify the student.
    addFormField(oibFF, rjesCentarVU.upisGodine.studVU.stud.OIB);
    
    FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
    addFormField(imeStudFF, rjesCentarVU.upisGodine.studVU.stud.imeStud);

    FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 25, this);
    addFormField(prezStudFF, rjesCentarVU.upisGodine.studVU.stud.prezStud);
    
    // Same code-to-label pairs as the edit form, so a stored "2" displays as "Drugi" and "N" as
    // "Ne".
    String[] values2 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    String[] displayValues2 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
    FormField upisGodineParalelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisGodineParalelniStudij",
        "Paralelni studij", "", 2, 
        values2, displayValues2, "N", false, this
        );
    addFormField(upisGodineParalelniStudijFF, rjesCentarVU.upisGodine.paralelniStudij);
      
    FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", "Centar VU na upisnom listu" , "", 4, this
        );
    addFormField(upisGodineOznCentarVUFF, rjesCentarVU.upisGodine.oznCentarVU);
    
    FormField upisGodineNazCentarVUFF = new TextFormField("F.upisGodineNazCentarVU", "Naziv centra VU na upisnom listu" , "", 4, this
        );
    addFormField(upisGodineNazCentarVUFF, rjesCentarVU.upisGodine.centarVU.nazCentarVU);
    
    FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
    addFormField(datumRjesenjeFF, rjesCentarVU.datumRjesenje);

    FormField oznCentarVUStariFF = new TextFormField("F.oznCentarVUStari", "Oznaka starog centra VU" , "", 2, this);
    // The old and new centre codes each sit next to their names, which come from the attached
    // stariCentarVU and noviCentarVU rows.
    addFormField(oznCentarVUStariFF, rjesCentarVU.oznCentarVUStari);
    
    FormField nazCentarVUStariFF = new TextFormField("F.nazCentarVUStari", "Stari centar visokog učilišta" , "", 22, this);
    addFormField(nazCentarVUStariFF, rjesCentarVU.stariCentarVU.nazCentarVU);
    
    FormField oznCentarVuNoviFF = new TextFormField("F.oznCentarVuNovi", "Oznaka novog centra VU" , "", 2, this);
    addFormField(oznCentarVuNoviFF, rjesCentarVU.oznCentarVuNovi);
    
    FormField noviCentarVUNazCentarVUFF = new TextFormField("F.noviCentarVUNazCentarVU", "Novi centar visokog učilišta" , "", 22, this);
    addFormField(noviCentarVUNazCentarVUFF, rjesCentarVU.noviCentarVU.nazCentarVU);
    
    FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
    addFormField(brojRjesenjeFF, rjesCentarVU.brojRjesenje);

    FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
    // Shows the number generated by the procedure when the decision was inserted, next to the
    // free-text decision number.
    addFormField(genBrojRjesenjeFF, rjesCentarVU.genBrojRjesenje);
  }
}
