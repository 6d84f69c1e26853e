/*
 * A free-form screen that queries, inserts and deletes tuition-fee header rows, one per
 * institution, academic year and study programme, through a SkolarinaVUGlavaWrapper. The wrapper
 * also joins in the institution, its generic institution and the programme's level and type.
 * beforeQuery and beforeInsert fill in the current institution from Globals.temUstanova.
 * afterFieldInput derives the second year and the currency from the academic year. A change of the
 * lock flag is handled in afterFieldUpdate, which writes it straight to zakljucavanje in a
 * transaction of its own and uses the value saved by beforeUpdateCheck to undo a cancelled unlock.
 * After a committed insert, the list form skolarinaVUTempLista is switched to editing when
 * _skolarinaVUTemp has rows.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.SkolarinaVUGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SkolarinaVUGlavaForm extends FreeForm {
	protected SkolarinaVUGlavaWrapper	skolarinaVUGlava;
	
	/**
	 * Read in afterFieldUpdate to spot a change from D to N, and copied back into the wrapper when
	 * the user cancels an unlock.
	 */
	private WrapperField old_zakljucan = new CharField(); // pamti staru vrijednost oznake zaključanosti (za vraćanje ako korisnik odustane od otključavanja)
	/**
	 * Copied from Globals in the constructor and never changed after that; it shifts the layout
	 * and sets the flag passed when the currency field is added.
	 */
	boolean prijeEura = false;

	public SkolarinaVUGlavaForm(FormFrame frame) {
		super(frame);

		prijeEura = Globals.g_prijeEura;
		
		// The wrapper must exist before the fields, because setDefaultFormFields binds every field
		// to a column of skolarinaVUGlava and would fail on a null wrapper.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two paths joined by "|", so the fetch brings in the generic institution's name and the
		// programme's level and type names that the fields below show.
		rwec.setAttachPattern("/skolarinaVUGlava/orgJed/genOrgJed|/skolarinaVUGlava/smjer/razStudij/vrStudij");

		setWrapper(skolarinaVUGlava = new SkolarinaVUGlavaWrapper(rwec));
		// Rows are sorted by institution, then newest academic year first, then programme.
		wrapper.setOrderBy(new WrapperField[] { skolarinaVUGlava.sifVU, skolarinaVUGlava.akGodina, skolarinaVUGlava.sifSmjer }, new String[] { "ASC", "DESC", "ASC" });
	}

	public void setDefaultFormFields() {
		
		// visoko učilište
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište","", 5 ,this);
		addFormField(sifVUFF, skolarinaVUGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		FormField nazVUFF = new TextFormField("F.nazVU","","", 35 ,this);
		addFormField(nazVUFF, skolarinaVUGlava.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
	
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","", 24 ,this);
		addFormField(orgJedNazGenOrgJedFF, skolarinaVUGlava.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		// ovaj red: ak. godina / valuta / zaključane
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","", 5 ,this);
		addFormField(akGodinaFF, skolarinaVUGlava.akGodina);
		
		simpleLayoutAddSpaces(-1);
		FormField akGodina2FF = new TextFormField("F.akGodina2","/","", 5 ,this);
		addFormField(akGodina2FF, skolarinaVUGlava.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("Akademska godina+1");
		
		// The 13 spaces are added only in the pre-euro mode, and the field is added with
		// !prijeEura, so this row looks and behaves differently in the two modes.
		if (prijeEura) simpleLayoutAddSpaces(13);
		FormField oznValutaAkGodinaFF = new TextFormField("F.oznValutaAkGodina","Valuta školarine","", 3 ,this);
		addFormField(oznValutaAkGodinaFF, skolarinaVUGlava.oznValutaAkGodina, !prijeEura );
	
		simpleLayoutAddSpaces(21);
		// The stored value is D or N, shown as Da or Ne and matched by index; a new row starts
		// with N.
		String[] values={"D", "N"};
		String[] displayValues={"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField oznZakljucanFF;
		
		// GUI version 1 gets a plain combo box; every other version gets the same values with
		// accept and error icons.
		if ( GUIApplicationContext.getGuiVersion()==1 ) {
			oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZakljucan","Školarine zaključane","",3,values,displayValues,"N", false,this);
		}else{
			oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljucan","Školarine zaključane","",3,values,displayValues,
					new Icon[] {yesIcon, noIcon},
					"N", false, false, this);
				
		}
		
		addFormField(oznZakljucanFF, skolarinaVUGlava.oznZakljucan);
		oznZakljucanFF.setUpdateEnabled(false);
		oznZakljucanFF.setUserDefinedReportLongName("Zaključan?");

		// šifra studija
		simpleLayoutAddNewline();
		FormField sifSmjerFF = new TextFormField("F.sifSmjer","Studij","", 5, this);
		addFormField(sifSmjerFF, skolarinaVUGlava.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");
		sifSmjerFF.setUserDefinedReportLongName("Šifra studija");
	
		// naziv studija
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "","", 60, this);
		addFormField(smjerNazSmjerFF, skolarinaVUGlava.smjer.nazSmjer);
		smjerNazSmjerFF.setDefaultToolTip("Naziv");
		smjerNazSmjerFF.setUserDefinedReportLongName("Naziv studija");
		
		// razina studija
		simpleLayoutAddNewline();

		// šifra razine studija
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij","Razina studija","", 5, this);
		addFormField(sifRazStudijFF, skolarinaVUGlava.smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
		
		// naziv razine studija
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "","", 20, this);
		addFormField(nazRazStudijFF, skolarinaVUGlava.smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

		// naziv vrste studija
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "","", 7, this);
		addFormField(nazVrStudijFF, skolarinaVUGlava.smjer.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
	
		// način izvedbe	
		simpleLayoutAddSpaces(4);

		// Each stored code is paired by index with its label, so R shows as Redovni and C as
		// Cjeloživotno učenje; the default is R.
		String[] valNacinIzvedbe = { "R", "I", "Z", "C" };
		String[] dispValNacinIzvedbe = { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.nacinIzvedbe", "Način izvedbe","", 15, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
		addFormField(nacinIzvedbeFF, skolarinaVUGlava.smjer.nacinIzvedbe);	
	}

	@Override
	public void beforeQuery() {
		// The institution key and its names are filled in before the query, and wrapperToForm then
		// shows them, so the search starts from the academic year.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed );		// samo podaci za tekuću šifru visokog učilišta
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed );
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.akGodina"));
	}

	@Override
	public void beforeInsert() {
		// Checks on the orgJed node are switched off while the institution is filled in
		// programmatically and switched back on at the end of this method.
		disableCheckAreaNode("/skolarinaVUGlava/orgJed");
	
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed );		// samo podaci za tekuću šifru visokog učilišta
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed );	
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
	
		// ak. godina = tekuća + 1
		int godina=IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue() ) + 1;
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"), godina+1);
	
		// The currency lookup takes a wrapper field rather than an int, so the year is copied into
		// a fresh IntegerField.
		IntegerField akGodina = new IntegerField();
		akGodina.setValue(getFormField("F.akGodina").getWrapperField().getIntValue() );
		setValue(getFormField("F.oznValutaAkGodina"), IsvuFunctions.getOznValutaAkGodina(akGodina));
	
		wrapperToForm();
		moveFocus(getFormField("F.sifSmjer"));
		enableCheckAreaNode("/skolarinaVUGlava/orgJed");
	}

	@Override
	public boolean afterInsertCheck() {
		// The bounds are inclusive: 1970 and 2050 pass, while 1969 and 2051 stop the insert with
		// an alert.
		if(skolarinaVUGlava.akGodina.getIntValue()<1970 || skolarinaVUGlava.akGodina.getIntValue()>2050) {
			setMessage("Vrijednost akademske godine mora biti iz intervala \n1970 i 2050",Message.ALERT);
			return false;
		}
		return true;
	}

	public void afterFieldInput() {

		// This runs only when the year field was the one edited. A year of 2024 gives 2025 and
		// that year's currency; a cleared year clears both derived fields.
		if( isFocusedField("F.akGodina") ) {
			if( !skolarinaVUGlava.akGodina.isNull() ) {
				setValue(getFormField("F.akGodina2"), skolarinaVUGlava.akGodina.getIntValue() +1);
				skolarinaVUGlava.oznValutaAkGodina.setValue( IsvuFunctions.getOznValutaAkGodina(skolarinaVUGlava.akGodina) );
			}else{
				getFormField("F.akGodina2").getWrapperField().setNull();
				getFormField("F.oznValutaAkGodina").getWrapperField().setNull();
			}
		}
	
		wrapperToForm();
	}

	@Override
	protected boolean isActionPermittedRoot(String action){
		// Delete is refused on an empty cursor and editing is always refused; every other action
		// is left to the base class.
		if ( action.equals("Obriši (F3)")) {
			if ( this.getDbCursor().getRowCount()==0) {
					return false;
			}
		}
		
		if ( action.equals("Izmijeni (F9)") ) {
			return false;
		}
	
		return super.isActionPermittedRoot(action);	
	}
	
	@Override
	public void confirmInsert(boolean byUser) {
		// If defaultAfterInsertCheck fails, nothing else happens here. If commitWork throws, the
		// message is shown and the form stays in insert mode with focus on the first field.
		if(defaultAfterInsertCheck()) {
			if(defaultAfterInsertPreCommit()) {
				try {
					commitWork();
				}catch(SQLException e) {
					setMessage(e);
					
					focusToFirstField();
					frame.setDefaultCursor();
					
					return;
				}
			
				// After the commit, the form shows just the inserted row as record 1 of 1, in the
				// DATA state and masked for viewing.
				counter.setPos(1);
				counter.setMax(1);
				setNavigation(1, 1);
				fsa.setState(FSA.DATA);
				setMessage("Zapis je upisan u tablicu.");
				maskForView();
				refresh();
				// update qbe vrijednosti nakon post-a
				formToQbeStrings();
				wrapper.saveMFQbeStrings();
	
				frame.permitClosing();
				fireFormEvent(1, 1202, -2);
				focusToFirstField();
				// The post-commit hook runs last, so afterInsertPostCommit can move focus away to
				// the list form.
				defaultAfterInsertPostCommit();
			}
			else {
				// A failed pre-commit hands over to afterInsertPreCommitFailed without committing.
				afterInsertPreCommitFailed();
			} 
		}
	}
	
	@Override
	public void afterInsertPostCommit() {
		
		SmallintField cnt = new SmallintField();
		
		try{
			// If this count fails, only a message is shown and the list form is left alone.
			DbStatement.executeSelectIntoAndRelease(
				"SELECT COUNT(*) FROM _skolarinaVUTemp", new WrapperField[] { cnt} );
		} catch(SQLException e){
			setMessage(e);
			return;
			}
			
		// At least one row in _skolarinaVUTemp switches the list form into edit mode, with the
		// cursor on the fee amount column.
		if ( cnt.getIntValue() > 0 ) {
		
			frame.getForm("skolarinaVUTempLista").executeAction("Izmijeni (F9)");
		
			moveFocus(((GridForm)frame.getForm("skolarinaVUTempLista")).getFormField("F.iznosSkolarina"));
			}
		}

	@Override
	protected boolean beforeDeleteCheck() {
		
		// Counts the fee rows in skolarinaVU for the same institution, programme and year, using
		// the quoted, formatted key values.
		String upit = "SELECT COUNT(*) FROM skolarinaVU"
		+ " WHERE sifVU = " + skolarinaVUGlava.sifVU.getQuotedFormatted()
		+ " AND sifSmjer = " + skolarinaVUGlava.sifSmjer.getQuotedFormatted() 
		+ " AND akGodina = " + skolarinaVUGlava.akGodina.getQuotedFormatted();
		
		IntegerField count = new IntegerField();
		
		try {
			DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{count});
			
			// With no fee rows the delete goes ahead without asking; otherwise the user must
			// confirm. An SQL error shows a message and blocks the delete.
			if(count.getIntValue()<=0) return true;

			return MessageDialog.askConfirm( this, 
				"Izbrisat će se svi iznosi školarina za prikazani smjer na visokom učilištu za tu akademsku godinu !!!" +
				" \nŽelite li nastaviti s brisanjem ? ", "Potvrda brisanja");
				
			}
		catch(SQLException e) {
			setMessage(e);
			}		
		return false;
	}
	
	@Override
	public void afterFieldUpdate() {
		
		if(isFocusedField("F.oznZakljucan")){
			
			// Locking needs a type-6 row in zakljucavanje for this institution and year. With
			// none, the flag is put back to N, and that N is then written by the update below.
			if (skolarinaVUGlava.oznZakljucan.getValue().equals("D") ) {
				
				// pogledaj je li definirana školarina !!!
				String upit =
					"SELECT COUNT(*) FROM zakljucavanje " +
					"   WHERE zakljucavanje.sifOrgJed = " + skolarinaVUGlava.sifVU.getQuotedFormatted() +
					"     AND zakljucavanje.akGodina  = " + skolarinaVUGlava.akGodina.getQuotedFormatted() +
					"     AND zakljucavanje.sifVrZakljucavanje = 6 ";  /* sifVrZakljucavanje = 6 je školarina */
					
				WrapperField[] wf_cnt = new WrapperField[1] ;
				wf_cnt[0] = new SmallintField(); 
								
				try{
					DbStatement.executeSelectIntoAndRelease(upit,wf_cnt);				
					if (wf_cnt[0].getIntValue()==0) {
						setMessage(
						"Školarine ne mogu biti zaključane jer nisu\n" +
						"definirane sve školarine na visokom učilištu.\n",  
						Message.ALERT);
						skolarinaVUGlava.oznZakljucan.setValue("N");
						moveFocus(getFormField("F.oznZakljucan"));
						wrapperToForm();
						}
				
				} catch (SQLException e) {
					setMessage(e);
					moveFocus(getFormField("F.oznZakljucan"));
					return;
					}
				}

			// Unlocking from D to N first checks whether the database USER holds a function row
			// with sifFunkcijaUISVU 0. If so, the user must confirm, and cancelling restores the
			// old flag and skips the update.
			if ( skolarinaVUGlava.oznZakljucan.getValue().equals("N") &&
				old_zakljucan.getValue().equals("D")) {
				
				try {

					IntegerField broj = new IntegerField();
					
					DbStatement.executeSelectIntoAndRelease (
						"SELECT COUNT(*) FROM cpOsobaFunkcija, rtOrgJed"
						+ " WHERE sifFunkcijaUISVU = 0"
						+ " AND cpOsobaFunkcija.oznOsoba = rtOrgJed.oznOsoba"
						+ " AND rtOrgJed.login_name = USER", new WrapperField[] { broj });				

					if ( ( broj.getIntValue() > 0 ) && 
					   ( !MessageDialog.askConfirm( this,
					// POTVRDA otključavanja
                                              "Otključavanje školarina treba poduzeti samo uz pisani zahtjev korisnika.\nJeste li sigurni da želite nastaviti?",
					      "Upozorenje")) ) {

						skolarinaVUGlava.oznZakljucan.setValue(old_zakljucan.getValue());
						return;
					}	

				} catch (SQLException e) {} // slobodno ignoriraj grešku tu

				// je li tekuće visoko učilište koordinator
				try {
					
					IntegerField broj = new IntegerField();
					// The isKoordinator procedure is called with the current institution's code. A
					// positive result shows a warning naming the year pair, for example 2024/2025,
					// and cancelling restores the old flag.
					DbStatement.executeSelectIntoAndRelease ("EXECUTE PROCEDURE isKoordinator(" +
						Globals.temUstanova.sifOrgJed.getIntValue() + ")",
						new WrapperField[] { broj });
						
					if  (broj.getIntValue() > 0) { // je 
						int akgodina = getFormField("F.akGodina").getWrapperField().getIntValue();
						if (  !MessageDialog.askConfirm( this,
							"Ako postoje aktivni (nestornirani) zapisi o školarinama studenata za "+ akgodina+ "/"+(akgodina+1)+",\n"
						+ "nakon izmjene podataka o školarinama na visokom učilištu i ponovnog zaključavanja školarina\n"
						+ "bit će potrebno ručno ažurirati te zapise u prozoru Upis godine -> Evidencija školarine.\n\n"
							+ "Želite li nastaviti s izmjenom?","Upozorenje - otključavanje školarina"))	{	
								skolarinaVUGlava.oznZakljucan.setValue(old_zakljucan.getValue());
								return;
					}
				}

				} catch (SQLException e) {
					setMessage(e);
					return;
				}

			}
			
		
			// Any flag that gets this far is written, both D and N, into the type-6 rows for this
			// institution and year.
			String upd = "UPDATE zakljucavanje "
				+ "   SET oznZakljucan = " + skolarinaVUGlava.oznZakljucan.getQuotedFormatted()
				+ "   WHERE zakljucavanje.sifOrgJed = " + skolarinaVUGlava.sifVU.getQuotedFormatted()
				+ "     AND zakljucavanje.akGodina = " + skolarinaVUGlava.akGodina.getQuotedFormatted()
				+ "     AND zakljucavanje.sifVrZakljucavanje = 6 ";		// 6 = školarina 
			
			try {
				// The pending work is rolled back so that only this update is committed under
				// SKOLAR_ZAKLJ, and a new SKOLAR unit is then opened for the form's further work.
				rollbackWork();				
				beginWork("SKOLAR_ZAKLJ"); 
	            DbStatement.executeUpdateAndRelease(upd);
	            commitWork();
	            beginWork("SKOLAR"); 
			} catch (SQLException e) {
				setMessage(e);
				moveFocus(getFormField("F.oznZakljucan"));
				
				try {
					// On failure the open unit is rolled back as well, and a second error is
					// reported on its own.
					rollbackWork();
				}
				catch(SQLException ee) {
					setMessage(ee);
				}
				
				return;
			}
		}
		wrapperToForm();

	}
	 
	@Override
	public boolean beforeUpdateCheck() {
		// Saves the flag before the user changes it, so afterFieldUpdate can compare against it or
		// restore it; the check itself always passes.
		old_zakljucan.setValue(skolarinaVUGlava.oznZakljucan.getValue());
        return true;
	}

}
