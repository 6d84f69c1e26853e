/*
 * A grid form that lists one student's subject choices and lets the user switch only the "Upisan"
 * (enrolled) flag on each row. It works as a detail form under UpGodSmjerIzbPravListaForm. Rows
 * are filtered by the master plus a JMBAG condition taken from user properties, and enrolled rows
 * are drawn in distinct colours. Editing follows a fixed order of calls: beforeUpdateGrid locks
 * the year-enrolment record and sets UPDATE_STARTED to "1". Each row edit is then snapshotted,
 * checked and written through stored procedures. Confirming, cancelling or post-commit sets the
 * flag back to "0" and refetches the master.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.db.wrapper.stud.IzbPredStudWrapper;
import isvu.db.wrapper.stud.UpGodSmjerIzbPravWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class IzbPredStudListaForm extends GridForm {

	protected IzbPredStudWrapper izbPredStud;
	/**
	 * Maps each FormField of this form to a bold blue renderer, used for rows whose "upisan" value
	 * is 1; it is filled once in the constructor from formFields.
	 */
	private Map renderersForSpecialRow = new HashMap(20);
	private GridCellRenderer rendererForSpecialCell;

	/**
	 * Keyed the same way as renderersForSpecialRow, but holds bold red renderers for rows flagged
	 * upisanZaDruguGrupu.
	 */
	private Map renderersForSpecialRow2 = new HashMap(20);

	public IntegerField count = new IntegerField();

	/**
	 * Holds the "upisan" value captured before a row edit; afterUpdateRowCheck and afterUpdateRow
	 * compare the current value against it to detect a change.
	 */
	public SmallintField wf_upisan = new SmallintField();


	/**
	 * Konstruktor forme.
	 * 
	 * @param frame
	 *            container forme
	 * @see hr.fer.zpm.app.standalone.gui.form.FormInterface
	 * @see hr.fer.zpm.app.standalone.gui.frame.FormFrame
	 */
	public IzbPredStudListaForm(FormFrame frame) {
		this(frame, (String) null);
	}
	

	/**
	 * Kostruktor forme.
	 * 
	 * @param frame
	 *            container forme
	 * @param captionPrefix
	 *            naslov forme
	 * @see hr.fer.zpm.app.standalone.gui.form.FormInterface
	 * @see hr.fer.zpm.app.standalone.gui.frame.FormFrame
	 */
	public IzbPredStudListaForm(FormFrame frame, String captionPrefix) {
		super(frame, captionPrefix);
		// The order matters: the wrapper must exist before fields bind to its members, and the
		// fields must exist before addToForm. The renderer maps come last because they iterate
		// formFields, so a field added after construction has no entry in them.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		createRenderersForSpecialRow();
		createRenderersForSpecialRow2();
	}

	/**
	 * Inicijalno postavlja wrapper. Ovu metodu pozivamo prije metode
	 * <it>addToForm</it>.
	 */

	public void setDefaultWrapper() {
		// (1) konstruiraj wrapper
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setDetachPattern("/izbPredStud/izvPred/pred/*|/izbPredStud/upGodSmjerIzbPrav|/izbPredStud/izvPred/elUstNast");
		// The anonymous subclass answers getSifSmjer from the "upGodSmjer_sifSmjer" user property,
		// which is the same property afterUpdateRow passes to both stored procedures.
		izbPredStud = new IzbPredStudWrapper(rwec) {
			public String getSifSmjer(){
				return UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer");
			}
		};
		// (2) postavi wrapper u form
		setWrapper(izbPredStud);
		// (3) postavi dodatne specifike (order by)
		wrapper.setOrderBy(new WrapperField[] {izbPredStud.rbrIspis, izbPredStud.izvPred.pred.nazPred});

		// Besides the row itself, the fetch pulls the subject offering and the subject's short and
		// full name, so the joined name columns are filled.
		setFetchFields(new Object[] {izbPredStud, izbPredStud.izvPred, izbPredStud.izvPred.pred.kratPred, izbPredStud.izvPred.pred.nazPred});

	}

	/**
	 * Inicijalno postavlja gui formu. Ovu metodu pozivamo prije metode
	 * <it>addToForm</it>.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "VU", "", 4, this);
		addFormField(sifVUFF,izbPredStud.sifVU,false,true);

		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak.godina", "", 3, this);
		addFormField(akGodinaFF,izbPredStud.akGodina,false,true);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "", 4, this);
		addFormField(sifSmjerFF,izbPredStud.sifSmjer,false,true);
		
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra grupe", "", 4, this);
		addFormField(sifIzbGrupaFF,izbPredStud.sifIzbGrupa,false,true);
		
		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
		addFormField(rbrElUstNastUpisFF,izbPredStud.rbrElUstNastUpis,false,true);

		// The combo stores "0"/"1" and shows "Ne"/"Da"; a new value defaults to "0".
		String[] values1 = { "0", "1" };
		String[] displayValues1 = { "Ne", "Da"};
		FormField upisanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisan",
				"Upisan", "", 2, values1, displayValues1, "0", false, this);
		addFormField(upisanFF, izbPredStud.upisan,
						true, true);
		// "Upisan" is explicitly made updatable, while the edition number below is explicitly not.
		upisanFF.setUpdateEnabled(true);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF,izbPredStud.sifPred,true,true);

		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 4, this);
		addFormField(kratPredFF,izbPredStud.izvPred.pred.kratPred,false,false);


		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 4, this);
		addFormField(nazPredFF,izbPredStud.izvPred.pred.nazPred,true,true);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba predmeta", "", 2, this);
		addFormField(rbrIzvedbaFF,izbPredStud.rbrIzvedba,true,true);
		rbrIzvedbaFF.setUpdateEnabled(false);
		
		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(ECTSBodFF,izbPredStud.izvPred.ECTSBod);

		FormField trajeElUstNastFF= new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
		addFormField(trajeElUstNastFF,izbPredStud.izvPred.trajeElUstNast);

		FormField opterecenjeFF= new TextFormField("F.opterecenje", "Opterećenje", "", 2, this);
		addFormField(opterecenjeFF,izbPredStud.opterecenje);
		
	}

	@Override
	public void confirmUpdate(boolean byUser) {
		// The cast assumes the master is always an UpGodSmjerIzbPravListaForm; any other master
		// type throws ClassCastException here. The refetch shows the procedure results on the
		// master.
		super.confirmUpdate(byUser);
		//Update je zavrsen, oznaku UPDATE_STARTED vracamo na "0"
		UserPropertyManager.setUserProperty("UPDATE_STARTED","0");
		UpGodSmjerIzbPravListaForm upGodSmjerIzbPravForm=(UpGodSmjerIzbPravListaForm)getMasterForm();
		upGodSmjerIzbPravForm.refetch();
	}
	

	public void cancelUpdate(boolean byUser) {
		// Mirrors confirmUpdate, so the flag is cleared and the master refetched whichever way the
		// edit ends.
		super.cancelUpdate(byUser);
		//Update je zavrsen, oznaku UPDATE_STARTED vracamo na "0"
		UserPropertyManager.setUserProperty("UPDATE_STARTED","0");
		UpGodSmjerIzbPravListaForm upGodSmjerIzbPravForm=(UpGodSmjerIzbPravListaForm)getMasterForm();
		upGodSmjerIzbPravForm.refetch();
	}




	/**
	 * Metoda u kojoj se konstruira objekt koji iscrtava<br>
	 * u gridu retke u stanju "upisan".
	 */
	private void createRenderersForSpecialRow() {
		// Builds a new renderer per field rather than sharing one, because each GridCellRenderer
		// is constructed for a specific FormField.
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField) formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.blue);
			gcr.setForegroundSelected(Color.blue.darker());
			gcr.setNewFont(gcr.getFont().deriveFont(Font.BOLD));
			renderersForSpecialRow.put(ff, gcr);
		}
	}

	/**
	 * Metoda u kojoj se konstruira objekt koji iscrtava<br>
	 * u gridu retke u stanju "upisan za drugu grupu".
	 */
	private void createRenderersForSpecialRow2() {
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField) formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.red);
			gcr.setForegroundSelected(Color.red.darker());
			gcr.setNewFont(gcr.getFont().deriveFont(Font.BOLD));
			renderersForSpecialRow2.put(ff, gcr);
		}
	}

	/**
	 * Pregazena metoda koja vraca renderer za
	 * odredeni redak i polje. Potrebno je pregaziti da bi<br>
	 * se upisani predmeti prikazali drugom bojom teksta.
	 * 
	 * @param dataRow
	 *            redak
	 * @param ff
	 *            polje za koje je potrebno dati renderer
	 * @return objekt koji implementira interface TableCellRenderer
	 */
	protected TableCellRenderer getCellRenderer(int dataRow, FormField ff) {
		// "upisan" is tested first, so a row with both flags at 1 draws blue. For example,
		// upisan=0 with upisanZaDruguGrupu=1 gives red, and both at 0 fall through to the default
		// renderer.
		if (getIntValue(izbPredStud.upisan, dataRow) == 1) {
			return (GridCellRenderer) renderersForSpecialRow.get(ff);
		}
		if (getIntValue(izbPredStud.upisanZaDruguGrupu, dataRow) == 1) {
				return (GridCellRenderer) renderersForSpecialRow2.get(ff);
			}
		return super.getCellRenderer(dataRow, ff);
	}


	/**
	 * Uz standardno postavljanje QBE uvjeta prema formi-roditelju
	 * dodatno postavlja QBE uvjet u wrapperu ove forme prema JMBAG-u.
	 */

	protected void setQbeStringsFromMaster(ClassicForm parentForm) {
		// (1) Standard behaviour
		super.setQbeStringsFromMaster(parentForm);

		// The JMBAG user property is inserted verbatim into the predefined where part, on top of
		// the conditions the master already set.
		String dodatniUvjet = " izbPredStud.JMBAG = " + UserPropertyManager.getUserProperty("JMBAG");
		wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
	}

	/**
	 * Prije azuriranja grida zakljucava zapis upisa godine i pamti
	 * kljuc izborne grupe u korisnickim svojstvima.
	 */
	protected boolean beforeUpdateGrid() {
		// Finds the "upisGodine" FreeForm inside the parent frame; the lock below is taken on that
		// form's wrapper, not on this form's.
		FreeForm form =(FreeForm)((FormFrame)frame.getMainFrame().getParentFrame(frame)).getForm("upisGodine");

		
		RowWrapper upisGodineWrapper=form.getWrapper();
		try{
			// If locking fails, cancelUpdate also resets UPDATE_STARTED and refetches the master.
			// The error is shown, and returning false stops the grid update.
			upisGodineWrapper.lock();
		}catch(SQLException e){
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		// Stores the key of the current row in user properties so that code outside this form can
		// read which group and semester are being edited.
		UserPropertyManager.setUserProperty("SIFVU",izbPredStud.sifVU.getFormatted());
		UserPropertyManager.setUserProperty("AKGODINA",izbPredStud.akGodina.getFormatted());
		UserPropertyManager.setUserProperty("SIFSMJER",izbPredStud.sifSmjer.getFormatted());
		UserPropertyManager.setUserProperty("SIFIZBGRUPA",izbPredStud.sifIzbGrupa.getFormatted());
		UserPropertyManager.setUserProperty("RBRELUSTNASTUPIS",izbPredStud.rbrElUstNastUpis.getFormatted());
		// "1" marks an update in progress until confirmUpdate, cancelUpdate or
		// afterUpdatePostCommit sets it back to "0".
		UserPropertyManager.setUserProperty("UPDATE_STARTED","1");
		//Osvjezavam prikaz master forme
		UpGodSmjerIzbPravListaForm upGodSmjerIzbPravForm=(UpGodSmjerIzbPravListaForm)getMasterForm();
		// Only repaints the master here; a refetch happens once the update ends.
		upGodSmjerIzbPravForm.repaintForm();
		return true;
	}


	/**
	 * Pamti vrijednost polja "upisan" prije izmjene retka.
	 */
	public void beforeUpdateRow() {
		// This snapshot must be taken before the user edits, otherwise afterUpdateRow sees no
		// change and skips the database calls.
		wf_upisan.setValue(izbPredStud.upisan.getValue());
	}

	/**
	 * Pri upisu predmeta provjerava broj studenata na predmetu
	 * i po potrebi trazi potvrdu korisnika.
	 */
	protected boolean afterUpdateRowCheck() {
		String poruka;
		// The capacity check runs only when the value changed and is now above 0. Setting "Da"
		// triggers it, while switching back to "Ne" skips it.
		if (!wf_upisan.getValue().equals(izbPredStud.upisan.getValue())
				&& izbPredStud.upisan.getIntValue() > 0) {
			poruka = new String();
			poruka = ((UpisGodineMDFrame) (frame.getMainFrame()
					.getParentFrame(frame))).ChkBrojStudIzbPred(izbPredStud.sifPred,
					izbPredStud.rbrIzvedba, izbPredStud.akGodina,
					izbPredStud.rbrElUstNastUpis, izbPredStud.sifIzbGrupa);

			// An empty message means no warning. A non-empty one asks the user, and declining
			// returns false, which rejects the row change.
			if (poruka.length() > 0) {
				if (!MessageDialog.askConfirm(this, poruka
						+ "\nŽelite li nastaviti s upisom?",
						"Potvrda unosa")) {
					return false;
				}
			}

		}
		return true;
	}

	
	/**
	 * Ako se vrijednost polja "upisan" promijenila, azurira izbor
	 * predmeta u bazi i ponovno dohvaca master formu.
	 */
	public void afterUpdateRow() {
		// Nothing is written when "upisan" is unchanged.
		if (!wf_upisan.getValue().equals(izbPredStud.upisan.getValue())){
			//dohvacam wrapper master forme upisa godina i smjerova
			UpGodSmjerIzbPravWrapper upGodSmjerIzbPrav=(UpGodSmjerIzbPravWrapper)getMasterForm().getWrapper();
			SmallintField count =new SmallintField();
			// (2) DBMS aktivnost
			String stmt = "EXECUTE PROCEDURE azurIzbPredStud ("
					+ upGodSmjerIzbPrav.sifUpGod.getFormatted() + ", "
					+ izbPredStud.sifVU.getFormatted() + ", "
					+ UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer") + ", "
					+ izbPredStud.sifPred.getFormatted() + ", "
					+ izbPredStud.rbrIzvedba.getFormatted() + ", "
					+ izbPredStud.rbrElUstNastUpis.getFormatted() + ", "
					+ izbPredStud.sifIzbGrupa.getFormatted() + ", "
					+ izbPredStud.upisan.getFormatted() + ")";
			// (3) DBMS aktivnost
			String ex = "EXECUTE PROCEDURE fillUpGodSmjerIzbP ("
					+ upGodSmjerIzbPrav.sifUpGod.getFormatted() + ", "
					+ UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer") + ") ";
			try {
				// azurIzbPredStud runs before fillUpGodSmjerIzbP; if the first call throws, the
				// second is skipped. Either way the error is shown and the master is still
				// refetched below.
				DbStatement.executeUpdateAndRelease(stmt);
				DbStatement.executeUpdateAndRelease(ex);
				
			} catch (SQLException e) {
				setMessage(e, true);
			}
			
			//Ponovno dohvacam master formu kako bi se promjene prikazale na formi
			UpGodSmjerIzbPravListaForm upGodSmjerIzbPravForm=(UpGodSmjerIzbPravListaForm)getMasterForm();
			upGodSmjerIzbPravForm.refetch();
		}
		// Resynchronising the snapshot means that a repeated call without a new edit does nothing.
		wf_upisan.setValue(izbPredStud.upisan.getValue());
	}

	/**
	 * Nakon potvrde azuriranja vraca oznaku UPDATE_STARTED na "0".
	 */
	public void afterUpdatePostCommit() {
		// Reached after commit, so the in-progress flag is cleared even on paths that do not pass
		// through confirmUpdate.
		UserPropertyManager.setUserProperty("UPDATE_STARTED","0");
	}


}
