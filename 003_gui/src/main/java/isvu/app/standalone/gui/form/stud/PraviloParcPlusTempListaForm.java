/*
 * Serves as a single-selection grid over praviloParcPlusTemp rows that belong to the header shown
 * in the praviloParcijalaGlava FreeForm of the same frame. Rows are ordered by smjer name and
 * limited to smjer rows with modelStudij = 1. Updates are guarded as in PraviloParc2ListaForm, but
 * the existence check matches the header's own three key fields. After each committed update a
 * stored procedure is run. Editing is refused while the header's oznZakljucan is "D", and insert
 * and delete are always refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.PraviloParcPlusTempWrapper;

import java.sql.SQLException;

import javax.swing.ListSelectionModel;

public class PraviloParcPlusTempListaForm extends GridForm {

	/**
	 * Wrapper built with a detach constraint in setDefaultWrapper; the fields bind to its columns
	 * and to its nasProgSmjer, smjer and vrPraviloPrijenos children.
	 */
	protected PraviloParcPlusTempWrapper praviloParcPlus;

	public PraviloParcPlusTempListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// Only one row can be selected at a time in the table.
		tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	

	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three wrapper paths, each ending in a wildcard, are joined with | into one detach
		// pattern passed to the wrapper constructor.
		rwec.setDetachPattern(
				"/praviloParcPlusTemp/nasProgSmjer/smjer/*" + "|" +
				"/praviloParcPlusTemp/vrPraviloPrijenos/*" + "|" +
				"/praviloParcPlusTemp/praviloParcijalaGlava/*");
		
		
		setWrapper(praviloParcPlus = new PraviloParcPlusTempWrapper(rwec));
		
		// Sorts on the joined smjer name rather than on the wrapper's default order.
		praviloParcPlus.setOrderBy(new WrapperField[] {
				praviloParcPlus.nasProgSmjer.smjer.nazSmjer
				});
		
		// Prints the wrapper tree to standard output each time a form is built.
		System.out.println(praviloParcPlus.getWrapperTree());
		
		// sifVU, akGodina and rbrElUstNastUpis are fetched even though they are not descriptive,
		// because transferDataFromLookupChild copies them into the header form.
		setFetchFields(new Object[]{
				praviloParcPlus.sifNasProgSmjer, 
				
				// details of nasProgSmjer
				praviloParcPlus.nasProgSmjer.sifSmjer,
				// details of smjer
				praviloParcPlus.nasProgSmjer.smjer.nazSmjer,
				
				praviloParcPlus.sifVrPravilo,
				// detail of vrPravilo Prijenos
				praviloParcPlus.vrPraviloPrijenos.opisVrPraviloPrijenos,
				
				praviloParcPlus.sifVU,
				praviloParcPlus.akGodina,
				praviloParcPlus.rbrElUstNastUpis,
				praviloParcPlus.praviloParcijalaGlava
			});
		
		// only smjer rows with modelStudij = 1
		praviloParcPlus.getQBEManager().setPredefinedWherePart(
				" smjer.modelStudij = 1 ");		
	}
	
	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
		addFormField(sifNasProgSmjerFF, praviloParcPlus.sifNasProgSmjer, false, true);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
		addFormField(sifSmjerFF, praviloParcPlus.nasProgSmjer.sifSmjer);

		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 20, this);
		addFormField(nazSmjerFF, praviloParcPlus.nasProgSmjer.smjer.nazSmjer);

		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Šifra vrste pravila", "", 2, this);
		addFormField(sifVrPraviloFF, praviloParcPlus.sifVrPravilo);
		// The report column gets the same label as the on-screen field.
		sifVrPraviloFF.setUserDefinedReportLongName("Šifra vrste pravila");

		FormField opisVrPraviloFF = new TextFormField("F.opisVrPravilo", "Opis vrste pravila", "", 22, this);
		addFormField(opisVrPraviloFF, praviloParcPlus.vrPraviloPrijenos.opisVrPraviloPrijenos);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, praviloParcPlus.sifVU, false, true);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloParcPlus.akGodina, false, true);
		
		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
		addFormField(rbrElUstNastUpisFF, praviloParcPlus.rbrElUstNastUpis, false, true);
	}

	@Override
	protected boolean beforeUpdateGrid() {
		FreeForm form = 
			(FreeForm)frame.getForm("praviloParcijalaGlava");
		
		RowWrapper praviloParcijalaGlava = form.getWrapper();
		
		// lock main row...
		try {
			praviloParcijalaGlava.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		
		// With no header row in the cursor the check is skipped and the update proceeds after the
		// lock.
		if (form.getDbCursor().getRowCount()>0) {
			// Counts header rows whose sifVU, akGodina and rbrElUstNastUpis equal the quoted
			// values of the header form's three fields; a count of 0 means another session deleted
			// the shown header.
			String upit = 
			  "SELECT COUNT(*) " +
			  "FROM praviloParcijalaGlava " +
			  "WHERE praviloParcijalaGlava.sifVU = " + 
						form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
			  "   AND praviloParcijalaGlava.akGodina = " +
			            form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
			  "   AND praviloParcijalaGlava.rbrElUstNastUpis = " +
			            form.getFormField("F.rbrElUstNastUpis").getWrapperField().getQuotedFormatted();
			  
						
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
				if (count.getIntValue()==0) {
					cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
					return false;
				}
			} catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		
		return true;
	}

	@Override
	protected boolean afterInsertRowCheck() {
		FreeForm form = 
			(FreeForm)frame.getForm("praviloParcijalaGlava");
		
		RowWrapper praviloParcijalaGlava = form.getWrapper();
		
		try {
			praviloParcijalaGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		
		return true;
	}    

	/**
	 * Copies sifVU, akGodina and rbrElUstNastUpis into the praviloParcijalaGlava form.
	 */
	@Override
	public void transferDataFromLookupChild(ClassicForm childForm) {
		// After super has transferred the lookup data, the three key columns of the current row
		// are copied into the header form's fields.
		super.transferDataFromLookupChild(childForm);
		FreeForm form = 
			(FreeForm)frame.getForm("praviloParcijalaGlava");
		form.setValue(form.getFormField("F.sifVU"), 
				      praviloParcPlus.sifVU);
		form.setValue(form.getFormField("F.akGodina"), 
				      praviloParcPlus.akGodina);
		form.setValue(form.getFormField("F.rbrElUstNastUpis"), 
				      praviloParcPlus.rbrElUstNastUpis);
	}

	@Override
	public boolean isActionPermittedMD(String action) {
		if (action.equals("Unesi (F8)") ||
			action.equals("Obriši (F3)")) {
			return false;
		} else if (action.equals("Izmijeni (F9)")) {
			FreeForm glava = (FreeForm)frame.getForm("praviloParcijalaGlava");
			String oznZakljuc = glava.getFormField("F.oznZakljucan").
			                        getWrapperField().getString();
			if (oznZakljuc.equals("D")) {
				return false;
			}
		} 
		return super.isActionPermittedMD(action);		
	}


	@Override
	protected void afterUpdatePostCommit() {
		// here: execute procedure
		String upit = 
			  "EXECUTE PROCEDURE izPraviloParcPlusTemp()";
		try {
			DbStatement.executeUpdateAndRelease(upit);
		} catch (SQLException e) {
			setMessage(e);
		}	
	}


	/**
	 * When an update starts, focus goes to the rule type field rather than to the first column,
	 * sifNasProgSmjer.
	 */
	public void beforeUpdate() {
		moveFocus("F.sifVrPravilo");
	}

}
