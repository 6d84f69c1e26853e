package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.OdrzanaNastavaStudWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.sql.SQLException;

/**
 * Forma liste prisustva studenata na odrzanoj nastavi.
 */
public class OdrzanaNastavaStudListaForm extends GridForm {
	protected OdrzanaNastavaStudWrapper odrzanaNastavaStud;

	/**
	 * Konstruktor.
	 * 
	 * @param frame an object representing frame which will contain this form
	 */
	public OdrzanaNastavaStudListaForm(FormFrame frame) {
		this(frame, null);
	}

	/**
	 * Konstruktor.
	 * 
	 * @param frame an object representing frame which will contain this form
	 * @param formName title which will be given to this form
	 */
	public OdrzanaNastavaStudListaForm(FormFrame frame, String formName) {
		super(frame, formName);
		// The wrapper must exist before the form fields are created, since every field is bound to
		// one of its columns.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja osnovni (primarni) wrapper ove forme.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/odrzanaNastavaStud/studOP"
					+ "|/odrzanaNastavaStud/odrzanaNastava");
		// Attaching studOP and odrzanaNastava lets fields read student name and session data
		// through the wrapper paths below.
		setWrapper(odrzanaNastavaStud = new OdrzanaNastavaStudWrapper(rwec));
		odrzanaNastavaStud.setDefaultOrderBy();
		setFetchFields(new Object[] {odrzanaNastavaStud,
																 odrzanaNastavaStud.odrzanaNastava,
																 odrzanaNastavaStud.studOP});
	}

	/**
	 * Postavlja primarne formfield-ove ove forme.
	 */
	public void setDefaultFormFields() {
		FormField sifOdrzanaNastavaFF;
		FormField imeStudFF, prezStudFF, JMBAGFF;
		FormField brSatiPrisutanFF;
		FormField oznRazlogFF, napomenaFF;
		FormField oznGrupaFF;
		
		// Width 0 and an empty label keep the session key bound to the row without a visible
		// column; afterUpdateRowCheck reads it for the overlap check.
		sifOdrzanaNastavaFF = new TextFormField("F.sifOdrzanaNastava", "", "", 0, this);
		addFormField(sifOdrzanaNastavaFF, odrzanaNastavaStud.sifOdrzanaNastava);
		
		JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
		addFormField(JMBAGFF, odrzanaNastavaStud.JMBAG);
		
		imeStudFF = new TextFormField("F.imeStud", "Ime", "", 10, this);
		addFormField(imeStudFF, odrzanaNastavaStud.studOP.imeStud);

		prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 10, this);
		addFormField(prezStudFF, odrzanaNastavaStud.studOP.prezStud);
		
		oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa za nastavu", "", 10, this);
		addFormField(oznGrupaFF, odrzanaNastavaStud.oznGrupa);
		
		//FormField za brSatiPrisutan
		brSatiPrisutanFF = new TextFormField("F.brSatiPrisutan", "Broj sati", "", 6, this);
		addFormField(brSatiPrisutanFF, odrzanaNastavaStud.brSatiPrisutan);
		
		//FormField za oznRazlog
		//prostor za combobox
		String[] valuesOznRazlog={"P","K"};
		String[] displayValuesOznRazlog={"Zakasnio","Otišao ranije"};
		oznRazlogFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznRazlog", "Razlog", "", 7, valuesOznRazlog, displayValuesOznRazlog, "",true, this);
		addFormField(oznRazlogFF, odrzanaNastavaStud.oznRazlog);
		
		//FormField za napomenu
		napomenaFF = new TextFormField("F.napomena", "Napomena", "", 20, this);
		addFormField(napomenaFF, odrzanaNastavaStud.napomena);
				
		}

	/**
	 * Postavlja uvjete koji moraju biti zadovoljeni nakon postavljanja uvjeta pretrazivanja, a prije izvodjenja upita.
	 * @return uspjesnost izvodjenja <code>false</code> ukoliko nisu zadovoljeni uvjeti, inace <code>true</code>
	 */
	protected boolean afterQueryCheck() {
		// Depends on the frame holding a form named "grupaZaNastPredGlava" whose wrapper is a
		// GrupaZaNastPredGlavaWrapper; otherwise the cast fails.
		GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)frame.getForm("grupaZaNastPredGlava")).getWrapper();
		StudGrupaZaNast2Wrapper sgznw = new StudGrupaZaNast2Wrapper();
		String sgznwWrapperSelectTable=sgznw.getTableSelectName();
		
		// With a subject chosen in the header, the subquery filters groups by the header's
		// subject, izvedba and component values; otherwise it joins on the session's own columns.
		if (!gw.sifPred.isNull()) {
			// postavi uvjet pretrazivanja grupe za nastavu
			odrzanaNastavaStud.odrzanaNastava.rasporedjenoStud.setSqlExpressionProcedure(
				"getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava, "
				+ gw.sifPred.getQuotedFormatted() + ", " 
				+ gw.rbrIzvedba.getQuotedFormatted() + ", "
				+ gw.rbrKompIzvPred.getQuotedFormatted() + ")");
			
			// --table-- is replaced by the grid table's alias, so each row looks up the student's
			// group by JMBAG and session.
			odrzanaNastavaStud.oznGrupa.setSqlExpressionSubquery("(SELECT oznGrupa"
					+ " FROM "
					+ sgznwWrapperSelectTable
					+" studGZN, " 
					+odrzanaNastavaStud.odrzanaNastava.getTableSelectName()
					+ " odrNast "
					+ " WHERE "
					+"studGZN.JMBAG = --table--.JMBAG "
					+" AND "
					+"odrNast.sifOdrzanaNastava = --table--.sifOdrzanaNastava"
					+" AND "	
					+"studGZN.sifVU = odrNast.sifVU"
					+" AND "
					+"studGZN.sifPred = "+gw.sifPred.getQuotedFormatted()
					+" AND "
					+"studGZN.rbrIzvedba = "+gw.rbrIzvedba.getQuotedFormatted()
					+" AND "
					+"studGZN.rbrKompIzvPred = "+gw.rbrKompIzvPred.getQuotedFormatted()
					+" AND "
					+"studGZN.akGodina = odrNast.akGodinaIzvKom"
					+" AND "
					+"studGZN.rbrElUstNast = odrNast.rbrElUstNast"
					+" AND "
					+"studGZN.oznVrNast = odrNast.oznVrNast)");
		} else {
			// postavi uvjet pretrazivanja za predmet za koji se pridaju svi zapisi
			odrzanaNastavaStud.odrzanaNastava.rasporedjenoStud.setSqlExpressionProcedure(
					"getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava, "
					+ " grupaZaNastPredGlava.sifPred, " 
					+ "grupaZaNastPredGlava.rbrIzvedba, "
					+ "grupaZaNastPredGlava.rbrKompIzvPred)");
			
			// Here akGodina is matched to odrNast.akGodina, whereas the branch above uses
			// odrNast.akGodinaIzvKom.
			odrzanaNastavaStud.oznGrupa.setSqlExpressionSubquery("(SELECT oznGrupa"
					+ " FROM "
					+ sgznwWrapperSelectTable
					+" studGZN, " + odrzanaNastavaStud.odrzanaNastava.getTableSelectName()
					+ " odrNast "
					+ " WHERE "
					+"studGZN.JMBAG = --table--.JMBAG "
					+" AND "
					+"odrNast.sifOdrzanaNastava = --table--.sifOdrzanaNastava"
					+" AND "	
					+"studGZN.sifVU = odrNast.sifVU"
					+" AND "
					+"studGZN.sifPred = odrNast.sifPred"
					+" AND "
					+"studGZN.rbrIzvedba = odrNast.rbrIzvedba"
					+" AND "
					+"studGZN.rbrKompIzvPred = odrNast.rbrKompIzvPred"
					+" AND "
					+"studGZN.akGodina = odrNast.akGodina"
					+" AND "
					+"studGZN.rbrElUstNast = odrNast.rbrElUstNast"
					+" AND "
					+"studGZN.oznVrNast = odrNast.oznVrNast)");
		}

		// Never blocks the query; this method only rewrites the SQL expressions.
		return true;
	}
	
	/**
	 * Postavlja broj sati prisustva novog zapisa na trajanje odabrane nastave.
	 */
	protected void beforeInsertRow(){
		// Defaults attendance hours to the duration of the session selected in the
		// "odrzanaNastavaLista" form.
		int trajanje = ((OdrzanaNastavaListaForm)frame.getForm("odrzanaNastavaLista")).getFormField("F.trajanjeNastave").getWrapperField().getIntValue();
		getFormField("F.brSatiPrisutan").getWrapperField().setValue(trajanje);
		// Copies the new default from the wrapper into the visible field.
		wrapperToForm();
	}
	
	/**
	 * After saving, both related forms are refetched so their attendance totals reflect the
	 * change.
	 */
	protected void afterUpdatePostCommit(){
		//očekuje se refetch
		((OdrzanaNastavaListaForm)frame.getForm("odrzanaNastavaLista")).refetch();
		((OdrzanaNastavaGrupaZaNastPredListaForm)frame.getForm("odrzanaNastavaGrupaZaNastPredLista")).refetchSingleForm();
	}
	
	protected void afterDeletePostCommit(){
		//očekuje se refetch (prisustvo i complete)
		((OdrzanaNastavaListaForm)frame.getForm("odrzanaNastavaLista")).refetch();
		((OdrzanaNastavaGrupaZaNastPredListaForm)frame.getForm("odrzanaNastavaGrupaZaNastPredLista")).refetchSingleForm();
	}
	
	protected boolean afterUpdateRowCheck(){
		//Provjera da li postoji preklapanje (samo ako je određen JMBAG!)
		if(!getFormField("F.JMBAG").getWrapperField().isNull()){ //if preklop
			try{
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE chkPreklapanjeNastaveStud("
					+ getFormField("F.sifOdrzanaNastava").getWrapperField().getQuotedFormatted()
					+ ", "
					+ getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
					+ ")");
			}catch(SQLException se){
				// The procedure reports an overlap by raising an SQL error; the user may still
				// confirm and save, and the answer becomes the result.
				String warn = DbManager.interpret(se) +  " Želite li nastaviti s unosom?";
				return MessageDialog.askConfirm(this, warn, "Prisustvo nastavi studenta");
			}
		}//if preklop
		else
		{
			//Ponašam se kao pravi defaultni tj. pozovi pravi afterUpdateRowCheck
			return super.afterUpdateRowCheck();
		}	
		return super.afterUpdateRowCheck();
	}
	
	protected boolean afterInsertRowCheck(){
		// Insert uses the same overlap check and confirmation as update.
		return afterUpdateRowCheck();
	}
	
	/**
	 * Preuzima podatke iz podređene forme u ovu formu. 
	 * Za svaki odabrani zapis forme studGrupaZaNast2Lista u stanju UPDATE_STARTED kopira
	 * povezana polja u OdrzanaNastavaStud te po potrebi dodaje novi zapis.
	 * Inace poziva osnovnu implementaciju.
	 * @param childForm podređena forma
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		String childFormName = childForm.getName();
		
		// Special handling only for the "studGrupaZaNast2Lista" child while the state machine is
		// in UPDATE_STARTED; every other case is delegated.
		if (!childFormName.equals("studGrupaZaNast2Lista") 
				|| fsa.getState()!=FSA.UPDATE_STARTED) {
			
			//delegiraj super klasi
			super.transferDataFromLookupChild(childForm);

		} else { //moze posebna obrada
			GridForm form = (GridForm)childForm;
			
			DoubleHashMap boundFields=childForm.getBoundFields();
			// Parent and child bound field names are matched by index, so both arrays must have
			// the same length.
			Object[] parentBoundFields= (Object[]) boundFields.getFirst(getName());
			Object[] childBoundFields= (Object[]) boundFields.getSecond(getName());
			
			int[] selectedRows = form.getTablePanel().getSelectedRows();
			
			int numRows = selectedRows.length, parentSelectedRow;
			
			//parentSelectedRow - selected row in this form
			parentSelectedRow = getSelectedRow();
			try {
				for (int i = 0; i < numRows; i++ ) {
				// Table rows are 0-based while fetchAbsolute is 1-based, so table row 2 fetches
				// cursor row 3.
				form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
					
					for (int j = 0; j < parentBoundFields.length; j++) {
						FormField pff = getFormField((String)parentBoundFields[j]);
						WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
						// Links the current row to its referenced record after each copied value.
						wrapper.checkRefInt(pff.getWrapperField());	//da se spoje row i record
						System.out.print(cwf.getName()+"="+cwf.getString() + " ");
					}//for
					updateCursor(parentSelectedRow+1); // refresh recorda
					wrapperToForm();
					// A blank row is inserted after every selected row except the last, so n
					// selections fill n rows.
					if (canParseRowAndColumn() && i < (numRows - 1))
						insertRow(parentSelectedRow); //novi prazni red
				}
			} catch (SQLException sqle) {
				// Cursor errors end the transfer; rows already copied remain.
				sqle.printStackTrace();
			}
		} //else posebna obrada
	}
	
}
