/*
 * A read-only grid that shows totals of realized teaching per teaching type for the person,
 * institution and academic year currently held by the sibling form
 * "realiziranaNastavaIzvodjacLista". A session temp table is created once, when the form is built.
 * Each time the main cursor opens, that table is emptied, refilled from the table function
 * getRealiziranaNastavaIzvodjacZbirno using the sibling's key values and the frame's period, and
 * then selected with the names of the teaching type and the unit. Insert, delete and update
 * actions are refused, so openMainCursor is the only thing that fills the table.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasplan.RealiziranaNastavaIzvodjacFrame;
import isvu.db.wrapper.nasplan.RealiziranaNastavaIzvodjacWrapper;
import isvu.db.wrapper.nasplan.RealiziranaNastavaIzvodjacZbirnoTempWrapper;

import java.sql.SQLException;

public class RealiziranaNastavaIzvodjacZbirnoTempListaForm extends GridForm {

	/**
	 * Filled from the frame on every openMainCursor call and not before, so it is null until the
	 * first cursor open.
	 */
	protected RealiziranaNastavaIzvodjacListaForm realiziranaNastavaIzvodjacLista;
	protected RealiziranaNastavaIzvodjacZbirnoTempWrapper realiziranaNastavaIzvodjacZbirnoTemp;

	public RealiziranaNastavaIzvodjacZbirnoTempListaForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, which binds fields of
		// realiziranaNastavaIzvodjacZbirnoTemp and would hit a null wrapper otherwise.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// A failed CREATE is reported through setMessage and not thrown, so the constructor always
		// completes.
		initTempTable();
	}

	public void setDefaultWrapper() {

	    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two joined paths give the nazVrNast and nazOrgJed fields fetched below, which come
		// from the vVrNast and vOrgJed joins in openMainCursor.
		rwec.setAttachPattern("/realiziranaNastavaIzvodjacZbirnoTemp|/realiziranaNastavaIzvodjacZbirnoTemp/vrNastVU/vrNast|/realiziranaNastavaIzvodjacZbirnoTemp/orgJedParam");
		setWrapper(this.realiziranaNastavaIzvodjacZbirnoTemp = new RealiziranaNastavaIzvodjacZbirnoTempWrapper(rwec));
		// Same order as the SELECT in openMainCursor: the temp row's columns, then nazVrNast, then
		// nazOrgJed.
		setFetchFields(new Object[] {
		    realiziranaNastavaIzvodjacZbirnoTemp,
			realiziranaNastavaIzvodjacZbirnoTemp.vrNastVU.vrNast.nazVrNast,
			realiziranaNastavaIzvodjacZbirnoTemp.orgJedParam.nazOrgJed,
		});

		// Matches the ORDER BY oznVrNast in the cursor SQL.
		realiziranaNastavaIzvodjacZbirnoTemp.setOrderBy(new WrapperField[] {
			realiziranaNastavaIzvodjacZbirnoTemp.oznVrNast,
		});
	}

	public void setDefaultFormFields() {
			//Ustanova
			FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 5, this);
            addFormField(sifVUFF, realiziranaNastavaIzvodjacZbirnoTemp.sifVU);
			//Godina
			FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
            addFormField(akGodinaFF, realiziranaNastavaIzvodjacZbirnoTemp.akGodina);
			//Osoba
			FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
			addFormField(oznOsobaFF, realiziranaNastavaIzvodjacZbirnoTemp.oznOsoba);
			//VrNast
			FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 8, this);
			addFormField(oznVrNastFF, realiziranaNastavaIzvodjacZbirnoTemp.oznVrNast, true, true);
			FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Opis vrste nastave", "", 25, this);
			addFormField(nazVrNastFF, realiziranaNastavaIzvodjacZbirnoTemp.vrNastVU.vrNast.nazVrNast);
			//Orig
			String[] valOrigNast = new String[] { "O", "R" };
			String[] dispValoznOrigNast = new String[] { "Originalna", "Repetitivna" };
			FormField oznOrigNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznOrigNast", "Originalna/repetitivna nastava", "", 8,
													valOrigNast, dispValoznOrigNast, "O", false, this);
			addFormField(oznOrigNastFF, realiziranaNastavaIzvodjacZbirnoTemp.oznOrigNast);
			//Opterecenje
			FormField kontaktSatiUkFF = new TextFormField("F.kontaktSatiUk", "Realizirani kontakt sati", "", 10, this);
 	            addFormField(kontaktSatiUkFF, realiziranaNastavaIzvodjacZbirnoTemp.kontaktSatiUk);
			FormField ponderFF = new TextFormField("F.ponder", "Ponder", "", 10, this);
 	            addFormField(ponderFF, realiziranaNastavaIzvodjacZbirnoTemp.ponder);
			FormField radniSatiUkFF = new TextFormField("F.radniSatiUk", "Radni sati", "", 10, this);
 	            addFormField(radniSatiUkFF, realiziranaNastavaIzvodjacZbirnoTemp.radniSatiUk);

            FormField normaSatFF = new TextFormField("F.normaSat", "Normirano sati", "", 10, this);
                addFormField(normaSatFF, realiziranaNastavaIzvodjacZbirnoTemp.normaSat);
            FormField normaSatiUkFF = new TextFormField("F.normaSatiUk", "Realizirani norma sati", "", 10, this);
                addFormField(normaSatiUkFF, realiziranaNastavaIzvodjacZbirnoTemp.normaSatiUk);

			//Ref
			FormField sifVUParamFF = new TextFormField("F.sifVUParam", "Ustanova - parametri", "", 5, this);
			addFormField(sifVUParamFF, realiziranaNastavaIzvodjacZbirnoTemp.sifVUParam, false, false);
			FormField nazVUParamFF = new TextFormField("F.nazOrgJedParam", "Naziv ustanove - parametri", "", 39, this);
			addFormField(nazVUParamFF, realiziranaNastavaIzvodjacZbirnoTemp.orgJedParam.nazOrgJed, false, false);
			FormField akGodinaOdParamFF = new TextFormField("F.akGodinaOdParam", "Ak. godina OD - parametri", "", 4, this);
			addFormField(akGodinaOdParamFF, realiziranaNastavaIzvodjacZbirnoTemp.akGodinaOdParam, false, false);
	}

	@Override
	protected boolean isActionPermittedMD(String action) {
		// Labels must match exactly, including the key hint. Any other action, such as a search,
		// is left to the superclass.
		if (
			action.equals("Unesi (F8)") ||
			action.equals("Obri\u0161i (F3)") ||
			action.equals("Izmijeni (F9)")
			) {
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}
	
	private void initTempTable() {
		try {
			// Any SQLException from the drop is ignored so that the CREATE below still runs.
			DbStatement.executeUpdateAndRelease("DROP TABLE IF EXISTS realiziranaNastavaIzvodjacZbirnoTemp");
		} catch (SQLException es) { }
		try {
			// The column order must match the SELECT list of the INSERT in openMainCursor, which
			// ends with 0 for pkey. Inserting 0 into a SERIAL column makes the database assign the
			// next value.
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE realiziranaNastavaIzvodjacZbirnoTemp (" +
                " sifVU               INTEGER" +
                " , akGodina            SMALLINT" +
                " , oznVrNast           NCHAR(3)" +
                " , oznOrigNast         CHAR(1)" +
                " , oznOsoba            NCHAR(5)" +
                " , ponder              DECIMAL(6,3)" +
                " , kontaktSatiUk       DECIMAL(8,3)" +
                " , radniSatiUk         DECIMAL(8,3)" +
                " , normaSat            DECIMAL(2,1)" +
                " , normaSatiUk         DECIMAL(8,3)" +
                " , sifVUParam          INTEGER" +
                " , akGodinaOdParam     SMALLINT" +
                " , pkey                SERIAL" +
                ") WITH NO LOG");
		} catch (SQLException es) { setMessage(es); }
	}

	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
  		// The frame must hold a form under this name of this type, or the cast fails with
  		// ClassCastException.
  		realiziranaNastavaIzvodjacLista = (RealiziranaNastavaIzvodjacListaForm)frame.getForm("realiziranaNastavaIzvodjacLista");
		RealiziranaNastavaIzvodjacWrapper realiziranaNastavaIzvodjacWrapper = (RealiziranaNastavaIzvodjacWrapper)realiziranaNastavaIzvodjacLista.getWrapper();
     	
		// The cast assumes this form always sits in a RealiziranaNastavaIzvodjacFrame.
		String datumOdS = ((RealiziranaNastavaIzvodjacFrame)frame).getPeriodOd();
		String datumDoS = ((RealiziranaNastavaIzvodjacFrame)frame).getPeriodDo();
		// quotes are doubled so the period text stays a single SQL literal
		String datumOdUvjet = (datumOdS.trim().length() == 0) ? ", NULL" : ", '" + datumOdS.replace("'", "''") + "'";
		String datumDoUvjet = (datumDoS.trim().length() == 0) ? ", NULL" : ", '" + datumDoS.replace("'", "''") + "'";

		// Drops the previous results so that the grid reflects only the selection now held by the
		// list form.
		DbStatement.executeUpdateAndRelease("DELETE FROM realiziranaNastavaIzvodjacZbirnoTemp");
		// sifVU, akGodinaIzvKom and oznOsobaOdrzalaNastavu from the list wrapper are written as
		// constants into every row. They are also passed to the function in the order sifVU,
		// person, year, then the two period bounds. The AS clause names the function's nine result
		// columns for the SELECT list.
		DbStatement.executeUpdateAndRelease("INSERT INTO realiziranaNastavaIzvodjacZbirnoTemp " +
			" SELECT " +
			  realiziranaNastavaIzvodjacWrapper.sifVU.getQuotedFormatted() +
			", " + realiziranaNastavaIzvodjacWrapper.akGodinaIzvKom.getQuotedFormatted() +
			", oznVrNast, oznOrigNast" +
			", " + realiziranaNastavaIzvodjacWrapper.oznOsobaOdrzalaNastavu.getQuotedFormatted() +
			", ponder, kontaktSatiUk, radniSatiUk, normaSat, normaSatiUk, sifVUParam, akGodinaOdParam, 0" +
			" FROM TABLE (getRealiziranaNastavaIzvodjacZbirno (" +
			  realiziranaNastavaIzvodjacWrapper.sifVU.getQuotedFormatted() + ", " +
			  realiziranaNastavaIzvodjacWrapper.oznOsobaOdrzalaNastavu.getQuotedFormatted() + ", " + 
			  realiziranaNastavaIzvodjacWrapper.akGodinaIzvKom.getQuotedFormatted() +
			  datumOdUvjet +
			  datumDoUvjet +
			")) AS odradjenaNastavaZbirnoProc (" +
			  "oznVrNast, oznOrigNast, ponder, kontaktSatiUk, radniSatiUk, normaSat, normaSatiUk, sifVUParam, akGodinaOdParam)");
  		// These are inner joins, so rows whose oznVrNast has no match in vVrNast, or whose
  		// sifVUParam is null or has no vOrgJed row, do not appear in the grid.
  		dbcursor.openAndRelease("SELECT realiziranaNastavaIzvodjacZbirnoTemp.* " +
				", vVrNast.nazVrNast " +
				", vOrgJedParam.nazOrgJed" +
  	      " FROM realiziranaNastavaIzvodjacZbirnoTemp" +
  	      " , vVrNast  " +
  	      ", vOrgJed vOrgJedParam " +
  	      " WHERE realiziranaNastavaIzvodjacZbirnoTemp.oznVrNast = vVrNast.oznVrNast" +
  	      " AND realiziranaNastavaIzvodjacZbirnoTemp.sifVUParam = vOrgJedParam.sifOrgJed" +
  	      " ORDER BY realiziranaNastavaIzvodjacZbirnoTemp.oznVrNast", inputWrapperFields);
	}
}
