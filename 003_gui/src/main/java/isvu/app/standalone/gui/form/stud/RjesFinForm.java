/*
 * Provides an entry and query form for financing decisions on a student's year enrolment, backed
 * by one RjesFinWrapper that every form field is bound to. The constructor builds the wrapper,
 * then the fields, then lays them out. Query and insert hooks prefill the institution from
 * Globals.temUstanova and a decision type of "S". Insert also fetches a generated decision number
 * from a stored procedure. The institution, JMBAG and parallel-study values drive a lookup of the
 * student's enrolment record, whose code goes into a hidden field that must be set before an
 * insert is accepted.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesFinWrapper;

import java.sql.SQLException;

public class RjesFinForm extends FreeForm {

  /**
   * Set once in setDefaultWrapper and shared by all field bindings and the insert hook, so it must
   * exist before setDefaultFormFields runs.
   */
  protected RjesFinWrapper       rjesFin;

/**
 * Create form.
 */  

public RjesFinForm( FormFrame frame ) {
  
  // The order matters: setDefaultFormFields dereferences rjesFin, so calling it before
  // setDefaultWrapper would throw a NullPointerException.
  super( frame );
  setDefaultWrapper();
  setDefaultFormFields();
  addToForm();
  
}

public void setDefaultWrapper() {
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	String ss = "/rjesFin/upisGodine/studVU/stud/*" +
			        "|/rjesFin/upisGodine/studVU/orgJed/*" +
	            "|/rjesFin/upisGodine/studVU/smjer/*" +
	            "|/rjesFin/upisGodine/centarVU/*" +
	            "|/rjesFin/upisGodine/studStudijVU/*" +
	            "|/rjesFin/upisGodine/studVU/mjestoRada/*" +
	            "|/rjesFin/upisGodine/upisGodinePreth/*";
	
	rwec.setDetachPattern(ss);
	// The assignment stores the wrapper in the field and also hands it to the form as its wrapper.
	setWrapper( rjesFin = new RjesFinWrapper(rwec) );
	rjesFin.setDefaultOrderBy();
	
}

public void setDefaultFormFields() {
  
  // This holds the code of the enrolment record that findJMBAG finds, and afterInsertPreCommit
  // checks it.
  FormField sifUpGodStariFF = new TextFormField("F.sifUpGodStari", "Šifra upisa godine", "", 4, this);
  addFormField(sifUpGodStariFF, rjesFin.sifUpGodStari, false);  // ne prikaži
 
  /* Visoko učilište */
  FormField upisGodineSifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
  addFormField(upisGodineSifVUFF, rjesFin.upisGodine.sifVU);
  upisGodineSifVUFF.setEchoInputEnabled(true);
  upisGodineSifVUFF.setDefaultToolTip("Šifra");
  
  FormField upisGodineNazVUFF = new TextFormField("F.nazVU", "", "", 29, this);
  addFormField(upisGodineNazVUFF, rjesFin.upisGodine.studVU.orgJed.nazOrgJed);
  upisGodineNazVUFF.setDefaultToolTip("Naziv");
  upisGodineNazVUFF.setUserDefinedReportLongName("Naziv VU");
  
  simpleLayoutAddNewline();
  
  FormField upisGodineJMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
  addFormField(upisGodineJMBAGFF, rjesFin.upisGodine.JMBAG);
  upisGodineJMBAGFF.setDefaultToolTip("JMBAG");
  upisGodineJMBAGFF.setEchoInputEnabled(true);
  
  FormField upisGodineImeFF = new TextFormField("F.Ime", "", "", 11, this);
  addFormField(upisGodineImeFF, rjesFin.upisGodine.studVU.stud.imeStud);
  upisGodineImeFF.setDefaultToolTip("Ime");
  
  FormField upisGodinePrezimeFF = new TextFormField("F.Prez", "", "", 14, this);
  addFormField(upisGodinePrezimeFF, rjesFin.upisGodine.studVU.stud.prezStud);
  upisGodinePrezimeFF.setDefaultToolTip("Prezime");
  
  simpleLayoutAddNewline();
  
  /* Upis godine */
  FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
  addFormField(upisGodineAkGodinaFF, rjesFin.upisGodine.akGodina);
  
  FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
  addFormField(upisGodineNastGodinaFF, rjesFin.upisGodine.nastGodina);
  
  // The two arrays are parallel by index: the stored value "1" is shown as "Prvi", and "N" (also
  // the default) is shown as "Ne".
  String[] paralelniStudijValues = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
  String[] paralelniStudijDisplayValues = {
    "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"
  };
  FormField upisGodineParalelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
      "F.upisGodineParalelniStudij", "Paralelni studij", "", 3,
      paralelniStudijValues, paralelniStudijDisplayValues, "N", false, this);
  addFormField(upisGodineParalelniStudijFF, rjesFin.upisGodine.paralelniStudij);
  upisGodineParalelniStudijFF.setEchoInputEnabled(true);

  simpleLayoutAddNewline();

//Temelj financiranja
  FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin", 
      "Stari temelj financiranja studija", "", 4, this);
  addFormField(upisGodineSifTemeljFinFF, rjesFin.upisGodine.sifTemeljFin);
  upisGodineSifTemeljFinFF.setDefaultToolTip("Šifra");
  
  FormField upisGodineNazTemeljFinFF = new TextFormField("F.upisGodineNazTemeljFin", "", "", 29, this);
  addFormField(upisGodineNazTemeljFinFF, rjesFin.upisGodine.temeljFinStudij.opisTemeljFin);
  upisGodineNazTemeljFinFF.setDefaultToolTip("Naziv");

  simpleLayoutAddNewline();

  FormField sifTemeljFinNovoFF = new TextFormField("F.sifTemeljFinNovo", 
      "Novi temelj financiranja", "", 4, this);
  addFormField(sifTemeljFinNovoFF, rjesFin.sifTemeljFinNovo);
  sifTemeljFinNovoFF.setDefaultToolTip("Šifra");
  
  FormField temeljFinStudijOpisTemeljFinFF = new TextFormField("F.temeljFinStudijOpisTemeljFin", 
		  "", "", 29, this);
  addFormField(temeljFinStudijOpisTemeljFinFF, rjesFin.temeljFinStudij.opisTemeljFin);
  temeljFinStudijOpisTemeljFinFF.setDefaultToolTip("Naziv");

  simpleLayoutAddNewline();

//RjesFin podaci
  FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", 
		  "Broj rješenja", "", 15, this);
  addFormField(brojRjesenjeFF, rjesFin.brojRjesenje);

  FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", 
      "Generirani broj rješenja", "", 5, this);
  addFormField(genBrojRjesenjeFF, rjesFin.genBrojRjesenje);
  // The number comes from the stored procedure in beforeInsert, so the user can't enter or edit
  // it.
  genBrojRjesenjeFF.setInputEnabled(false);
  genBrojRjesenjeFF.setUpdateEnabled(false);
  
  simpleLayoutAddNewline();

  FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", 
      "Datum rješenja", "", 7, this);
  addFormField(datumRjesenjeFF, rjesFin.datumRjesenje);

  FormField oznVrstaRjesFinFF = new TextFormField("F.oznVrstaRjesFin", 
      "Vrsta rješenje o financiranju", "", 3, this);
  // The type is never typed in; both beforeQuery and beforeInsert set it to "S".
  addFormField(oznVrstaRjesFinFF, rjesFin.oznVrstaRjesFin, false);
  
}

@Override
public void beforeQuery() {
	
  setValue( getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed );
  setValue( getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed );
  setValue(getFormField("F.oznVrstaRjesFin"), "S");
  // The institution and type values are set first, and this call pushes the wrapper's values into
  // the visible fields.
  wrapperToForm();
  moveFocus( getFormField("F.JMBAG") );
  
}
    
@Override
public void beforeInsert() {
	
  // The orgJed check is switched off while the institution fields are prefilled, and it is
  // switched back on at the end of the method.
  disableCheckAreaNode("/rjesFin/upisGodine/studVU/orgJed");
  
  setValue( getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed );
  setValue( getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed );
  setValue( getFormField("F.upisGodineParalelniStudij"), "N" );
  setValue( getFormField("F.datumRjesenje"), DateField.getToday() );
  setValue(getFormField("F.oznVrstaRjesFin"), "S");
  
  try {
    WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
    wf_genBrojRjesenje[0] = new IntegerField();
    // The institution code comes from the wrapper field that F.sifVU is bound to, already quoted
    // for SQL. The first column of the result lands in the single IntegerField.
    DbStatement.executeSelectIntoAndRelease(
    		"EXECUTE PROCEDURE genBrojRjesRjesFin(" +
        rjesFin.upisGodine.sifVU.getQuotedFormatted() + ") ", wf_genBrojRjesenje);
    // A result of 0 or less leaves genBrojRjesenje unchanged, and only a positive number is copied
    // into the wrapper.
    if ( wf_genBrojRjesenje[0].getIntValue() > 0 ) {
    	rjesFin.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
    }
  }
  catch( SQLException e ) {
    setMessage( e );
    // An SQL error is shown and the method returns here, before the focus move and
    // enableCheckAreaNode.
    return;
  }
  
  wrapperToForm();
  moveFocus( getFormField("F.JMBAG") );
  
  enableCheckAreaNode("/rjesFin/upisGodine/studVU/orgJed");
  
}

/**
 * Looks up the enrolment for the entered institution, JMBAG and parallel study for which no later
 * enrolment of the same student at that institution names it as its predecessor (sifPrethUpGod).
 * The values are read from the bound wrapper fields and spliced into the SQL as quoted literals.
 */
private boolean findJMBAG() {
	  String upit = "SELECT upisGodine.sifUpGod FROM upisGodine "
	        + " WHERE upisGodine.sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
	        + " AND upisGodine.JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
	        + " AND upisGodine.paralelniStudij = " + getFormField("F.upisGodineParalelniStudij").getWrapperField().getQuotedFormatted()
	        + " AND NOT EXISTS (SELECT * FROM upisGodine upisGodineNaslj "
	        + " WHERE upisGodineNaslj.sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
	        + " AND upisGodineNaslj.JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
	        + " AND upisGodine.paralelniStudij = " + getFormField("F.upisGodineParalelniStudij").getWrapperField().getQuotedFormatted()
	        + " AND upisGodineNaslj.sifPrethUpGod = upisGodine.sifUpGod)";
	  IntegerField sifra = new IntegerField(); 
	  try {
	    DbStatement.executeSelectIntoAndRelease(
	        upit, 
	        new WrapperField[] { sifra }
	    );
	    // When no row matches, sifra stays null. The hidden field is then cleared, so a value from
	    // an earlier lookup isn't kept.
	    if ( sifra.isNull() ) {
	      setNullValue(getFormField("F.sifUpGodStari"));
	      setMessage("Ne postoji upisni list za studenta.", Message.ALERT);
	      return false;
	    }
	    else {
	      setValue(getFormField("F.sifUpGodStari"), sifra.getIntValue() );
	      return true;
	    }
	  }
	  catch( SQLException e ) {
	    setMessage(e);
	    return false;
	  }
	}

/**
 * The lookup runs only while the cursor is on one of the three key fields and all three have
 * values. For example, typing a JMBAG while the parallel-study field is empty does nothing.
 */
public void afterFieldInsert_BeforeCheckIntegrities() {
	
  if ( ( isFocusedField("F.JMBAG") || 
  		   isFocusedField("F.sifVU") || 
  		   isFocusedField("F.upisGodineParalelniStudij")
  		 )  &&
  	   ! getFormField("F.sifVU").getWrapperField().isNull() &&
  		 ! getFormField("F.upisGodineParalelniStudij").getWrapperField().isNull() &&
  		 ! getFormField("F.JMBAG").getWrapperField().isNull()
  		 
     ) {

    findJMBAG();
    
  }
  
}

@Override
public boolean afterInsertPreCommit() {
	
  // A non-null hidden code means a lookup has already succeeded, so the method returns true
  // without querying again.
  if( getFormField("F.sifUpGodStari").getWrapperField().isNull() ) {
    if( ! getFormField("F.sifVU").getWrapperField().isNull() && 
        ! getFormField("F.upisGodineParalelniStudij").getWrapperField().isNull() && 
        ! getFormField("F.JMBAG").getWrapperField().isNull()
    ) {
      // The lookup's result is returned directly: it is false when no enrolment matches or the
      // query raises SQLException.
      return findJMBAG();
    }
    else {
      // Reached when the hidden code is null and at least one of the three key values is missing;
      // no query is made.
      setMessage("Nisu upisane odgovarajuće vrijednosti za JMBAG,\n" +
      		"šifru visokog učilišta i paralelnost studija.", Message.ALERT);
      return false;
    }
  }
  
  return true;
}
   
}
