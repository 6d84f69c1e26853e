/*
 * Shows one student's study record at a higher-education institution in a read-only form frame,
 * with lookups to the student and institution frames and a print menu offering two obligation
 * reports. Either print choice goes through executeCustomAction into a routine that first runs a
 * database check procedure, then a fill procedure chosen by report type, and only then builds and
 * previews an ObvezeStudijReport. The static dbModel value is shared by every instance and is
 * passed to the check procedure. The static print captions are also shared, and they double as the
 * action strings that the permission and dispatch methods compare against.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudentovStudijVUForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.stud.ObvezeStudijReport;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class StudentovStudijVUFrame extends ClassicFormFrame {

	public static final String STUDSTUDIJVU_LISTA_NAME 			= "studStudijVU_lista";
	public static final String STUDSTUDIJVU_LISTA_TITLE			= "Lista-Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_LISTA_CLASS			= "isvu.app.standalone.gui.frame.basic.StudentovStudijVUListaFrame";
	public static final String USERVU_LISTA_NAME 			= "userVU_lista";
	public static final String USERVU_LISTA_TITLE			= "Lista visokih učilišta";
	public static final String USERVU_LISTA_MENU			= "Lista visokih učilišta";
	public static final String USERVU_LISTA_CLASS			= "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String STUDOP_NAME 			= "studOP_lista";
	public static final String STUDOP_TITLE			= "Student";
	public static final String STUDOP_MENU			= "Student";
	public static final String STUDOP_CLASS			= "isvu.app.standalone.gui.frame.stud.StudOPFrame";
	
	protected StudentovStudijVUForm studentovStudijVUForm;
	
	public static final String ISPIS_BUTTON = "Ispis";
	/**
	 * Not final because the constructor may replace it; the same string is both the menu caption
	 * and the action name matched in isActionPermittedByFrame and executeCustomAction.
	 */
	public static String PRINT_OBVEZEUPISGODINE="Nastavnih obveza obzirom na zadnji upis godine";
	public static String PRINT_OBVEZEZAVRSETAK="Nastavnih obveza potrebnih za završetak studija";
	public static final String STUDENTSKA="studentska"; 
	public static final String ZAVODSKA="zavodska";
	public static final String PDS="pds";
	
	
	/**
	 * Static, so setDbModel changes the value for every frame of this class; it defaults to
	 * STUDENTSKA and is embedded quoted as the last argument of the check procedure.
	 */
	protected static String dbModel=STUDENTSKA;
	
	
	public StudentovStudijVUFrame(){
		super();
		
		// In GUI version 2 both captions are rewritten as decorated link text, and because they
		// are static every later comparison uses the new text, so the side bar links and the
		// action checks stay matched.
		if(GUIApplicationContext.getGuiVersion()==2){
			PRINT_OBVEZEUPISGODINE=decorateHtmlLinkCaption("Nastavnih obveza<br>obzirom na zadnji upis godine");
			PRINT_OBVEZEZAVRSETAK=decorateHtmlLinkCaption("Nastavnih obveza<br>potrebnih za završetak studija");
		}
	}
	
	protected void init() {
	
		studentovStudijVUForm = new StudentovStudijVUForm(this);
		addForm(studentovStudijVUForm);

		addFrameComponent(studentovStudijVUForm);
		
		
		this.bindList(STUDSTUDIJVU_LISTA_NAME,STUDSTUDIJVU_LISTA_TITLE,STUDSTUDIJVU_LISTA_CLASS);
		
		// Paired arrays of form field keys: the lookup key F.sifVU is paired with F.sifOrgJed in
		// the institution list, while the student lookup uses F.JMBAG on both sides.
		Object []bfFkStud	= {"F.JMBAG"};
		Object []bfPkStud	= {"F.JMBAG"};
		Object []bfFkOrgJed	= {"F.sifVU"};
		Object []bfPkOrgJed	= {"F.sifOrgJed"};
		
		this.bindLookup("Lookup free", STUDOP_MENU, STUDOP_NAME, STUDOP_TITLE, STUDOP_CLASS, studentovStudijVUForm, bfFkStud, bfPkStud);
		this.bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS, studentovStudijVUForm, bfFkOrgJed, bfPkOrgJed);
	}

	protected boolean isActionPermittedByFrame(String action) {
		// Insert, modify and delete are always refused, which keeps the frame read-only.
		if(action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
		{
			return false;
		} else if(action.equals(ISPIS_BUTTON))
			{return studentovStudijVUForm.getFsa().getState() == FSA.DATA;}
		else if(GUIApplicationContext.getGuiVersion()==2
				&& (action.equals(StudentovStudijVUFrame.PRINT_OBVEZEUPISGODINE)
					|| action.equals(StudentovStudijVUFrame.PRINT_OBVEZEZAVRSETAK))){
			return studentovStudijVUForm.getFsa().getState() == FSA.DATA;
		}
		else		
		return super.isActionPermittedByFrame(action);
	}
	//metode koje trebaju kada su definiranje linkovi obzirom na zadnji upis i obzirom na zavrsetak studija 
	public void addCustomToolbarButtons() {
		if(GUIApplicationContext.getGuiVersion()==1){
			// Version 1 puts the two reports in a toolbar drop-down under Ispis; any other version
			// builds a side bar pane with two links separated by a gap.
			this.addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS_BUTTON), new JComponent[]{new JMenuItem(PRINT_OBVEZEUPISGODINE), 
					new JSeparator(),
					new JMenuItem(PRINT_OBVEZEZAVRSETAK)});
		}
		else{
			this.addCustomSideBarTaskPane(ISPIS_BUTTON, new JComponent[]{this.createLinkButtonForSideBar(PRINT_OBVEZEUPISGODINE), 
					this.createSideBarGap(),
					this.createLinkButtonForSideBar(PRINT_OBVEZEZAVRSETAK)});
		}
		
		}
	/**
	 * Actions other than the two print captions are ignored, and a CustomException from either
	 * report path becomes a warning message rather than propagating.
	 */
	public void executeCustomAction(String action) {
		if(action.equals(StudentovStudijVUFrame.PRINT_OBVEZEUPISGODINE))
		{try {
			// The last-enrolment report passes type 2, so the callee takes its non-1 branch and
			// fills data with fillPodaciNPObvezeStudij.
			printObvezeStudStudijVU((IntegerField)studentovStudijVUForm.getFormField("F.sifVU").getWrapperField(),(CharField)studentovStudijVUForm.getFormField("F.JMBAG").getWrapperField(),(CharField)studentovStudijVUForm.getFormField("F.paralelniStudij").getWrapperField(),2);
			
			} catch (CustomException e) {setMessage(e.getMessage(), Message.WARNING);}
		}else if (action.equals(StudentovStudijVUFrame.PRINT_OBVEZEZAVRSETAK)){
		    
			try {
				printObveze(1);
			} catch (CustomException e) {setMessage(e.getMessage(), Message.WARNING);}
		}
	}

	/**
	 * Reads the three key fields from the form itself; casting sifVU to IntegerField and the
	 * others to CharField relies on the form defining them with those types.
	 */
	private void printObveze(int tipIzvjestaj) throws CustomException {
		this.setWaitCursor();
		WrapperField sifVU=studentovStudijVUForm.getFormField("F.sifVU").getWrapperField();
		WrapperField JMBAG=studentovStudijVUForm.getFormField("F.JMBAG").getWrapperField();
		WrapperField paralelniStudij=studentovStudijVUForm.getFormField("F.paralelniStudij").getWrapperField();
		String naslovIzvjestaj = null;
		
		try {
			// The check procedure runs first; an SQLException from it skips the fill procedure,
			// shows the interpreted error, restores the cursor and returns without a report.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE chkMozeIspisNastavnihObveza ("+JMBAG.getQuotedFormatted()+","+sifVU.getQuotedFormatted()+", "+
					paralelniStudij.getQuotedFormatted()+", '"+dbModel+"')"); 
			// Type 1 selects the completion report and its fill procedure; every other value, for
			// example 2, selects the last-enrolment report.
			if(tipIzvjestaj==1){
				naslovIzvjestaj = "Studentove nastavne obveze potrebne za završetak studija";
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillPodaciMozeZavrsetakStudij ("+ sifVU.getQuotedFormatted()+", "+
						paralelniStudij.getQuotedFormatted()+", "+JMBAG.getQuotedFormatted()+")");
			}else
				{naslovIzvjestaj = "Studentove nastavne obveze obzirom na zadnji upis godine";
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillPodaciNPObvezeStudij ("+ sifVU.getQuotedFormatted()+", "+
						paralelniStudij.getQuotedFormatted()+", "+JMBAG.getQuotedFormatted()+")");
			
				}
			
			} catch (SQLException e) {MessageDialog.error(this, DbManager.interpret(e));
			setDefaultCursor();
			return;}
			ObvezeStudijReport report=new ObvezeStudijReport(naslovIzvjestaj, (IntegerField)sifVU,  (CharField)paralelniStudij, (CharField)JMBAG, this);
			setDefaultCursor();
			report.preview();
	}


		/**
		 * Same check, fill and preview sequence as printObveze, but on field objects supplied by
		 * the caller, so it can print for a record other than the one in this frame's form.
		 */
		public void printObvezeStudStudijVU(IntegerField sifVU, CharField JMBAG, CharField paralelniStudij, int tipIzvjestaj) throws CustomException {
			String naslovIzvjestaj = null;
			this.setWaitCursor();
			try {
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE chkMozeIspisNastavnihObveza ("+JMBAG.getQuotedFormatted()+","+sifVU.getQuotedFormatted()+", "+
						paralelniStudij.getQuotedFormatted()+", '"+dbModel+"')"); 
				if(tipIzvjestaj==1){
					naslovIzvjestaj = "Studentove nastavne obveze potrebne za završetak studija";
					DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillPodaciMozeZavrsetakStudij ("+ sifVU.getQuotedFormatted()+", "+
							paralelniStudij.getQuotedFormatted()+", "+JMBAG.getQuotedFormatted()+")");
				}else
					{naslovIzvjestaj = "Studentove nastavne obveze obzirom na zadnji upis godine";
					DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillPodaciNPObvezeStudij ("+ sifVU.getQuotedFormatted()+", "+
							paralelniStudij.getQuotedFormatted()+", "+JMBAG.getQuotedFormatted()+")");
				
					}
				
				} catch (SQLException e) {MessageDialog.error(this, DbManager.interpret(e));
				setDefaultCursor();
				return;}
				ObvezeStudijReport report=new ObvezeStudijReport(naslovIzvjestaj, sifVU, paralelniStudij, JMBAG, this);
				setDefaultCursor();
				report.preview();
		}

		/**
		 * Delegates to IsvuMDFrameReportPreview, passing this frame.
		 */
		public void preview() {
			IsvuMDFrameReportPreview.preview(this);
			}
		
		//getteri i setteri
		
		public static void setDbModel(String dbModel) {
			StudentovStudijVUFrame.dbModel = dbModel;
		}
		
		public static String getDbModel() {
			return dbModel;
		}
		
	}
