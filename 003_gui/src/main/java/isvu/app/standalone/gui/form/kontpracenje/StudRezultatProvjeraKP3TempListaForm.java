/*
 * Lists students' points per check for the check type selected in the "vrProvjeraKPLista" form of
 * the same frame, reading them from a temporary table joined to studOP. Building the form sets up
 * the wrapper and fields, drops and recreates the temporary table, and prepares red cell
 * renderers. Each openMainCursor reads the selection's keys from the other form and refills the
 * temporary table through a stored procedure when it holds a different check type. It then shows
 * only as many point columns as the highest rbrVrProvjera and opens the grid sorted by sumaBodStud
 * descending. Point cells below a minimum kept in IzvPredSemAGForm.mapMinBrojBod are drawn red,
 * and the F8, F9 and F3 actions are refused.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.StudRezultatProvjeraKP3TempWrapper;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class StudRezultatProvjeraKP3TempListaForm extends hr.fer.zpm.app.standalone.gui.form.GridForm {
	/**
	 * Typed reference to the same wrapper passed to setWrapper, so its named fields can be used
	 * directly when building fetch fields, form fields and sort order.
	 */
	protected StudRezultatProvjeraKP3TempWrapper studRezultatProvjeraKP3Temp;
	protected IzvPredSemAGCiljKPListaForm izvPredSemAGCiljKP;
	/**
	 * Assigned from the frame on every openMainCursor; its wrapper supplies the keys for every
	 * query built there.
	 */
	protected VrProvjeraKPListaForm vrProvjeraKP;

	/**
	 * Filled once by createRenderersForSpecialRow and keyed by FormField, so getCellRenderer can
	 * return the red renderer for the exact column it is asked about.
	 */
	private Map renderersForSpecialRow = new HashMap(40);
	/**
	 * Receives MAX(rbrVrProvjera) in openMainCursor and bounds how many point columns are made
	 * visible.
	 */
	SmallintField f1; 
	
/* ____________________CONSTRUCTORS____________________ */
	/** 
	 * Creates new StudRezultatProvjeraKP3TempListaForm.
	 * @param frame FormFrame standalone.gui.frame
	 */
	public StudRezultatProvjeraKP3TempListaForm(FormFrame frame) {
		// The steps must run in this order: the wrapper must exist before setOrderBy is called on
		// it, the form fields must exist before the renderers look them up by name, and the table
		// is created here so the first openMainCursor has something to query.
		super(frame);
		setDefaultWrapper();
		wrapper.setOrderBy(
				new WrapperField[] { studRezultatProvjeraKP3Temp.sumaBodStud }, 
				new String[] {"DESC"});
		setDefaultFormFields();
		addToForm();
		initStudRezultatProvjeraKPTempTable();
		checkAreaTreeInit();
		disableCheckAreaNode("/studRezultatProvjeraKP3Temp/");		
		createRenderersForSpecialRow();
	}
	
	/** 
	 * Creates new StudRezultatProvjeraKP3TempListaForm.
	 * @param frame FormFrame standalone.gui.frame
	 * @param title title of the document frame
	 */
	public StudRezultatProvjeraKP3TempListaForm(FormFrame frame, String title) {
		// Same setup sequence as the one-argument constructor, with a frame title.
		super(frame,title);
		setDefaultWrapper();
		wrapper.setOrderBy(
			new WrapperField[] { studRezultatProvjeraKP3Temp.sumaBodStud }, 
			new String[] {"DESC"});
		setDefaultFormFields();
		addToForm();
		initStudRezultatProvjeraKPTempTable();
		checkAreaTreeInit();
		disableCheckAreaNode("/studRezultatProvjeraKP3Temp/");		
		createRenderersForSpecialRow();
	}
			
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern attaches both the main wrapper and its stud subwrapper, which supplies
		// imeStud and prezStud in the fetch list.
		rwec.setAttachPattern("/studRezultatProvjeraKP3Temp|/studRezultatProvjeraKP3Temp/stud");
		setWrapper(studRezultatProvjeraKP3Temp = new StudRezultatProvjeraKP3TempWrapper(rwec));
		studRezultatProvjeraKP3Temp.setOrderBy(
			new WrapperField[] { studRezultatProvjeraKP3Temp.sumaBodStud }, 
			new String[] {"DESC"});
		// The order here follows the column order of the SELECT built in openMainCursor: six key
		// columns, two name columns, then one point and one rbrOdrzProvjera column for each of the
		// 15 checks.
		setFetchFields(new Object[] {
			studRezultatProvjeraKP3Temp.sifPred,
			studRezultatProvjeraKP3Temp.rbrIzvedba,
			studRezultatProvjeraKP3Temp.rbrElUstNast,
			studRezultatProvjeraKP3Temp.akGodina,
			studRezultatProvjeraKP3Temp.JMBAG,
			studRezultatProvjeraKP3Temp.sifVrProvjera,
			studRezultatProvjeraKP3Temp.stud.imeStud,
			studRezultatProvjeraKP3Temp.stud.prezStud,
			studRezultatProvjeraKP3Temp.brojBodProvjera1,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera1,
			studRezultatProvjeraKP3Temp.brojBodProvjera2,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera2,
			studRezultatProvjeraKP3Temp.brojBodProvjera3,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera3,
			studRezultatProvjeraKP3Temp.brojBodProvjera4,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera4,
			studRezultatProvjeraKP3Temp.brojBodProvjera5,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera5,
			studRezultatProvjeraKP3Temp.brojBodProvjera6,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera6,
			studRezultatProvjeraKP3Temp.brojBodProvjera7,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera7,
			studRezultatProvjeraKP3Temp.brojBodProvjera8,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera8,
			studRezultatProvjeraKP3Temp.brojBodProvjera9,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera9,
			studRezultatProvjeraKP3Temp.brojBodProvjera10,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera10,
			studRezultatProvjeraKP3Temp.brojBodProvjera11,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera11,
			studRezultatProvjeraKP3Temp.brojBodProvjera12,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera12,
			studRezultatProvjeraKP3Temp.brojBodProvjera13,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera13,
			studRezultatProvjeraKP3Temp.brojBodProvjera14,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera14,
			studRezultatProvjeraKP3Temp.brojBodProvjera15,
			studRezultatProvjeraKP3Temp.rbrOdrzProvjera15,
			studRezultatProvjeraKP3Temp.sumaBodStud,
		});
	}
	
	public void setDefaultFormFields() {
		FormField sifPredFF=new TextFormField("F.sifPred","Predmet","",4,this);
		addFormField(sifPredFF,studRezultatProvjeraKP3Temp.sifPred,false,false);
		FormField rbrIzvedbaFF=new TextFormField("F.rbrIzvedba","Izvedba","",2,this);
		addFormField(rbrIzvedbaFF,studRezultatProvjeraKP3Temp.rbrIzvedba,false,false);
		FormField rbrElUstNastFF=new TextFormField("F.rbrElUstNast","Semestar","",1,this);
		addFormField(rbrElUstNastFF,studRezultatProvjeraKP3Temp.rbrElUstNast,false,false);
		FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
		addFormField(akGodinaFF,studRezultatProvjeraKP3Temp.akGodina,false,false);
		FormField JMBAGFF=new TextFormField("F.JMBAG","JMBAG","",15,this);
		addFormField(JMBAGFF,studRezultatProvjeraKP3Temp.JMBAG);		
		FormField sifVrProvjeraFF=new TextFormField("F.sifVrProvjera","Vrsta provjere","",2,this);
		addFormField(sifVrProvjeraFF,studRezultatProvjeraKP3Temp.sifVrProvjera,false,false);
		FormField studImeStudFF=new TextFormField("F.studImeStud","Ime studenta","",30,this);
		addFormField(studImeStudFF,studRezultatProvjeraKP3Temp.stud.imeStud);		
		FormField studPrezStudFF=new TextFormField("F.studPrezStud","Prezime studenta","",30,this);
		addFormField(studPrezStudFF,studRezultatProvjeraKP3Temp.stud.prezStud);		
		FormField sumaBodStudFF=new TextFormField("F.sumaBodStud",
			"Zbroj osvojenih bodova","",10,this);
		addFormField(sumaBodStudFF,studRezultatProvjeraKP3Temp.sumaBodStud,true,true);		

		// Wrapper fields are looked up by the generated name, so brojBodProvjera1 to
		// brojBodProvjera15 and rbrOdrzProvjera1 to rbrOdrzProvjera15 must exist in the wrapper;
		// the names F.brojBodProvjeraN and F.rbrOdrzProvjeraN are later used to toggle visibility
		// and to pick renderers.
		for (int i=1;i<=15;i++) {
			FormField brojBodProvjeraFF=new TextFormField(
				"F.brojBodProvjera"+i,i+". provjera","",7,this);
			addFormField(brojBodProvjeraFF,
				studRezultatProvjeraKP3Temp.getWrapperField(
					"brojBodProvjera"+i),false, true);
			FormField rbrOdrzProvjeraFF=new TextFormField(
				"F.rbrOdrzProvjera"+i,i+". rbrOdrzProvjera","",7,this);						
			addFormField(rbrOdrzProvjeraFF,
				studRezultatProvjeraKP3Temp.getWrapperField(
					"rbrOdrzProvjera"+i),false, true);
		}
	}	
	

	private void initStudRezultatProvjeraKPTempTable() {
		try {
			// Dropping first means a table left from an earlier form in the same session is
			// replaced rather than making CREATE fail.
			DbStatement.executeUpdateAndRelease(
				"DROP TABLE _studRezultatProvjeraKP3Temp");
		} catch (SQLException e) {} // do nothing if the _studRezultatProvjeraKP3Temp table does not exist
			
		try {
			// primary key na atribute sifPred, rbrIzvedba,
			// rbrElUstNast, akGodina, JMBAG, sifVrProvjera

			DbStatement.executeUpdateAndRelease(
			"CREATE TEMP TABLE _studRezultatProvjeraKP3Temp ("
			+"   sifPred             INTEGER "
			+", rbrIzvedba          SMALLINT "
			+", rbrElUstNast        SMALLINT "
			+", akGodina            SMALLINT "
			+", JMBAG               CHAR(10) "			
			+", sifVrProvjera       SMALLINT "
			+", brojBodProvjera1    DECIMAL(8,2) "
			+", rbrOdrzProvjera1    SMALLINT "
			+", brojBodProvjera2    DECIMAL(8,2) "
			+", rbrOdrzProvjera2    SMALLINT "
			+", brojBodProvjera3    DECIMAL(8,2) "
			+", rbrOdrzProvjera3    SMALLINT "
			+", brojBodProvjera4    DECIMAL(8,2) "
			+", rbrOdrzProvjera4    SMALLINT "
			+", brojBodProvjera5    DECIMAL(8,2) "
			+", rbrOdrzProvjera5    SMALLINT "
			+", brojBodProvjera6    DECIMAL(8,2) "
			+", rbrOdrzProvjera6    SMALLINT "
			+", brojBodProvjera7    DECIMAL(8,2) "
			+", rbrOdrzProvjera7    SMALLINT "
			+", brojBodProvjera8    DECIMAL(8,2) "
			+", rbrOdrzProvjera8    SMALLINT "
			+", brojBodProvjera9    DECIMAL(8,2) "
			+", rbrOdrzProvjera9    SMALLINT "
			+", brojBodProvjera10   DECIMAL(8,2) "
			+", rbrOdrzProvjera10   SMALLINT "
			+", brojBodProvjera11   DECIMAL(8,2) "
			+", rbrOdrzProvjera11   SMALLINT "
			+", brojBodProvjera12   DECIMAL(8,2) "
			+", rbrOdrzProvjera12   SMALLINT "
			+", brojBodProvjera13   DECIMAL(8,2) "
			+", rbrOdrzProvjera13   SMALLINT "
			+", brojBodProvjera14   DECIMAL(8,2) "
			+", rbrOdrzProvjera14   SMALLINT "
			+", brojBodProvjera15   DECIMAL(8,2) "
			+", rbrOdrzProvjera15   SMALLINT "
			+", PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, JMBAG, sifVrProvjera) "
			+") WITH NO LOG");
		} catch (SQLException e) {
			// A failed CREATE is only reported; later queries against the table would then raise
			// their own SQLException.
			setMessage(e);
		}
	}
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException  {

		// The form is looked up by name on every call, so the current selection of that form
		// decides which check type is loaded.
		vrProvjeraKP = (VrProvjeraKPListaForm)frame.getForm("vrProvjeraKPLista");
		VrProvjeraKPWrapper vrProvjeraKPWrapper = (VrProvjeraKPWrapper)vrProvjeraKP.getWrapper();

		// Tests whether the temporary table already holds rows for exactly the selected subject,
		// run, semester, year and check type.
		String sql1 = " SELECT DISTINCT(sifVrProvjera)"
			+ " FROM _studRezultatProvjeraKP3Temp"
			+ " WHERE sifPred       = " + vrProvjeraKPWrapper.sifPred.getQuotedFormatted()
			+ "   AND rbrIzvedba    = " + vrProvjeraKPWrapper.rbrIzvedba.getQuotedFormatted()
			+ "   AND rbrElUstNast  = " + vrProvjeraKPWrapper.rbrElUstNast.getQuotedFormatted()
			+ "   AND akGodina      = " + vrProvjeraKPWrapper.akGodina.getQuotedFormatted()
			+ "   AND sifVrProvjera = " + vrProvjeraKPWrapper.sifVrProvjera.getQuotedFormatted();
		IntegerField wf = new IntegerField();
		try {
			DbStatement.executeSelectIntoAndRelease(sql1,new WrapperField[] {wf}); 
		} catch (SQLException ex) { throw ex;  }
		
		// A match means the table already holds this selection and refilling is skipped; otherwise
		// it is emptied and filled again by the procedure with the same five keys.
		if (wf.getIntValue() != vrProvjeraKPWrapper.sifVrProvjera.getIntValue()) {
			String sql = "EXECUTE PROCEDURE insertStudRezultatProvjeraKP3Temp ("
			+ vrProvjeraKPWrapper.sifPred.getQuotedFormatted() + ", "
			+ vrProvjeraKPWrapper.rbrIzvedba.getQuotedFormatted() + ", "
			+ vrProvjeraKPWrapper.rbrElUstNast.getQuotedFormatted() + ", "
			+ vrProvjeraKPWrapper.akGodina.getQuotedFormatted() + ", "
			+ vrProvjeraKPWrapper.sifVrProvjera.getQuotedFormatted() + " )";
		
			try {
				DbStatement.executeUpdateAndRelease(
					"DELETE FROM _studRezultatProvjeraKP3Temp");	
			} catch (SQLException e) {
				// If the DELETE fails, the table is dropped and recreated, so the procedure still
				// gets an empty table to fill.
				initStudRezultatProvjeraKPTempTable();
			}
			
			try{	
				DbStatement.executeUpdateAndRelease(sql);
			} catch (SQLException ex) { throw ex; }
		}
		String select =
			"SELECT _studRezultatProvjeraKP3Temp.sifPred , "
			+ "_studRezultatProvjeraKP3Temp.rbrIzvedba , "
			+ "_studRezultatProvjeraKP3Temp.rbrElUstNast , "
			+ "_studRezultatProvjeraKP3Temp.akGodina , "			
			+ "_studRezultatProvjeraKP3Temp.JMBAG , "
			+ "_studRezultatProvjeraKP3Temp.sifVrProvjera , "
			+ "stud.imeStud , "
			+ "stud.prezStud";
		// Adds the 30 columns in pairs, point then rbrOdrzProvjera, matching the pair order in the
		// fetch fields.
		for (int i =1; i<=15; i++) {
			select += " , _studRezultatProvjeraKP3Temp.brojBodProvjera"+i;
			select += " , _studRezultatProvjeraKP3Temp.rbrOdrzProvjera"+i;
		}
		select += 
			" FROM _studRezultatProvjeraKP3Temp, studOP stud "
			+"WHERE _studRezultatProvjeraKP3Temp.JMBAG = stud.JMBAG "
			+"  AND _studRezultatProvjeraKP3Temp.sifVrProvjera = "+vrProvjeraKPWrapper.sifVrProvjera.getQuotedFormatted();
		
		// maksimalan broj vrsta provjere
		f1 = new SmallintField(); 
		// Finds the highest rbrVrProvjera recorded for the selection; it sets how many point
		// columns are shown.
		String sel = "SELECT MAX(rbrVrProvjera) FROM  rezultatProvjeraKP "
			+" WHERE sifPred     = " + vrProvjeraKPWrapper.sifPred.getQuotedFormatted()
			+" AND rbrIzvedba    = " + vrProvjeraKPWrapper.rbrIzvedba.getQuotedFormatted()
			+" AND rbrElUstNast  = " + vrProvjeraKPWrapper.rbrElUstNast.getQuotedFormatted()
			+" AND akGodina      = " + vrProvjeraKPWrapper.akGodina.getQuotedFormatted()
			+" AND sifVrProvjera = "+ vrProvjeraKPWrapper.sifVrProvjera.getQuotedFormatted() ;
		
		// postavljanje vidljivosti stupaca
		for (int i=1; i<=15; i++) {
			// All 15 point columns are hidden first, so columns shown for an earlier selection
			// with more checks do not stay visible.
			Object[] unVisibleFields = {"F.brojBodProvjera"+i};
			setFormFieldVisibleFlag(unVisibleFields, false);
		}
		DbCursor cursor = new DbCursor();
		WrapperField[] wfs = new WrapperField[1];
		wfs[0] = f1;
		cursor.openAndRelease(sel, wfs);
		// The aggregate returns one row; for example a maximum of 3 shows columns 1 to 3 and
		// leaves 4 to 15 hidden.
		while ( cursor.fetchNext() ) {
			for(int i =1; i<=f1.getIntValue(); i++) {
				Object[] visibleFields = {"F.brojBodProvjera"+i};
				setFormFieldVisibleFlag(visibleFields, true);
			}
		}

		// The grid cursor is opened with the joined rows and then sorted in memory by the
		// wrapper's order fields, here sumaBodStud descending.
		dbcursor.openAndRelease(select, inputWrapperFields);
		dbcursor.sortCursor(wrapper.orderByWrapperFields,wrapper.orderBySortDirection);
	}	
	
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Returning false for these three labels turns off entering, changing and deleting rows;
		// every other action is decided by the superclass.
		if (action.equals("Unesi (F8)") || 
			action.equals("Izmijeni (F9)") ||
			action.equals("Obri\u0161i (F3)"))
				return false;
		else
			return super.isActionPermittedMD(action);
	
	}
	
	private void createRenderersForSpecialRow() {
		// Builds one red renderer for each pair of fields past the first eight. The index i steps
		// by 2 and maps to j, so i=8 gives j=1 and i=10 gives j=2. The field is then fetched from
		// formFields by the name F.brojBodProvjera followed by j.
		for (int i = 8; i < formFields.size(); i+=2) {
			int j = (i - 8) / 2 + 1;
			// A j with no matching field, such as 16 when the loop runs past the 15 point columns,
			// is skipped by the null check.
			FormField ff = (FormField)formFields.get("F.brojBodProvjera"+j);
			if (ff == null) continue;

			GridCellRenderer gcr = new GridCellRenderer(ff);
			// Red marks a score under the minimum; the darker shade keeps it visible when the row
			// is selected.
			gcr.setForegroundUnselected(Color.red);
			gcr.setForegroundSelected(Color.red.darker());
			
			renderersForSpecialRow.put(ff, gcr);
		}
	}

	@Override
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		// Only rows holding data are checked; in any other state the superclass renderer is used.
		if (getFsa().isDataState()) {
			for (int i = 8; i < formFields.size(); i+=2) {
				// mora preuzeti uvjet o minimalnom broju bodova za provjeru
				int j = (i - 8) / 2 + 1;
				// j is found with the same index mapping as createRenderersForSpecialRow, so the
				// renderer looked up below was stored for this same field.
				if (ff.getName().equals("F.brojBodProvjera"+j)) {
					// The key combines the selected check type, the check number j, this row's
					// rbrOdrzProvjera value for check j and the selected sifCiljKP, so the minimum
					// can differ per held check.
					String key = IzvPredSemAGForm.generateKey(
						((GridForm)frame.getForm("vrProvjeraKPLista")).
							getFormField("F.sifVrProvjera").getWrapperField().getIntValue(), 
						j,
						(int)getDoubleValue((FormField)formFields.get("F.rbrOdrzProvjera"+j), row),
						((GridForm)frame.getForm("vrProvjeraKPLista")).
						getFormField("F.sifCiljKP").getWrapperField().getIntValue());	
					// The test is strict: with a minimum of 10.00, a score of 8.5 is drawn red and
					// a score of exactly 10 is not; with no minimum stored for the key, the
					// default renderer is kept.
					if (IzvPredSemAGForm.mapMinBrojBod.get(key) != null)
						if (((BigDecimal)IzvPredSemAGForm.mapMinBrojBod.get(key)).floatValue() > getDoubleValue(ff, row))
							return (GridCellRenderer)renderersForSpecialRow.get(ff);
				}
			}
		}

		// Reached for columns that are not point columns, for scores at or above the minimum, and
		// outside the data state.
		return super.getCellRenderer(row, ff);
	}
}
