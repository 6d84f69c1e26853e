package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudRaspPismeniWrapper;

import java.sql.SQLException;

public class StudRaspPismeniListaForm extends GridForm {

	/**
	 * Wrapper koji implementira definiciju tablice i prikazuje skup slogova tablice <tt>studRaspPismeni</tt> baze podataka
	 * koji se koriste na formi.
	 */
	protected StudRaspPismeniWrapper studRaspPismeni;
	
	/** Indikator višestrukog prijenosa podataka iz lookup forme */
	private boolean isMultiTransfer = false;
	
	/** Indikator brisanja retka pokrenutog izvan forme */
	private boolean isMultiDelete = false;

	/**
	 * Indikator raspoloživosti akcija unosa, ažuriranja i brisanja redaka forme, koji se izračunava
	 * pozivom stored procedure mozeRasporedPismUsm.
	 */  
	private boolean actionsPermitted = true;

	/**
	 * Konstruktor - poziva {@link #StudRaspPismeniListaForm(FormFrame , String )} s <code>null</code> za
	 * naziv forme.
	 * 
	 * @param frame FormFrame kojem forma pripada
	 */
	public StudRaspPismeniListaForm(FormFrame frame) {
		this(frame, null);
	}

	/**
	 * Konstruktor - inicijalizira formu - setira wrapper, postavlja FormField polja i dodaje ih na formu.
	 * 
	 * @param frame FormFrame kojem forma pripada
	 * @param name naziv forme
	 */
	public StudRaspPismeniListaForm(FormFrame frame, String name) {
		super(frame, name);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja wrapper za tablicu <tt>studRaspPismeni</tt>, nad kojom se radi forma.
	 * Ukljucuje expand polja iz ispit, terminPismeni, stud i pred (jer je za prikaz potrebno joinati navedene tablice),
	 * te stavlja default order by.
	 */
	public void setDefaultWrapper(){
		// The attach pattern must cover every joined table whose fields are fetched or ordered by
		// below, otherwise those fields have no source.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studRaspPismeni/ispit|/studRaspPismeni/terminPismeni|" +
				"/studRaspPismeni/ispit/studVU/stud|/studRaspPismeni/ispit/rok/pred");
		setWrapper(studRaspPismeni = new StudRaspPismeniWrapper(rwec));
		// Rows are ordered by surname, then by first name.
		studRaspPismeni.setOrderBy(new WrapperField[] {
				studRaspPismeni.ispit.studVU.stud.prezStud, 
				studRaspPismeni.ispit.studVU.stud.imeStud });		
		setFetchFields(new Object[] {
				studRaspPismeni,
				studRaspPismeni.ispit.oznVrstaRok,
				studRaspPismeni.ispit.studVU.stud.imeStud, 
				studRaspPismeni.ispit.studVU.stud.prezStud, 
				studRaspPismeni.ispit.studVU.mbrStudStari, 
				studRaspPismeni.ispit.rok.pred.nazPred, 
				studRaspPismeni.ispit.rok.pred.kratPred,
				studRaspPismeni.ispit.rbrIzlaz
		});
	}

	/**
	 * Dodaje potrebna FormField polja u formu. 
	 * Koristi se elementima tipa TextFormField.
	 */
	public void setDefaultFormFields(){
		FormField sifTerminPismeniFF = new TextFormField("F.sifTerminPismeni","Termin pismenog", "", 5, this);
		// The two flags keep the same order in every call. The field is shown only when the first
		// flag is true.
		addFormField(sifTerminPismeniFF, studRaspPismeni.sifTerminPismeni, false, true);
		FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG", "", 10, this);
		addFormField(JMBAGFF, studRaspPismeni.JMBAG, true, true);
		// JMBAG can be entered on a new row but not changed afterwards.
		JMBAGFF.setUpdateEnabled(false);
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari","Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF,studRaspPismeni.ispit.studVU.mbrStudStari, false, false);
		FormField imeStudFF = new TextFormField("F.imeStud","Ime studenta", "", 12, this);
		addFormField(imeStudFF,studRaspPismeni.ispit.studVU.stud.imeStud, true, false);
		FormField prezStudFF = new TextFormField("F.prezStud","Prezime studenta", "", 17, this);
		addFormField(prezStudFF,studRaspPismeni.ispit.studVU.stud.prezStud, true, false);
		FormField sifPredFF = new TextFormField("F.sifPred","Predmet", "", 4, this);
		addFormField(sifPredFF,studRaspPismeni.sifPred, true, true);
		// The subject is filled only from the JMBAG lookup and can never be edited directly.
		sifPredFF.setInputEnabled(false);
		sifPredFF.setUpdateEnabled(false);
		FormField nazPredFF = new TextFormField("F.nazPred","Naziv predmeta", "", 30, this);
		addFormField(nazPredFF,studRaspPismeni.ispit.rok.pred.nazPred);
		FormField kratPredFF = new TextFormField("kratPred","Kratica predmeta", "", 9, this);
		addFormField(kratPredFF,studRaspPismeni.ispit.rok.pred.kratPred, false, false);
		FormField datumRokFF = new TextFormField("F.datumRok","Datum roka", "", 7, this);
		addFormField(datumRokFF,studRaspPismeni.datumRok, false, true);
		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz","Rbr. izlaska na ispit", "", 2, this);
		addFormField(rbrIzlazFF,studRaspPismeni.ispit.rbrIzlaz, true, false);
		// This must run after the base fields exist, because it appends optional columns and
		// resets the fetch fields from them.
		addOrRemoveFields();
	}

	/**
	 * Ako je akcija operacija brisanja, unosa ili izmjene retka, akcija je zabranjena ako je vrijednost polja
	 * <tt>objavRaspPismeni</tt> ispitne grupe 'P'; ako je šifra ispitne grupe definirana, akcija mora biti dozvoljena
	 * i prema {@link #actionsPermitted}.
	 * Za druge akcije, poziva metodu iz roditelja.
	 * 
	 * @param action akcija
	 * 
	 * @return <code>true</code> ako je <em>action</em> dozvoljena akcija, inače <code>false</code>
	 * @see isvu.app.standalone.gui.form.ispit.StudRaspPismeniListaForm#calculateActionsPermitted()
	 * 
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// These strings must match the toolbar action labels exactly, otherwise the checks below
		// are skipped.
		if(action.equals("Obriši (F3)")||action.equals("Unesi (F8)")||action.equals("Izmijeni (F9)")){
			// The exam group form is two master levels up. The cast assumes that form is a
			// FreeForm.
			FreeForm ispitGrupaPismeni = (FreeForm)getMasterForm().getMasterForm(); //forma BEZ toolbara
			// When the value is 'P', insert, update and delete are refused before the stored
			// procedure result is consulted.
			if(ispitGrupaPismeni.getFormField("F.objavRaspPismeni").getWrapperField().getString().equals("P"))
				return false;
			// actionsPermitted is used only when an exam group code is present. With no group, the
			// parent decides alone.
			if(!ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().isNull())
				return (super.isActionPermittedMD(action) && actionsPermitted );
		}
		return super.isActionPermittedMD(action);
	}
	
	/**
	 * Postavlja atribut {@link #actionsPermitted} pozivom metode {@link #calculateActionsPermitted()},
	 * a zatim poziva metodu iz roditelja.
	 * 
	 * @param parentForm roditeljska forma
	 */
	@Override
	public void fetchFromMaster(ClassicForm parentForm){
		// The permission is recomputed before the parent fetch, so it already reflects the current
		// exam group when the rows are shown.
		actionsPermitted = calculateActionsPermitted();
		
		super.fetchFromMaster(parentForm);
	}
	
	/** Izračunava dozvoljenost akcija unosa, izmjene i brisanja u formi pozivom stored procedure mozeRasporedPismUsm
	 * 	za ispitnu grupu.
	 * 
	 * @return <code>true</code> ako stored procedure vrati vrijednost različitu od 0, <code>false</code> u suprotnom ili u slučaju greške
	 */
	protected boolean calculateActionsPermitted(){
		IntegerField mozeRaspored = new IntegerField();
		FreeForm ispitGrupaPismeni = (FreeForm)getMasterForm().getMasterForm(); //forma BEZ toolbara
		try {
			String upit = "EXECUTE PROCEDURE mozeRasporedPismUsm ("+
			ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().
			getQuotedFormatted() + " )";
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{mozeRaspored});
			// Any non-zero result allows the actions. A database error shows a message and denies
			// them.
			return (mozeRaspored.getIntValue() != 0);
		} catch (SQLException e) {
			setMessage(e);			
			return false;
		}
	}	

	/** Metoda koja se poziva nakon završetka unosa podataka u pojedinačno polje forme.
	 * Ako je unesen JMBAG studenta, dohvaća šifru predmeta iz ispitne grupe termina pismenog za koji je student prijavio ispit.
	 * Ako ne postoji takva prijava studenta, javlja poruku i vraća fokus na polje JMBAG.
	 */
	public void afterFieldInput(){
		// The lookup runs only for manual input into JMBAG, and only when JMBAG is not empty.
		if(!isMultiTransfer && isFocusedField("F.JMBAG") && !studRaspPismeni.JMBAG.isNull()){
			String upit = "SELECT ispit.sifPred "+
				"FROM "+studRaspPismeni.ispit.getTableSelectName()+" ispit, terminPismeni, predIspitGrupa "+
				"WHERE terminPismeni.sifIspitGrupa = predIspitGrupa.sifIspitGrupa" +
				" AND predIspitGrupa.sifPred = ispit.sifPred " +
				" AND predIspitGrupa.datumRok = ispit.datumRok " +
				" AND terminPismeni.sifTerminPismeni = "+studRaspPismeni.sifTerminPismeni.getQuotedFormatted()+
				" AND ispit.JMBAG = "+ studRaspPismeni.JMBAG.getQuotedFormatted();
			IntegerField sifPred = new IntegerField();
				
			try{
				// When the query fails, the field is left as it is and no message is shown.
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifPred});
				} 
			catch (SQLException e) {return;}
				//prekinemo daljnji tijek izvodenja, nema poruke o gresci
			setValue(getFormField("F.sifPred"),sifPred.getValue());
				
			// dohvat podataka o studentu prema unesenom JMBAG-u
			try{
				// This fills the student name fields from the entered JMBAG. A failure is ignored,
				// and the fields keep whatever the wrapper holds.
				studRaspPismeni.checkRefInt(studRaspPismeni.ispit.studVU.JMBAG);
			}
			catch(SQLException e){
				//nema poruke o gresci
			}	
			
			wrapperToForm();
			
			// student nema prijavu ispita iz predmeta ispitne grupe
			if (sifPred.isNull()) {
				setMessage("Ne postoji prijava studenta za ispit iz nekog predmeta iz ispitne grupe!\n", Message.ALERT);
				moveFocus(getFormField("F.JMBAG"));
				return;
			}
	}
}
	/**
	 * Metoda koja se poziva prije snimanja promjena u bazu podataka. Poziva stored proceduru msgNeUpdateIspitGrupa
	 * za ispitnu grupu forme <tt>ispitGrupaPismeni</tt>.
	 * 
	 * @return <code>true</code> ako procedura ne javi grešku, u suprotnom <code>false</code> 
	 */
	@Override
	public boolean beforeUpdateCheck(){
		// Unlike the master lookups above, this takes the exam group form from the frame by name.
		FreeForm ispitGrupaPismeni = (FreeForm)frame.getForm("ispitGrupaPismeni");
			try {
				// The stored procedure signals a refusal by raising an SQL error. That error is
				// shown and the update is refused.
				DbStatement.executeUpdateAndRelease(
				" EXECUTE PROCEDURE msgNeUpdateIspitGrupa("+
				ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted()+" )");
			} catch (SQLException e) {
				setMessage(e);
				return false;
			}
			return true;
	}
	
	/**
	 * Metoda koja se poziva prije snimanja promjena u bazu podataka. Zaključava slog wrappera forme <tt>ispitGrupaPismeni</tt>.
	 * U slučaju greške javlja poruku i odustaje od izmjene.
	 * 
	 * @return <code>true</code> ako je zaključavanje uspješno, inače <code>false</code>
	 */
	@Override
	public boolean beforeUpdateGrid() {
		RowWrapper ispitGrupa = ((ClassicForm)frame.getForm("ispitGrupaPismeni")).getWrapper();
		try {
			// Locking the exam group row keeps the group from changing while this grid is being
			// saved. When the lock fails, the pending update is cancelled.
			ispitGrupa.lock();
			return true;
		} catch (SQLException e) {
			setMessage(e);
			// cancelUpdate in this class also refetches the exam group form.
			cancelUpdate(false);
			return false;
		}
	}
	
	/**
	 * Ponovno dohvaća podatke forme <tt>ispitGrupaPismeni</tt>.
	 */
	@Override
	protected void afterUpdatePostCommit() {
		FreeForm ispitGrupaPismeniForm = 
			(FreeForm)frame.getForm("ispitGrupaPismeni");
		// The exam group form is refetched after commit so it shows values that depend on this
		// schedule.
		ispitGrupaPismeniForm.refetch();
	}

	/**
	 * Ako datum roka nije postavljen, postavlja ga na datum roka iz forme ispitne grupe.
	 */
	@Override
	public void beforeInsertRow() {
		// A date entered by the user is kept. Only an empty date takes the date of the exam group.
		if (studRaspPismeni.datumRok.isNull()){
			FreeForm ispitGrupaPismeni = (FreeForm)getMasterForm().getMasterForm(); //forma BEZ toolbara
			setValue(getFormField("F.datumRok"),ispitGrupaPismeni.getFormField("F.datumRok").getWrapperField());
			wrapperToForm();
		}
	}

	/**
	 * Ako nije u tijeku višestruki prijenos, osvježava povezane forme.
	 */
	@Override
	protected void afterInsertRow(){
		// During a multi-row transfer, refreshing is deferred to the end of the job.
		if(!isMultiTransfer)
			refetchAllForms();
	}

	/**
	 * Nakon odbacivanja promjena u formi, ponovno dohvaća podatke forme ispitGrupaPismeni
	 * 
	 * @param byUser indikator izvora poziva
	 */
	@Override
	public void cancelUpdate(boolean byUser) {
		super.cancelUpdate(byUser);
		FreeForm ispitGrupaPismeniForm = (FreeForm)frame.getForm("ispitGrupaPismeni");
		ispitGrupaPismeniForm.refetch();
	}

	/**
	 * Poziva metodu iz roditelja, te postavlja logički indikator <tt>isMultiDelete</tt> na <code>false</code>
	 * 
	 * @param byUser indikator moda poziva
	 */
	@Override
	public void initDelete(boolean byUser) {
		// The flag is cleared after the parent call, so a normal user delete always refreshes the
		// related forms.
		super.initDelete(byUser);
		isMultiDelete = false;
	}

	/**
	 * Inicijalizira logički indikator <tt>isMultiDelete</tt> na <code>true</code>, te poziva metodu iz roditelja
	 * 
	 * @param byUser indikator moda poziva
	 */
	@Override
	public void initDeleteFromOutside(boolean byUser) {
		// The flag is set before the parent call, because the parent may already run
		// afterDeleteRow.
		isMultiDelete = true;
		super.initDeleteFromOutside(byUser);
	}

	/**
	 * Onemogućuje brisanje studenta iz rasporeda ako je raspored objavljen (D).
	 * 
	 * @return <code>true</code> ako je brisanje dozvoljeno, inače <code>false</code>
	 */
	@Override
	protected boolean beforeDeleteRowCheck() {
		// The check applies only to rows with a JMBAG. Rows without a student can always be
		// deleted.
		if(!studRaspPismeni.JMBAG.isNull()&&!objavljenRaspored()){
			setMessage("Brisanje studenta iz rasporeda nije dozvoljeno nakon objavljivanja rasporeda\n", Message.ALERT);
			return false;
		}
		return true;
	}


	
	/**
	 * Ako isMultiDelete nije postavljen, osvježava forme predIspitGrupaPismeniLista,
	 * terminPismeniLista i ispitGrupaPismeni.
	 * 	 
	 * @see #refetchAllForms()
	 */
	@Override
	protected void afterDeleteRow() {
		if(!isMultiDelete) {
			refetchAllForms();
		}	
	}
	
	/**
	 * Vraća <code>false</code> ako je <tt>F.objavRaspPismeni == 'D'</tt> u formi ispitGrupaPismeni, inače <code>true</code>.
	 * 
	 * @return vrijednost logičkog izraza 
	 */
	public boolean objavljenRaspored(){
		FreeForm ispitGrupaPismeniForm = 
			(FreeForm)frame.getForm("ispitGrupaPismeni");
		// The method returns false when the value is 'D' and true for any other value, including
		// an empty one.
		if (ispitGrupaPismeniForm.getFormField("F.objavRaspPismeni"
			).getWrapperField().getString().equals("D")) return false;
		return true;
	}
	
/** Osvježava forme predIspitGrupaPismeniLista, terminPismeniLista i ispitGrupaPismeni

*/
	protected void refetchAllForms(){
		// The casts assume these named forms exist in the frame as grid and free forms.
		GridForm predIspitGrupaPismeniListaForm =(GridForm)frame.getForm("predIspitGrupaPismeniLista");
		predIspitGrupaPismeniListaForm.refetchSingleForm();
		GridForm terminPismeniListaForm= (GridForm)frame.getForm("terminPismeniLista");
		terminPismeniListaForm.refetchSingleForm();
		FreeForm ispitGrupaPismeniForm = 
			(FreeForm)frame.getForm("ispitGrupaPismeni");
		ispitGrupaPismeniForm.refetchSingleForm();
	}

	/**
	 * Omogućuje višestruki unos studenata u <em>this</em> formu, na temelju višestrukog odabira u
	 * formi studZaPismeniLista ili studZaPismeniIzvLista kad je forma u stanju UPDATE_STARTED. Inače poziva metodu iz roditelja.
	 * <br>
	 */
	@Override
	public void transferDataFromLookupChild(final ClassicForm childForm) {
		// The multi-row path is used only for the two student lookup forms, and only in form state
		// 4. Every other case goes through the single-row transfer of the parent.
		if ( (!childForm.getName().equals("studZaPismeniLista")
			&& !childForm.getName().equals("studZaPismeniIzvLista") )
			 || fsa.getState()!=FSA.UPDATE_STARTED){
			// kad nije multi select
			super.transferDataFromLookupChild(childForm);
		} else {
			// This flag stops afterFieldInput and afterInsertRow from running their per-row
			// lookups and refetches for every transferred row. It is cleared when the job fails or
			// is stopped, and in messageOK, where the other forms are refetched, once.
			isMultiTransfer = true;
			final GridForm form = (GridForm)childForm;
			
			DoubleHashMap boundFields = childForm.getBoundFields();
			// For each parent name, the bound field names are the first value for the parent and
			// the second value for the child.
			final Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
			final Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
			
			// The selection is read before the job starts, so changes to the selection during the
			// job do not affect it.
			final int[] selectedRows = form.getTablePanel().getSelectedRows();
			final int numRows = selectedRows.length;
			final int parentSelectedRow = getSelectedRow();
			
			LongJobThread job = new LongJobThread(){
				public void run(){
					dialog.resetProgress();
					
					try{
						for ( int i=0; i<numRows && !isStopped(); i++ ) {
							
							// prema retku odabrane gride
							form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
							
							// Parent and child bound field names are paired by index, so both
							// arrays are expected to be the same length and in the same order.
							for ( int j=0; j<parentBoundFields.length; j++ ){
								FormField pff = 
									getFormField((String)parentBoundFields[j]);
								WrapperField cwf = 
									childForm.getFormField(
										(String)childBoundFields[j]).getWrapperField();
								setValue(pff, cwf);
							}
							// provjera referencijalnog integriteta za zadnje povezano polje
							wrapper.checkRefInt(
								getFormField((String)parentBoundFields[parentBoundFields.length-1]).
									getWrapperField());
							
							// Each transferred row is written at the row after the one selected in
							// the parent before the transfer started. A new row is inserted only
							// between selected rows, so the last one does not leave an empty row
							// behind.
							updateCursor(parentSelectedRow+1);
							// dodaje novi red, osim nakon zadnjeg odabranog retka
							if ( canParseRowAndColumn() && i<numRows-1)
								insertRow(parentSelectedRow);
							
							dialog.updateProgress();
						}
						// A stopped job reports -99, a database error reports -1 with the
						// exception attached, and a completed job reports 0.
						if(isStopped())
							dialog.setResult(-99);				 
						else{
							dialog.finishProgress();
							dialog.setResult(0);
						}
					}catch(SQLException e){
						isMultiTransfer = false;
						dialog.setResult(-1);
						dialog.setResultObject(e);
					}
					super.run();
				}
			};// kraj job
			
			// dialog
			LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame, 
				"Prebacivanje podataka", null, 2){
				// The display is synced and the other forms are refetched only after the whole
				// batch, not once per inserted row.
				public void messageOK(){
					wrapperToForm();
					isMultiTransfer = false;
					refetchAllForms();
				}
				public void messageStopped(){
					isMultiTransfer = false;
				}
			};
			d.setJob(job);
			// The progress maximum equals the number of selected rows, and the job updates the
			// progress once per row.
			d.setMaxCount(numRows);
			d.startJob();
		}
	}
	/**
	 * Metoda kojom se dodaju i/ili uklanjaju polja na formi nakon {@link  #setDefaultFormFields() setDefaultFormFields},
	 * ovisno o zastavicama PRIKAZI_CENTAR_VU_UP_LIST i PRIKAZI_SMJEROVE_I_IZB_GRUPE, te inicijalizira stupce tablice.
	 */
	public void addOrRemoveFields(){
		// definicija fetch polja
		setFetchFields(this.inputWrapperFields);		
		// The flag checks together with the null checks let this method run more than once without
		// adding a field twice.
		if(StudRaspPismeniWrapper.PRIKAZI_CENTAR_VU_UP_LIST&&(getFormField("F.centriVUInacinIzvedbe")==null)){
			FormField centriVUInacinIzvedbeFF = new TextFormField("F.centriVUInacinIzvedbe","Centar visokog učilišta i način izvedbe", "", 6, this);
			addFormField(centriVUInacinIzvedbeFF, studRaspPismeni.centriVUInacinIzvedbe, true, false);
			centriVUInacinIzvedbeFF.setInputEnabled(false);
			centriVUInacinIzvedbeFF.setUpdateEnabled(false);
		}		
		else if(!StudRaspPismeniWrapper.PRIKAZI_CENTAR_VU_UP_LIST&&(getFormField("F.centriVUInacinIzvedbe")!=null)){
			removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));
			
		}
		if(StudRaspPismeniWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE&&(getFormField("F.smjeroviIizbGrupe")==null)){
			FormField smjeroviIizbGrupeFF = new TextFormField("F.smjeroviIizbGrupe","Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 15, this);
			addFormField(smjeroviIizbGrupeFF, studRaspPismeni.smjeroviIizbGrupe, true, false);
			smjeroviIizbGrupeFF.setInputEnabled(false);
			smjeroviIizbGrupeFF.setUpdateEnabled(false);
		}
		else if(!StudRaspPismeniWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE&&(getFormField("F.smjeroviIizbGrupe")!=null)){
			removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
			
		}	
		// Columns are rebuilt after fields are added or removed, so the table matches the current
		// field list.
		initColumnsIfTableModelExists();
	}
}
