/*
 * Free form with editable controls for a single StudVU row, placed in the order they are added.
 * The constructor sets the wrapper, then the fields, then calls addToForm; the fields need studVU
 * to already exist. Calls to simpleLayoutAddNewline and simpleLayoutAddSpaces between addFormField
 * calls break and pad the layout, so moving a call moves the control on screen. Some controls pair
 * a code with a name read from a related row (orgJed, stud, razlprestprava). Two combo boxes map
 * stored one-letter codes to display text.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma s kontrolama za redak iz tablice StudenatVU.
 */
public class StudVUForm extends FreeForm
{
	/**
	 * Konstruktor forme.
	 * @param frame Frame.
	 */
	public StudVUForm(FormFrame frame)
	{
		super(frame);
		// Order matters: the fields built next read columns of studVU.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/** Referenca na wrapper zapis. */
	protected StudVUWrapper studVU;
	
	/**
	 * Postavlja wrapper.
	 */
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// The detach pattern covers everything below orgJed, stud, mjesto and razlprestprava. The
		// form still binds columns of orgJed, stud and razlprestprava below.
		rwec.setDetachPattern("/studVU/orgJed/*|/studVU/stud/*|/studVU/mjesto/*|/studVU/razlprestprava/*");
		setWrapper(studVU=new StudVUWrapper(rwec));
		// Sorting comes from the wrapper's own default ordering.
		studVU.setDefaultOrderBy();
	}
	
	/**
	 * Konstruira i postavlja kontrole (atribute).
	 */
	public void setDefaultFormFields()
	{
		//polja sa reda iz tablice StudenatVU
		
		//sifVU
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",6,this);
		addFormField(sifVUFF,studVU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra"); 
		
		//orgJedNazOrgJed
		FormField orgJedNazOrgJedFF=new TextFormField("F.orgJedNazOrgJed","","",30,this);
		addFormField(orgJedNazOrgJedFF,studVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		
		// Ends the first visual row; the student fields start on the next one.
		simpleLayoutAddNewline();
		
		//JMBAG
		FormField JMBAGFF=new TextFormField("F.JMBAG","Student","",7,this);
		addFormField(JMBAGFF,studVU.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG"); 
		
		//ime studenta
		FormField studImeStudFF=new TextFormField("F.studImeStud","","",11,this);
		addFormField(studImeStudFF,studVU.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime");
		
		//prezime studenta
		FormField studPrezStudFF=new TextFormField("F.studPrezStud","","",17,this);
		addFormField(studPrezStudFF,studVU.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();
		
		//mbrStudStari
		FormField mbrStudStariFF=new TextFormField("F.mbrStudStari","Lokalni matični broj","",12,this);
		addFormField(mbrStudStariFF,studVU.mbrStudStari);
		
		// Six spaces of gap between the local number and the register number on the same row.
		simpleLayoutAddSpaces(6);
		
		//redni broj u matičnoj knjizi
		FormField rbrMatKnjFF=new TextFormField("F.rbrMatKnj","Rbr. u matičnoj knjizi","",6,this);
		addFormField(rbrMatKnjFF,studVU.rbrMatKnj);
		
		simpleLayoutAddNewline();
		
		//datum upisa
		FormField datUpisFF=new TextFormField("F.datUpis","Datum upisa","",7,this);
		addFormField(datUpisFF,studVU.datUpis);
		
		//datum ispisa
		FormField datIspisFF=new TextFormField("F.datIspis","Datum ispisa","",7,this);
		addFormField(datIspisFF,studVU.datIspis);
		
		//broj kopija indeksa
		FormField brKopIndexFF=new TextFormField("F.brKopIndex","Broj kopija indeksa","",2,this);
		addFormField(brKopIndexFF,studVU.brKopIndex);
		
		simpleLayoutAddNewline();
		
		//oznaka je li student iz dijaspore
		String values[]={"D","N"};
		String displayValues[]={"DA","NE"};
		
		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 gets the plain combo box. Any other version uses the overload with icons,
		// whose array follows the same index order: the accept icon for "D", the error icon for
		// "N". Both default to "N".
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField oznDijasporaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.oznDijaspora","Student iz dijaspore","",3,values,displayValues,"N",false,this);
			addFormField(oznDijasporaFF,studVU.oznDijaspora);
		}
		else
		{
			FormField oznDijasporaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.oznDijaspora","Student iz dijaspore","",3,values,displayValues,new Icon[] {yesIcon,noIcon},"N",false,false,this);
			addFormField(oznDijasporaFF,studVU.oznDijaspora);
		}
		
		simpleLayoutAddSpaces(1);
		
		//eMail studenta
		FormField eMailStudFF=new TextFormField("F.eMailStud","E-mail","",23,this);
		addFormField(eMailStudFF,studVU.eMailStud);
		
		simpleLayoutAddNewline();
		
		//datum podizanja dokumenata
		FormField datPodDokFF=new TextFormField("F.datPodDok","Datum podizanja dokumenata","",7,this);
		addFormField(datPodDokFF,studVU.datPodDok);
		
		simpleLayoutAddSpaces(2);
	
		simpleLayoutAddSpaces(-2);
		//sifRazlPrestPrava
		FormField sifRazlPrestPravaFF=new TextFormField("F.sifRazlPrestPrava","Razlog prestanka prava","",2,this);
		addFormField(sifRazlPrestPravaFF,studVU.sifRazlPrestPrava);
		//razlprestpravaOpisRazlPrestPrava
		FormField razlprestpravaOpisRazlPrestPravaFF=new TextFormField("F.razlprestpravaOpisRazlPrestPrava","","",13,this);
		addFormField(razlprestpravaOpisRazlPrestPravaFF,studVU.razlprestprava.opisRazlPrestPrava);
		
		// Separates the address and status block from the fields above.
		simpleLayoutAddNewline(3);
		
		//-----------DIO ZA VEZU (ALL EDUCATION)
		
		//AAIkorisnickaOznaka
		FormField AAIkorisnickaOznakaFF=new TextFormField("F.AAIkorisnickaOznaka","AAI oznaka","",7,this);
		addFormField(AAIkorisnickaOznakaFF,studVU.AAIkorisnickaOznaka);
		//AAIuid
		FormField AAIuidFF=new TextFormField("F.AAIuid","","",7,this);
		addFormField(AAIuidFF,studVU.AAIuid);

		simpleLayoutAddNewline();
		
		//status zahtjeva za kreiranje e-identiteta
		String realValues3[]={"N","Z","B","K","G","H"};
		String displayValues3[]={
				"Nije kreiran",
				"Postavljen zahtjev za kreiranjem",
				"Postavljen zahtjev za brisanjem",
				"Kreiran",
				"Greška kod kreiranja",
				"Greška kod brisanja"};
		FormField virtualIDstatusFF=ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.virtualIDstatus",
				"Status elektroničkog identiteta",
				"",
				14,
				realValues3,
				displayValues3,
				"N",
				false,
				this);
		addFormField(virtualIDstatusFF,studVU.virtualIDstatus);

		simpleLayoutAddNewline();
		
		//službena adresa
		FormField oznDrzavaFF=new TextFormField("F.oznDrzava","Službena adresa","",3,this);
		addFormField(oznDrzavaFF,studVU.oznDrzava);
		
		FormField postoznFF=new TextFormField("F.postOzn","","",6,this);
		addFormField(postoznFF,studVU.postOzn);
		
		FormField ulicaBrFF=new TextFormField("F.ulicaBr","","",20,this);
		addFormField(ulicaBrFF,studVU.ulicaBr);
	}
}
