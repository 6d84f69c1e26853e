/*
 * Locks exam terms that have no registered students, for the subjects the user selects in a list,
 * up to a cutoff date taken from another frame. That frame must be passed in through setReferenca
 * before the lock action runs. The action copies the selected subject codes into a session temp
 * table and counts the matching unlocked terms. It refuses when no terms match or more than 100
 * do, then asks for confirmation. A stored procedure given only the date does the locking inside a
 * named unit of work, which is committed or rolled back, and the frame then closes.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.RokCopyListaForm;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;

public class ZakljucRokPredListaFrame extends ClassicFormFrame {
	protected RokCopyListaForm predZaZakljucListaForm;
	protected FormFrame zakljucRokMDFrame;
	/**
	 * Public, static and mutable, so the caption set by the latest constructor applies to every
	 * instance; executeCustomAction compares the action name with this same value, so the link and
	 * the check always agree.
	 */
	public static String ZAKLJUCAVANJE_ROKA_LINK = "Zaključavanje rokova";
	/**
	 * Refilled from the referenced frame at the start of each lock action.
	 */
	private DateField datumZaZakljucField;
	
	public ZakljucRokPredListaFrame(){
		super();
		if (GUIApplicationContext.getGuiVersion()==2) {
			ZAKLJUCAVANJE_ROKA_LINK = this.decorateHtmlLinkCaption("Zaključavanje rokova za <br>označene predmete");
		}
	}

	/** Inicijaliziranje forme */
	protected void init() {

		predZaZakljucListaForm = new RokCopyListaForm(this);
		// For application names starting with "isvuzav" the list reads its rows from "vPredZaZav"
		// instead of the wrapper's default select name.
		if (ApplicationContext.getApplicationName().startsWith("isvuzav")) {
			((PredWrapper)predZaZakljucListaForm.getWrapper()).getTable().setSelectName("vPredZaZav");
		}
		addForm(predZaZakljucListaForm);
		
		addFrameComponent(predZaZakljucListaForm);
	}
	
	
	/** Metoda za dodavanje tipaka na toolbar */
	public void addCustomToolbarButtons() {
		if (GUIApplicationContext.getGuiVersion()==1) {
			addCustomToolbarButton(new ControlButton(ZAKLJUCAVANJE_ROKA_LINK));		
		}
		else {
			addCustomSideBarTaskPane("Zaključavanje roka", new JComponent[]{createLinkButtonForSideBar(ZAKLJUCAVANJE_ROKA_LINK)});
		}
	}
	

	public void executeCustomAction(String action) {

		if (action.equals(ZAKLJUCAVANJE_ROKA_LINK)) {
			// Throws if setReferenca was not called first, or was given a frame that is not a
			// ZakljucRokMDFrame.
			datumZaZakljucField = ((ZakljucRokMDFrame)zakljucRokMDFrame).getDatumZaZakljuc();
			int[] odabraniPredmeti = predZaZakljucListaForm.getTablePanel().getSelectedRows();
			PredWrapper predLista = (PredWrapper)predZaZakljucListaForm.getWrapper();
			int brojPredmeta = odabraniPredmeti.length;
			
			/** Ograničavam broj odabranih predmeta na 100 */
			if (brojPredmeta > 100) {
				MessageDialog.error(this, "Odabrano je previše predmeta!\n\nMoguće je zaključati najviše 100 rokova.");
				return;
			}
			
			try {
				try {
					// Removes a temp table left by an earlier run in this session; a failure here
					// is ignored so the run can go on.
					DbStatement.executeUpdateAndRelease("DROP TABLE IF EXISTS tempZakljucRokPrijeDatuma");
				}
				catch (SQLException e) {
				}
				
				/** Prvo unesem odabrane sifPred predmeta u privremenu tablicu */
				String stmt = " CREATE TEMP TABLE tempZakljucRokPrijeDatuma (sifPred INTEGER) WITH NO LOG";
				DbStatement.executeUpdateAndRelease(stmt);

				DbPreparedStatement	prep = new DbPreparedStatement();
				prep.prepareStatement("INSERT INTO tempZakljucRokPrijeDatuma (sifPred) VALUES (?)");

				for (int i=0; i < brojPredmeta; i++){
					// The cursor position is one-based, so table row 0 is fetched as position 1;
					// the fetch loads that row into predLista, whose sifPred is then bound.
					predZaZakljucListaForm.getDbCursor().fetchAbsolute(odabraniPredmeti[i]+1);

					prep.setValueFromWrapperField(1, predLista.sifPred);
					prep.executeUpdate();
				}

				/** Broj rokova, bez studenata, koje se sada obrađuje */
				RokWrapper rokWrapper = new RokWrapper();
				IspitWrapper ispitWrapper = new IspitWrapper();
				IntegerField ukBroj = new IntegerField();
				
				/** Provjera broja rokova bez studenata koji se sada obrađuje */
				stmt = "SELECT COUNT(*) FROM tempZakljucRokPrijeDatuma, "+rokWrapper.getTableSelectName()+" rok  "+
			       "WHERE rok.sifPred = tempZakljucRokPrijeDatuma.sifPred"+
			       " AND rok.oznZakljuc = 'N'"+
			       " AND rok.datumRok <= "+datumZaZakljucField.getQuotedFormatted()+
			       " AND rok.oznVrstaRok NOT IN ('P', 'N')"+
			       " AND NOT EXISTS (SELECT 1 FROM "+ispitWrapper.getTableSelectName()+" ispit"+
					 						    " WHERE ispit.sifPred = rok.sifPred"+
										        " AND ispit.datumRok = rok.datumRok" +
										        " AND ispit.oznVrstaRok = rok.oznVrstaRok" +
										     ")";
				// The single COUNT(*) value is read into ukBroj.
				DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{ukBroj});

				// Stops without touching data; the temp table stays until the next run drops it.
				if (ukBroj.getIntValue() == 0){
					setMessage("Nema rokova bez studenata koje je potrebno zaključati", Message.ALERT);
					return;
				}
				// A second limit, on terms: 10 selected subjects with 12 matching terms each give
				// 120, which is refused even though the subject count passed.
				if (ukBroj.getIntValue() > 100){
					setMessage("Odabrano je previše predmeta!\n\nMoguće je zaključati najviše 100 rokova, a\nna odabranim predmetima potrebno ih je zaključati "+ukBroj.getIntValue()+".", Message.ALERT);
					return;
				}
				
				if (!MessageDialog.askConfirm(this,
						"Broj ispitnih rokova bez studenata na odabranim predmetima: "+ukBroj.getIntValue()+"\n\n"+
							"Želite li nastaviti sa zaključavanjem ispitnih rokova?"
				,"Zaključavanje ispitnih rokova bez studenata"))
					return;
				
				// The wait cursor is reset on both the failure path and the success path below.
				setWaitCursor();
				try{
					beginWork("ZAKLJUCAJ_ROK_BEZ_STUD");
					String stmt2 = "EXECUTE PROCEDURE zakljucRokoviBezStudenataPrijeDatuma("+ datumZaZakljucField.getQuotedFormatted()+")" ;
					
					DbStatement.executeUpdateAndRelease(stmt2);
					commitWork();
				} catch (SQLException e){
					// On failure the work is rolled back, any rollback error is shown, then the
					// original error, and the frame closes just as on success.
					setDefaultCursor();
					
					try {
						rollbackWork();
					} catch (SQLException e1) {
						setMessage(predZaZakljucListaForm, e1, true);
					}
					
					setMessage(predZaZakljucListaForm, e, true);
					MessageDialog.information("Zaključavanje nije obavljeno u potpunosti!");
					close();
					return;
				}
				
				setDefaultCursor();
				MessageDialog.information("Zaključavanje obavljeno!");
				close();
				return;
			}
			catch (SQLException e) {
				// Catches failures in creating or filling the temp table and in the count; the
				// frame stays open so the user can retry.
				setDefaultCursor();
				setMessage(predZaZakljucListaForm, e, true);
			}
			
		}
	}
	
	/**
	 * Stores the frame that supplies the cutoff date; it must be called before the lock action
	 * runs.
	 */
	public void setReferenca(FormFrame frame){
		zakljucRokMDFrame = frame;
	}
}
