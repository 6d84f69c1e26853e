package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.koordinator.IspisTituleParamForm;
import isvu.app.standalone.gui.util.Globals;

import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * Frejm sive generirane iz tablice IspisTituleParam.
 */
public class IspisTituleParamFrame extends ClassicFormFrame {

	public static final String ISPISTITULEPARAM_LISTA_NAME = "ispisTituleParam_lista";
	public static final String ISPISTITULEPARAM_LISTA_TITLE = "Lista-Parametri ispisa titule";
	public static final String ISPISTITULEPARAM_LISTA_MENU = "Lista-Parametri ispisa titule";
	public static final String ISPISTITULEPARAM_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.IspisTituleParamListaFrame";
	public static final String TESTIRAJISPISTITULE_NAME = "testirajIspisTitule";
	public static final String TESTIRAJISPISTITULE_TITLE = "Testni ispis titule";
	public static final String TESTIRAJISPISTITULE_CLASS = "isvu.app.standalone.gui.frame.koordinator.TestirajIspisTituleListaFrame";
	
	public static final String TESTIRAJ = "Testiraj ispis";
	
	protected IspisTituleParamForm ispisTituleParamForm;

	/**
	 * Inicijalizira komponente frejma: forme, gumbiće, grid formu itd...
	 */
	@Override
	protected void init() {
		ispisTituleParamForm = new IspisTituleParamForm(this);

		addForm(ispisTituleParamForm);

		addFrameComponent(ispisTituleParamForm);
		
		bindList(ISPISTITULEPARAM_LISTA_NAME, ISPISTITULEPARAM_LISTA_TITLE, 
				ISPISTITULEPARAM_LISTA_CLASS);
	}
	
	/**
	 * Metoda koja dodaje akcije specifi{cne za za ovaj frejm.
	 */
	@Override
	public void addCustomToolbarButtons() {
		addCustomSideBarTaskPane("Alati", new JComponent[] {
		    	createLinkButtonForSideBar(TESTIRAJ)
		    });
	}
	
	/**
	 * Metoda koja odre{duje je li akcija dozvoljena za postoje}i frejm.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String actionName) {
		// The test action is offered only while the form's state machine is in DATA; in any
		// other state it is disabled.
		if (actionName.equals(this.TESTIRAJ)) {
			return (ispisTituleParamForm.getFsa().getState() == FSA.DATA);
		} 
		return super.isActionPermittedByFrame(actionName);
	}
	
	/**
	 * Metoda koja definira djelovanje akcija za postoje}i frejm.
	 */
	public void executeCustomAction(String actionName) {
		// The temp table must be filled before the child frame opens, since the child lists that
		// table.
		if (actionName.equals(this.TESTIRAJ)) {
			createAndFillTempTable();
			Object[] values = new Object[] {TESTIRAJISPISTITULE_NAME, 
											TESTIRAJISPISTITULE_TITLE,
											TESTIRAJISPISTITULE_CLASS};
			this.openChild(values);
		}
	}
	
	/**
	 * Kreira privremenu tablicu *testirajIspisTituleTemp* i puni je s prvih 100 osoba
	 * matične ustanove te ispisom titule prema zadanim parametrima forme.
	 */
	private void createAndFillTempTable() {
		String upit;
		String inicijali; 
		try {
			// Dropping first lets the action be run repeatedly in one session without a duplicate
			// table error.
			DbStatement.executeUpdateAndRelease("DROP TABLE IF EXISTS testirajIspisTituleTemp");			
			// The table is created WITH NO LOG as a session temp table, so its rows are not logged
			// and vanish with the connection.
			DbStatement.executeUpdateAndRelease(
							"CREATE TEMP TABLE testirajIspisTituleTemp (" +
							" oznOsoba NCHAR(5)," +
							" imeOsoba NCHAR(40)," +
							" prezOsoba NCHAR(40)," +
							" ispisTitule NCHAR(256)" +
							") WITH NO LOG");
			// The form value "N" maps to 0; any other value, including empty, maps to 1.
			inicijali = ispisTituleParamForm.getFormField("F.inicijali").
				getWrapperField().getString().equals("N") ? "0" : "1";
			
			// The form values and the institution code are concatenated into the SQL as numbers or
			// a fixed 0 or 1, so no quoting is applied. FIRST 100 caps the sample at 100 persons
			// of the current institution.
			upit = "INSERT INTO testirajIspisTituleTemp " + 
					"SELECT FIRST 100 osoba.oznOsoba, osoba.imeOsoba, osoba.prezOsoba, " +
						"getOsobaTitula(osoba.oznOsoba," +
						"osobaUst.sifUstanova," +
						inicijali + "," +
						ispisTituleParamForm.getFormField("F.svrha").
							getWrapperField().getIntValue() + ")" +
					"FROM osoba, osobaUst " +
					"WHERE osoba.oznOsoba = osobaUst.oznOsoba AND " +
						  "osobaUst.sifUstanova = " + Globals.
						  							temUstanova.sifOrgJed.getIntValue();	
			// Clears rows left from an earlier run before inserting.
			DbStatement.executeUpdateAndRelease("DELETE FROM testirajIspisTituleTemp");
			DbStatement.executeUpdateAndRelease(upit);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
