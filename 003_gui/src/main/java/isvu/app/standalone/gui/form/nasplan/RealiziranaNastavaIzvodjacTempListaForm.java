/*
 * Computes a performer's realised teaching per course and teaching type into a session temp table,
 * then lists it. The constructor recreates the temp table once. Every openMainCursor then clears
 * it and refills it from the table function getRealiziranaNastavaIzvodjac. The function is called
 * with the row selected in the frame's realiziranaNastavaIzvodjacLista form and the frame's period
 * bounds. The table is finally read back, joined to vVrNast and vPred for the type and course
 * names.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasplan.RealiziranaNastavaIzvodjacFrame;
import isvu.db.wrapper.nasplan.RealiziranaNastavaIzvodjacTempWrapper;
import isvu.db.wrapper.nasplan.RealiziranaNastavaIzvodjacWrapper;

import java.sql.SQLException;

/**
 * Definira prikaz pregleda realizirane nastave po predmeta
 */
public class RealiziranaNastavaIzvodjacTempListaForm extends GridForm {

	/** forma s listom izvođača */
	protected RealiziranaNastavaIzvodjacListaForm realiziranaNastavaIzvodjacLista;

	/** wrapper privremene tablice */
	protected RealiziranaNastavaIzvodjacTempWrapper realiziranaNastavaIzvodjacTemp;

	/**
	 * Konstruktor
	 * 
	 * @param frame
	 */
	public RealiziranaNastavaIzvodjacTempListaForm(FormFrame frame) {
		super(frame);

		// The wrapper must be built first, because every field bound in setDefaultFormFields
		// dereferences realiziranaNastavaIzvodjacTemp.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		// Runs last, so the table exists before the first openMainCursor, which deletes from and
		// inserts into it.
		initTempTable();
	}

	/**
	 * postavlja wrapper
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The vrNastVU/vrNast and pred paths are needed for the nazVrNast and nazPred columns
		// fetched and bound below.
		rwec.setAttachPattern("/realiziranaNastavaIzvodjacTemp|/realiziranaNastavaIzvodjacTemp/vrNastVU/vrNast|/realiziranaNastavaIzvodjacTemp/pred");
		setWrapper(realiziranaNastavaIzvodjacTemp = new RealiziranaNastavaIzvodjacTempWrapper(rwec));
		// This order matches the ORDER BY in openMainCursor, which reads the rows with its own
		// SQL.
		realiziranaNastavaIzvodjacTemp.setOrderBy(new WrapperField[] { realiziranaNastavaIzvodjacTemp.sifPred, realiziranaNastavaIzvodjacTemp.oznVrNast });
		// Fetch order is the temp row first, then nazVrNast, then nazPred. This matches the SELECT
		// list in openMainCursor: realiziranaNastavaIzvodjacTemp.*, then vVrNast.nazVrNast, then
		// vPred.nazPred.
		setFetchFields(new Object[] { realiziranaNastavaIzvodjacTemp, realiziranaNastavaIzvodjacTemp.vrNastVU.vrNast.nazVrNast, realiziranaNastavaIzvodjacTemp.pred.nazPred });
	}

	/**
	 * postavlja formu
	 */
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, realiziranaNastavaIzvodjacTemp.sifVU);

		FormField akGodinaIzvKomFF = new TextFormField("F.akGodinaIzvKom", "Ak. god. izvođenja komp.", "", 21, this);
		addFormField(akGodinaIzvKomFF, realiziranaNastavaIzvodjacTemp.akGodinaIzvKom);

		FormField oznOsobaFF = new TextFormField("F.oznOsobaOdrzalaNastavu", "Oznaka osobe", "", 11, this);
		addFormField(oznOsobaFF, realiziranaNastavaIzvodjacTemp.oznOsobaOdrzalaNastavu);

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 15, this);
		addFormField(sifPredFF, realiziranaNastavaIzvodjacTemp.sifPred, true, true);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 20, this);
		addFormField(nazPredFF, realiziranaNastavaIzvodjacTemp.pred.nazPred);

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 8, this);
		addFormField(oznVrNastFF, realiziranaNastavaIzvodjacTemp.oznVrNast, true, true);

		FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Opis vrste nastave", "", 25, this);
		addFormField(nazVrNastFF, realiziranaNastavaIzvodjacTemp.vrNastVU.vrNast.nazVrNast);

		FormField kontaktSatiFF = new TextFormField("F.kontaktSati", "Realizirani kontakt sati", "", 8, this);
		addFormField(kontaktSatiFF, realiziranaNastavaIzvodjacTemp.kontaktSati);

		FormField kontaktSatiOFF = new TextFormField("F.kontaktSatiO", "Orig. nastava - realizirani kontakt sati", "", 8, this);
		addFormField(kontaktSatiOFF, realiziranaNastavaIzvodjacTemp.kontaktSatiO);

		FormField kontaktSatiRFF = new TextFormField("F.kontaktSatiR", "Rep. nastava - realizirani kontakt sati", "", 8, this);
		addFormField(kontaktSatiRFF, realiziranaNastavaIzvodjacTemp.kontaktSatiR);

		FormField kontaktSatiUkSviIzvFF = new TextFormField("F.kontaktSatiUkSviIzv", "Svi izvođači - realizirani kontakt sati", "", 8, this);
		addFormField(kontaktSatiUkSviIzvFF, realiziranaNastavaIzvodjacTemp.kontaktSatiUkSviIzv);

		FormField udioKontaktSatiFF = new TextFormField("F.udioKontaktSati", "Udio realiziranih kontakt sati", "", 8, this);
		addFormField(udioKontaktSatiFF, realiziranaNastavaIzvodjacTemp.udioKontaktSati);

		FormField radniSatiUkFF = new TextFormField("F.radniSatiUk", "Radni sati", "", 8, this);
		addFormField(radniSatiUkFF, realiziranaNastavaIzvodjacTemp.radniSatiUk);

		FormField radniSatiOFF = new TextFormField("F.radniSatiO", "Orig. nastava - radni sati", "", 8, this);
		addFormField(radniSatiOFF, realiziranaNastavaIzvodjacTemp.radniSatiO);

		FormField radniSatiRFF = new TextFormField("F.radniSatiR", "Rep. nastava - radni sati", "", 8, this);
		addFormField(radniSatiRFF, realiziranaNastavaIzvodjacTemp.radniSatiR);

		FormField ponderOrigNastFF = new TextFormField("F.ponderOrigNast", "Orig. nastava - ponder", "", 10, this);
		addFormField(ponderOrigNastFF, realiziranaNastavaIzvodjacTemp.ponderOrigNast);

		FormField ponderRepetNastFF = new TextFormField("F.ponderRepetNast", "Rep. nastava - ponder", "", 10, this);
		addFormField(ponderRepetNastFF, realiziranaNastavaIzvodjacTemp.ponderRepetNast);

		FormField normaSatFF = new TextFormField("F.normaSat", "Normirano sati", "", 10, this);
		addFormField(normaSatFF, realiziranaNastavaIzvodjacTemp.normaSat);

		FormField normaSatiUkFF = new TextFormField("F.normaSatiUk", "Realizirani norma sati", "", 10, this);
		addFormField(normaSatiUkFF, realiziranaNastavaIzvodjacTemp.normaSatiUk);

		FormField brojTerminFF = new TextFormField("F.brojTermin", "Broj termina u periodu", "", 10, this);
		addFormField(brojTerminFF, realiziranaNastavaIzvodjacTemp.brojTermin);

	}

	/**
	 * briše i ponovo stvara privremenu tablicu za podatke
	 */
	private void initTempTable() {
		try {
			// A failure here is ignored, so a missing table never stops the CREATE below.
			DbStatement.executeUpdateAndRelease("DROP TABLE IF EXISTS realiziranaNastavaIzvodjacTemp");
		} catch (SQLException e) {
		}

		try {
			// Column order is part of the contract. The INSERT in openMainCursor fills the table
			// positionally: three key values, then the function's eighteen columns in this order,
			// then 0 for pkey. In Informix, inserting 0 into a SERIAL column makes the server
			// assign the next value. The table is dropped and recreated, so it starts empty on
			// each construction.
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE realiziranaNastavaIzvodjacTemp ( "
					+ "sifVU                  INTEGER , " + "akGodinaIzvKom         SMALLINT , "
					+ "oznOsobaOdrzalaNastavu NCHAR(5) , " + "sifPred                INTEGER , " + "oznVrNast              NCHAR(3) , "
					+ "kontaktSatiO           DECIMAL(6,2) , " + "kontaktSatiR           DECIMAL(6,2) , " + "kontaktSati            DECIMAL(6,2) , "
					+ "kontaktSatiUkSviIzv    DECIMAL(8,2) , " + "udioKontaktSati        DECIMAL(5,2) , " + "radniSatiO             DECIMAL(6,2) , "
					+ "radniSatiR             DECIMAL(6,2) , " + "radniSatiUk            DECIMAL(6,2) , " + "ponderOrigNast         DECIMAL(7,3) , "
					+ "ponderRepetNast        DECIMAL(7,3) , " + "normaSat               DECIMAL(2,1) , " + "normaSatiUk            DECIMAL(8,3) , "
					+ "sifVUParam             INTEGER , " + "akGodinaOdParam        SMALLINT , " + "brojTermin             SMALLINT , "
					+ "brojStud               SMALLINT , " + "pkey                   SERIAL" + ") WITH NO LOG");

		} catch (SQLException e) {
			// A failed CREATE is only shown as a message. A later openMainCursor would then throw
			// when it touches the table.
			setMessage(e);
		}
	}

	/**
	 * Refills the temp table for the current selection on every open. It deletes all old rows, so
	 * results never pile up across selections. It then inserts the function's rows, each tagged
	 * with the selected sifVU, akGodinaIzvKom and oznOsobaOdrzalaNastavu. The same three values
	 * are passed to getRealiziranaNastavaIzvodjac in the order sifVU, oznOsobaOdrzalaNastavu,
	 * akGodinaIzvKom, followed by the two date bounds. Last, it opens the cursor on the temp rows,
	 * joined to the view names and ordered by sifPred then oznVrNast. A row whose oznVrNast or
	 * sifPred has no match in vVrNast or vPred is dropped by the inner join.
	 */
	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException {

		// The frame must hold a form registered as "realiziranaNastavaIzvodjacLista" of this
		// class. Otherwise the cast or the getWrapper call below fails.
		realiziranaNastavaIzvodjacLista = (RealiziranaNastavaIzvodjacListaForm) frame.getForm("realiziranaNastavaIzvodjacLista");

		// Its current field values are the performer selection that the query below uses.
		RealiziranaNastavaIzvodjacWrapper realiziranaNastavaIzvodjacWrapper = (RealiziranaNastavaIzvodjacWrapper) realiziranaNastavaIzvodjacLista.getWrapper();

		// The frame must be a RealiziranaNastavaIzvodjacFrame, and both period strings must be
		// non-null, since trim() is called on them.
		String datumOdS = ((RealiziranaNastavaIzvodjacFrame) frame).getPeriodOd();
		String datumDoS = ((RealiziranaNastavaIzvodjacFrame) frame).getPeriodDo();

		String datumOdUvjet, datumDoUvjet;

		// prazan period zamjenjuje se krajnjim datumima; navodnici se udvostručuju
		if (datumOdS.trim().length() == 0) {
			// A blank lower bound, including whitespace only, becomes a fixed early date, so the
			// function still receives all five arguments.
			datumOdUvjet = ", '1.1.1899'";
		} else {
			// Each bound keeps its leading comma, so it can be appended straight after
			// akGodinaIzvKom. Single quotes are doubled for the SQL literal; for example, a'b
			// becomes , 'a''b'.
			datumOdUvjet = ", '" + datumOdS.replace("'", "''") + "'";
		}
		if (datumDoS.trim().length() == 0) {
			// A blank upper bound becomes a fixed far-future date, leaving the period open-ended.
			datumDoUvjet = ", '1.1.3000'";
		} else {
			datumDoUvjet = ", '" + datumDoS.replace("'", "''") + "'";
		}

		// obrisi
		DbStatement.executeUpdateAndRelease("DELETE FROM realiziranaNastavaIzvodjacTemp");

		// unesi novo
		DbStatement
				.executeUpdateAndRelease("INSERT INTO realiziranaNastavaIzvodjacTemp "
						+ " SELECT " + realiziranaNastavaIzvodjacWrapper.sifVU.getQuotedFormatted() + ", "
						+ realiziranaNastavaIzvodjacWrapper.akGodinaIzvKom.getQuotedFormatted() + ", "
						+ realiziranaNastavaIzvodjacWrapper.oznOsobaOdrzalaNastavu.getQuotedFormatted() + ", "
						+ "sifPred, oznVrNast, kontaktSatiO, kontaktSatiR, kontaktSati, kontaktSatiUkSviIzv, udioKontaktSati, "
						+ "radniSatiO, radniSatiR, radniSatiUk, ponderOrigNast, ponderRepetNast, normaSat, normaSatiUk, "
						+ "sifVUParam, akGodinaOdParam, brojTermin, brojStud, 0 "
						
						+ "FROM TABLE (getRealiziranaNastavaIzvodjac (" 
						+ realiziranaNastavaIzvodjacWrapper.sifVU.getQuotedFormatted()
						+ ", " + realiziranaNastavaIzvodjacWrapper.oznOsobaOdrzalaNastavu.getQuotedFormatted()
						+ ", "
						+ realiziranaNastavaIzvodjacWrapper.akGodinaIzvKom.getQuotedFormatted() + datumOdUvjet + datumDoUvjet
						+ ")) AS odradjenaNastavaProc (sifPred, oznVrNast, kontaktSatiO, kontaktSatiR, kontaktSati, kontaktSatiUkSviIzv, udioKontaktSati, "
						+ "radniSatiO, radniSatiR, radniSatiUk, ponderOrigNast, ponderRepetNast, normaSat, normaSatiUk, "
						+ "sifVUParam, akGodinaOdParam, brojTermin, brojStud)"
						);

		// odaberi iz temp tablice
		dbcursor.openAndRelease("SELECT realiziranaNastavaIzvodjacTemp.* , vVrNast.nazVrNast , vPred.nazPred FROM realiziranaNastavaIzvodjacTemp"
				+ " , vVrNast  , vPred WHERE realiziranaNastavaIzvodjacTemp.oznVrNast = vVrNast.oznVrNast AND realiziranaNastavaIzvodjacTemp.sifPred = vPred.sifPred " + "ORDER BY realiziranaNastavaIzvodjacTemp.sifPred        ,"
				+ " realiziranaNastavaIzvodjacTemp.oznVrNast", inputWrapperFields);

	}

	/**
	 * Only the entry, delete and edit button labels are refused, because the rows are rebuilt on
	 * each open and never saved. All other actions go to GridForm.
	 */
	protected boolean isActionPermittedMD(String action) {
		if ((action.equals("Unesi (F8)")) || (action.equals("Obriši (F3)")) || (action.equals("Izmijeni (F9)"))) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}
}
