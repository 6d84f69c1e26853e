package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.PraviloRok2Wrapper;

import java.sql.SQLException;

public class PraviloRok2ListaForm extends GridForm {
	
	protected PraviloRok2Wrapper praviloRok2;
	
	/**
	 * 
	 * @param frame objekt koji predstavlja frame koji će sadržavati ovu formu
	 * @param formName naslov koji će se dati ovoj formi
	 */
	public PraviloRok2ListaForm(FormFrame frame, String formName) {
		super(frame, formName);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// postavi ovlasti na centar vu ako nije defaultni centar vu
		checkAreaTreeInit();
	}
	
	/**
	 * 
	 * @param frame objekt koji predstavlja frame koji će sadržavati ovu formu
	 */
	public PraviloRok2ListaForm(FormFrame frame) {
		this(frame, null);
	}

	/**
	 * Postavlja osnovni (primarni) wrapper ove forme.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/praviloRok2/rok2/pred/orgJed/genOrgJed"
				+ "|/praviloRok2/rok2/vrstaRok"
				+ "|/praviloRok2/centarVU");
		setWrapper(praviloRok2 = new PraviloRok2Wrapper(rwec));
		praviloRok2.setDefaultOrderBy();
		setFetchFields(new Object[] {
				praviloRok2,
				praviloRok2.rok2,
				praviloRok2.centarVU
		});
	}

	/**
	 * Postavlja primarne formfield-ove ove forme.
	 */
	public void setDefaultFormFields() {
		FormField oznVrstaRokFF;
		FormField oznCentarVUFF, nazCentarVUFF;
		FormField nacinIzvedbeFF;
		FormField sifVUFF;
		FormField sifPraviloRokFF, sifPredFF, datumRokFF;
		
		sifPraviloRokFF = new TextFormField("F.sifPraviloRok", "Šifra pravila za ispitni rok", "", 5, this);
		// The false/true flags are passed to addFormField for all five key fields but not for the
		// centre fields.
		addFormField(sifPraviloRokFF,praviloRok2.sifPraviloRok,false,true);

		sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 9, this);
		addFormField(sifPredFF,praviloRok2.sifPred,false,true);
		
		datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 11, this);
		addFormField(datumRokFF,praviloRok2.datumRok,false,true);

		
		oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 10, this);
		addFormField(oznVrstaRokFF,praviloRok2.oznVrstaRok,false,true);

		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF,praviloRok2.sifVU,false,true);
		
		oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 3, this);
		addFormField(oznCentarVUFF,praviloRok2.oznCentarVU);

		
		nazCentarVUFF = new TextFormField("F.nazCentarVU", "Naziv centra VU", "", 15, this);
		addFormField(nazCentarVUFF,praviloRok2.centarVU.nazCentarVU);
		
		
		// Codes and descriptions are matched by position; keep both arrays aligned.
		String[] sifre = new String [] {"R","I","Z","C"};
		String[] opisi = new String [] {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};

		nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.nacinIzvedbe","Način izvedbe","",8,sifre,opisi,"",true,this);
		addFormField(nacinIzvedbeFF,praviloRok2.nacinIzvedbe);

}
	
	/**
	 * Postavlja visoko učilište novog zapisa prema predmetu roka
	 * i briše način izvedbe.
	 */
	protected void beforeInsertRow() {
		// A new rule takes its institution from the subject of the selected exam period, and the
		// delivery mode starts empty.
		praviloRok2.sifVU.setValue(praviloRok2.rok2.pred.sifVU.getValue());
		praviloRok2.nacinIzvedbe.setNull();
	}
	
	/**
	 * Provjerava zadovoljavaju li sve prijave na rok navedena pravila
	 * te upozorava korisnika ako ne zadovoljavaju.
	 * @return vrijednost <code>true</code> ako je uspješno izvršenje, 
	 * <code>false</code> ako nije
	 */
	protected boolean afterUpdatePreCommit() {
		IntegerField pravilaZadovoljena = new IntegerField();
		try {
			// The procedure returns 0 when some application to the period matches none of the
			// rules.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE svePrijaveZadovoljavajuPravilaRoka ("
					+ praviloRok2.sifVU.getIntValue()
					+ ","
					+ praviloRok2.sifPred.getIntValue()
					+ ","
					+ praviloRok2.datumRok.getQuotedFormatted()
					+ ","
					+ praviloRok2.oznVrstaRok.getQuotedFormatted()
					+ ")",
					new WrapperField[] {pravilaZadovoljena});
		} catch (SQLException sqle) {
			// nije uspješno izvršeno
			setMessage(sqle);
			// A failed check blocks the save and shows the SQL error.
			return false;
		}
		// 0 - ima prijava koje ne zadovoljavaju nijedno pravilo
		if (pravilaZadovoljena.getIntValue() == 0)
			MessageDialog.warning("Postoje prijave na rok koje ne zadovoljavaju niti jedno navedeno pravilo!");
		// dozvoli spremanje
		return true;
	}
}
