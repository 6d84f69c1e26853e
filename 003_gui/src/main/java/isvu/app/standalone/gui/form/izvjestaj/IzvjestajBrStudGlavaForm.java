/*
 * Header form for a student-count report. Before a query it fills in the current institution from
 * Globals.temUstanova and the current academic year. After a query it requires a single
 * four-character year and then runs four stored procedures with the institution code and that
 * year. The wrapper is built with an expand constraint so that fields of orgJed and its nadOrgJed
 * can be bound. Insert, delete and update actions are refused, so the form serves only for
 * querying. The procedure names match the four Tmp list forms in this package.
 */
package isvu.app.standalone.gui.form.izvjestaj;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.izvjestaj.IzvjestajBrStudGlavaWrapper;

import java.sql.SQLException;

public class IzvjestajBrStudGlavaForm extends FreeForm {

  protected IzvjestajBrStudGlavaWrapper izvjestajBrStudGlava;

  public IzvjestajBrStudGlavaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // The constraint has to exist before the wrapper, because the wrapper takes it in its
    // constructor. Its path follows the orgJed.nadOrgJed chain that setDefaultFormFields binds to.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/izvjestajBrStudGlava/orgJed/nadOrgJed");
    
    setWrapper(izvjestajBrStudGlava = new IzvjestajBrStudGlavaWrapper(rwec));
  }

  public void setDefaultFormFields() {
    FormField sifVUFF;
    addFormField(sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this), izvjestajBrStudGlava.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");
    
    FormField nazVUFF;
    addFormField(nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this), izvjestajBrStudGlava.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");
    nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");
    
    FormField orgJedNazGenOrgJedFF;
    addFormField(orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "","",16,this), izvjestajBrStudGlava.orgJed.nadOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
    
    // Starts a new layout row, so the year fields sit below the institution fields.
    simpleLayoutAddNewline();
    
    FormField akGodinaFF;
    addFormField(akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this),izvjestajBrStudGlava.akGodina);

    FormField akGodina2FF;
    // akGodina2 sits next to akGodina, with "/" as its label between the two year values.
    addFormField(akGodina2FF=new TextFormField("F.akGodina2","/","",4,this),izvjestajBrStudGlava.akGodina2);
  }

  public void beforeQuery() {
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.nadOrgJed.nazOrgJed);
    
    // The year lookup reads F.sifVU's wrapper field, so it must come after the setValue calls
    // above. wrapperToForm then shows all four values.
    int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
    setValue(getFormField("F.akGodina"), godina);
    wrapperToForm();
  }

  public boolean afterQueryCheck() {
    // Only a QBE string of exactly four characters passes. An empty field (length 0) or any longer
    // range stops the query, shows a message suggesting the current academic year, and returns
    // focus to F.akGodina.
    if (getFormField("F.akGodina").getWrapperField().getQbeString().length() != 4) {
      setMessage("Molimo upišite samo jednu godinu (npr. " + IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue()) + ").", Integer.valueOf(2));
      moveFocus("F.akGodina");
      return false;
    }
    return true;
  }

  protected void afterQuery() {
    try {
      // parametri carries the closing parenthesis itself. With sifVU formatted as 123, for
      // example, the first call reads EXECUTE PROCEDURE izvjestajBrStudUpisani(123, followed by
      // the formatted year and ")".
      String parametri=getFormField("F.sifVU").getWrapperField().getFormatted()+", "+getFormField("F.akGodina").getWrapperField().getFormatted()+")";
      // The four procedures run one after another. An SQLException in any of them skips the rest
      // and shows its message in an error dialog without rethrowing.
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izvjestajBrStudUpisani("+parametri);
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izvjestajBrStudManjine("+parametri);
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izvjestajBrStudStranci("+parametri);
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izvjestajBrStudDiplomirani("+parametri);
    } catch (SQLException e) {
      MessageDialog.error("Pogreška pri pozivu izračuna: "+e.getMessage());
    }
  }

  protected boolean isActionPermittedRoot(String action){
    // Labels are compared exactly, including the key hints, so a relabelled action would no longer
    // be blocked. Every other action is passed to the superclass.
    if (action.equals("Unesi (F8)")||action.equals("Obriši (F3)")||action.equals("Izmijeni (F9)")) return false;
    else       return super.isActionPermittedRoot(action);
  }

}
