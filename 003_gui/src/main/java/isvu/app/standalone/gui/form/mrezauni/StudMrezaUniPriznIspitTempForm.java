/*
 * Records exam recognitions for the rows selected in the list form of a
 * StudMrezaUniAkGodVUMDFrame. setReferenca must supply that frame before any update, because every
 * hook below reads it. beforeUpdate fills the recognition date with the latest grade date among
 * the selected rows. afterUpdatePreCommit calls a stored procedure once per selected row and adds
 * up the counts it returns. afterUpdatePostCommit reports that total, closes the frame and
 * refetches the list. Insert, delete and fetch are disabled, so an update is the only path.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniAkGodVUMDFrame;
import isvu.db.wrapper.mrezauni.StudMrezaUniPriznIspitTempWrapper;
import isvu.db.wrapper.mrezauni.StudMrezaUniUpPredAkGodWrapper;

import java.sql.SQLException;

public class StudMrezaUniPriznIspitTempForm extends FreeForm {

	/**
	 * Running total of the counts the procedure returns. It is reset in afterUpdatePreCommit and
	 * shown in afterUpdatePostCommit.
	 */
	int promijenjeno = 0;
	/**
	 * Declared as FormFrame but always cast to StudMrezaUniAkGodVUMDFrame when used, to reach
	 * listaForm().
	 */
	protected FormFrame studMrezaUniAkGodVUMDFrame;
	protected StudMrezaUniPriznIspitTempWrapper studMrezaUniPriznIspitTemp;

	public StudMrezaUniPriznIspitTempForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// A single join path reaches the person row (allOsobaPub), which supplies the first and
		// last name shown next to oznDjelUsmeni.
		rwec.setAttachPattern("/studMrezaUniPriznIspitTemp/allOsobaUstPub/allOsobaPub");
			
		setWrapper(studMrezaUniPriznIspitTemp = new StudMrezaUniPriznIspitTempWrapper(rwec));
		System.out.println(wrapper.getWrapperTree());
	}
	
	public void setDefaultFormFields() {
	
		FormField sifVUFF = new TextFormField(
				"F.sifVU", "VU", "", 8, this);				
		addFormField(sifVUFF, studMrezaUniPriznIspitTemp.sifVU, false);
			FormField datumPriznatFF = new TextFormField(
					"F.datumPriznat", "Datum priznavanja", "", 4,this);
			addFormField(datumPriznatFF, studMrezaUniPriznIspitTemp.datumPriznat);
		simpleLayoutAddNewline();
			FormField oznDjelUsmeniFF = new TextFormField(
					"F.oznDjelUsmeni", "Ispit priznao", "", 6, this);
			addFormField(oznDjelUsmeniFF, studMrezaUniPriznIspitTemp.oznDjelUsmeni);		
			
			// The label is empty because this field sits beside oznDjelUsmeni on the same line;
			// setUserDefinedReportLongName supplies the name used in reports.
			FormField imeDjelUsmeniFF = new TextFormField(
					"F.imeDjelUsmeni", "", "", 10, this);
			addFormField(imeDjelUsmeniFF, studMrezaUniPriznIspitTemp.allOsobaUstPub.allOsobaPub.imeOsoba);
			imeDjelUsmeniFF.setUserDefinedReportLongName("Ime osobe koja je priznala ispit");
			FormField prezDjelUsmeniFF = new TextFormField(
					"F.prezDjelUsmeni", "", "", 10, this);
			addFormField(prezDjelUsmeniFF, studMrezaUniPriznIspitTemp.allOsobaUstPub.allOsobaPub.prezOsoba);
			prezDjelUsmeniFF.setUserDefinedReportLongName("Prezime osobe koja je priznala ispit");
			simpleLayoutAddNewline();
			FormField komentarFF = new TextFormField(
					"F.komentar", "Napomena", "", 20, this);
			addFormField(komentarFF, studMrezaUniPriznIspitTemp.komentar);	
				
	}
	
	
	
	/**
	 * Finds the latest date by taking the first selected row's date and replacing it only when a
	 * later row's date is strictly after it. For example, with dates A < C < B in selection order,
	 * the value goes A, then B, and stays B. With no rows selected, maxDatIspit keeps its initial
	 * value, and that value is what is written to F.datumPriznat.
	 */
	@Override
	public void beforeUpdate(){
//	Najkasniji datum ocjene među odabranim predmetima u listi
		StudMrezaUniUpPredAkGodListaForm studMrezaUniUpPredAkGodListaForm = ((StudMrezaUniAkGodVUMDFrame)studMrezaUniAkGodVUMDFrame).listaForm();
		int[] odabraniStudMrezaUpPred = studMrezaUniUpPredAkGodListaForm.getTablePanel().getSelectedRows();

		StudMrezaUniUpPredAkGodWrapper studMrezaUniUpPredAkGodLista= (StudMrezaUniUpPredAkGodWrapper) studMrezaUniUpPredAkGodListaForm.getWrapper();
		int brojStudMrezaUniUpPred = odabraniStudMrezaUpPred.length;
		DateField maxDatIspit = new DateField();
		try {
			for (int j = 0; j < brojStudMrezaUniUpPred; j++) {
				// The table's selected-row indices start at 0, while the cursor's absolute
				// positions are one higher. Fetching moves the list wrapper's fields onto that
				// row.
				studMrezaUniUpPredAkGodListaForm.getDbCursor().fetchAbsolute(odabraniStudMrezaUpPred[j]+1);
				System.out.println("datumOcjenaMrezaUni " +studMrezaUniUpPredAkGodLista.datumOcjenaMrezaUni.getQuotedFormatted());
				if (j == 0) {
					maxDatIspit.setValue(studMrezaUniUpPredAkGodLista.datumOcjenaMrezaUni.getValue());
				}
				else if (studMrezaUniUpPredAkGodLista.datumOcjenaMrezaUni.getDate().after(maxDatIspit.getDate())) {
					maxDatIspit.setValue(studMrezaUniUpPredAkGodLista.datumOcjenaMrezaUni.getValue());
				}
			}
		} catch (SQLException e) {
			setMessage(e);
		}
//	Postavljanje maksimalnog datuma u formu		
		setValue(getFormField("F.datumPriznat"), maxDatIspit.getValue());
	}
	
	@Override
	public boolean afterUpdatePreCommit() {
		StudMrezaUniUpPredAkGodListaForm studMrezaUniUpPredAkGodListaForm = ((StudMrezaUniAkGodVUMDFrame)studMrezaUniAkGodVUMDFrame).listaForm();
		int[] odabraniStudMrezaUpPred = studMrezaUniUpPredAkGodListaForm.getTablePanel().getSelectedRows();

		StudMrezaUniUpPredAkGodWrapper studMrezaUniUpPredAkGodLista= (StudMrezaUniUpPredAkGodWrapper) studMrezaUniUpPredAkGodListaForm.getWrapper();
		int brojStudMrezaUniUpPred = odabraniStudMrezaUpPred.length;
		try {
			studMrezaUniUpPredAkGodListaForm.getDbCursor().fetchAbsolute(odabraniStudMrezaUpPred[0]+1);
			// fetchRest is called once, on the first selected row, before the loop visits every
			// row.
			studMrezaUniUpPredAkGodLista.fetchRest();
			SmallintField cnt = new SmallintField();
			promijenjeno = 0;
			for (int j = 0; j < brojStudMrezaUniUpPred; j++) {
				studMrezaUniUpPredAkGodListaForm.getDbCursor().fetchAbsolute(odabraniStudMrezaUpPred[j]+1);
				// The call is built as text from the current list row's quoted values and the
				// form's quoted values; komentar uses getQuotedFormattedForInsert instead of
				// getQuotedFormatted.
				String stmt = "EXECUTE PROCEDURE evidStudMrezaUniPriznatiIspit ("+
					studMrezaUniUpPredAkGodLista.ESI.getQuotedFormatted()+", "+
					studMrezaUniUpPredAkGodLista.sifMrezaUni.getQuotedFormatted()+", "+
					studMrezaUniUpPredAkGodLista.sifPred.getQuotedFormatted()+ ", "+
					studMrezaUniUpPredAkGodLista.rbrPonudaPred.getQuotedFormatted()+ ", "+
					getFormField("F.datumPriznat").getWrapperField().getQuotedFormatted()+ ", "+
					getFormField("F.oznDjelUsmeni").getWrapperField().getQuotedFormatted()+ ", "+
					getFormField("F.komentar").getWrapperField().getQuotedFormattedForInsert()+
					")";
				// The procedure returns a single value into cnt, which is added to the total.
				DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] {cnt});
				promijenjeno +=cnt.getIntValue();
			}
		} catch (SQLException e) {
			setMessage(e);
			// Returning false stops the update from going on to commit.
			return false;
		}
		return super.afterUpdatePreCommit();
	}
	
	@Override
	protected void afterUpdatePostCommit() {
    	// Reports the total, closes the dialog's frame, then refetches the list so that it shows
    	// the recognised exams.
    	MessageDialog.information("Obavljeno je priznavanje "+promijenjeno+" ispita.");
    	this.getParentFrame().close();
		((StudMrezaUniUpPredAkGodListaForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniUpPredAkGodLista")).refetch();
    }
//	Deklariramo ove akcije kao nedopuštene 
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Compares against the exact action labels, including the key hints. Disabling insert,
		// delete and fetch leaves only the update path.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)") || action.equals("Dohvati (F7)")) return false;
		return super.isActionPermittedRoot(action);
	}
	@Override
	public void cancelUpdate(boolean byUser) {
		// If the user declines to cancel, focus returns to F.oznDjelUsmeni and the update stays
		// open. Otherwise the frame closes and the list refetches before the base cancel runs.
		if (!MessageDialog.askConfirm(this, "Priznavanje odabranih ispita neće biti obavljeno.\n"+
				"Želite li odustati od priznavanja odabranih ispita?","UPOZORENJE")) {
			moveFocus("F.oznDjelUsmeni");
			return;
		}
		this.getParentFrame().close();
		((StudMrezaUniUpPredAkGodListaForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniUpPredAkGodLista")).refetch();
		super.cancelUpdate(byUser);
	}

	public void setReferenca(FormFrame frame) {
		// The argument is cast to StudMrezaUniAkGodVUMDFrame here, so any other frame type fails
		// at this point rather than later in the update hooks.
		studMrezaUniAkGodVUMDFrame = (StudMrezaUniAkGodVUMDFrame) frame;
	}
}
