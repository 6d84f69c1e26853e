/*
 * Manages a grid of the subjects and exam terms that belong to one written-exam group, shown as a
 * detail of the master form "ispitGrupaPismeni". The constructor builds the table wrapper first,
 * because the form fields bind to that wrapper's fields. Framework hooks then steer editing.
 * Entering a subject code looks up its exam-term type. An update is checked against a stored
 * procedure and the master's published-schedule flag, and the master row is locked. A delete asks
 * for confirmation when students are already scheduled. Inserts and deletes refetch the sibling
 * grids and the master form. When the grid is left empty, the master group record is removed.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.PredIspitGrupaPismeniWrapper;

import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * <p>Ova klasa predstavlja generirano grid sučeljem zasnovano sučelje
 * za administraciju podataka u tablici <code>predIspitGrupaPismeni</code>.</p>
 *
 */

public class PredIspitGrupaPismeniListaForm extends GridForm {
	/**
	 * Omatač za konkretnu tablicu pomoću kojega se dohvaćaju podaci iz baze i
	 * kojim se zapisuju u bazu.
	 */
    protected PredIspitGrupaPismeniWrapper predIspitGrupaPismeni;
    
	/**
	 * Extra status-line message. fetchFromMaster sets it when the group holds subjects the user
	 * may not work with, and mdHandlesParent clears it.
	 */
	private Message additionalMessage;
	/**
	 * True only while the multi-row loop in transferDataFromLookupChild runs. afterInsertRow
	 * checks it to skip the per-row refetch, and a single refetch follows the loop instead.
	 */
	private boolean inMultiInsert=false;
    /**
     * Konstruktor razreda forme koja upravlja nepretraživim grid sučeljem za
     * rad s tablicom <code>predIspitGrupaPismeni</code>.
     *
     * @param	frame
     *			roditelj u GUI smislu na kojem se crtaju forme ovoga tipa.
     */
    public PredIspitGrupaPismeniListaForm(FormFrame frame) {
        // Delegates to the two-argument constructor with a null title.
        this(frame, null);
    }

    /**
     * Konstruktor razreda forme koja upravlja nepretraživim grid sučeljem za
     * rad s tablicom <code>predIspitGrupaPismeni</code>.
     *
     * @param	frame
     *			roditelj u GUI smislu na kojem se crtaju forme ovoga tipa.
     * @param	title
     *			naslov forme.
     */
    public PredIspitGrupaPismeniListaForm(FormFrame frame, String title) {
        super(frame, title);

		// updateSize is overridden to do nothing, and the border is removed so the message sits
		// flush in the status panel.
		additionalMessage=new Message() {
			protected void updateSize() {/* ne radi ništa */}
		};
		additionalMessage.setBorder(null);

        // The wrapper must exist before setDefaultFormFields runs, because every field binds to a
        // field of predIspitGrupaPismeni.
        setDefaultWrapper();

        setDefaultFormFields();

		addToForm();

		checkAreaTreeInit();
		disableCheckAreaNode("/predIspitGrupa/ispitGrupa");
    }

	/** 
	 * Interna metoda za dodavanje status linije na formu.
	 */
	public void addStatusLine() {
		
		// In GUI version 2, the button panel padded by 5x5 fillers comes first, and the standard
		// message is added as well. additionalMessage is added in every version. The glue pushes
		// the row counter to the right edge.
		if (GUIApplicationContext.getGuiVersion()==2) {
			Dimension filler=new Dimension(5, 5);
			statusPanel.add(new Box.Filler(filler, filler, filler));
			statusPanel.add(statusLineButtonPanel);
			statusPanel.add(new Box.Filler(filler, filler, filler));
		}

		statusPanel.add(state);
		statusPanel.add(Box.createRigidArea(gap));

		if (GUIApplicationContext.getGuiVersion()==2) {
			statusPanel.add(message);
		}
		statusPanel.add(additionalMessage);
		statusPanel.add(Box.createRigidArea(gap));

		statusPanel.add(Box.createHorizontalGlue());
		statusPanel.add(Box.createRigidArea(gap));

		statusPanel.add(counter);
	}

    /**
     * Generirana metoda za inicijalizaciju omotača tablice
     * <code>predIspitGrupaPismeni</code>.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Joins the rok, rok.pred and ispitGrupa rows to each record, matching the objects passed
		// to setFetchFields and the rok.pred fields shown in the grid.
		rwec.setAttachPattern("/predIspitGrupa/rok|/predIspitGrupa/rok/pred|/predIspitGrupa/ispitGrupa");
        predIspitGrupaPismeni = new PredIspitGrupaPismeniWrapper(rwec) {
			// Reports datumRok and sifIspitGrupa as valid without any further check. Every other
			// field goes through the wrapper's default check.
			public boolean checkRefInt(WrapperField wf) throws SQLException
			{
				if ((wf==datumRok) || (wf==sifIspitGrupa)) {
					return true;
				} else {
					return super.checkRefInt(wf);
				}
			}
		};
        setWrapper(predIspitGrupaPismeni);
        // Rows are sorted by subject name, then by subject code, both ascending.
        predIspitGrupaPismeni.setOrderBy(new WrapperField[] {predIspitGrupaPismeni.rok.pred.nazPred, predIspitGrupaPismeni.sifPred},
        								 new String[] {"ASC", "ASC"});
		setFetchFields(new Object[] {predIspitGrupaPismeni,
			predIspitGrupaPismeni.ispitGrupa,
			predIspitGrupaPismeni.rok,
			predIspitGrupaPismeni.rok.pred });
    }

    /**
     * Generirana metoda za inicijalizaciju elemenata forme.
     */
    public void setDefaultFormFields() {
        FormField sifIspitGrupaFF = new TextFormField(
            "F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, predIspitGrupaPismeni.sifIspitGrupa, false, true);

        FormField sifPredFF = new TextFormField(
            "F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, predIspitGrupaPismeni.sifPred, true, true);

        FormField nazPredFF = new TextFormField(
            "F.nazPred", "Naziv predmeta", "", 30, this);
        addFormField(nazPredFF, predIspitGrupaPismeni.rok.pred.nazPred);

		FormField kratPredFF = new TextFormField(
			"kratPred", "Kratica predmeta", "", 9, this);
		addFormField(kratPredFF, predIspitGrupaPismeni.rok.pred.kratPred,
			false, false);

        FormField datumRokFF = new TextFormField(
            "F.datumRok", "Datum roka", "", 7, this);
        addFormField(datumRokFF, predIspitGrupaPismeni.datumRok, false, true);

        FormField oznVrstaRokFF = new TextFormField(
            "F.oznVrstaRok", "Vrsta roka", "", 2, this);
        addFormField(oznVrstaRokFF, predIspitGrupaPismeni.oznVrstaRok, false, true);

		// "D"/"N" are stored and shown as "Da"/"Ne", with "N" as the default. Version 1 uses a
		// plain combo of width 2. Other versions use width 3 with icons in the same order as the
		// values: accept for "D", error for "N".
		String [] values={"D", "N"};
		String [] displayValues={"Da", "Ne"};

		FormField rokOznZakljucFF;

		if (GUIApplicationContext.getGuiVersion()==1) {
			rokOznZakljucFF = ComboBoxFormFieldFactory.
				createComboBoxFormField(
					"F.rokOznZakljuc", "Rok zaključan", "", 2,
					values, displayValues, "N",
					false, this);
		} else {
			ImageIcon yesIcon=GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-accept.png");
			ImageIcon noIcon=GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-error-round.png");		

			rokOznZakljucFF = ComboBoxFormFieldFactory.
				createComboBoxFormField(
					"F.rokOznZakljuc", "Rok zaključan", "", 3,
					values, displayValues, new Icon[] {yesIcon, noIcon},
					"N", false, false, this);
		}

        // Bound to a column of the joined rok row rather than to the table's own columns.
        addFormField(rokOznZakljucFF, predIspitGrupaPismeni.rok.oznZakljuc, false, false);

		rokOznZakljucFF.setUserDefinedReportLongName("Rok zaključan");

        FormField ukStudPredFF = new TextFormField(
            "F.ukStudPred", "Prijavljeno studenata", "", 3, this);
        addFormField(ukStudPredFF, predIspitGrupaPismeni.ukStudPred, true, true);

		ukStudPredFF.setUserDefinedReportLongName("Prijavljeno studenata");

        FormField ukStudPismeniFF = new TextFormField(
            "F.ukStudPismeni", "Broj studenata za pismeni", "", 3, this);
        addFormField(ukStudPismeniFF, predIspitGrupaPismeni.ukStudPismeni, true, true);

		ukStudPismeniFF.setUserDefinedReportLongName("Broj studenata za pismeni");

        FormField raspStudPismeniFF = new TextFormField(
            "F.raspStudPismeni", "Raspoređeno", "", 3, this);
        addFormField(raspStudPismeniFF, predIspitGrupaPismeni.raspStudPismeni, true, true);

		raspStudPismeniFF.setUserDefinedReportLongName("Raspoređeno studenata");
    }
	
	public void afterFieldInput() {
		// Acts only while focus is on the subject-code field. With a subject entered and no term
		// type yet, it queries the term type of that subject's term on the row's datumRok, limited
		// to term types whose zaStudomat is 'D'.
		if (isFocusedField("F.sifPred")) {
			if (!predIspitGrupaPismeni.sifPred.isNull() && predIspitGrupaPismeni.oznVrstaRok.isNull()) {
				String upit = "SELECT rok.oznVrstaRok " +
					" FROM "	+ predIspitGrupaPismeni.rok.getTableSelectName() +
					" rok, vrstaRok WHERE rok.sifPred = " + predIspitGrupaPismeni.sifPred.getQuotedFormatted() +
					" AND rok.datumRok = " + predIspitGrupaPismeni.datumRok.getQuotedFormatted() +
					" AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "+
					" AND vrstaRok.zaStudomat = 'D'";
				CharField oznVrstaRok = new CharField();
			// If the query fails, the method returns at once and the form is not refreshed.
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {oznVrstaRok});
			} catch (SQLException e) { 	return; }
			setValue(getFormField("F.oznVrstaRok"), oznVrstaRok.getValue());

			try {
				// Runs the reference check on rok.sifPred before wrapperToForm so joined subject
				// data can be shown. Its SQL errors are ignored.
				predIspitGrupaPismeni.checkRefInt(predIspitGrupaPismeni.rok.sifPred);
			} catch (SQLException e2) {}
			wrapperToForm();
			// A null result means no matching term was found. The user is alerted and sent back to
			// the subject field.
			if (oznVrstaRok.isNull()) {
				setMessage("Ne postoji rok iz predmeta!\n",Message.ALERT);
				moveFocus(getFormField("F.sifPred"));
			}
				
			} else if (predIspitGrupaPismeni.sifPred.isNull() && !predIspitGrupaPismeni.oznVrstaRok.isNull()){
				// If the subject was cleared while a term type remained, the term type is cleared
				// too and focus returns to the subject field.
				predIspitGrupaPismeni.oznVrstaRok.setNull();
				wrapperToForm();
				moveFocus(getFormField("F.sifPred"));
			}
		}
		// Runs on every call, whichever field has focus.
		wrapperToForm();
	}

	/**
	 * Runs procedure msgNeUpdateIspitGrupa with the master's group code. An SQLException from it
	 * is shown and stops the update. A published written-exam schedule also stops the update.
	 */
	public boolean beforeUpdateCheck(){
		FreeForm ispitGrupaPismeni = (FreeForm)frame.getForm("ispitGrupaPismeni");
		try {
			DbStatement.executeUpdateAndRelease(
				" EXECUTE PROCEDURE msgNeUpdateIspitGrupa(" +
				ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
				" )");
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		if (!objavljenRaspored()) return false;
		return true;
	}
    /**
     * Locks the master group row before the grid update. If the lock fails, the update is
     * cancelled through the override below, which may also remove the group when the grid has no
     * rows.
     */
    public boolean beforeUpdateGrid() {
		RowWrapper ispitGrupa = ((ClassicForm)frame.getForm("ispitGrupaPismeni")).getWrapper();
		try {
			ispitGrupa.lock();
            return true;
		} catch (SQLException e) {
			setMessage(e);
			cancelUpdate(false);
			return false;
		}
    }

	public boolean beforeDeleteRowCheck() {
		// Rows with a null subject code are deleted without any check. Otherwise scheduled
		// students for the same subject and term date are counted. A count of zero or less deletes
		// without asking; a positive count needs the user's confirmation. A database error blocks
		// the delete.
		if (!predIspitGrupaPismeni.sifPred.isNull()) {
			try {
				String upit = "SELECT COUNT(*)"+
							" FROM studRaspPismeni "+
							" WHERE studRaspPismeni.sifPred = "	+ predIspitGrupaPismeni.sifPred.getQuotedFormatted() +
							" AND studRaspPismeni.datumRok = "  + predIspitGrupaPismeni.datumRok.getQuotedFormatted();
				IntegerField count = new IntegerField();
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
				if (count.getIntValue() <= 0) {return true;}
				if (!MessageDialog.askConfirm(this, 
					"Izbrisat će se i svi raspoređeni studenti iz predmeta !!! \nJeste li sigurni da želite obrisati predmet iz ispitne grupe?", "Potvrda brisanja")) {
					return false;
				} else {
					return true;
				}
			} catch (SQLException e) {
				setMessage(e);
				return false;
			}
		}
		return true;
	}

	protected void afterDeleteRow() {
		// The refetch is skipped once the grid is empty.
		if (this.getRowCount() > 0) {
			refetchAllForms();
		}
	}

	protected void afterInsertRow() {
		if (!inMultiInsert) refetchAllForms();
	}

	/**
	 * Refreshes the student-schedule and term grids, then the master form. The master's refetch
	 * sits between its saveData and loadData calls.
	 */
	protected void refetchAllForms() {
		GridForm studRaspPismeniListaForm = (GridForm)frame.getForm("studRaspPismeniLista");
		studRaspPismeniListaForm.refetchSingleForm();
		GridForm terminPismeniListaForm = (GridForm)frame.getForm("terminPismeniLista");
		terminPismeniListaForm.refetchSingleForm();
		IspitGrupaPismeniForm ispitGrupaPismeniForm = (IspitGrupaPismeniForm)frame.getForm("ispitGrupaPismeni");
		ispitGrupaPismeniForm.saveData();
		ispitGrupaPismeniForm.refetchSingleForm();
		ispitGrupaPismeniForm.loadData();
	}

	public void cancelUpdate(boolean byUser) {
		super.cancelUpdate(byUser);

		// After the default cancel, an empty grid removes the group inside the "DEL_GL_ISP_PIS"
		// transaction. deleteGlavaIspitGrupa handles its own SQL errors and returns false, so only
		// deleteGlava or commitWork failures reach the rollback branch.
		if (this.getRowCount() == 0)
		{
			try {
				beginWork("DEL_GL_ISP_PIS");
			} catch (SQLException e) { setMessage(e);  return;}
			try {
				deleteGlavaIspitGrupa();
				IspitGrupaPismeniForm ispitGrupaPismeni = (IspitGrupaPismeniForm) this.getMasterForm();
				ispitGrupaPismeni.deleteGlava();
                commitWork();
			} catch (SQLException e) {
				setMessage(e);
				try {
					rollbackWork();
				} catch (SQLException ex) {
					setMessage(e);
				}
			}
		} else
		{
			refetchAllForms();
		}
	}

	protected boolean afterUpdatePreCommit()
	{
		// With no rows left before the commit, the group record is removed. The result is ignored
		// and true is returned, so the commit still proceeds.
		if (this.getRowCount() == 0)
		{
			deleteGlavaIspitGrupa();
		}

		return true;
	}

	protected void afterUpdatePostCommitPostEvent() 
	{
		// NO_DATA is taken as the state after the last row was removed, so the master header is
		// cleared once the commit is done.
		if (fsa.getState() == FSA.NO_DATA)
		{
			IspitGrupaPismeniForm ispitGrupaPismeni = (IspitGrupaPismeniForm) this.getMasterForm();
			ispitGrupaPismeni.deleteGlava();
			setMessage("Zapisi su izbrisani iz tablice.");
		}
	}

	/**
	 * Passes the master's group code to procedure deleteIspitGrupa. A failure is shown as a
	 * message and reported as false rather than thrown.
	 */
	public boolean deleteGlavaIspitGrupa()
	{
		IspitGrupaPismeniForm ispitGrupaPismeni = (IspitGrupaPismeniForm) this.getMasterForm();
		try {
			DbStatement.executeUpdateAndRelease(
				" EXECUTE PROCEDURE deleteIspitGrupa(" +
				ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
				" )");
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	}

	/**
	 * Adds one refusal to the parent's rules: the "Izmijeni (F9)" action is always denied. Any
	 * other action the parent permits is allowed.
	 */
	protected boolean isActionPermittedMD(String actionDescription) {
		boolean ret=super.isActionPermittedMD(actionDescription);

		if (!ret) return false;

		if (actionDescription.equals("Izmijeni (F9)")) {
			return false;
		}
		return true;

	}
	
	public boolean objavljenRaspored() {
		FreeForm ispitGrupaPismeni = (FreeForm)this.getMasterForm();
		// The master's objavRaspPismeni value "D" marks the schedule as published and blocks
		// changes to the group's subjects.
		if (ispitGrupaPismeni.getFormField("F.objavRaspPismeni").getWrapperField().getString().equals("D")) 
		{
			this.setMessage("Raspored za pismeni je objavljen. Nije dozvoljena izmjena predmeta u grupi! ",Message.ALERT);
			return false;
		}
	return true;
	}

	protected void checkFieldInput_Integrities(PositionPair pos) 
			throws FocusMovingException {
		// Runs after the default checks, and only when leaving a real column (oldColumn >= 0).
		// When newColumn is -999 or the row changes, procedure selectIspitGrupa fetches the master
		// group into six fields.
		super.checkFieldInput_Integrities(pos);
		
		FormField source = (pos.oldColumn < 0) ? null : (FormField)visibleFormFields.get(pos.oldColumn);
		if (source != null) {
			try {
				IspitGrupaPismeniForm ispitGrupaPismeni = (IspitGrupaPismeniForm)this.getMasterForm();
				if (pos.newColumn == -999 || pos.oldRow != pos.newRow) {
					WrapperField [] wfs = new WrapperField[] {new IntegerField(),
														new IntegerField(),
														new DateField(),
														new CharField(),
														new CharField(),
														new CharField()};
					DbStatement.executeSelectIntoAndRelease(
						("EXECUTE PROCEDURE selectIspitGrupa(" +
							ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
						")"), wfs);
					// A null first field means the master record no longer exists. valueParsed is
					// cleared and FocusMovingException keeps the focus where it is. SQL errors are
					// handled the same way.
					if ((wfs[0]).isNull()) {
						valueParsed = false;
						throw new FocusMovingException("Netko je obrisao zapis na koji se referenciramo!");
					}
				}
			} catch (SQLException sqlExc) {
				valueParsed = false;
				throw new FocusMovingException(sqlExc);
			}
		}
	}

	protected void mdHandlesParent(FormEvent e) {
		// Clears the extra message before the parent change is handled. fetchFromMaster sets it
		// again if needed.
		additionalMessage.clear();
		super.mdHandlesParent(e);
	}

	public void fetchFromMaster(ClassicForm parentForm) {
		super.fetchFromMaster(parentForm);

		IspitGrupaPismeniForm ispitGrupaPismeni = (IspitGrupaPismeniForm)this.getMasterForm();
		// When the master has a group code, procedure okUpdateIspitGrupa returns 0 if the group
		// contains subjects the user lacks rights to, and the alert is then shown. Otherwise the
		// message is cleared.
		if (!ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().isNull()) {
		
			IntegerField okUpdate = new IntegerField();
			try{
				String upit = "EXECUTE PROCEDURE okUpdateIspitGrupa ("
					+ ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted()
					+ " )";
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {okUpdate});
			} catch (SQLException e){ this.setMessage(e);}
			if (okUpdate.getIntValue() == 0) {
				additionalMessage.setUserMessage(
					"U ispitnoj grupi postoje i predmeti s kojima nemate dozvolu raditi! ",
					Message.ALERT, false);
			} else {
				additionalMessage.clear();
			}
		} else {
			additionalMessage.clear();
		}
	}

	public void transferDataFromLookupChild(ClassicForm childForm)
	{
		// The multi-row path runs only for lookups from "predLista" or "rokLista" while the form
		// state is UPDATE_STARTED; every other lookup uses the default single-row transfer.
		if (((!childForm.getName().equals("predLista")) && (!childForm.getName().equals("rokLista"))) 
			|| (fsa.getState() != FSA.UPDATE_STARTED)){
			super.transferDataFromLookupChild(childForm);
		}
		else
		{
			inMultiInsert = true;
			GridForm form = (GridForm)childForm;
			// The child's bound fields are keyed by this form's name. The first array holds this
			// form's field names and the second the child's, paired by index.
			DoubleHashMap boundFields = childForm.getBoundFields();
			
			Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
			Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
			
			int[] selectedRows = form.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;
			int parentSelectedRow = this.getSelectedRow();

			try
			{
				int i = 0;
				for(; i < numRows; i++)
				{
					// Table selections are zero-based and the cursor is one-based. For example,
					// selected rows {0, 2} fetch cursor rows 1 and 3.
					form.getDbCursor().fetchAbsolute(selectedRows[i]+1);

					for(int j = 0; j < parentBoundFields.length; j++)
					{
						FormField pff = getFormField((String)parentBoundFields[j]);

						WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
						// Each copied value is passed through the wrapper's reference check.
						wrapper.checkRefInt(pff.getWrapperField());
					}

					// Writes the filled row at the selected grid position and shows it.
					updateCursor(parentSelectedRow+1);
					wrapperToForm();

					// A new row is inserted for every selection except the last, so three
					// selections get two insertRow calls. A row that fails to parse stops the
					// loop.
					if(canParseRowAndColumn()){
						if (i < numRows - 1)
							insertRow(parentSelectedRow);
					} else {
						break;
					}
				}
				
				// Refetches once after the loop, because afterInsertRow skipped each per-row
				// refetch.
				if (i == numRows) { // svi odabrani retci su dodani bez prekida petlje
					refetchAllForms();
				}
			}
			catch(SQLException e)
			{
				setMessage(e);
			}
			// Reset after the loop, also when an SQLException was caught, so later single inserts
			// refetch again.
			inMultiInsert = false;
		}
	}
}
