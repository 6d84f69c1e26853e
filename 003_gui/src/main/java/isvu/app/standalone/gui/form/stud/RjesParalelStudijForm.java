/*
 * Shows and queries RjesParalelStudij records one at a time, with the year enrolment and its
 * nested institution, student, centre, previous-enrolment and study records. The constructor
 * builds the wrapper and then binds text fields to its columns; both steps share the
 * rjesParalelStudij field. The "Unesi (F8)" and "Obriši (F3)" actions are refused. A query starts
 * with the current institution filled in, and entering an academic year fills the second year box
 * with the next year.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RjesParalelStudijWrapper;

public class RjesParalelStudijForm extends FreeForm {

  /**
   * Order matters: setDefaultWrapper assigns rjesParalelStudij, which setDefaultFormFields
   * dereferences, and addToForm runs once all fields exist.
   */
  public RjesParalelStudijForm(FormFrame frame)  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The nested paths are joined with '|' into one detach pattern, so a new path needs its own
    // leading '|'.
    rwec.setDetachPattern("/rjesParalelStudij/upisGodine/studVU/orgJed/*"+
                          "|/rjesParalelStudij/upisGodine/studVU/stud/*"+
                          "|/rjesParalelStudij/upisGodine/studVU/mjestoRada/*"+
                          "|/rjesParalelStudij/upisGodine/studVU/smjer/*"+
                          "|/rjesParalelStudij/upisGodine/centarVU/*"+
                          "|/rjesParalelStudij/upisGodine/upisGodinePreth/*"+
                          "|/rjesParalelStudij/upisGodine/studStudijVU/*");
    setWrapper(rjesParalelStudij = new RjesParalelStudijWrapper(rwec));
    rjesParalelStudij.setDefaultOrderBy();
  }

  /**
   * Boxes are placed in call order, and simpleLayoutAddNewline and simpleLayoutAddSpaces start a
   * row or insert blanks, so reordering calls moves boxes on screen. The F. names are the keys
   * that beforeQuery and afterFieldInput look up.
   */
  public void setDefaultFormFields() {
    FormField sifUpGodFF = new TextFormField("F.sifUpGod","Upis godine","",5,this);
    addFormField(sifUpGodFF,rjesParalelStudij.sifUpGod,false);

    FormField upisGodineSifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
    addFormField(upisGodineSifVUFF,rjesParalelStudij.upisGodine.sifVU);
    upisGodineSifVUFF.setDefaultToolTip("Šifra");

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",29,this);
    addFormField(orgJedNazOrgJedFF,rjesParalelStudij.upisGodine.studVU.orgJed.nazOrgJed);
    orgJedNazOrgJedFF.setDefaultToolTip("Naziv");

    simpleLayoutAddNewline();

    FormField upisGodineJMBAGFF = new TextFormField("F.JMBAG","Student", "",7, this);
    addFormField(upisGodineJMBAGFF,rjesParalelStudij.upisGodine.JMBAG);

    FormField imeStudFF = new TextFormField("F.imeStud","", "",11, this);
    addFormField(imeStudFF,rjesParalelStudij.upisGodine.studVU.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime");

    FormField prezStudFF = new TextFormField("F.prezStud","", "",14, this);
    addFormField(prezStudFF,rjesParalelStudij.upisGodine.studVU.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime");

    simpleLayoutAddNewline();

    FormField upisGodineAkGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(upisGodineAkGodinaFF,rjesParalelStudij.upisGodine.akGodina);

    FormField upisGodineAkGodina2FF = new TextFormField("F.upisGodineAkGodina2","/","",4,this);
    addFormField(upisGodineAkGodina2FF,rjesParalelStudij.akGodina2);

    FormField upisGodineNastGodinaFF = new TextFormField("F.nastGodina","Nastavna godina","",2,this);
    addFormField(upisGodineNastGodinaFF,rjesParalelStudij.upisGodine.nastGodina);

    simpleLayoutAddNewline();

    FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
    addFormField(datumRjesenjeFF,rjesParalelStudij.datumRjesenje);

    simpleLayoutAddSpaces(5);

    FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij","Paralelan studij","",2,this);
    addFormField(upisGodineParalelniStudijFF,rjesParalelStudij.upisGodine.paralelniStudij);

    simpleLayoutAddNewline();

    FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
    addFormField(brojRjesenjeFF,rjesParalelStudij.brojRjesenje);

    simpleLayoutAddSpaces(1);

    FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",4,this);
    addFormField(genBrojRjesenjeFF,rjesParalelStudij.genBrojRjesenje);
    // The generated number can be neither typed on input nor changed on update.
    genBrojRjesenjeFF.setUpdateEnabled(false);
    genBrojRjesenjeFF.setInputEnabled(false);

  }

  protected boolean isActionPermittedRoot(String action) {
    // Matches on the exact label text, so only these two labels are refused and every other action
    // goes to the parent.
    if (   action.equals("Unesi (F8)")
        || action.equals("Obriši (F3)")
       ) {
      return false;
    }
    return super.isActionPermittedRoot(action);
  }

  public void beforeQuery() {
    // Prefills the institution code and name from Globals.temUstanova, shows them with
    // wrapperToForm, and moves the cursor to the student box.
    setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.orgJedNazOrgJed"),Globals.temUstanova.nazOrgJed);
    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));

  }

  public void afterFieldInput() {

    // Only when the year box has focus and holds a value is the second box set to that year plus
    // one, e.g. N gives N+1. An empty year leaves the second box unchanged, but wrapperToForm
    // still runs after every input.
    if (isFocusedField("F.akGodina") && !rjesParalelStudij.upisGodine.akGodina.isNull()) {

      setValue(getFormField("F.upisGodineAkGodina2"),rjesParalelStudij.upisGodine.akGodina.getIntValue()+1);
    }

    wrapperToForm();
  }

  /**
   * Null until setDefaultWrapper runs; every other method reads it.
   */
  protected RjesParalelStudijWrapper rjesParalelStudij;

}
