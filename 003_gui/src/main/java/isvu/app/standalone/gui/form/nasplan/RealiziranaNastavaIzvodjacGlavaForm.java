package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.nasplan.RealiziranaNastavaIzvodjacFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.nasplan.RealiziranaNastavaIzvodjacGlavaWrapper;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * Glavna forma realizirane nastave izvodjaca.
 */
public class RealiziranaNastavaIzvodjacGlavaForm extends FreeForm {
  protected RealiziranaNastavaIzvodjacGlavaWrapper realiziranaNastavaIzvodjacGlava;
  JLabel labelaPeriod;
  protected Font dfont;
  protected Color dfg;
  protected Color labelaPeriodColor;
  protected Font labelaPeriodFont;
  
  /**
   * Konstruktor.
   * 
   * @param frame objekt koji predstavlja frame koji će sadržavati ovu formu
   */
  public RealiziranaNastavaIzvodjacGlavaForm(FormFrame frame) {
	  super(frame);
	  setDefaultWrapper();
	  setDefaultFormFields();
	  addToForm();
  }

  /**
	 * Postavlja osnovni (primarni) wrapper ove forme.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaching orgJed/nadOrgJed provides the institution name and the generic institution
		// name shown in the header.
		rwec.setAttachPattern("/realiziranaNastavaIzvodjacGlava/orgJed/nadOrgJed");
		setWrapper(realiziranaNastavaIzvodjacGlava = new RealiziranaNastavaIzvodjacGlavaWrapper(rwec));
	}

	/**
	 * Postavlja primarne formfield-ove ove forme.
	 */
	public void setDefaultFormFields() {
	  FormField sifVUFF;
	  FormField nazVUFF;
	  FormField orgJedNazGenOrgJedFF;
	  FormField akGodinaFF, akGodina2FF;
	  
	  sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",7,this);
	  addFormField(sifVUFF, realiziranaNastavaIzvodjacGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
	  
		nazVUFF = new TextFormField("F.nazOrgJed","","",39,this);
	  addFormField(nazVUFF,realiziranaNastavaIzvodjacGlava.orgJed.nazOrgJed);
	  nazVUFF.setDefaultToolTip("Naziv  visokog učilišta");
		nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");

		orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",16,this);
	  addFormField(orgJedNazGenOrgJedFF, realiziranaNastavaIzvodjacGlava.orgJed.nadOrgJed.nazOrgJed);
	  orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
	  orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
	  
	  simpleLayoutAddNewline();
	  
	  akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, realiziranaNastavaIzvodjacGlava.akGodina);

		akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, realiziranaNastavaIzvodjacGlava.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("Akademska godina (do)");
		
		labelaPeriod = new FormLabel(" ");
		// The label must exist before postaviPeriodLabelaTekst, which reads and changes it.
		addFormLabel(labelaPeriod, 2, 35, 40, 1);
		postaviPeriodLabelaTekst();
	
	}

	/**
	 * Sprječava unos, izmjenu i brisanje na glavnoj formi.
	 * @param action naziv odabrane akcije
	 * @return vrijednost <code>true</code> ako je dozvoljeno izvođenje akcije.
	 * U protivnom vrijednost je <code>false</code>
	 */
	protected boolean isActionPermittedRoot(String action) {
		// korisnik ne smije upisivati podatke u ovoj formi
		if (action.equals("Unesi (F8)")
				|| action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)"))
		  return false;
		return super.isActionPermittedRoot(action);
	}
	
	/**
   * Postavlja uvjete koji moraju biti zadovoljeni u atributu <code>wrapper</code> prije pozivanja upita.
   */
	public void beforeQuery() {
	  // postavi trenutnu vrijednost organizacijske jedinice - visoko učilište
	  setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
	  setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
	  setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
	  
	  // postavi trenutnu akademsku godinu i fokus na to polje
	  int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
	  setValue(getFormField("F.akGodina"), godina);
	  moveFocus("F.akGodina");
	  // Pushes the wrapper values set above into the visible fields.
	  wrapperToForm();
	}

	/**
	 * Postavlja tekst labele koji opisuje period izvještaja.
	 * Postavlja i boju labele i font labele.
	 */
	public void postaviPeriodLabelaTekst(){
		// Assumes the containing frame is a RealiziranaNastavaIzvodjacFrame; either period string
		// being null would throw on trim.
		String datumOdS = ((RealiziranaNastavaIzvodjacFrame) frame).getPeriodOd();
		String datumDoS = ((RealiziranaNastavaIzvodjacFrame) frame).getPeriodDo();
		String labelaTekst = "NAPOMENA: Izvještaj obuhvaća nastavu održanu";
		// If both dates are blank the text covers the whole year; otherwise only the given bounds
		// are added, e.g. only a start gives "... od <date>.".
		if ((datumOdS.trim().length()==0) && (datumDoS.trim().length()==0) )
			labelaTekst += " tijekom cijele akademske godine.";
		else {
			if (datumOdS.trim().length()>0) {
				labelaTekst += " od " + datumOdS + ".";
			}
			if (datumDoS.trim().length()>0) {
				labelaTekst += " do " + datumDoS + ".";
			}
		}
		// preuzmi postojeci font JLabela
		dfont = labelaPeriod.getFont();
		dfont.getStyle();
		  // promjena boje
		  labelaPeriodColor = Color.blue;
		   // postavi tekst, font i boju
  			labelaPeriod.setText(labelaTekst);
  			// labelaPeriodFont is never assigned in this class, so this passes whatever value the
  			// field holds.
  			labelaPeriod.setFont(labelaPeriodFont);
  			labelaPeriod.setForeground(labelaPeriodColor);
	}
}
