/*
 * Edits the limit on how many classes may run at the same time within one semester, kept per
 * institution, academic year, teaching-structure element and semester ordinal. The constructor
 * builds a row wrapper with an expand constraint and then binds text fields to its columns; the
 * key fields are locked against update. beforeQuery fills in the current institution and academic
 * year, and beforeInsert reuses it and adds the second year and the element type. afterFieldInput
 * derives the second year from the first one. It also checks the entered semester ordinal against
 * a count read from the database, which also loads the semester description.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.raspored.OgranIstovNastWrapper;

import java.sql.SQLException;

/**
 * Ograničenje maksimalnog broja istovremenih nastava unutar istog semestra.
 * Definira se po semestru i akademskoj godini za VU.
 */
public class OgranIstovNastForm extends FreeForm {

  /**
   * Single row wrapper that every field on this form is bound to, including the joined
   * organisational-unit name.
   */
  protected OgranIstovNastWrapper ogranIstovNast;


  public OgranIstovNastForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // The attach pattern pulls in the organisational unit through elUstNastVU and the rbrElUstNast
    // node together with the row, so nazOrgJed can be shown next to the institution code.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/ogranIstovNast/elUstNastVU/orgJed|/ogranIstovNast/rbrElUstNast");
    ogranIstovNast = new OgranIstovNastWrapper(rwec);
    setWrapper(ogranIstovNast);
    ogranIstovNast.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    // Šifra
    FormField sifOgranFF = new TextFormField("F.sifOgran","Šifra ograničenja","",4,this);
    addFormField(sifOgranFF,ogranIstovNast.sifOgran);
    // The key columns (sifOgran, sifVU, akGodina, oznElUstNast, rbrElUstNast) all have update
    // disabled, so an existing limit cannot be moved to another key; only its values change.
    sifOgranFF.setUpdateEnabled(false);
    simpleLayoutAddNewline();
    // sifVU
    FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
    addFormField(sifVUFF,ogranIstovNast.sifVU);
    sifVUFF.setUpdateEnabled(false);
    FormField nazVUFF = new TextFormField("F.nazVU","", "",25,this);
    addFormField(nazVUFF,ogranIstovNast.elUstNastVU.orgJed.nazOrgJed);
    simpleLayoutAddNewline();
    // Akgod
    FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(akGodinaFF,ogranIstovNast.akGodina);
    akGodinaFF.setUpdateEnabled(false);
    FormField akGodina2FF = new TextFormField("F.akGodina2","/", "",4,this);
    addFormField(akGodina2FF,ogranIstovNast.akGodina2);
    // oznElUstNast
    FormField oznElUstNastFF = new TextFormField("F.oznElUstNast","Element ustroja nastave","",2,this);
    // beforeInsert fills this field with "S", and the semester-ordinal check in afterFieldInput
    // uses it as a filter.
    addFormField(oznElUstNastFF,ogranIstovNast.oznElUstNast,false);
    oznElUstNastFF.setUpdateEnabled(false);
    // rbrElUstNast
    FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast","Rbr. semestra","",2,this);
    addFormField(rbrElUstNastFF,ogranIstovNast.rbrElUstNast);
    rbrElUstNastFF.setUpdateEnabled(false);
    FormField opisRbrSemestarFF = new TextFormField("F.opisRbrSemestar","", "",6,this);
    addFormField(opisRbrSemestarFF,ogranIstovNast.opisRbrSemestar);
    simpleLayoutAddNewline();
    // maxBrojIstovNast
    FormField maxBrojIstovNastFF = new TextFormField("F.maxBrojIstovNast", "Max. broj nastave istovremeno", "",3,this);
    addFormField(maxBrojIstovNastFF, ogranIstovNast.maxBrojIstovNast);
    simpleLayoutAddNewline();
    // Opis
    FormField opisOgranFF = new TextFormField("F.opisOgran", "Opis ograničenja","",30,this);
    addFormField(opisOgranFF, ogranIstovNast.opisOgran);
    simpleLayoutAddNewline();
  }

  @Override
  public void beforeQuery() {                        
    // Tekuće visoko učilište
    setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
    // Copies the institution values into the form before the year lookup below, which reads sifVU
    // back from the wrapper field.
    wrapperToForm();
            // Tekuća godina
    int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
    // The academic year comes from IsvuFunctions.getAktAkGodina, keyed by the institution code set
    // just above, so the two steps must stay in this order.
    setValue(getFormField("F.akGodina"),godina);
    moveFocus(getFormField("F.rbrElUstNast"));
  }

  /**
   * Reuses beforeQuery for the institution, year and focus, then sets the second year to the
   * current year plus one (Y gives Y+1) and the element type to "S". The area check is turned back
   * on only as the last step.
   */
  @Override
  public void beforeInsert() {
           // Privremeno isključi provjeru čvora organizacijske jedinice
           disableCheckAreaNode("/ogranIstovNast/elUstNastVU/orgJed");
           beforeQuery();
           // Tekuća godina
           int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
           setValue(getFormField("F.akGodina2"),godina+1);
           setValue(getFormField("F.oznElUstNast"),"S");
           enableCheckAreaNode("/ogranIstovNast/elUstNastVU/orgJed");
  }

  public void afterFieldInput() {
           // Keeps the second year in step with the first: entering Y in akGodina sets akGodina2
           // to Y+1, and an empty akGodina is left null.
           if (isFocusedField("F.akGodina")) {
                 if (!ogranIstovNast.akGodina.isNull()) {
                    setValue(getFormField("F.akGodina2"),ogranIstovNast.akGodina.getIntValue()+1);
                 } else {
                    ogranIstovNast.akGodina.setNull();
                 }
           }
           // Runs only when an ordinal was entered; one select returns both the element's count
           // brojElAkGod and the semester description, which goes straight into opisRbrSemestar.
           if (isFocusedField("F.rbrElUstNast") && !ogranIstovNast.rbrElUstNast.isNull()) {
                // Možda nije unešen broj od 1 do maksimalnog broja semestara za odabrano VU
                String upit =
                     "SELECT elUstNast.brojElAkGod, _vRbrElUstNast.nazRbrElUstNast "+
                     " FROM elUstNast, _vRbrElUstNast "+
                     " WHERE _vRbrElUstNast.oznElUstNast = elUstNast.oznElUstNast "+
                     " AND _vRbrElUstNast.oznElUstNast = "+ogranIstovNast.oznElUstNast.getQuotedFormatted()+
                     "  AND _vRbrElUstNast.rbr = "+ ogranIstovNast.rbrElUstNast.getQuotedFormatted();
                SmallintField p_brojElAkGod = new SmallintField();
                try {
                  DbStatement.executeSelectIntoAndRelease(
                    upit, new WrapperField[]{p_brojElAkGod, ogranIstovNast.opisRbrSemestar});
                } catch (SQLException se) {
                          setMessage(se);
                          // On a query failure the method returns before wrapperToForm, so the
                          // form is not refreshed.
                          return;
                }
                // For example, a count of 2 with an entered ordinal of 3 raises the alert and
                // returns focus to the ordinal field; the value itself is not cleared.
                if (ogranIstovNast.rbrElUstNast.getShortValue()>p_brojElAkGod.getShortValue()) {
                   setMessage("Unijeli ste nepostojeći semestar !",Message.ALERT);
                   moveFocus(getFormField("F.rbrElUstNast"));
                }
           }
           // Osvježi prikaz, npr. opis semestra
           wrapperToForm();
  }

} // end of class
