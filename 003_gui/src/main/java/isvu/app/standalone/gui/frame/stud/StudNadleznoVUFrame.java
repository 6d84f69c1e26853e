/*
 * Shows one student record and lets the user move the student to another responsible institution
 * through a custom toolbar action. Enabling the action runs globStudNadleznoVU, which fills the
 * shared wrapper fields wJMBAG, wSifVU and wSlobodanStud from the form and a stored procedure,
 * then counts the candidate institutions. queryNovoVU builds the candidate filter from those same
 * fields. Triggering the action opens the candidate list modally, and customizeOpening hands the
 * student's data to it through user properties before running its query.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudNadleznoVUForm;

import java.sql.SQLException;

public class StudNadleznoVUFrame extends ClassicFormFrame{
	
	/**
	 * fJMBAG and fSifVU are looked up from the form in globStudNadleznoVU and stay null until
	 * then.
	 */
	FormField fJMBAG;
	FormField fSlobodanStud;
	FormField fSifVU;
	
	/**
	 * wSlobodanStud is filled by the studJeSlobodan procedure, and the other two wrap form fields.
	 * queryNovoVU and customizeOpening read all three, so they only work after globStudNadleznoVU
	 * has run.
	 */
	WrapperField wJMBAG;
	WrapperField wSlobodanStud;
	WrapperField wSifVU;

	/**
	 * The same list name and class are bound by StudOPFrame, so both frames browse students
	 * through StudOPListaFrame.
	 */
	public static final String STUDNADLEZNOVU_LISTA_NAME = "studOP_lista";
	public static final String STUDNADLEZNOVU_LISTA_TITLE = "Lista-Sudenti na visokom učilištu - Osnovni podaci";
	public static final String STUDNADLEZNOVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPListaFrame";
	
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko učilište";
	public static final String ORGJED_MENU = "Visoko učilište";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista-Mjesto";
	public static final String MJESTO_LISTA_MENU = "Lista-Mjesto";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	/**
	 * Child frame opened by the custom action; isOpeningModal and customizeOpening recognise it by
	 * this name.
	 */
	public static final String ORGJEDNOVO_LISTA_NAME = "OrgjedNovo_lista";
	public static final String ORGJEDNOVO_LISTA_TITLE = "Lista - Izbor nadležnog visokog učilišta";
	public static final String ORGJEDNOVO_LISTA_MENU = "Lista - Izbor nadležnog visokog učilišta";
	public static final String ORGJEDNOVO_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.OrgJedPromjenaListaFrame";
	
	protected StudNadleznoVUForm studNadleznoVUForm;

	
	public StudNadleznoVUFrame() {
        super();
        setHelpIDString("ID_promjena_nadleznogVU");
    }
	
	protected void init(){
		studNadleznoVUForm = new StudNadleznoVUForm(this);
		addForm(studNadleznoVUForm);
		
		addFrameComponent(studNadleznoVUForm);
		
		bindList(STUDNADLEZNOVU_LISTA_NAME, STUDNADLEZNOVU_LISTA_TITLE, STUDNADLEZNOVU_LISTA_CLASS);
		
		// Lookup keys pair up by position: postOznRodj fills postOzn and oznDrzavaRodj fills
		// oznDrzava, while the institution lookup maps sifVU to sifOrgJed.
		Object[] bfFkMjesto = {"F.postOznRodj","F.oznDrzavaRodj"};
		Object[] bfPkMjesto = {"F.postOzn","F.oznDrzava"};
		
		Object[] bfFkOrgJed = {"F.sifVU"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
	
		bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, studNadleznoVUForm, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, studNadleznoVUForm, bfFkMjesto, bfPkMjesto);
		
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, studNadleznoVUForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, studNadleznoVUForm, bfFkOrgJed, bfPkOrgJed);
	}
	
	public void addCustomToolbarButtons(){
		addCustomToolbarButton(new ControlButton("Promjena nadležnog VU"));

		}

	/**
	 * Any action string opens the candidate institution list, since this frame adds only one
	 * custom button.
	 */
	public void executeCustomAction(String action) {
	    Object[] values = { ORGJEDNOVO_LISTA_NAME, ORGJEDNOVO_LISTA_TITLE, ORGJEDNOVO_LISTA_CLASS };
	    openChild(values);
	}
	
	/**
	 * lastChild is the frame being opened. Its default form is cast to ClassicForm so that its
	 * wrapper's query filter can be set before it shows data.
	 */
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		if (lastChild.getName().equals(ORGJED_LISTA_NAME)
				|| lastChild.getName().equals(ORGJED_NAME)) {
			// Restricts both institution lookups to institutions referenced by at least one studVU
			// row.
			String ex = "EXISTS (SELECT * FROM studVU WHERE studVU.sifVU = orgJed.sifOrgJed)";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(ex);
		}else if (lastChild.getName().equals(ORGJEDNOVO_LISTA_NAME)) {
			
			// The quoted JMBAG, the current sifVU and the free-student flag are published as user
			// properties for the child list to read.
			UserPropertyManager.setUserProperty("JMBAG", studNadleznoVUForm.getFormField("F.JMBAG").getWrapperField()
					.getQuotedFormatted());
			UserPropertyManager.setUserProperty("OLD_SIFVU", studNadleznoVUForm.getFormField("F.sifVU").getWrapperField()
					.getQuotedFormatted());
			UserPropertyManager.setUserProperty("SLOBODANSTUD", wSlobodanStud.getString());

			((OrgJedPromjenaListaFrame)lastChild).setReferenca(this);
			// Applies the same filter that globStudNadleznoVU counted, so the list is built from
			// the condition that made the action permitted. confirmQuery(true) then runs the
			// query.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(queryNovoVU());
			childForm.confirmQuery(true);
		}
	}

	protected boolean isOpeningModal(Object[] values) {
		// Compared by reference, which matches because executeCustomAction passes this same
		// constant.
		if (values[0] == ORGJEDNOVO_LISTA_NAME) {
			return true;
		}
		return super.isOpeningModal(values);
	}


	protected boolean isActionPermittedByFrame( String action ){
		// The change is allowed only in DATA and only when at least one target institution
		// exists; globStudNadleznoVU also fills the fields queryNovoVU uses.
		if( action.equals("Promjena nadležnog VU") ){
			boolean permitted;
			if (studNadleznoVUForm.getFsa().getState() == FSA.DATA){
				if (!globStudNadleznoVU()){
					return false;
				}else{
					System.out.println(wJMBAG.getQuotedFormatted());
					System.out.println(wSifVU.getQuotedFormatted());
					System.out.println(wSlobodanStud.getQuotedFormatted());
					// Reads the form state again after the database calls; the printouts only
					// trace the values queryNovoVU will use.
					permitted = (studNadleznoVUForm.getFsa().getState() == FSA.DATA);
				}
			} 
			else return false;
				
            return permitted;
		}
		return super.isActionPermittedByFrame(action);
	}
	
	/**
	 * Returns true only when both queries succeed and at least one institution matches
	 * queryNovoVU. A count of 0 or any SQLException yields false and disables the action.
	 */
	protected boolean globStudNadleznoVU(){
		wSlobodanStud = new CharField();
		WrapperField[] wf_slobodan = {wSlobodanStud};
		WrapperField[] wf_cnt= {new IntegerField()};
		
		fSifVU = studNadleznoVUForm.getFormField("F.sifVU");
		wSifVU = fSifVU.getWrapperField();
		
		fJMBAG = studNadleznoVUForm.getFormField("F.JMBAG");
		wJMBAG = fJMBAG.getWrapperField();
		
		// The procedure's single result goes into wSlobodanStud, which queryNovoVU reads on the
		// next step to choose its branch.
		String ex = "EXECUTE PROCEDURE studJeSlobodan (" + wJMBAG.getQuotedFormatted() + ")";
			try{
				DbStatement.executeSelectIntoAndRelease(ex, wf_slobodan);
				
				//	provjeri postoji li barem jedno visoko učilište za promjenu
				String ex1 = "SELECT COUNT(*) FROM orgJed WHERE " + queryNovoVU() ;
				System.out.println(ex1);
				DbStatement.executeSelectIntoAndRelease(ex1, wf_cnt);
				if (wf_cnt[0].getIntValue()!=0){
					return true;
				}
					return false;
			}catch (SQLException e) {
				return false;
			}
			
	}
	
	/**
	 * Returns an SQL condition on orgjed for the institutions the student may move to. Both
	 * branches require studNaVU(JMBAG, siforgjed) to return 1.
	 */
	public String queryNovoVU(){
		// For a free student ("D"), any institution with a userVU row qualifies, and the current
		// one is not excluded.
		if (wSlobodanStud.getString().equals("D")) {
			System.out.println("slobodan");
			return " EXISTS (SELECT * FROM userVU WHERE userVU.sifOrgJed = orgjed.SifOrgJed) " +
					"AND studNaVU (" + wJMBAG.getQuotedFormatted() + ", orgjed.siforgjed)=1";
		} else {
			// Otherwise the current institution is excluded, and the institution's type must have
			// oznVU = 'D'.
			System.out.println("NIJE slobodan");
			return " orgjed.siforgjed != " + wSifVU.getQuotedFormatted() + " " +
					"AND EXISTS (SELECT * FROM vrOrgJed  WHERE vrOrgJed.sifVrOrgJed = orgjed.SifVrOrgJed " +
					"AND vrOrgjed.oznVU = 'D') " +
					"AND studNaVU (" + wJMBAG.getQuotedFormatted() + ", orgjed.siforgjed)=1";
		}
	}
}
