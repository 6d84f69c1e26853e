/*
 * A list form for editing records bound to StudObvezaPovWrapper. Each row is shown together with
 * data joined from related records: the student, the institution and its generic unit, the
 * category, the committee, the hall and the grade. The constructor must run setDefaultWrapper
 * before setDefaultFormFields, because every field binding reads the studObvezaPov wrapper that
 * the first call creates. Grades are checked twice against the institution in Globals.temUstanova.
 * An edit of the focused grade field only warns and returns focus to it. A row insert or update
 * fills sifOcjena through the vratiECTSOcjenu procedure and rejects the row when the grade text
 * has no matching code.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.StudObvezaPovWrapper;

import java.sql.SQLException;


public class StudObvezaPovListaForm extends GridForm {

	/**
	 * Root wrapper for the grid rows. It is assigned in setDefaultWrapper, and the field bindings
	 * and grade checks read it through their form fields.
	 */
	protected StudObvezaPovWrapper studObvezaPov;

	public StudObvezaPovListaForm(FormFrame frame) {
		super(frame);
		// This runs first so that studObvezaPov and its nested wrappers exist before the fields
		// are bound to them.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint(); 
		// Each path matches one of the nested wrappers passed to setFetchFields below, down five
		// levels to the student and the generic organisational unit.
		rwec.setAttachPattern("/studObvezaPov|/studObvezaPov/kategorijaObveze|/studObvezaPov/studStudijVUPDS|/studObvezaPov/studStudijVUPDS/studStudijVU|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU/stud|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU/orgJed|/studObvezaPov/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed|/studObvezaPov/radnoTijelo|/studObvezaPov/dvorana|/studObvezaPov/ocjena");

		setWrapper(studObvezaPov = new StudObvezaPovWrapper(rwec));
		studObvezaPov.setDefaultOrderBy();
		// The fetch list repeats the attach paths as wrapper objects, so both lists change
		// together when a joined table is added or removed.
		setFetchFields(new Object[] { studObvezaPov,
									  studObvezaPov.kategorijaObveze, 
				                      studObvezaPov.studStudijVUPDS,
				                      studObvezaPov.studStudijVUPDS.studStudijVU, 
				                      studObvezaPov.studStudijVUPDS.studStudijVU.studVU,
				                      studObvezaPov.studStudijVUPDS.studStudijVU.studVU.stud, 
				                      studObvezaPov.studStudijVUPDS.studStudijVU.studVU.orgJed, 
				                      studObvezaPov.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed,
				                      studObvezaPov.radnoTijelo,
				                      studObvezaPov.dvorana,
				                      studObvezaPov.ocjena
				                      });
	}

	public void setDefaultFormFields() {
		// The form key is F.sifOrgJed even though it binds sifVU, and any lookup by name must use
		// that key.
		FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko u\u010dili\u0161te", "", 4,this);
		addFormField(sifVUFF, studObvezaPov.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv VU", "", 25, this);
		addFormField(orgJedNazOrgJedFF, studObvezaPov.studStudijVUPDS.studStudijVU.studVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generi\u010dkog VU", "", 21, this);
		addFormField(orgJedNazGenOrgJedFF, studObvezaPov.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");

		FormField jmbagFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(jmbagFF, studObvezaPov.JMBAG);
		jmbagFF.setDefaultToolTip("JMBAG");
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 15 ,this);
		addFormField(imeStudFF, studObvezaPov.studStudijVUPDS.studStudijVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 15 ,this);
		addFormField(prezStudFF, studObvezaPov.studStudijVUPDS.studStudijVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF, studObvezaPov.studStudijVUPDS.studStudijVU.studVU.mbrStudStari);
		mbrStudStariFF.setUserDefinedReportLongName("Lokalni mbr.");
		
		// Stored codes paired by position with the labels below. For example "3" is shown as the
		// third entry, and "N" means not parallel.
		String[] values1 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues1 = {"Ne", "Prvi", "Drugi", "Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti" };

		// The default is "N", so a new row counts as not parallel unless the user picks a number.
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.paralelniStudij", "Paralelni studij", "", 3, values1, displayValues1, "N", 
				false, this);
		addFormField(paralelniStudijFF, studObvezaPov.paralelniStudij);
		// The field can be set when a row is inserted but not changed afterwards.
		paralelniStudijFF.setUpdateEnabled(false);
				
		String[] valuesRPP = { "1", "2" };
		String[] displayValuesRPP = { "Zavr\u0161io studij", "Ispis sa studija" };
		// Codes "1" and "2" map by position to the two display labels, and the default is a single
		// space.
		FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Zaklju\u010den", "", 7, valuesRPP, displayValuesRPP, " ", true, this);
		addFormField(razlogPrestanakPravaFF, studObvezaPov.studStudijVUPDS.studStudijVU.razlogPrestanakPrava);
			
		FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "", 5,this);
		addFormField(sifKategorijaObvezeFF,	studObvezaPov.sifKategorijaObveze);

		FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "Naziv kategorije obveze", "", 40,this);
		addFormField(nazKategorijaObvezeFF,	studObvezaPov.kategorijaObveze.nazKategorijaObveze);
		
		FormField sifRadnoTijeloFF = new TextFormField("F.sifRadnoTijelo", "Povjerenstvo - \u0161ifra", "", 5,this);
		addFormField(sifRadnoTijeloFF, studObvezaPov.sifRadnoTijelo);
		sifRadnoTijeloFF.setDefaultToolTip("\u0160ifra");
		
		FormField opisRadnoTijeloFF = new TextFormField("F.opisRadnoTijelo", "Povjerenstvo - opis", "", 40,this);
		addFormField(opisRadnoTijeloFF, studObvezaPov.radnoTijelo.opisRadnoTijelo);
		opisRadnoTijeloFF.setDefaultToolTip("Opis");
		
		FormField datumFF = new TextFormField("F.datum", "Datum", "", 8,this);
		addFormField(datumFF, studObvezaPov.datumObveze);

		FormField vrijemeFF = new TextFormField("F.vrijeme", "Vrijeme", "", 8,	this);
		addFormField(vrijemeFF, studObvezaPov.vrijemeObveze);

		FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 5, this);
		addFormField(sifDvoranaFF, studObvezaPov.sifDvorana);
		sifDvoranaFF.setDefaultToolTip("\u0160ifra");
		
		FormField oznDvoranaFF = new TextFormField("F.oznDvorana", "Naziv dvorane", "", 10, this);
		addFormField(oznDvoranaFF, studObvezaPov.dvorana.oznDvorana);		
		oznDvoranaFF.setDefaultToolTip("Oznaka");
		
		FormField opisMjestoObvezeFF = new TextFormField("F.opisMjestoObveze", "Mjesto odr\u017eavanja", "", 20, this);
		addFormField(opisMjestoObvezeFF, studObvezaPov.opisMjestoObveze);
		opisMjestoObvezeFF.setDefaultToolTip("Upisati ukoliko se ne odr\u017eava u dvorani");
		
		FormField osvojeniECTSBodoviFF = new TextFormField("F.osvojeniECTSBodovi", "Osvojeni ECTS bodovi", "", 6,	this);
		addFormField(osvojeniECTSBodoviFF, studObvezaPov.osvojeniECTSBodovi);

		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "\u0160ifra ocjene", "", 6, this);
		// Users never type this code. afterRowCheck writes it from the procedure result, which is
		// why querying on it is also turned off.
		addFormField(sifOcjenaFF, studObvezaPov.sifOcjena, false);
		sifOcjenaFF.setQueryEnabled(false);
		
		// This grade text is the user's real input. It can be edited on insert and update, and
		// both grade checks validate it.
		FormField kratOcjenaFF = new TextFormField("F.kratOcjena", "Ocjena", "", 6,this);
		addFormField(kratOcjenaFF, studObvezaPov.kratOcjena);
		kratOcjenaFF.setQueryEnabled(false);
		kratOcjenaFF.setUpdateEnabled(true);
		kratOcjenaFF.setInputEnabled(true);
	}
	
	/**
	 * The local grade check runs first. If it fails, the base update checks are skipped and the
	 * row is not saved.
	 */
	protected boolean afterUpdateRowCheck() {
		if (!afterRowCheck()) {
			return false;
		}
		return super.afterUpdateRowCheck();
	}

	/**
	 * Same gate for inserts as for updates: the grade must resolve before the base insert checks
	 * run.
	 */
	protected boolean afterInsertRowCheck() {
		if (!afterRowCheck()) {
			return false;
		}
		return super.afterInsertRowCheck();
	}
	
	/**
	 * Builds an EXECUTE PROCEDURE call from the quoted grade text and the institution code, and
	 * selects its result into the row's sifOcjena field. For example, if kratOcjena holds a value
	 * and sifOcjena is still null afterwards, an alert is shown and false is returned. An empty
	 * kratOcjena passes without a match.
	 */
	private boolean afterRowCheck() {
		
		String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" + getFormField("F.kratOcjena").getWrapperField().getQuotedFormatted() + ", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
		
		try {
			WrapperField sifOcjenaUsmeni = getFormField("F.sifOcjena").getWrapperField();
			
			// The procedure result goes straight into the row's own sifOcjena wrapper field, so it
			// is saved with the row.
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { sifOcjenaUsmeni });
			// Only a grade that was entered but not resolved fails. A row with no grade at all is
			// accepted.
			if (	!getFormField("F.kratOcjena").getWrapperField().isNull()			
					&& getFormField("F.sifOcjena").getWrapperField().isNull()			
			) {
				setMessage("Ocjena " + getFormField("F.kratOcjena").getWrapperField().getFormatted() + " ne postoji na visokom u\u010dili\u0161tu " + Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
				return false;
			}
			
			
		} catch (SQLException e) {
			// A database error also blocks the save, and the exception is shown as the form
			// message.
			setMessage(e);
			return false;
		}
		
		return true;
	}

	@Override
	protected void afterFieldUpdate() {
		// The check runs only when focus is on the grade field, so edits to other fields cause no
		// database round trip.
		if (isFocusedField("F.kratOcjena")) {
			afterFieldInsertUpdateKratOcjena();
		}
		super.afterFieldUpdate();
	}

	protected void afterFieldInsert() {
		if (isFocusedField("F.kratOcjena")) {
			afterFieldInsertUpdateKratOcjena();
		}
		super.afterFieldInsert();
	}
	
	/**
	 * Gives early feedback on the grade. It joins vOcjena with the ParamVU table on
	 * oznVrstaOcjena, limited to the current institution and the typed kratOcjena. A null result
	 * means that grade text does not exist for the institution's grade kind. This path only warns
	 * and moves focus, and the save is still decided by afterRowCheck.
	 */
	private void afterFieldInsertUpdateKratOcjena() {				
		if (!getFormField("F.kratOcjena").getWrapperField().isNull()) {			
			ParamVUWrapper paramVUWrapper = new ParamVUWrapper();

			String upit = "SELECT ocjena.kratOcjena " +
						  "FROM vOcjena ocjena, " + paramVUWrapper.getTableSelectName() + " paramVU " +
			              " WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " +
			              " AND paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
			              " AND ocjena.kratOcjena = " + getFormField("F.kratOcjena").getWrapperField().getQuotedFormatted();				
				
		    // A new result field on each call, so a match from an earlier check cannot make this
		    // one pass.
		    CharField kratOcjenaResult = new CharField();
		    		    
			try {			
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { kratOcjenaResult });				
				if (kratOcjenaResult.isNull()) {
				    setMessage("Ocjena " + getFormField("F.kratOcjena").getWrapperField().getFormatted() + " ne postoji na visokom u\u010dili\u0161tu " + Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
				    
				    // Focus goes back to the grade so the user can correct it straight away.
				    moveFocus("F.kratOcjena");
				}
			} catch (SQLException e) {
				// Errors are only reported here and the edit is not undone.
				setMessage(e);
			}
		}		
	}

}
