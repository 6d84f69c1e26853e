package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.LoggingContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.dialog.ChangePswdDialog;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.misc.GUIErrorWriter;
import hr.fer.zpm.app.standalone.gui.misc.GUITransactionHandler;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.update.UpdateComponentManager;
import hr.fer.zpm.app.standalone.update.gui.GUIMessageHandler;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseProvider;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.util.SQLExceptionInterpreter;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.dev.IDEApplication;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.frame.ispit.IspitFrame;
import isvu.app.standalone.gui.frame.ispit.StudZaIspitMDFrame;
import isvu.app.standalone.gui.frame.ispit.ZakljucRokMDFrame;
import isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame;
import isvu.app.standalone.gui.frame.nasprog.PredAkGodMLFrame;
import isvu.app.standalone.gui.frame.stud.DiplSmjerMDFrame;
import isvu.app.standalone.gui.frame.stud.DiplStudMDFrame;
import isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame;
import isvu.app.standalone.gui.frame.stud.StudentovStudijVUFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.HTMLCalendarViewer;
import isvu.app.standalone.gui.util.IsvuCalendarProvider;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.LoadOslobDioIspitFromXML;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;
import isvu.db.wrapper.basic.DiplStudIzborGlavaWrapper;
import isvu.db.wrapper.basic.DiplStudObranaPovPitanjeWrapper;
import isvu.db.wrapper.basic.DiplTemaNaslovWrapper;
import isvu.db.wrapper.basic.DiplTemaPrijedlogSmjerWrapper;
import isvu.db.wrapper.basic.DiplTemaWrapper;
import isvu.db.wrapper.basic.DjelatDozvPredGlavaWrapper;
import isvu.db.wrapper.basic.DjelatDozvPredWrapper;
import isvu.db.wrapper.basic.DozvDjelatPredGlavaWrapper;
import isvu.db.wrapper.basic.ElemPraviloIspitPovWrapper;
import isvu.db.wrapper.basic.IspitGlavaWrapper;
import isvu.db.wrapper.basic.IspitWrapper;
import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;
import isvu.db.wrapper.basic.KipAkGodVrNastWrapper;
import isvu.db.wrapper.basic.LiteratWrapper;
import isvu.db.wrapper.basic.OpisPredAkGodWrapper;
import isvu.db.wrapper.basic.OpisPredIshodUcenjaWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.PraviloIspitPovWrapper;
import isvu.db.wrapper.basic.PredAkGodWrapper;
import isvu.db.wrapper.basic.PredIshodUcenjaWrapper;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.PredmetAkGodJezikWrapper;
import isvu.db.wrapper.basic.PrijavaIspitWrapper;
import isvu.db.wrapper.basic.PriznatiIspitWrapper;
import isvu.db.wrapper.basic.RjesOslobStudIspitPovWrapper;
import isvu.db.wrapper.basic.RjesStudIspitPovWrapper;
import isvu.db.wrapper.basic.RokObavijestWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.StatusNaOdslusanStudGlavaWrapper;
import isvu.db.wrapper.basic.StudGrupaZaNastWrapper;
import isvu.db.wrapper.basic.StudPredZaIspitWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.StudWrapper;
import isvu.db.wrapper.basic.UpGodSmjerWrapper;
import isvu.db.wrapper.basic.UpisGodineWrapper;
import isvu.db.wrapper.ispit.Ispit2Wrapper;
import isvu.db.wrapper.ispit.ZabranaIspitWrapper;
import isvu.db.wrapper.ispit.ZakljucRokGlavaWrapper;
import isvu.db.wrapper.ispit.ZakljucRokListaWrapper;
import isvu.db.wrapper.nasplan.DjelatDozvPred2Wrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaGrupaZaNastPredWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaIshodUcenjaWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaOsobaWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaPredWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaStudTerminalWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaStudWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaWrapper;
import isvu.db.wrapper.nasplan.PraviloRok2Wrapper;
import isvu.db.wrapper.nasplan.Rok2Wrapper;
import isvu.db.wrapper.nasplan.RokObavijest2Wrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;
import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;
import isvu.db.wrapper.stud.DiplStudIzborPredWrapper;
import isvu.db.wrapper.stud.DiplStudIzborTemaWrapper;
import isvu.db.wrapper.stud.DiplStudIzborUpisWrapper;
import isvu.db.wrapper.stud.DiplStudObranaPovWrapper;
import isvu.db.wrapper.stud.DiplStudObranaWrapper;
import isvu.db.wrapper.stud.DiplTemaAllWrapper;
import isvu.db.wrapper.stud.DiplTemaMLWrapper;
import isvu.db.wrapper.stud.NaknEvid1Wrapper;
import isvu.db.wrapper.stud.NaknEvid2Wrapper;
import isvu.db.wrapper.stud.NaknEvidGlavaWrapper;
import isvu.db.wrapper.stud.PonudaMentorSmjerWrapper;
import isvu.db.wrapper.stud.StatusNaOdslusanStud2Wrapper;
import isvu.db.wrapper.stud.StudGrZaNastGlWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;
import isvu.db.wrapper.stud.UpPredStudWrapper;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

public class IsvuZavodska extends ApplicationFrame {

	/** Sifra aplikacije. */
	public static String APP_NAME="isvuzav";

	/////////////////
	// Konstante
	/** Sifra zadatka za parametre ustanove. */
	public static final String PARAMVU_NAME=
			"paramVU";
	/** Naziv zadatka za parametre ustanove. */
	public static final String PARAMVU_TITLE=
			"Parametri ustanove";
	/** Sifra zadatka za parametre ustanove. */
	public static final String PARAMVU_MENU=
			"Parametri ustanove";
	/** Apsolutno kvalificirano ime klase za parametre ustanove. */
	public static final String PARAMVU_CLASS=
			"isvu.app.standalone.gui.frame.nasprog.ParamVUMDFrame";

	/** Sifra zadatka za ispitne rokove. */
	public static final String ROK_NAME=
			"rok";
	/** Naziv zadatka za ispitne rokove. */
	public static final String ROK_TITLE=
			"Ispitni rok";
	/** Sifra zadatka za ispitne rokove. */
	public static final String ROK_MENU=
			"Ispitni rok";
	/** Apsolutno kvalificirano ime klase za ispitne rokove. */
	public static final String ROK_CLASS=
			"isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

	/** Sifra zadatka za pregledom i postavljanjem dozvola djelatnicima za rad s
	 * podacima jednog predmeta. */
	public static final String DJELATDOZVPRED_NAME=
			"djelatDozvPred";
	/** Naziv zadatka za pregled i postavljanje dozvola djelatnicima za rad s
	 * podacima jednog predmeta. */
	public static final String DJELATDOZVPRED_TITLE=
			"Dozvole djelatnicima za predmet";
	/** Sifra zadatka za pregledom i postavljanjem dozvola djelatnicima za rad s
	 * podacima jednog predmeta. */
	public static final String DJELATDOZVPRED_MENU=
			"Dozvole djelatnicima za predmet";
	/** Apsolutno kvalificirano ime klase za pregledom postavljanje dozvola
	 * djelatnicima za rad s podacima jednog predmeta. */
	public static final String DJELATDOZVPRED_CLASS=
			"isvu.app.standalone.gui.frame.nasplan.DjelatDozvPredMDFrame";

	/** Sifra zadatka za pregledom i postavljanjem dozvola djelatniku za rad s
	 * podacima vise predmeta. */
	public static final String DOZVDJELATPRED_NAME=
			"dozvDjelatPred";
	/** Naziv zadatka za pregledom i postavljanjem dozvola djelatniku za rad s
	 * podacima vise predmeta. */
	public static final String DOZVDJELATPRED_TITLE=
			"Dozvole djelatniku nad predmetima";
	/** Sifra zadatka za pregledom i postavljanjem dozvola djelatniku za rad s
	 * podacima vise predmeta. */
	public static final String DOZVDJELATPRED_MENU=
			"Dozvole djelatniku nad predmetima";
	/** Apsolutno kvalificirano ime klase za pregledom postavljanje dozvola
	 * djelatniku za rad s podacima vise predmeta. */
	public static final String DOZVDJELATPRED_CLASS=
			"isvu.app.standalone.gui.frame.nasplan.DozvDjelatPredMDFrame";

	/** Sifra zadatka za kategoriju odrzane nastave. */
	public static final String KATEGORIJANASTAVA_NAME=
			"kategorijaNastava";
	/** Naziv zadatka za kategoriju odrzane nastave. */
	public static final String KATEGORIJANASTAVA_TITLE=
			"Kategorija odr\u017eane nastave";
	/** Sifra zadatka za kategoriju odrzane nastave. */
	public static final String KATEGORIJANASTAVA_MENU=
			"Kategorija odr\u017eane nastave";
	/** Apsolutno kvalificirano ime klase za kategoriju odrzane nastave. */
	public static final String KATEGORIJANASTAVA_CLASS=
			"isvu.app.standalone.gui.frame.nasplan.KategorijaNastavaFrame";

	/** Sifra zadatka za dvorane. */
	public static final String DVORANA_NAME=
			"dvorana";
	/** Naziv zadatka za dvorane. */
	public static final String DVORANA_TITLE=
			"Dvorana";
	/** Sifra zadatka za dvorane. */
	public static final String DVORANA_MENU=
			"Dvorana";
	/** Apsolutno kvalificirano ime klase za dvorane. */
	public static final String DVORANA_CLASS=
			"isvu.app.standalone.gui.frame.nasplan.DvoranaMDFrame";


	 /** Sifra zadatka za prijavu ispita. */
	public static final String PRIJAVAISPIT_NAME=
			"ispit";
	 /** Naziv zadatka za prijavu ispita. */
	public static final String PRIJAVAISPIT_TITLE=
			"Prijava ispita";
	/** Sifra zadatka za prijavu ispita. */
	public static final String PRIJAVAISPIT_MENU=
			"Prijava ispita";
	/** Apsolutno kvalificirano ime klase za prijavu ispita. */
	public static final String PRIJAVAISPIT_CLASS=
			"isvu.app.standalone.gui.frame.ispit.PrijavaIspitMDFrame";

	 /** Sifra zadatka za raspored i ishod pismenog ispiteva. */
	public static final String ISPITRASPPISM_NAME=
			"ispitRaspPism";
	/** Naziv zadatka za raspored i ishod i pismenog ispiteva. */
	public static final String ISPITRASPPISM_TITLE=
			"Raspored za pismeni ispit";
	/** Sifra zadatka za raspored ispita. */
	public static final String ISPITRASPPISM_MENU=
			"Raspored za pismeni ispit";
	/** Apsolutno kvalificirano ime klase za raspored i ishod pismenog ispita. */
	public static final String ISPITRASPPISM_CLASS=
			"isvu.app.standalone.gui.frame.ispit.IspitRaspPismMDFrame";

	/** Sifra zadatka  ishoda pismenog ispita. */
	public static final String ISPITEVIDPISM_NAME=
			"ispitEvidPism";
	/** Naziv zadatka za ishod pismenog ispita. */
	public static final String ISPITEVIDPISM_TITLE=
			"Rezultati pismenih ispita";
	/** Sifra zadatka za evidenciju ishoda pismenog ispita. */
	public static final String ISPITEVIDPISM_MENU=
			"Rezultati pismenih ispita";
	/** Apsolutno kvalificirano ime klase za ishod pismenog ispita. */
	public static final String ISPITEVIDPISM_CLASS=
			"isvu.app.standalone.gui.frame.ispit.IspitEvidPismMDFrame";

	 /** Sifra zadatka za raspored i ishod usmenog ispiteva. */
	public static final String ISPITRASPUSM_NAME=
			"ispitRaspUsm";
	/** Naziv zadatka za raspored i ishod i usmenog ispiteva. */
	public static final String ISPITRASPUSM_TITLE=
			"Raspored za usmeni ispit";
	/** Sifra zadatka za raspored usmenog ispita. */
	public static final String ISPITRASPUSM_MENU=
			"Raspored za usmeni ispit";
	/** Apsolutno kvalificirano ime klase za raspored i ishod usmenog ispita. */
	public static final String ISPITRASPUSM_CLASS=
			"isvu.app.standalone.gui.frame.ispit.IspitRaspUsmMDFrame";

	/** Sifra zadatka  ishoda usmenog ispita. */
	public static final String ISPITEVIDUSM_NAME=
			"ispitEvidUsm";
	/** Naziv zadatka za ishod usmenog ispita. */
	public static final String ISPITEVIDUSM_TITLE=
			"Rezultati usmenih ispita";
	/** Sifra zadatka za evidenciju ishoda usmenog ispita. */
	public static final String ISPITEVIDUSM_MENU=
			"Rezultati usmenih ispita";
	/** Apsolutno kvalificirano ime klase za ishod usmenog ispita. */
	public static final String ISPITEVIDUSM_CLASS=
			"isvu.app.standalone.gui.frame.ispit.IspitEvidUsmMDFrame";

	/** Sifra zadatka za raspored ispita pred ispitnim povjerenstvom. */
	public static final String ISPITRASPPOV_NAME=
			"ispitRaspPov";
	/** Naziv zadatka za raspored ispita pred ispitnim povjerenstvom. */
	public static final String ISPITRASPPOV_TITLE=
			"Ispit pred povjerenstvom";
	/** Sifra zadatka za raspored ispita pred ispitnim povjerenstvom. */
	public static final String ISPITRASPPOV_MENU=
			"Ispit pred povjerenstvom";
	/** Apsolutno kvalificirano ime klase za raspored ispita pred ispitnim 
	 * povjerenstvom. */
	public static final String ISPITRASPPOV_CLASS=
			"isvu.app.standalone.gui.frame.ispit.IspitRaspPovMDFrame";

	/** Sifra zadatka za zalbu na rezultat ispita. */
	public static final String ISPITZALBA_NAME=
			"ispitZalba";
	/** Naziv zadatka za zalbu na rezultat ispita. */
	public static final String ISPITZALBA_TITLE=
			"\u017dalba na rezultat ispita";
	/** Sifra zadatka za zalbu na rezultat ispita. */
	public static final String ISPITZALBA_MENU=
			"\u017dalba na rezultat ispita";
	/** Apsolutno kvalificirano ime klase za zalbu na rezultat ispita. */
	public static final String ISPITZALBA_CLASS=
			"isvu.app.standalone.gui.frame.ispit.IspitZalbaFrame";

	/** Sifra zadatka za ispit pred povjerenstvom zbog zalbe. */
	public static final String ISPITRASPZALBA_NAME=
			"ispitRaspZalba";
	/** Naziv zadatka za ispit pred povjerenstvom zbog zalbe. */
	public static final String ISPITRASPZALBA_TITLE=
			"Ispit pred povjerenstvom (zbog \u017ealbe)";
	/** Sifra zadatka za ispit pred povjerenstvom zbog zalbe. */
	public static final String ISPITRASPZALBA_MENU=
			"Ispit pred povjerenstvom (zbog \u017ealbe)";
	/** Apsolutno kvalificirano ime klase za ispit pred povjerenstvom zbog
	 * zalbe. */
	public static final String ISPITRASPZALBA_CLASS=
			"isvu.app.standalone.gui.frame.ispit.IspitRaspZalbaMDFrame";

	/** Sifra zadatka za storno odluke o održavanju ispita pred povjerenstvom. */
	public static final String STUDISPITPOVSTORNO_NAME=
			"studIspitPovStorno";
	/** Naziv zadatka za storno odluke o održavanju ispita pred povjerenstvom. */
	public static final String STUDISPITPOVSTORNO_TITLE=
			"Storno odluke o ispitu pred povjerenstvom";
	/** Sifra zadatka za storno odluke o održavanju ispita pred povjerenstvom. */
	public static final String STUDISPITPOVSTORNO_MENU=
			"Storno odluke o ispitu pred povjerenstvom";
	/** Apsolutno kvalificirano ime klase za storno odluke o održavanju ispita 
	 * pred povjerenstvom. */
	public static final String STUDISPITPOVSTORNO_CLASS=
			"isvu.app.standalone.gui.frame.ispit.StudIspitPovStornoFrame";

	/** Sifra zadatka evidencije rjesenja o oslobođenju od ispita pred 
	 * povjerenstvom. */
	public static final String RJESOSLOBSTUDISPITPOV_NAME=
			"rjesOslobStudIspitPov";
	/** Naziv zadatka evidencije rjesenja o oslobođenju od ispita pred 
	 * povjerenstvom. */
	public static final String RJESOSLOBSTUDISPITPOV_TITLE=
			"Rje\u0161enje o oslobo\u0111enju od ispita pred povjerenstvom";
	/** Sifra zadatka evidencije rjesenja o oslobođenju od ispita pred 
	 * povjerenstvom. */
	public static final String RJESOSLOBSTUDISPITPOV_MENU=
			"Rje\u0161enje o oslobo\u0111enju od ispita pred povjerenstvom";
	/** Apsolutno kvalificirano ime klase za evidenciju rjesenja o oslobođenju 
	 * od ispita pred povjerenstvom. */
	public static final String RJESOSLOBSTUDISPITPOV_CLASS=
			"isvu.app.standalone.gui.frame.basic.RjesOslobStudIspitPovFrame";

	/** Sifra zadatka evidencije rjesenja o prolaznosti ispita pred 
	 * povjerenstvom. */
	public static final String RJESSTUDISPITPOV_NAME=
			"rjesStudIspitPov";
	/** Naziv zadatka evidencije rjesenja o prolaznosti ispita pred 
	 * povjerenstvom. */
	public static final String RJESSTUDISPITPOV_TITLE=
			"Rje\u0161enje o provo\u0111enju ispita pred povjerenstvom";
	/** Sifra zadatka evidencije rjesenja o prolaznosti ispita pred 
	 * povjerenstvom. */
	public static final String RJESSTUDISPITPOV_MENU=
			"Rje\u0161enje o provo\u0111enju ispita pred povjerenstvom";
	/** Apsolutno kvalificirano ime klase za evidenciju rjesenja o prolaznosti 
	 * ispita pred povjerenstvom. */
	public static final String RJESSTUDISPITPOV_CLASS=
			"isvu.app.standalone.gui.frame.basic.RjesStudIspitPovFrame";

	/** Sifra zadatka za evidenciju studenata koji nemaju pravo izlaska na ispit. */
	public static final String ZABRANAIZLASKA_NAME=
			"zabranaIzlPred";
	/** Naziv zadatka za evidenciju studenata koji nemaju pravo izlaska na ispit. */
	public static final String ZABRANAIZLASKA_TITLE=
			"Studenti bez prava na potpis iz predmeta";
	/** Sifra zadatka za evidenciju studenata koji nemaju pravo izlaska na ispit. */
	public static final String ZABRANAIZLASKA_MENU=
			"Studenti bez prava na potpis iz predmeta";
	/** Apsolutno kvalificirano ime klase za evidenciju studenata koji nemaju 
	 * pravo izlaska na ispit. */
	public static final String ZABRANAIZLASKA_CLASS=
			"isvu.app.standalone.gui.frame.ispit.ZabranaIzlPredMDFrame";
	/** Sifra zadatka za oslobodjenje od dijela ispita. */
	public static final String OSLOBDIOISPIT_NAME=
			"oslobDioIspit";
	/** Naziv zadatka za oslobodjenje od dijela ispita. */
	public static final String OSLOBDIOISPIT_TITLE=
			"Oslobo\u0111enje od dijela ispita";
	/** Sifra zadatka za oslobodjenje od dijela ispita. */
	public static final String OSLOBDIOISPIT_MENU=
			"Oslobo\u0111enje od dijela ispita";
	/** Apsolutno kvalificirano ime klase za oslobodjenje od dijela ispita. */
	public static final String OSLOBDIOISPIT_CLASS=
			"isvu.app.standalone.gui.frame.ispit.OslobDioIspitMDFrame";

	/** Sifra zadatka oslobodjenje od dijela ispita iz XML-a. */
	public static final String OSLOBDIOISPITLOADXML_NAME=
			"oslobDioIspitLoadXML";
	/**Sifra zadatka oslobodjenje od dijela ispita iz XML-a. */
	public static final String OSLOBDIOISPITLOADXML_MENU=
			"Unos podataka o oslobo\u0111enju od dijela ispita iz XML-a";

	/** Sifra zadatka pravila za ispit pred povjerenstvom. */
	public static final String PRAVILOISPITPOV_NAME=
			"praviloIspitPov";
	/** Naziv zadatka pravila za ispit pred povjerenstvom. */
	public static final String PRAVILOISPITPOV_TITLE=
			"Pravila za ispit pred ispitnim povjerenstvom";
	/** Sifra zadatka pravila za ispit pred povjerenstvom. */
	public static final String PRAVILOISPITPOV_MENU=
			"Pravila za ispit pred ispitnim povjerenstvom";
	/** Apsolutno kvalificirano ime klase zadatka pravila za ispit pred 
	 * povjerenstvom. */
	public static final String PRAVILOISPITPOV_CLASS=
			"isvu.app.standalone.gui.frame.ispit.PraviloIspitPovMDFrame";

	/** Sifra zadatka zaključivanje ispitnih rokova. */
	public static final String ZAKLJUCROK_NAME=
			"zakljucRok";
	/** Naziv zadatka zaključivanje ispitnih rokova. */
	public static final String ZAKLJUCROK_TITLE=
			"Zaklju\u010davanje ispitnih rokova";
	/** Sifra zadatka zaključivanje ispitnih rokova. */
	public static final String ZAKLJUCROK_MENU=
			"Zaklju\u010davanje ispitnih rokova";
	/** Apsolutno kvalificirano ime klase zadatka zaključivanje ispitnih rokova. */
	public static final String ZAKLJUCROK_CLASS=
			"isvu.app.standalone.gui.frame.ispit.ZakljucRokMDFrame";

	/** Sifra zadatka za postavljanje statusa predmeta na odslušan. */
	public static final String STATUSNAODSLUSAN_NAME=
			"statusNaOdslusan";
	/** Naziv zadatka za postavljanje statusa predmeta na odslušan. */
	public static final String STATUSNAODSLUSAN_TITLE=
			"Postavljanje statusa predmeta na odslu\u0161an/obavljen";
	/** Sifra zadatka za postavljanje statusa predmeta na odslušan. */
	public static final String STATUSNAODSLUSAN_MENU=
			"Postavljanje statusa predmeta na odslu\u0161an/obavljen";
	/** Apsolutno kvalificirano ime klase za postavljanje statusa predmeta na 
	 * odslušan. */
	public static final String STATUSNAODSLUSAN_CLASS=
			"isvu.app.standalone.gui.frame.ispit.StatusNaOdslusanMDFrame";

	/** Sifra zadatka za postavljanje statusa predmeta na odslušan za studenta */
	public static final String STATUSNAODSLUSANS_NAME=
			"statusNaOdslusanStud";
	/** Naziv zadatka za postavljanje statusa predmeta na odslušan za studenta. */
	public static final String STATUSNAODSLUSANS_TITLE=
			"Postavljanje statusa predmeta na odslu\u0161an/obavljen za studenta";
	/** Sifra zadatka za postavljanje statusa predmeta na odslušan za studenta. */
	public static final String STATUSNAODSLUSANS_MENU=
			"Postavljanje statusa predmeta na odslu\u0161an/obavljen za studenta";
	/** Apsolutno kvalificirano ime klase za postavljanje statusa predmeta na 
	 * odslušan za studenta. */
	public static final String STATUSNAODSLUSANS_CLASS=
			"isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame";

	/** Sifra zadatka za priznavanje ispita. */
	public static final String PRIZNISPIT_NAME=
			"PriznIspit";
	/** Naziv zadatka za priznavanje ispita. */
	public static final String PRIZNISPIT_TITLE=
			"Priznavanje ispita";
	/** Sifra zadatka za priznavanje ispita. */
	public static final String PRIZNISPIT_MENU=
			"Priznavanje ispita";
	/** Apsolutno kvalificirano ime klase za priznavanje ispita . */
	public static final String PRIZNISPIT_CLASS=
			"isvu.app.standalone.gui.frame.stud.PriznIspitMDFrame";

	/** Sifra zadatka za prikaz prijava od strane studenata. */
	public static final String PREGLEDPRIJAVA_NAME=
			"prijava";
	/** Naziv zadatka za prikaz prijava od strane studenata. */
	public static final String PREGLEDPRIJAVA_TITLE=
			"Pregled prijava i odjava ispita";
	/** Sifra zadatka za prikaz prijava od strane studenata. */
	public static final String PREGLEDPRIJAVA_MENU=
			"Pregled prijava i odjava ispita";
	/** Apsolutno kvalificirano ime klase za prikaz prijava od strane studenata. */
	public static final String PREGLEDPRIJAVA_CLASS=
			"isvu.app.standalone.gui.frame.ispit.PrijavaIspitFrame";

	 /** Sifra zadatka za postojeće (prijavljene) ispite. */
	public static final String TABISPIT_NAME=
			"tabIspit";
	 /** Naziv zadatka za postojeće (prijavljene) ispite. */
	public static final String TABISPIT_TITLE=
			"Pregled ispita";
	/** Sifra zadatka za postojeće (prijavljene) ispite. */
	public static final String TABISPIT_MENU=
			"Pregled ispita";
	/** Apsolutno kvalificirano ime klase za za postojeće (prijavljene) ispite . */
	public static final String TABISPIT_CLASS=
			"isvu.app.standalone.gui.frame.ispit.IspitFrame";

	/** Sifra zadatka prikaza studenata koji nisu položili predmet. */
	public static final String STUDZAISPIT_NAME=
			"studZaIspit";
	/** Naziv zadatka prikaza studenata koji nisu položili predmet. */
	public static final String STUDZAISPIT_TITLE=
			"Studenti koji nisu polo\u017eili predmet";
	/** Sifra zadatka prikaza studenata koji nisu položili predmet. */
	public static final String STUDZAISPIT_MENU=
			"Studenti koji nisu polo\u017eili predmet";
	/** Apsolutno kvalificirano ime klase za prikaz studenata koji nisu položili 
	 * predmet. */
	public static final String STUDZAISPIT_CLASS=
			"isvu.app.standalone.gui.frame.ispit.StudZaIspitMDFrame";

	/** Sifra zadatka za zabranu izlaska na ispit. */
	public static final String ZABRANAISPIT_NAME=
			"zabranaIspit";
	/** Naziv zadatka za zabranu izlaska na ispit. */
	public static final String ZABRANAISPIT_TITLE=
			"Privremena zabrana izlaska na ispit";
	/** Sifra zadatka za zabranu izlaska na ispit. */
	public static final String ZABRANAISPIT_MENU=
			"Privremena zabrana izlaska na ispit";
	/** Apsolutno kvalificirano ime klase zadatka za zabranu izlaska na ispit. */
	public static final String ZABRANAISPIT_CLASS=
			"isvu.app.standalone.gui.frame.ispit.ZabranaIspitFrame";

	/** Sifra zadatka za praviloIzlazRok. */
	public static final String PRAVILOIZLAZROK_NAME=
			"praviloIzlazRok";
	/** Naziv zadatka za praviloIzlazRok. */
	public static final String PRAVILOIZLAZROK_TITLE=
			"Maksimalan broj dozvoljenih ispita u periodu";
	/** Sifra zadatka za praviloIzlazRok. */
	public static final String PRAVILOIZLAZROK_MENU=
			"Maksimalan broj dozvoljenih ispita u periodu";
	/** Apsolutno kvalificirano ime klase za praviloIzlazRok. */
	public static final String PRAVILOIZLAZROK_CLASS=
			"isvu.app.standalone.gui.frame.ispit.PraviloIzlazRokMDFrame";

	/** Sifra izbornika kalendara */
	public static final String HTMLKALENDAR_MENU= "Kalendar";

	/** Sifra zadatka za predmet. */
	public static final String PRED_NAME=
			"Predmet";
	/** Naziv zadatka za predmet. */
	public static final String PRED_TITLE=
			"Predmet";
	/** Sifra zadatka za predmet. */
	public static final String PRED_MENU=
			"Predmet";
	/** Apsolutno kvalificirano ime klase za predmet. */
	public static final String PRED_CLASS=
			"isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	/** Sifra zadatka za opis predmeta. */
	public static final String OPISPRED_NAME=
			"opispred";
	/** Naziv zadatka za opis predmeta. */
	public static final String OPISPRED_TITLE=
			"Predmet u akademskoj godini";
	/** Sifra zadatka za opis predmeta. */
	public static final String OPISPRED_MENU=
			"Predmet u akademskoj godini";
	/** Apsolutno kvalificirano ime klase za opis predmeta. */
	public static final String OPISPRED_CLASS=
			"isvu.app.standalone.gui.frame.nasprog.PredAkGodMLFrame";

	/** Sifra zadatka za navstne grupe. */
	public static final String GRUPAZANASTPRED_NAME=
			"grupaZaNastPred";
	/** Naziv zadatka za navstne grupe. */
	public static final String GRUPAZANASTPRED_TITLE=
			"Nastavne grupe za predmet u semestru";
	/** Sifra zadatka za navstne grupe. */
	public static final String GRUPAZANASTPRED_MENU=
			"Nastavne grupe za predmet u semestru";
	/** Apsolutno kvalificirano ime klase za nastavne grupe. */
	public static final String GRUPAZANASTPRED_CLASS=
			"isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame";

	/** Sifra zadatka za popis studenata u nastavnim grupama. */
	public static final String STUDGRUPAZANAST_NAME=
			"studGrupaZaNast";
	/** Naziv zadatka za popis studenata po grupama. */
	public static final String STUDGRUPAZANAST_TITLE=
			"Popis studenata po grupama";
	/** Sifra zadatka za popis studenata po grupama. */
	public static final String STUDGRUPAZANAST_MENU=
			"Popis studenata po grupama";
	/** Apsolutno kvalificirano ime klase za popis studenata. */
	public static final String STUDGRUPAZANAST_CLASS=
			"isvu.app.standalone.gui.frame.stud.StudGrupaZaNastMDFrame";

	/** Sifra zadatka odrzane nastava. */
	public static final String ODRZANANASTAVA_NAME=
			"odrzanaNastava";
	/** Naziv zadatka odrzana nastava. */
	public static final String ODRZANANASTAVA_TITLE=
			"Odr\u017eana nastava";
	/** Sifra zadatka odrzana nastava. */
	public static final String ODRZANANASTAVA_MENU=
			"Odr\u017eana nastava";
	/** Apsolutno kvalificirano ime klase odrzane nastave. */
	public static final String ODRZANANASTAVA_CLASS=
			"isvu.app.standalone.gui.frame.nasplan.OdrzanaNastavaMDFrame";

	/** Sifra zadatka za pravila izbora tema i mentora. */
	public static final String DIPLSMJER_NAME=
			"diplSmjer";
	/** Naziv zadatka za pravila izbora tema i mentora. */
	public static final String DIPLSMJER_TITLE=
			"Pravila izbora mentora/predmeta/teme";
	/** Sifra zadatka za pravila izbora tema i mentora. */
	public static final String DIPLSMJER_MENU=
			"Pravila izbora mentora/predmeta/teme";
	/** Apsolutno kvalificirano ime klase za pravila izbora tema i mentora. */
	public static final String DIPLSMJER_CLASS=
			"isvu.app.standalone.gui.frame.stud.DiplSmjerMDFrame";

	/** Sifra zadatka za temu zavrsnog rada. */
	public static final String DIPLTEMAGLAVA_NAME=
			"diplTemaGlava";
	/** Naziv zadatka Tema zavrsnog rada. */
	public static final String DIPLTEMAGLAVA_TITLE=
			"Tema zavr\u0161nog/diplomskog rada";
	/** Sifra zadatka Tema zavrsnog rada. */
	public static final String DIPLTEMAGLAVA_MENU=
			"Tema zavr\u0161nog/diplomskog rada";
	/** Apsolutno kvalificirano ime klase Tema zavrsnog rada. */
	public static final String DIPLTEMAGLAVA_CLASS=
			"isvu.app.standalone.gui.frame.stud.DiplTemaMDFrame";

	/** Sifra zadatka izbora mentora/predmeta/teme */
	public static final String STUDANKETA_NAME=
			"studAnketaMentor";
	/** Naziv zadatka izbora mentora/predmeta/teme  */
	public static final String STUDANKETA_TITLE=
			"Izbor mentora/predmeta/teme";
	/** Sifra zadatka izbora mentora/predmeta/teme  */
	public static final String STUDANKETA_MENU=
			"Izbor mentora/predmeta/teme";
	/** Apsolutno kvalificirano ime klase za izbora mentora/predmeta/teme */
	public static final String STUDANKETA_CLASS=
			"isvu.app.standalone.gui.frame.stud.DiplStudIzborMDFrame";

	/** Sifra zadatka rokovi za diplomske radove. */
	public static final String DIPLROK_NAME=
			"diplRok";
	/** Naziv zadatka rokovi za diplomske radove. */
	public static final String DIPLROK_TITLE=
			"Rokovi za zavr\u0161ni/diplomski rad";
	/** Sifra zadatka rokovi za diplomske radove. */
	public static final String DIPLROK_MENU=
			"Rokovi za zavr\u0161ni/diplomski rad";
	/** Apsolutno kvalificirano ime klase rokovi za diplomske radove. */
	public static final String DIPLROK_CLASS=
			"isvu.app.standalone.gui.frame.stud.DiplRokMDFrame";

	/** Sifra zadatka studentov zavrsni/diplomski zadatak. */
	public static final String DIPLSTUD_NAME=
			"diplStud";
	/** Naziv zadatka studentov zavrsni/diplomski zadatak. */
	public static final String DIPLSTUD_TITLE=
			"Studentov zavr\u0161ni/diplomski zadatak";
	/** Sifra zadatka studentov zavrsni/diplomski zadatak. */
	public static final String DIPLSTUD_MENU=
			"Studentov zavr\u0161ni/diplomski zadatak";
	/** Apsolutno kvalificirano ime klase za studentov zavrsni/diplomski
	 * zadatak. */
	public static final String DIPLSTUD_CLASS=
			"isvu.app.standalone.gui.frame.stud.DiplStudMDFrame";

	/** Šifra zadatka evidencije rjesenja o oslobođenju od izrade zavrsnog/
	 * diplomskog rada. */
	public static final String RJESOSLOBDIPL_NAME=
			"rjesOslobDipl";
	/** Naziv zadatka evidencije rjesenja o oslobođenju od izrade zavrsnog/
	 * diplomskog rada. */
	public static final String RJESOSLOBDIPL_TITLE=
			"Oslobo\u0111enje od izrade zavr\u0161nog/diplomskog rada";
	/** Šifra zadatka evidencije rjesenja o oslobođenju od izrade zavrsnog/
	 * diplomskog rada. */
	public static final String RJESOSLOBDIPL_MENU=
			"Oslobo\u0111enje od izrade zavr\u0161nog/diplomskog rada";
	/** Apsolutno kvalificirano ime klase za evidenciju rjesenja o oslobođenju 
	 * od izrade zavrsnog/diplomskog rada. */
	public static final String RJESOSLOBDIPL_CLASS=
			"isvu.app.standalone.gui.frame.basic.RjesOslobDiplFrame";

	/** Sifra zadatka za pregledom i postavljanjem dozvola djelatnicima za rad s
	 * podacima jednog mentora. */
	public static final String DJELATDOZVMENTOR_NAME=
			"djelatDozvMentor";
	/** Naziv zadatka za pregledom i postavljanjem dozvola djelatnicima za rad s
	 * podacima jednog mentora. */
	public static final String DJELATDOZVMENTOR_TITLE=
			"Dozvole djelatnicima za rad s podacima mentora";
	/** Sifra zadatka za pregledom i postavljanjem dozvola djelatnicima za rad s
	 * podacima jednog mentora . */
	public static final String DJELATDOZVMENTOR_MENU=
			"Dozvole djelatnicima za rad s podacima mentora";
	/** Apsolutno kvalificirano ime klase za pregledom i postavljanje dozvola 
	 * djelatnicima za rad s podacima jednog mentora. */
	public static final String DJELATDOZVMENTOR_CLASS=
			"isvu.app.standalone.gui.frame.nasplan.DjelatDozvMentorMDFrame";

	/** Sifra zadatka za pregledom i postavljanjem dozvola djelatniku za rad s
	 * podacima vise strukturalnih elemenata. */
	public static final String DJELATDOZVSMJER_NAME=
			"djelatDozvSmjer";
	/** Naziv zadatka za pregledom i postavljanjem dozvola djelatniku za rad s
	 * podacima vise strukturalnih elemenata. */
	public static final String DJELATDOZVSMJER_TITLE=
			"Dozvole djelatnicima za rad s podacima vezanim uz element strukture "+
			"studija";
	/** Sifra zadatka za pregledom i postavljanjem dozvola djelatniku za rad s
	 * podacima vise strukturalnih elemenata. */
	public static final String DJELATDOZVSMJER_MENU=
			"Dozvole djelatnicima za rad s podacima vezanim uz el. strukt. "+
			"studija";
	/** Apsolutno kvalificirano ime klase za pregledom i postavljanje dozvola 
	 * djelatniku za rad s podacima vise strukturalnih elemenata. */
	public static final String DJELATDOZVSMJER_CLASS=
			"isvu.app.standalone.gui.frame.nasplan.DjelatDozvSmjerMDFrame";

	/** Šifra zadatka vrste dana vezanih uz zavrsni/diplomski rad. */
	public static final String DIPLVRDAN_NAME=
			"diplVrDan";
	/** Naziv zadatka vrste dana vezanih uz zavrsni/diplomski rad. */
	public static final String DIPLVRDAN_TITLE=
			"Vrste dana vezanih uz zavr\u0161ni/diplomski rad";
	/** Šifra zadatka vrste dana vezanih uz zavrsni/diplomski rad. */
	public static final String DIPLVRDAN_MENU=
			"Vrste dana vezanih uz zavr\u0161ni/diplomski rad";
	/** Apsolutno kvalificirano ime klase za vrste dana vezanih uz zavrsni/
	 * diplomski rad. */
	public static final String DIPLVRDAN_CLASS=
			"isvu.app.standalone.gui.frame.basic.DiplVrDanFrame";

	/** Šifra zadatka studenta na visokom učilištu. */
	public static final String STUDVUOP_NAME=
			"studVUOP";
	/** Naziv zadatka studenta na visokom učilištu. */
	public static final String STUDVUOP_TITLE=
			"Student na visokom u\u010dili\u0161tu";
	/** Šifra zadatka studenta na visokom učilištu. */
	public static final String STUDVUOP_MENU=
			"Student na visokom u\u010dili\u0161tu";
	/** Apsolutno kvalificirano ime klase za studenta na visokom učilištu. */
	public static final String STUDVUOP_CLASS=
			"isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

	/** Šifra zadatka studentovi studiji na visokom učilištu. */
	public static final String STUDENTOVSTUDIJVU_NAME=
			"studentovStudijVU";
	/** Naziv zadatka studentovi studiji na visokom učilištu. */
	public static final String STUDENTOVSTUDIJVU_TITLE=
			"Studentovi studiji na visokom u\u010dili\u0161tu";
	/** Šifra zadatka studentovi studiji na visokom učilištu. */
	public static final String STUDENTOVSTUDIJVU_MENU=
			"Studentovi studiji na visokom u\u010dili\u0161tu";
	/** Apsolutno kvalificirano ime klase za studentovi studiji na visokom 
	 * učilištu. */
	public static final String STUDENTOVSTUDIJVU_CLASS=
			"isvu.app.standalone.gui.frame.stud.StudentovStudijVUFrame";

	/** Logger za neobradjene iznimke. */
	private static Logger unhLogger=Logger.getLogger("UNHANDEXC_LOGGER");

	/**
	 * Metoda za prikaz kalendara.
	 */
	private void htmlKalendar() {
		// The calendar is always shown for the currently selected base institution. Change it
		// through the Opcije menu before opening the calendar to see another one.
		Integer sifVU=Globals.temUstanova.sifOrgJed.getInteger();
		Calendar cal=Calendar.getInstance();
		cal.setTime(new Date());
		// pocetna godina akademske godine odredjuje se prema datumu
		// 92 dana od danas
		cal.add(Calendar.DATE,92);
		// The academic year is the calendar year of the date 92 days from today, minus one.
		// Shifting by 92 days moves the changeover to about the start of October. For example, 1
		// October plus 92 days is 1 January of the next year, so akGod is the current year. 30
		// September plus 92 days is 31 December of the current year, so akGod is the previous
		// year.
		short akGod=(short)(cal.get(Calendar.YEAR)-1);
		// prikaz dijaloga
		HTMLCalendarViewer viewer=
				new HTMLCalendarViewer(this,this,"Kalendar");
		// akGod is boxed as a Short because the viewer takes an object. It is the starting year of
		// the academic year, not the year of today's date.
		viewer.setCalendarParameters(sifVU,new Short(akGod));
		Dimension d=getSize();
		// The width is fixed at 790 pixels whatever the frame size. Only the height follows the
		// frame, at 90 percent of it. A frame 1000 pixels high gives a viewer of 790 by 900.
		d=new Dimension(790,(int)(d.height*0.9));
		viewer.setSize(d);
		viewer.setLocation(GUIApplicationContext.getCenteredOnParent(viewer,
				this));
		viewer.setVisible(true);
	}

	/**
	 * Metoda za kreiranje izbornika.
	 */
	protected void createCustomMenus()
	{
		// korisnicki odabir
		ActionListener kalendarListener=new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// A new action may start only after the current task is finished. The desktop is
				// cleared and the old task closed before the calendar opens, so no half-finished
				// task frame stays behind it.
				if (isTaskCompleted()) {
					clearDesktop();
					closeOldTask();
					htmlKalendar();
				}
				else {
					// The warning is attached to the selected child window, so it appears over the
					// task that is still open.
					MessageDialog.
					warning(getSelectedChild(), "Niste zavr\u0161ili zapo\u010detu akciju!");
				}
			}
		};
		ActionListener loadOslobDioIspitXmlListener=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The same completion check guards the XML import. Unlike the calendar listener,
				// this one shows no warning when a task is still open, so the menu item then does
				// nothing.
				if (isTaskCompleted()) {
					clearDesktop();
					closeOldTask();
					try {
						// The loader gets this frame as its owner. The desktop has already been
						// emptied, so the import runs with no task frame open.
						LoadOslobDioIspitFromXML.load(IsvuZavodska.this);
					} catch (CustomException e1) {
					} catch (SQLException e1) {}
				}
			}
		};
		// postavlj tabele
		StudWrapper.setDbModel("zavodska");
		// Every wrapper and frame below is switched to the "zavodska" database model before any
		// menu exists. A task opened from a menu therefore always works against this model. A new
		// wrapper used by these tasks needs its own call here, or it keeps whatever model it had
		// before.
		StudVUWrapper.setDbModel("zavodska");
		UpisGodineWrapper.setDbModel("zavodska");
		OsobaWrapper.setDbModel("zavodska");
		OsobaUstWrapper.setDbModel("zavodska");
		DiplSmjerMDFrame.setDbModel("zavodska");
		DiplStudMDFrame.setDbModel("zavodska");
		DiplStudObranaWrapper.setDbModel("zavodska");
		DiplStudObranaPovWrapper.setDbModel("zavodska");
		DiplStudObranaPovPitanjeWrapper.setDbModel("zavodska");
		UpGodSmjerWrapper.setDbModel("zavodska");
		PrijavaIspitWrapper.setDbModel("zavodska");
		StudGrZaNastGlWrapper.setDbModel("zavodska");
		StudGrupaZaNastWrapper.setDbModel("zavodska");
		StudGrupaZaNast2Wrapper.setDbModel("zavodska");
		PredIshodUcenjaWrapper.setDbModel("zavodska");
		OpisPredIshodUcenjaWrapper.setDbModel("zavodska");
		GrupaZaNastPredGlavaWrapper.setDbModel("zavodska");
		OdrzanaNastavaWrapper.setDbModel("zavodska");
		OdrzanaNastavaPredWrapper.setDbModel("zavodska");
		OdrzanaNastavaStudTerminalWrapper.setDbModel("zavodska");
		OdrzanaNastavaIshodUcenjaWrapper.setDbModel("zavodska");
		OdrzanaNastavaGrupaZaNastPredWrapper.setDbModel("zavodska");
		OdrzanaNastavaStudWrapper.setDbModel("zavodska");
		OdrzanaNastavaOsobaWrapper.setDbModel("zavodska");
		SmjerWrapper.setDbModel("zavodska");
		PraviloIspitPovWrapper.setDbModel("zavodska");
		// Some wrappers share a simple name with one imported from another package. They are named
		// with the full package so that both variants are set. Removing the qualified line leaves
		// that variant on its previous model.
		isvu.db.wrapper.ispit.PraviloIspitPovWrapper.setDbModel("zavodska");
		ElemPraviloIspitPovWrapper.setDbModel("zavodska");
		IspitGlavaWrapper.setDbModel("zavodska");
		DjelatDozvPredGlavaWrapper.setDbModel("zavodska");
		DjelatDozvPredWrapper.setDbModel("zavodska");
		DjelatDozvPred2Wrapper.setDbModel("zavodska");
		DozvDjelatPredGlavaWrapper.setDbModel("zavodska");
		// This is the nasplan variant of the imported DozvDjelatPredGlavaWrapper. Both must be
		// switched.
		isvu.db.wrapper.nasplan.DozvDjelatPredGlavaWrapper.setDbModel("zavodska");
		PredWrapper.setDbModel("zavodska");
		PredAkGodWrapper.setDbModel("zavodska");
		// This is the nasprog variant of PredAkGodWrapper, set in addition to the basic one.
		isvu.db.wrapper.nasprog.PredAkGodWrapper.setDbModel("zavodska");
		OpisPredAkGodWrapper.setDbModel("zavodska");
		LiteratWrapper.setDbModel("zavodska");
		IzvodjacGrupaZaNastWrapper.setDbModel("zavodska");
		PredmetAkGodJezikWrapper.setDbModel("zavodska");
		RokWrapper.setDbModel("zavodska");
		Rok2Wrapper.setDbModel("zavodska");
		RokObavijestWrapper.setDbModel("zavodska");
		RokObavijest2Wrapper.setDbModel("zavodska");
		PraviloRok2Wrapper.setDbModel("zavodska");
		ZakljucRokGlavaWrapper.setDbModel("zavodska");
		ZakljucRokListaWrapper.setDbModel("zavodska");
		// Some frames, not only wrappers, hold their own model and are set here the same way.
		ZakljucRokMDFrame.setDbModel("zavodska");
		IspitWrapper.setDbModel("zavodska");
		// This is the ispit variant of IspitWrapper, set next to the basic one and Ispit2Wrapper.
		isvu.db.wrapper.ispit.IspitWrapper.setDbModel("zavodska");
		Ispit2Wrapper.setDbModel("zavodska");
		PonudaMentorSmjerWrapper.setDbModel("zavodska");
		DiplStudIzborMentorWrapper.setDbModel("zavodska");
		DiplStudIzborTemaWrapper.setDbModel("zavodska");
		DiplStudIzborUpisWrapper.setDbModel("zavodska");
		DiplStudIzborPredWrapper.setDbModel("zavodska");
		DiplStudIzborGlavaWrapper.setDbModel("zavodska");
		DiplTemaWrapper.setDbModel("zavodska");
		DiplTemaNaslovWrapper.setDbModel("zavodska");
		DiplTemaAllWrapper.setDbModel("zavodska");
		DiplTemaMLWrapper.setDbModel("zavodska");
		DiplTemaPrijedlogSmjerWrapper.setDbModel("zavodska");
		// This is the stud variant of DiplTemaPrijedlogSmjerWrapper, set next to the basic one.
		isvu.db.wrapper.stud.DiplTemaPrijedlogSmjerWrapper.setDbModel("zavodska");
		KipAkGodVrNastWrapper.setDbModel("zavodska");
		NaknEvidGlavaWrapper.setDbModel("zavodska");
		NaknEvid1Wrapper.setDbModel("zavodska");
		NaknEvid2Wrapper.setDbModel("zavodska");
		IspitFrame.setDbModel("zavodska");
		RjesOslobStudIspitPovWrapper.setDbModel("zavodska");
		RjesStudIspitPovWrapper.setDbModel("zavodska");
		StudZaIspitMDFrame.setDbModel("zavodska");
		PredAkGodMLFrame.setDbModel("zavodska");
		PriznatiIspitWrapper.setDbModel("zavodska");
		StatusNaOdslusanStudGlavaWrapper.setDbModel("zavodska");
		StatusNaOdslusanStud2Wrapper.setDbModel("zavodska");
		StatusNaOdslusanStudMDFrame.setDbModel("zavodska");
		UpPredStudWrapper.setDbModel("zavodska");
		StudentovStudijVUFrame.setDbModel("zavodska");
		ZabranaIspitWrapper.setDbModel("zavodska");
		StudPredZaIspitWrapper.setDbModel("zavodska");
		GrupaZaNastPredMDFrame.setDbModel("zavodska");
		// definicija izbornika
		this.addMenuBranch(
				new Object[] {"Ispit", new Character('I')},
				new Object[][] {
				{
					"task_menu_item",PRIJAVAISPIT_MENU, PRIJAVAISPIT_NAME,
					PRIJAVAISPIT_TITLE,PRIJAVAISPIT_CLASS, new Character ('P')
				},
				{"separator"},
				{
					"task_menu_item",ISPITRASPPISM_MENU, ISPITRASPPISM_NAME,
					ISPITRASPPISM_TITLE,ISPITRASPPISM_CLASS,
					new Character ('R')
				},
				{
					"task_menu_item",ISPITEVIDPISM_MENU, ISPITEVIDPISM_NAME,
					ISPITEVIDPISM_TITLE,ISPITEVIDPISM_CLASS,
					new Character ('E')
				},
				{"separator"},
				{
					"task_menu_item",ISPITRASPUSM_MENU, ISPITRASPUSM_NAME,
					ISPITRASPUSM_TITLE,ISPITRASPUSM_CLASS,
					new Character ('a')
				},
				{
					"task_menu_item",ISPITEVIDUSM_MENU, ISPITEVIDUSM_NAME,
					ISPITEVIDUSM_TITLE,ISPITEVIDUSM_CLASS,
					new Character ('U')
				},
				{"separator"},
				{
					"task_menu_item",ISPITRASPPOV_MENU, ISPITRASPPOV_NAME,
					ISPITRASPPOV_TITLE,ISPITRASPPOV_CLASS,
					new Character ('I')
				},
				{
					"task_menu_item",ISPITZALBA_MENU, ISPITZALBA_NAME,
					ISPITZALBA_TITLE,ISPITZALBA_CLASS,
					new Character ('\u017e')
				},
				{
					"task_menu_item",ISPITRASPZALBA_MENU, ISPITRASPZALBA_NAME,
					ISPITRASPZALBA_TITLE,ISPITRASPZALBA_CLASS,
					new Character ('v')
				},
				{
					"task_menu_item",STUDISPITPOVSTORNO_MENU,
					STUDISPITPOVSTORNO_NAME,STUDISPITPOVSTORNO_TITLE,
					STUDISPITPOVSTORNO_CLASS, new Character ('t')
				},
				{
					"submenu", // podizbornik
					new Object[] {"Rje\u0161enja vezana uz ispit pred povjerenstvom"},
					new Object[][] { // opcije podizbornika
						{
							"task_menu_item",RJESOSLOBSTUDISPITPOV_MENU,
							RJESOSLOBSTUDISPITPOV_NAME,RJESOSLOBSTUDISPITPOV_TITLE,
							RJESOSLOBSTUDISPITPOV_CLASS
						},
						{
							"task_menu_item",RJESSTUDISPITPOV_MENU,
							RJESSTUDISPITPOV_NAME,RJESSTUDISPITPOV_TITLE,
							RJESSTUDISPITPOV_CLASS
						},
					}
				},
				{"separator"},
				{
					"task_menu_item", ZAKLJUCROK_MENU, ZAKLJUCROK_NAME,
					ZAKLJUCROK_TITLE,ZAKLJUCROK_CLASS, new Character ('Z')
				},
				{"separator"},
				{
					"task_menu_item", PRIZNISPIT_MENU, PRIZNISPIT_NAME,
					PRIZNISPIT_TITLE,PRIZNISPIT_CLASS, new Character ('j')
				},
				{
					"task_menu_item", OSLOBDIOISPIT_MENU, OSLOBDIOISPIT_NAME,
					OSLOBDIOISPIT_TITLE,OSLOBDIOISPIT_CLASS, new Character('O')
				},
				{
					// jednostavna opcija s izvrsavanjem metode
					"menu_item",OSLOBDIOISPITLOADXML_MENU,loadOslobDioIspitXmlListener,
					new Character('l')
				},
				{
					"task_menu_item", ZABRANAIZLASKA_MENU, ZABRANAIZLASKA_NAME,
					ZABRANAIZLASKA_TITLE,ZABRANAIZLASKA_CLASS, 
					new Character ('B')
				},
				{
					"task_menu_item", STATUSNAODSLUSAN_MENU, STATUSNAODSLUSAN_NAME,
					STATUSNAODSLUSAN_TITLE,STATUSNAODSLUSAN_CLASS,
					new Character ('d')
				},
				{
					"task_menu_item", STATUSNAODSLUSANS_MENU, 
					STATUSNAODSLUSANS_NAME, STATUSNAODSLUSANS_TITLE,
					STATUSNAODSLUSANS_CLASS, new Character ('S')
				},
				{"separator"},
				{
					"task_menu_item", PREGLEDPRIJAVA_MENU, PREGLEDPRIJAVA_NAME,
					PREGLEDPRIJAVA_TITLE,PREGLEDPRIJAVA_CLASS, new Character ('G')
				},
				{
					"task_menu_item", TABISPIT_MENU, TABISPIT_NAME, TABISPIT_TITLE,
					TABISPIT_CLASS, new Character('l')
				},
				{
					"task_menu_item", STUDZAISPIT_MENU, STUDZAISPIT_NAME,
					STUDZAISPIT_TITLE,STUDZAISPIT_CLASS,
					new Character ('n')
				},
				{
					"task_menu_item",ZABRANAISPIT_MENU, ZABRANAISPIT_NAME,
					ZABRANAISPIT_TITLE,ZABRANAISPIT_CLASS,
					new Character ('m')
				},
		}
				);
		// PODIZBORNICI KOJI SU U RAZVOJU, SREDJENI u IDE modu rada
		if (DevApplication.isDevApp()) {
			// The development flag picks one of two branches, but both branches add the same items
			// in the same order. A change to this menu has to be made in both, or dev and normal
			// runs drift apart.
			this.addMenuBranch(
					new Object[] {"Nastavni program i plan", new Character('N')},
					new Object[][] {
					{
						"task_menu_item",PRED_MENU, PRED_NAME,PRED_TITLE,PRED_CLASS,
						new Character ('p')
					},
					{
						"task_menu_item",OPISPRED_MENU, OPISPRED_NAME,OPISPRED_TITLE,OPISPRED_CLASS,
						new Character ('a')
					},
					{
						"task_menu_item",STUDGRUPAZANAST_MENU, STUDGRUPAZANAST_NAME,
						STUDGRUPAZANAST_TITLE, STUDGRUPAZANAST_CLASS,
						new Character('s')
					},
					{"separator"},
					{
						"task_menu_item",ODRZANANASTAVA_MENU, ODRZANANASTAVA_NAME,
						ODRZANANASTAVA_TITLE, ODRZANANASTAVA_CLASS,
						new Character('\u017d')
					},
					{"separator"},
					{
						"task_menu_item",ROK_MENU, ROK_NAME, ROK_TITLE, ROK_CLASS, new Character('R')
					},
					{
						"task_menu_item",PRAVILOIZLAZROK_MENU, PRAVILOIZLAZROK_NAME,
						PRAVILOIZLAZROK_TITLE, PRAVILOIZLAZROK_CLASS
					},
					{"separator"},
					{
						"menu_item", HTMLKALENDAR_MENU, kalendarListener,	new Character('K')
					},
					{"separator"},
					{
						"task_menu_item", PRAVILOISPITPOV_MENU, PRAVILOISPITPOV_NAME,
						PRAVILOISPITPOV_TITLE,PRAVILOISPITPOV_CLASS,
						new Character ('L')
					},
			}
			);
		}
		else {
			// This is the non-development copy of the menu above and must be kept identical to it
			// by hand.
			this.addMenuBranch(
					new Object[] {"Nastavni program i plan", new Character('N')},
					new Object[][] {
					{
						"task_menu_item",PRED_MENU, PRED_NAME,PRED_TITLE,PRED_CLASS,
						new Character ('p')
					},
					{
						"task_menu_item",OPISPRED_MENU, OPISPRED_NAME,OPISPRED_TITLE,OPISPRED_CLASS,
						new Character ('a')
					},
					{
						"task_menu_item",STUDGRUPAZANAST_MENU, STUDGRUPAZANAST_NAME,
						STUDGRUPAZANAST_TITLE, STUDGRUPAZANAST_CLASS,
						new Character('s')
					},
					{"separator"},
					{
						"task_menu_item",ODRZANANASTAVA_MENU, ODRZANANASTAVA_NAME,
						ODRZANANASTAVA_TITLE, ODRZANANASTAVA_CLASS,
						new Character('\u017d')
					},
					{"separator"},
					{
						"task_menu_item",ROK_MENU, ROK_NAME, ROK_TITLE, ROK_CLASS, new Character('R')
					},
					{
						"task_menu_item",PRAVILOIZLAZROK_MENU, PRAVILOIZLAZROK_NAME,
						PRAVILOIZLAZROK_TITLE, PRAVILOIZLAZROK_CLASS
					},
					{"separator"},
					{
						"menu_item", HTMLKALENDAR_MENU, kalendarListener,	new Character('K')
					},
					{"separator"},
					{
						"task_menu_item", PRAVILOISPITPOV_MENU, PRAVILOISPITPOV_NAME,
						PRAVILOISPITPOV_TITLE,PRAVILOISPITPOV_CLASS,
						new Character ('L')
					},
			}
			);
		}
		// As with the previous menu, both branches of this check build the same "Zavrsetak
		// studija" menu. Edit both together.
		if (DevApplication.isDevApp()) {
			this.addMenuBranch(
					new Object[] {"Zavr\u0161etak studija", new Character('Z')},
					new Object[][] {
					{
						"task_menu_item",DIPLSMJER_MENU, DIPLSMJER_NAME,
						DIPLSMJER_TITLE,DIPLSMJER_CLASS, new Character ('P')
					},
					{
						"task_menu_item",DIPLTEMAGLAVA_MENU, DIPLTEMAGLAVA_NAME,
						DIPLTEMAGLAVA_TITLE,DIPLTEMAGLAVA_CLASS, new Character('T')
					},
					{
						"task_menu_item",STUDANKETA_MENU, STUDANKETA_NAME,
						STUDANKETA_TITLE,STUDANKETA_CLASS,new Character ('I')
					},
					{
						"task_menu_item",DIPLROK_MENU, DIPLROK_NAME,
						DIPLROK_TITLE,DIPLROK_CLASS, new Character ('r')
					},
					{
						"task_menu_item",DIPLSTUD_MENU, DIPLSTUD_NAME,
						DIPLSTUD_TITLE,DIPLSTUD_CLASS, new Character ('d')
					},
					{
						"task_menu_item",RJESOSLOBDIPL_MENU, RJESOSLOBDIPL_NAME,
						RJESOSLOBDIPL_TITLE, RJESOSLOBDIPL_CLASS,
						new Character('O')
					},
					{"separator"},
					{
						"task_menu_item",DJELATDOZVMENTOR_MENU, DJELATDOZVMENTOR_NAME,
						DJELATDOZVMENTOR_TITLE, DJELATDOZVMENTOR_CLASS,
						new Character('m')
					},
					{
						"task_menu_item",DJELATDOZVSMJER_MENU, 
						DJELATDOZVSMJER_NAME, DJELATDOZVSMJER_TITLE,
						DJELATDOZVSMJER_CLASS, new Character('s')
					},
					{"separator"},
					{
						"submenu", // podizbornik
						new Object[] {"Katalozi", new Character('K')},
						new Object[][] { // opcije podizbornika
							{
								"task_menu_item",DIPLVRDAN_MENU, DIPLVRDAN_NAME,
								DIPLVRDAN_TITLE,DIPLVRDAN_CLASS, new Character ('V')
							},
						}
					},
			}
			);
		}
		else {
			// This is the non-development copy of the final-thesis menu above.
			this.addMenuBranch(
					new Object[] {"Zavr\u0161etak studija", new Character('Z')},
					new Object[][] {
					{
						"task_menu_item",DIPLSMJER_MENU, DIPLSMJER_NAME,
						DIPLSMJER_TITLE,DIPLSMJER_CLASS, new Character ('P')
					},
					{
						"task_menu_item",DIPLTEMAGLAVA_MENU, DIPLTEMAGLAVA_NAME,
						DIPLTEMAGLAVA_TITLE,DIPLTEMAGLAVA_CLASS, new Character('T')
					},
					{
						"task_menu_item",STUDANKETA_MENU, STUDANKETA_NAME,
						STUDANKETA_TITLE,STUDANKETA_CLASS,	new Character ('I')
					},
					{
						"task_menu_item",DIPLROK_MENU, DIPLROK_NAME,
						DIPLROK_TITLE,DIPLROK_CLASS, new Character ('r')
					},
					{
						"task_menu_item",DIPLSTUD_MENU, DIPLSTUD_NAME,
						DIPLSTUD_TITLE,DIPLSTUD_CLASS, new Character ('d')
					},
					{
						"task_menu_item",RJESOSLOBDIPL_MENU, RJESOSLOBDIPL_NAME,
						RJESOSLOBDIPL_TITLE, RJESOSLOBDIPL_CLASS,
						new Character('O')
					},
					{"separator"},
					{
						"task_menu_item",DJELATDOZVMENTOR_MENU, DJELATDOZVMENTOR_NAME,
						DJELATDOZVMENTOR_TITLE, DJELATDOZVMENTOR_CLASS,
						new Character('m')
					},
					{
						"task_menu_item",DJELATDOZVSMJER_MENU, 
						DJELATDOZVSMJER_NAME, DJELATDOZVSMJER_TITLE,
						DJELATDOZVSMJER_CLASS, new Character('s')
					},
					{"separator"},
					{
						"submenu", // podizbornik
						new Object[] {"Katalozi", new Character('K')},
						new Object[][] { // opcije podizbornika
							{
								"task_menu_item",DIPLVRDAN_MENU, DIPLVRDAN_NAME,
								DIPLVRDAN_TITLE,DIPLVRDAN_CLASS, new Character ('V')
							},
						}
					},
			}
			);
		}
		// Both branches add the same two student tasks. Only the development flag decides which
		// copy runs.
		if (DevApplication.isDevApp()) {
			this.addMenuBranch(
					new Object[] {"Student", new Character('S')},
					new Object[][] {
					{
						"task_menu_item",STUDVUOP_MENU, STUDVUOP_NAME,
						STUDVUOP_TITLE,STUDVUOP_CLASS, new Character('v')
					},
					{
						"task_menu_item",STUDENTOVSTUDIJVU_MENU, STUDENTOVSTUDIJVU_NAME,
						STUDENTOVSTUDIJVU_TITLE, STUDENTOVSTUDIJVU_CLASS,
						new Character('k')
					},
			}
			);
		}
		else {
			// This is the non-development copy of the student menu.
			this.addMenuBranch(
					new Object[] {"Student", new Character('S')},
					new Object[][] {
					{
						"task_menu_item",STUDVUOP_MENU, STUDVUOP_NAME,
						STUDVUOP_TITLE,STUDVUOP_CLASS, new Character('v')
					},
					{
						"task_menu_item",STUDENTOVSTUDIJVU_MENU, STUDENTOVSTUDIJVU_NAME,
						STUDENTOVSTUDIJVU_TITLE, STUDENTOVSTUDIJVU_CLASS,
						new Character('k')
					},
			}
			);
		}
		// The catalogue menu is added regardless of the development flag.
		this.addMenuBranch(
				new Object[] {"Katalozi", new Character('l')},
				new Object[][] {
				{
					"task_menu_item",DJELATDOZVPRED_MENU, DJELATDOZVPRED_NAME,
					DJELATDOZVPRED_TITLE,DJELATDOZVPRED_CLASS,
					new Character ('D')
				},
				{
					"task_menu_item",DOZVDJELATPRED_MENU, DOZVDJELATPRED_NAME,
					DOZVDJELATPRED_TITLE, DOZVDJELATPRED_CLASS,
					new Character ('M')
				},
				{"separator"},
				{
					"task_menu_item",PARAMVU_MENU, PARAMVU_NAME, PARAMVU_TITLE,
					PARAMVU_CLASS, new Character('R')
				},
				{
					"task_menu_item",DVORANA_MENU, DVORANA_NAME, DVORANA_TITLE,
					DVORANA_CLASS, new Character('v')
				},
		}
				);
		// An empty "U_razvoju" menu appears only in development runs. In a normal run no such menu
		// exists.
		if (DevApplication.isDevApp()) {
			this.addMenuBranch(
					new Object[] {"U_razvoju"},
					new Object[][] {
			}
			);
		}
	}
	@Override
	protected void addOptionMenu()
	{
		ActionListener changeTemUstanovaListener=new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Changing the base institution requires a finished task, just like the other
				// actions. The order matters. The dialog sets Globals.temUstanova first. The
				// subsystem mark is applied again for that choice. The status line is rebuilt
				// last, because it reads the newly chosen institution.
				if (isTaskCompleted()) {
					clearDesktop();
					closeOldTask();
					openTemUstanova();
					setOznPdsSis();
					displayTemUstanova();
				}
				else {
					// The warning is shown over the still-active task window.
					MessageDialog.
					warning(getSelectedChild(), "Niste zavr\u0161ili zapo\u010detu akciju!");
				}
			}
		};
		// Custom option items are added before super.addOptionMenu(), so they come ahead of the
		// items the base class adds.
		addMenuBranch(
				new Object[] {"Opcije", new Character('O')},
				new Object[][] {
				{"menu_item", "Promjena temeljne ustanove", 
					changeTemUstanovaListener, new Character('T')}
		}
				);
		// Password change is enabled here, and the dialog gets the client through which the change
		// is made. Both must be set before the base menu is built.
		super.setChangePasswordEnabled(true);
		ChangePswdDialog.
		setUserManagementClient( new IsvuUserManagementClient () ) ;
		super.addOptionMenu();
	}

	/**
	 * Metoda za odabir temeljne ustanove.
	 */
	private void openTemUstanova() {
		// The dialog is created only for its side effect. It sets Globals.temUstanova, which the
		// callers read right after it returns.
		new TemUstanovaTreeDialog(this);
	}

	/**
	 * Metoda za prikaz temeljne ustanove.
	 */
	private void displayTemUstanova() {
		String infoTekst=null;
		// When the parent unit has an empty name, the status shows only the institution's own
		// name. Otherwise it shows "parent - institution".
		if (Globals.temUstanova.genOrgJed.nazOrgJed.getString().equals(""))
			infoTekst=Globals.temUstanova.nazOrgJed.getString();
		else
			infoTekst=Globals.temUstanova.genOrgJed.nazOrgJed.getString()+
			" - "+Globals.temUstanova.nazOrgJed.getString();
		// In development runs the login name and the role are appended in parentheses, for example
		// "Parent - Unit (user / role)".
		if (hr.fer.zpm.dev.DevApplication.isDevApp())
			infoTekst+=" ("+Globals.rtOrgJed.login_name.getString();
		// A failure to read the role is ignored, so only the role is missing from the status text.
		// The closing parenthesis below is still added.
		try {
			if (hr.fer.zpm.dev.DevApplication.isDevApp())
				infoTekst+=" / "+IsvuFunctions.getRole();
		}
		catch (Exception ex) {
		}
		if (hr.fer.zpm.dev.DevApplication.isDevApp())
			infoTekst+=")";
		// The status line always shows the text built above.
		setStatus(infoTekst);
	}

	/**
	 * Dodavanje izbornika za pomoc.
	 */
	@Override
	protected void addHelpMenu()
	{
		ActionListener projectWebListener=new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				showProjectWeb();
			}
		};
		ActionListener newsListener=new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				showNews();
			}
		};

		// The help item label is also used as a key. setDefaultHelpButton finds the item by this
		// text, so changing the label changes both together.
		String ALL_HELP="ISVU pomo\u0107";
		String APP_WEB="Internet stranica projekta ISVU";
		String APP_NEWS="Novosti o aplikaciji '"+
				ApplicationContext.getApplicationDisplayName()+"'";

		addMenuBranch(
				new Object[] {"Pomo\u0107", new Character('P')},
				new Object[][] {
				{
					"menu_item", ALL_HELP, mainHelpListener,
					new Character('I'),GUIApplicationContext.getGuiVersion() == 1 ?
							GUIApplicationContext.getSystemIcon("help16.gif")
							:
							GUIApplicationContext.getSystemIcon("tango/apps/help-browser.png")
				},
				{
					"separator"
				},
				{
					"menu_item", APP_WEB, projectWebListener, new Character('p'),
					GUIApplicationContext.getGuiVersion() == 1 ?
							GUIApplicationContext.getSystemIcon("home16.gif")
							:
							GUIApplicationContext.getSystemIcon("tango/apps/internet-web-browser.png")
				},
				{
					"menu_item", APP_NEWS, newsListener, new Character('S')
				},
				{
					"separator"
				}
		}
				);
		// The item is looked up by its visible label, so it must be called after addMenuBranch has
		// created it.
		this.setDefaultHelpButton(getMenuItem(ALL_HELP));
		// The base help items are added after the custom ones.
		super.addHelpMenu();
	}

	/**
	 * Ulazna tocka aplikacije; oznaka 'isProba=true' u systemProperties
	 * pokrece proba verziju aplikacije s drugom sifrom aplikacije.
	 * @param args
	 */
	public static void main(String[] args) {
		String probaVersion=hr.fer.zpm.common.PropertyManager.
		getSystemProperty("isProba");
		// Only the exact string "true" switches to the trial application code. Any other value
		// keeps "isvuzav". The code is set before start-up, so the whole run uses it.
		if (probaVersion.equals("true"))
			APP_NAME="isvuzav_proba";
		isvuZavodskaMain(APP_NAME);
	}

	/**
	 * Metoda na korištenje koja poziva glavnu metodu s proslijeđenom šifrom
	 * aplikacije.
	 * @param appName
	 */
	protected static void isvuZavodskaMain(String appName) {
		// zapis dogadjaja u log
		LoggingContext.init();
		// The application name must be set before the user properties, node configuration and
		// updater are set up below, because these are initialised after it.
		ApplicationContext.setApplicationName(appName);
		ApplicationContext.setApplicationDisplayName("Ispiti");
		// postavljanje explicitnog polozaja promertive za korisnika
		UserPropertyManager.init();
		// pisac menadzera gresaka
		GUIErrorWriter.initGUIWriter();
		// citanje i postavljanje verzije korisnickog sucelja
		String guiVersion = PropertyManager.getSystemProperty("gui.version");
		// Only the exact value "1" selects the old interface. A missing or any other value selects
		// version 2.
		if(guiVersion!=null && guiVersion.equals("1"))
			GUIApplicationContext.setGuiVersion(1);
		else
			GUIApplicationContext.setGuiVersion(2);
		// citanje razvojne oznake aplikacije
		String devVersion=hr.fer.zpm.common.PropertyManager.getSystemProperty("isDev");
		// The development flag has three states. "true" and "false" set it explicitly, and any
		// other value leaves it null, meaning unset.
		if (devVersion.equals("true"))
			DevApplication.setDevApp(Boolean.TRUE);
		else if (devVersion.equals("false"))
			DevApplication.setDevApp(Boolean.FALSE);
		else
			DevApplication.setDevApp(null);
		// postavi IDE mod po potrebi
		IDEApplication.readVMArgumentAndSetIdeApp();
		try {
			// Without the node configuration the application cannot continue. The error is logged
			// as fatal and the process exits with -1 before any window appears.
			NodeConfigManager.init();
		}
		catch (CustomException e) {
			unhLogger.fatal(e);
			System.exit(-1);
		}
		// podesavanje izbornika za kalendar
		CalendarDialog.
		setProvider(new IsvuCalendarProvider());
		// nastavak - spajanje na bazu
		TransactionManager.getInstance().
		setTransactionHandler(new GUITransactionHandler());
		// Reconnecting is turned on, so a lost connection is re-established. executeOnReconnect
		// then rebinds the shared data to the new connection.
		hr.fer.zpm.db.app.standalone.TransactionManager.getInstance().
		setReconnecting(true);
		UpdateComponentManager.
		setMessageHandler(new GUIMessageHandler());
		// The message handler is set first, so that update messages from init() are shown in the
		// GUI.
		UpdateComponentManager.init();
		// inicijalizacija FOP klase
		FOPServices.
		init(AppPropertyManager.getApplicationPath("fopUserconfig.xml"));
        // The GUI is initialised only after the transaction, update and FOP set-up, and just
        // before the frame is created.
        GUIApplicationContext.initGUI();
		// StudWrapper is switched to the "zavodska" model before the frame exists.
		// createCustomMenus sets it again together with the rest.
		StudWrapper.setDbModel("zavodska");
		// The constructor shows the frame and starts initialisation. Nothing needs to keep a
		// reference to it.
		new IsvuZavodska(appName);
	}

	/**
	 * Glavni konstruktor.
	 * @param appName naziv aplikacije.
	 */
	public IsvuZavodska(String appName) {
		// The window title is "ISVU " followed by the display name, which isvuZavodskaMain sets to
		// "Ispiti" before this runs.
		super(appName, "ISVU "+
				hr.fer.zpm.app.standalone.ApplicationContext.
				getApplicationDisplayName());
		// osiguraj da se u slucaju neuspjesnog spajanja na bazu
		// ubija aplikacija i ne omogucava nikakav oblak aktivnosti
		setTerminateNotConnected(true);
		// The frame is made to close the application when the database connection fails. This is
		// set before pack and before startInit, so it already applies to the first connection
		// attempt.
		pack();
		// The error writer gets this frame only after it is visible, so error dialogs have a
		// displayed owner.
		setVisible(true);
		// za prijavu errora
		hr.fer.zpm.app.standalone.gui.misc.GUIErrorWriter.
		setApplicationFrame(this);
		// pocetna inicijalizacije (ucitavanje svega potrebnog i konekcija)
		startInit();
	}

	/**
	 * Konstruktor za testne potrebe.
	 * @param conn testna konekcija.
	 * @param toolkit testni toolkit.
	 */
	public IsvuZavodska(Connection conn, DatabaseToolkit toolkit)
	{
		// This constructor is for tests. It skips startInit and takes its connection and toolkit
		// from the caller. It registers the connection with an Informix connection manager, marks
		// the status as connected and sets the global testing flag. No login, update check or
		// institution choice takes place.
		super("Test ISVU - Informacijski sustav visokih u\u010dili\u0161ta",
				hr.fer.zpm.app.standalone.ApplicationContext.
				getApplicationDisplayName());
		setTerminateNotConnected(true);
		pack();
		setVisible(true);
		DbManager.setDefaultConnection(conn);
		DbManager.setDefaultToolkit(toolkit);
		ConnectionManager.addConnectionManager(conn,
				new StandaloneInformixConnectionManager(toolkit));
		setStatus("Spojeno");
		// The testing flag is static, so it stays set for every frame in the same process.
		ApplicationFrame.TESTING_ENVIRONMENT=true;
	}

	/**
	 * Glavna metoda u kojoj se odvija inicijalizacija aplikacije.
	 */
	public void initMain()
	{
		// OPCENITO
		DatabaseProvider provider=new StandaloneInformixDatabaseProvider();
		// The toolkit pairs the Informix provider with the Informix exception interpreter.
		// DbManager.interpret in executeOnReconnect depends on this default toolkit.
		SQLExceptionInterpreter interpreter=
				new StandaloneInformixExceptionInterpreter();
		DatabaseToolkit toolkit=new DatabaseToolkit(provider,interpreter);
		DbManager.setDefaultToolkit(toolkit);
		setDefaultConnectionManager(new StandaloneInformixConnectionManager(toolkit));
		// AAI login is turned on before the connection is made in the queued steps below.
		setUseAAILogin(true);
		// The start-up steps run later on the event thread, so dialogs and progress updates happen
		// on the Swing thread after initMain returns.
		EventQueue.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				// Five matches the five setStatusAndUpdateProgress calls below: connect, version
				// check, base institution, news, and the final empty status.
				setInitSteps(5);
				// Setting this status does not advance the progress, so the JVM check is not
				// counted among the five steps.
				setStatus("Provjera verzije Java Virtual Machine-a ...");
				// aplikacija se ne pokrece uz neodgovarajucu verziju JVM-a
				String required = "1.8.0";
				// The application refuses to run on a JVM older than 1.8.0. It shows the found and
				// required versions and exits with status 0 before trying to connect.
				boolean sufficientVM = ApplicationContext.
						isSufficientVMVersion(required);
				if (sufficientVM == false) {
					MessageDialog.error(GUIApplicationContext.
							getDefaultFrame(),
							"Nije mogu\u0107e raditi s aplikacijom jer na ra\u010dunalu nije\n"+
									"instalirana odgovaraju\u0107a verzija Java Virtual Machine-a." +
									"\n" +
									"\nPostoje\u0107a verzija: "+
									System.getProperty("java.version")+
									"\nPotrebna verzija : "+required+""+
									"\n" +
									"\nKontaktirajte administratora Va\u0161eg ra\u010dunala ili " +
									"ISVU koordinatora.", 
									"Provjera verzije Java Virtual Machine-a");
					System.exit(0);
				}
				// spajanje na bazu
				setStatusAndUpdateProgress("Spajanje na bazu i autorizacija....");
				// The connection must exist before the update check, the institution choice and
				// setOznPdsSis, because all of these use the database.
				connect();
				setStatusAndUpdateProgress("Provjera nove verzije....");
				hr.fer.zpm.app.standalone.update.UpdateComponentManager.
				updateApplicationComponents();
				// dodaj verziju u naslov
				addVersionToTitle();
				// This runs after the update step, once the version is in the title.
				checkTempDirEmpty();
				// The base institution is chosen before the subsystem mark is set and before the
				// status line is built. Both of these read it.
				setStatusAndUpdateProgress("Temeljna ustanova...");
				// dohvat ustanove s kojom je spojen korisnik
				openTemUstanova();
				// korisnickim rolama se pridjeljuju ovlasti specificne ovom 
				// podsustavu
				setOznPdsSis();
				setStatusAndUpdateProgress("Provjera svje\u017eih novosti...");
				checkNews();
				setStatusAndUpdateProgress("");
				resetProgress();
				// The menus are enabled only at the end, after the connection, the institution and
				// the permissions are in place.
				setEnabledMenus(true);
				displayTemUstanova();
				setInitialFocus();
			}
		});
	}

	/**
	 * Metoda za postavljanje odlike podsustava
	 */
	private void setOznPdsSis(){
		// The subsystem mark is always "N". An SQLException here means the user has no permission
		// for the application. The user sees a message and the process exits with -1, even when
		// this is called from the Opcije menu.
		try {
			// postavi pdsSis za ovaj podsustav
			Globals.setOznPds("N");
		} catch (SQLException e) {
			// The message uses the default frame as its owner, because this can run before or
			// during the frame's own start-up.
			MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
					"Nemate dozvolu za rad s aplikacijom!");
			System.exit(-1);
		}
	}
	
	/**
	 * Metoda koja se poziva nakon inicijalne uspostave i nakon svakog resetiranja
	 * konekcije.
	 */
	public void executeOnReconnect() {
		// This runs after the first connection and after every reconnect. The shared global
		// records are rebound to the current default connection. Without it they would keep using
		// the old connection.
		try {
			// ponovno spoji postojece strukture podataka na novu konekciju
			Globals.temUstanova.setConnection(DbManager.getDefaultConnection());
			Globals.drzava.setConnection(DbManager.getDefaultConnection());
			Globals.jezik.setConnection(DbManager.getDefaultConnection());
			// When the effective database user differs from the logged-in login name, a stored
			// procedure sets the authorisation and role for that login. The login is inserted as a
			// quoted value.
			Globals.rtOrgJed.setConnection(DbManager.getDefaultConnection());
			// postavi ulogu ako se trenutni korisnik razlikuje od prijavljenog
			if (!IsvuFunctions.getUser().equals(Globals.rtOrgJed.login_name.getString()))
				DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE setAuthorizationAndRole("+
					Globals.rtOrgJed.login_name.getQuotedFormatted()+")");
			// ISVU korisnicima definiramo pristup podsustavu nastavnog programa
			// i nastavnog plana - - tablice prijava, ispit, upis_predmet, ...
			Globals.setOznPds("N");
		} catch (SQLException e) {
			// Any SQL failure during rebinding is shown in interpreted form, and the application
			// exits with -1, because it cannot keep working with half-bound globals.
			MessageDialog.error(this,DbManager.interpret(e),"Pogre\u0161ka");
			System.exit(-1);
		}
	}
}
