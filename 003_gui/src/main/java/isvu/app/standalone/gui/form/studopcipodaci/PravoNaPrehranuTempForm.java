package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.studopcipodaci.PravoNaPrehranuTempWrapper;

import java.sql.SQLException;

/**
 * Forma za prikaz prava na prehranu studenta. 
 */
public class PravoNaPrehranuTempForm extends FreeForm {
	
	/** Zapis s podacima o pravu na prehranu. */
	protected PravoNaPrehranuTempWrapper pravoNaPrehranuTemp;
	
	/** Forma s općim podacima o studentu. */
	protected StudOpciPodaciForm studOpciPodaci;
	
	/**
	 * Konstruira formu za prikaz prava na prehranu studenta.
	 * @param frame okvir u kojem se forma nalazi.
	 */
	public PravoNaPrehranuTempForm (FormFrame frame) {
		// The order matters: setDefaultFormFields binds fields to pravoNaPrehranuTemp columns, so
		// the wrapper must exist first, and addToForm needs the fields already added.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Kreira wrapper za prikaz prava na prehranu studenta.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec;
		
		rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/pravoNaPrehranuTemp");
		// The field is assigned inside the setWrapper call, so the inherited wrapper and
		// pravoNaPrehranuTemp refer to the same object.
		setWrapper(pravoNaPrehranuTemp = new PravoNaPrehranuTempWrapper(rwec));
		
		System.out.println(wrapper.getWrapperTree());
		
		pravoNaPrehranuTemp.setDefaultOrderBy();
	}
	
	/**
	 * Kreira polja koja se nalaze na formi i povezuje ih
	 * s odgovarajućim stupcima iz zapisa.
	 */
	public void setDefaultFormFields() {
		FormField datumUpisaFF;
		FormField sifNivoaPravaFF;
		FormField sifVuFF;
		FormField nazOrgJedFF;
		FormField datPravaOdFF;
		FormField datPravaDoFF;
		
		datumUpisaFF = new TextFormField("F.datumUpisa", "Datum upisa zadnjeg upisnog lista", "", 8, this);
		addFormField(datumUpisaFF, pravoNaPrehranuTemp.datumUpisa);
		simpleLayoutAddNewline();
		
		sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Trenutna razina prava na prehranu", "", 8, this);
		addFormField(sifNivoaPravaFF, pravoNaPrehranuTemp.sifNivoaPrava);
		
		sifVuFF = new TextFormField("F.sifVU", "ostvaruje se na visokom učilištu", "", 8, this);
		addFormField(sifVuFF, pravoNaPrehranuTemp.sifVU);
		
		nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 30, this);
		addFormField(nazOrgJedFF, pravoNaPrehranuTemp.nazOrgJed);
		simpleLayoutAddNewline();
		

		datPravaOdFF = new TextFormField("F.datPravaOd", "Studentska prava vrijede od", "", 8, this);
		addFormField(datPravaOdFF, pravoNaPrehranuTemp.datPravaOd);
		
		datPravaDoFF = new TextFormField("F.datPravaDo", "do", "", 8, this);
		addFormField(datPravaDoFF, pravoNaPrehranuTemp.datPravaDo);
		
		
		
	}
	
	
	/**
	 * Čita podatke iz tablice _pravoNaPrehranuTemp i upisuje ih
	 * u polja forme.
	 */
	protected void pravoNaPrehranu()  {
	
		
		//prvi blok
		try {
			// Each column is read in its own try block, so a failed query only leaves that one
			// field unset and the later blocks still run.
			IntegerField broj = new IntegerField();
			
			//iz tablice _pravoNaPrehranuTemp uzima prvi slog i smješta ga
			//u wrapperField IntegerField broj
			DbStatement.executeSelectIntoAndRelease(
		    		"SELECT sifVU FROM _pravoNaPrehranuTemp", new WrapperField[] { broj });
			//procitanu vrijednost upise u formu u FormField F.sifVU
			setValue(getFormField("F.sifVU"), broj.getIntValue());
		} catch (SQLException e) {
			setMessage(e);
		}
		
		 //drugi blok
		try {
			CharField broj = new CharField();
			
			DbStatement.executeSelectIntoAndRelease("SELECT nazOrgJed FROM _pravoNaPrehranuTemp ", new WrapperField[] { broj });
			
			setValue( getFormField("F.nazOrgJed"), broj.getValue());
		} catch (SQLException e) {
			setMessage(e);
		}
		
		 //treći blok
		try {
			DateField broj = new DateField();
			
			DbStatement.executeSelectIntoAndRelease("SELECT datumUpisa FROM _pravoNaPrehranuTemp", new WrapperField[] { broj });
			
			setValue(getFormField("F.datumUpisa"), broj.getValue());
		} catch (SQLException e) {
			setMessage(e);
		}
		
		 //četvrti blok
		try {
			SmallintField broj = new SmallintField();
			
			DbStatement.executeSelectIntoAndRelease(
		    		"SELECT sifNivoaPrava FROM _pravoNaPrehranuTemp", new WrapperField[] { broj });
			
			setValue(getFormField("F.sifNivoaPrava"), broj.getValue());
		} catch (SQLException e) {
			setMessage(e);
		}

		 //peti blok
		try {
			DateField broj = new DateField();
			DbStatement.executeSelectIntoAndRelease(
		    		"SELECT datPravaOd FROM _pravoNaPrehranuTemp", new WrapperField[] { broj });
			// datum 31.12.2999 se ne prikazuje
			if(broj.getFormatted().equals("31.12.2999")){
				this.pravoNaPrehranuTemp.datPravaOd.setValue(0);
			}else{
				setValue(getFormField("F.datPravaOd"), broj.getValue());
			}
		} catch (SQLException e) {
			setMessage(e);
		}
		
		 // šesti blok
		try {
			DateField broj = new DateField();
			DbStatement.executeSelectIntoAndRelease(
		    		"SELECT datPravaDo FROM _pravoNaPrehranuTemp", new WrapperField[] { broj });
			// datum 01.01.1900 se ne prikazuje
			if(broj.getFormatted().equals("01.01.1900")){
				this.pravoNaPrehranuTemp.datPravaDo.setValue(0);
			}else{
				setValue(getFormField("F.datPravaDo"), broj.getValue());
			}
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	
	
	/**
	 * Funkcija koja za unesenu akciju odlučuje omogućava li se
	 * ta akcija na trenutnom položaju u formi. Ova implementacija
	 * zabranjuje akcije "Unesi (F8)", "Izmijeni (F9)" i "Obriši (F3)",
	 * a za ostale odlučuje nadređena klasa.
	 * @param action ime akcije.
	 * @return <code>true</code> ako i samo ako je akcija
	 * dopuštena na tekućem položaju u formi.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// The form is read only. Entry, change and delete are refused by their exact labels, so
		// renaming an action label elsewhere would re-enable it here.
		if (action.equals("Unesi (F8)") || 
			action.equals("Izmijeni (F9)") || 
			action.equals("Obri\u0161i (F3)")) {
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}
}
