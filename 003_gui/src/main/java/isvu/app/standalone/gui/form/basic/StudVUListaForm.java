/*
 * Grid form that lists StudVU rows with the student's personal data, the institution name and the
 * reason for loss of rights. The constructor sets the wrapper, then the columns, then calls
 * addToForm, so studVU exists before any column is bound. The related stud, orgJed and
 * razlprestprava rows are attached and fetched with each row, which fills the name and description
 * columns. Columns appear in the order they are added. Two combo columns map one-letter codes to
 * text with icons, and one maps six status codes to text.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma grid tipa za pregled studenata u visokom učilištu.
 */
public class StudVUListaForm extends GridForm
{
	/**
	 * Konstruktor.
	 * @param frame Frame.
	 */
	public StudVUListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/** Referenca na wrapper zapis. */
	protected StudVUWrapper studVU;
	
	/**
	 * Inicijalizira wrapper.
	 */
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// Attaches the main row, the student, the institution, the reason row and everything below
		// mjesto.
		rwec.setAttachPattern("/studVU|/studVU/stud|/studVU/orgJed|/studVU/mjesto/*|/studVU/razlprestprava");
		setWrapper(studVU=new StudVUWrapper(rwec));
		studVU.setDefaultOrderBy();
		// The fetch list has the main row plus the stud, orgJed and razlprestprava rows whose
		// columns appear in the grid.
		setFetchFields(new Object[]{studVU,studVU.stud,studVU.orgJed,studVU.razlprestprava});
	}
	
	/**
	 * Inicijalizira listu prikaznih polja.
	 */
	public void setDefaultFormFields()
	{
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",4,this);
		addFormField(sifVUFF,studVU.sifVU);
		
		FormField orgJedNazOrgJedFF=new TextFormField("F.orgJedNazOrgJed","Naziv visokog učilišta","",20,this);
		addFormField(orgJedNazOrgJedFF,studVU.orgJed.nazOrgJed);
		
		FormField JMBAGFF=new TextFormField("F.JMBAG","JMBAG","",15,this);
		addFormField(JMBAGFF,studVU.JMBAG);
		
		FormField studOibFF=new TextFormField("F.studOIB","OIB","",15,this);
		addFormField(studOibFF,studVU.stud.OIB);
		
		FormField studImeStudFF=new TextFormField("F.studImeStud","Ime studenta","",20,this);
		addFormField(studImeStudFF,studVU.stud.imeStud);
		
		FormField studPrezStudFF=new TextFormField("F.studPrezStud","Prezime studenta","",20,this);
		addFormField(studPrezStudFF,studVU.stud.prezStud);
		
		FormField rbrMatKnjFF=new TextFormField("F.rbrMatKnj","Rbr. u matičnoj knjizi","",4,this);
		addFormField(rbrMatKnjFF,studVU.rbrMatKnj);
		
		FormField datUpisFF=new TextFormField("F.datUpis","Dat. upisa na VU","",7,this);
		addFormField(datUpisFF,studVU.datUpis,false);
		
		// GUI version 1 shows the diaspora flag as a plain text column holding the raw code. Other
		// versions get a combo with icons.
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField oznDijasporaFF=new TextFormField("F.oznDijaspora","Dijaspora","",2,this);
			addFormField(oznDijasporaFF,studVU.oznDijaspora,false);
		}
		else
		{
			//oznaka je li student iz dijaspore
			String values[]={"D","N"};
			String displayValues[]={"Da","Ne"};
			ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
						
			// Unlike the e-mail flag below, this combo has a null default, so no value is preset
			// here.
			FormField oznDijasporaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.oznDijaspora","Dijaspora","",3,values,displayValues,new Icon[] {yesIcon,noIcon},null,false,false,this);
			addFormField(oznDijasporaFF,studVU.oznDijaspora,false);
		}
			
		FormField datIspisFF=new TextFormField("F.datIspis","Datum ispisa","",7,this);
		addFormField(datIspisFF,studVU.datIspis,false);
		
		FormField datPodDokFF=new TextFormField("F.datPodDok","Datum podizanja dokumenata","",7,this);
		addFormField(datPodDokFF,studVU.datPodDok,false);
		
		FormField brKopIndexFF=new TextFormField("F.brKopIndex","Broj kopija indeksa","",2,this);
		addFormField(brKopIndexFF,studVU.brKopIndex,false);
		
		FormField mbrStudStariFF=new TextFormField("F.mbrStudStari","Lokalni matični broj","",12,this);
		addFormField(mbrStudStariFF,studVU.mbrStudStari,false);
		
		FormField eMailStudFF=new TextFormField("F.eMailStud","E-mail","",22,this);
		addFormField(eMailStudFF,studVU.eMailStud,false);
		
		//oznaka je li e-mail aktivan
		String values[]={"D","N"};
		String displayValues[]={"Da","Ne"};
		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
					
		// The e-mail flag defaults to "N" and uses the same D/N icon mapping as the diaspora
		// column.
		FormField emailAktivanFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan","E-mail aktivan","",3,values,displayValues,new Icon[] {yesIcon,noIcon},"N",false,false,this);
		addFormField(emailAktivanFF,studVU.emailAktivan,false,false);
		
		FormField sifRazlPrestPravaFF=new TextFormField("F.sifRazlPrestPrava","Razlog prestanka prava","",2,this);
		addFormField(sifRazlPrestPravaFF,studVU.sifRazlPrestPrava,false);
		
		//opis razloga prestanka prava
		FormField razlprestpravaOpisRazlPrestPravaFF=new TextFormField("F.razlprestpravaOpisRazlPrestPrava","Opis razloga prestanka prava","",30,this);
		addFormField(razlprestpravaOpisRazlPrestPravaFF,studVU.razlprestprava.opisRazlPrestPrava,false);
		
		FormField komentarFF=new TextFormField("F.komentar","Komentar uz studenta","",48,this);
		addFormField(komentarFF,studVU.komentar,false);
		
		//-----------DIO ZA VEZU (ALL EDUCATION)
		
		//AAIkorisnickaOznaka
		FormField AAIkorisnickaOznakaFF=new TextFormField("F.AAIkorisnickaOznaka","AAI oznaka","",2,this);
		addFormField(AAIkorisnickaOznakaFF,studVU.AAIkorisnickaOznaka);
		//AAIuid
		FormField AAIuidFF=new TextFormField("F.AAIuid","AAI korisnički ID","",2,this);
		addFormField(AAIuidFF,studVU.AAIuid);
		
		FormField eMailNaVUFF=new TextFormField("F.eMailNaVU","E-mail na visokom učilištu","",2,this);
		addFormField(eMailNaVUFF,studVU.emailNaVU);
		
		// Same six status codes and texts as the single-row StudVU form. The two lists are
		// separate, so a change in one does not reach the other.
		String realValues3[]={"N","Z","B","K","G","H"};
		String displayValues3[]={
				"Nije kreiran",
				"Postavljen zahtjev za kreiranjem",
				"Postavljen zahtjev za brisanjem",
				"Kreiran",
				"Greška kod kreiranja",
				"Greška kod brisanja"};
		// A new row defaults to "N", shown as "Nije kreiran".
		FormField virtualIDstatusFF=ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.virtualIDstatus",
				"Status elektroničkog identiteta",
				"",
				12,
				realValues3,
				displayValues3,
				"N",
				false,
				this);
		addFormField(virtualIDstatusFF,studVU.virtualIDstatus);

		//službena adresa
		FormField oznDrzavaFF=new TextFormField("F.oznDrzava","Oznaka države","",2,this);
		addFormField(oznDrzavaFF,studVU.oznDrzava);
		
		FormField postoznFF=new TextFormField("F.postOzn","Poštanska oznaka","",12,this);
		addFormField(postoznFF,studVU.postOzn);
		
		FormField ulicaBrFF=new TextFormField("F.ulicaBr","Ulica i broj","",60,this);
		addFormField(ulicaBrFF,studVU.ulicaBr);
	}
}
