package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.studopcipodaci.StudAktivnostTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

/**
 * Forma za prikaz popisa aktivnosti studenta.<br>
 * Unos, izmjena i brisanje nisu dopušteni.
 */
public class StudAktivnostTempListaForm extends GridForm {
	
	/** Zapis s podacima o aktivnostima */
	protected StudAktivnostTempWrapper studAktivnostTemp;
	
	/** 
	 * Forma s općim podacima o studentu (korijen). 
	 * Njezin zapis se zaključava prije izmjene.
	 */
	protected StudOpciPodaciForm studOpciPodaci;
	
	/** Forma s popisom obveza studenta. */
	protected StudObvezaTempListaForm studObvezaTempLista;
	
	/**
	 * Konstruira formu za prikaz aktivnosti studenta.
	 * @param frame okvir u kojem se forma nalazi.
	 * @param title naslov forme.
	 */
	public StudAktivnostTempListaForm (FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// The check-area tree must be initialised before the root node can be disabled.
		checkAreaTreeInit();
		disableCheckAreaNode("/studAktivnostTemp");
	}

	/**
	 * Konstruira formu za prikaz aktivnosti studenta.
	 * @param frame okvir u kojem se forma nalazi.
	 */
	public StudAktivnostTempListaForm (FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		checkAreaTreeInit();
		disableCheckAreaNode("/studAktivnostTemp");
	}
	
		
	/**
	 * Kreira wrapper za prikaz aktivnosti studenata.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec;
		
		rwec = new RowWrapperExpandConstraint();
		// The attach pattern also pulls in kategorijaObveze and its tipKategorijaObveze, so those
		// joined paths are part of the wrapper tree.
		rwec.setAttachPattern("/studAktivnostTemp|/studAktivnostTemp/kategorijaObveze|/studAktivnostTemp/kategorijaObveze/tipKategorijaObveze");
		setWrapper(studAktivnostTemp = 
			new StudAktivnostTempWrapper(rwec));
		
		studAktivnostTemp.setDefaultOrderBy();
		
		// Only these columns are fetched. A column bound to a form field must appear here, or its
		// field stays empty.
		setFetchFields(new Object[] {
			studAktivnostTemp.sifVU,
			studAktivnostTemp.sifAktivnost,
			studAktivnostTemp.sifKategorijaObveze,
			studAktivnostTemp.datumAktivnost, 
			studAktivnostTemp.akGodina,
			studAktivnostTemp.osvojenoECTS, 
			studAktivnostTemp.kratOcjena, 
			studAktivnostTemp.opisAktivnost, 
			studAktivnostTemp.nacinEvid
		});
		
		studAktivnostTemp.setLongName("Aktivnosti studenta");
	}
	
	/**
	 * Kreira polja koja se nalaze na formi i povezuje ih
	 * s odgovarajućim stupcima iz zapisa.
	 */
	public void setDefaultFormFields() {
		FormField sifAktivnostFF;
		FormField sifKategorijaObvezeFF;
		FormField datumAktivnostFF;
		FormField akGodinaFF;
		FormField osvojenoECTSFF;
		FormField kratOcjenaFF;
		FormField nacinEvidFF;
		FormField opisAktivnostiFF;
		
		
		
		sifAktivnostFF = new TextFormField("F.sifAktivnost", "Šifra aktivnosti", "", 4, this);
		// The two flags passed to addFormField differ between fields. Fields using the short
		// overload keep the defaults of the base class.
		addFormField(sifAktivnostFF, studAktivnostTemp.sifAktivnost, false, false);

		sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "", 4, this);
		addFormField(sifKategorijaObvezeFF,studAktivnostTemp.sifKategorijaObveze,true,false);
		sifKategorijaObvezeFF.setUserDefinedReportLongName("Šifra kategorije obveze");
		
		datumAktivnostFF = new TextFormField("F.datumAktivnost", "Datum aktivnosti", "", 5, this);
		addFormField(datumAktivnostFF, studAktivnostTemp.datumAktivnost,true,false);
		
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, studAktivnostTemp.akGodina,true,false);
		
		osvojenoECTSFF = new TextFormField("F.osvojenoECTSAktivnost", "Osvojeno ECTS bodova", "", 5, this);
		addFormField(osvojenoECTSFF, studAktivnostTemp.osvojenoECTS);
		
		
		kratOcjenaFF = new TextFormField("F.kratOcjena", "Ocjena", "", 3, this);
		addFormField(kratOcjenaFF, studAktivnostTemp.kratOcjena,true,false);
		kratOcjenaFF.setUserDefinedReportLongName("Ocjena");

		
		// The stored codes line up with the labels by index: A is Aktivnost, Z is Završetak
		// studija, P is Predmet. Both arrays must keep the same length and order.
		String[] valNacinEvid = new String[] {"A", "Z", "P"};
		String[] dispNacinEvid = new String[] {
				"Aktivnost", "Završetak studija", "Predmet"
		};
		
		nacinEvidFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinEvid",
				"Način evidencije", "", 6, valNacinEvid, dispNacinEvid,
				null, false, this);
		addFormField(nacinEvidFF, studAktivnostTemp.nacinEvid);
		
		
		opisAktivnostiFF = new TextFormField("F.opisAktivnosti", "Opis", "", 100, this);
		addFormField(opisAktivnostiFF, studAktivnostTemp.opisAktivnost);
		
	}
	
	/**
	 * Prije izmjene uklanja oznaku s korijenskog čvora i zaključava
	 * zapis forme
	 * {@link isvu.app.standalone.gui.form.studopcipodaci.StudOpciPodaciForm}.
	 */
	@Override
	protected boolean beforeUpdateGrid() {
		// Povučemo oznaku sa korijena
		disableCheckAreaNode("/studAktivnostTemp");
		
		// Zaključamo studOpciPodaci
		StudOpciPodaciWrapper studOpciPodaciWrapper = 
			(StudOpciPodaciWrapper) studOpciPodaci.getWrapper();
		// The root record is locked first. If the lock fails, the update is cancelled without
		// confirmation, the error is shown, and false is returned.
		try {
			//da ga odmah zakljucamo:
			studOpciPodaciWrapper.lock(); 
			return true;
		} catch (SQLException sqle) {
			cancelUpdate(false);
			setMessage(sqle);
			return false;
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
		if (action.equals("Unesi (F8)") || 
			action.equals("Izmijeni (F9)") || 
			action.equals("Obri\u0161i (F3)")) {
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}
}
