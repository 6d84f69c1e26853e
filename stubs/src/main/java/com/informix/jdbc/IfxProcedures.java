/*
 * Stand-in for the Informix server's stored procedures: those on the program's start path and those
 * that the jobs the README names (its part on the stand-in database) rest on, in their plainest
 * working form over the tables of the embedded H2 database (see IfxDriver).
 * Every other procedure is the server's own logic and is not rebuilt: a call of a procedure the
 * stand-in does not know returns no rows, and an unknown function used in a statement returns NULL.
 */
package com.informix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.h2.api.Trigger;
import org.h2.tools.SimpleResultSet;

/**
 * Procedures registered in every database as H2 aliases of these methods. Session state lives in
 * H2 session variables: @ifx_user (the user who connected), @login (USER), @role (CURRENT_ROLE),
 * @ifx_serial (the last SERIAL), @ifx_pds (the subsystem flag).
 */
public final class IfxProcedures {

	/** the role a user gets when the stand-in registers the login */
	static final String ROLE = "korisnik";

	/** the procedures and functions registered in every database */
	static final List<String> NAMES = Arrays.asList("s1", "s2", "_getProperty", "fetchTemUstanova",
			"setAuthorizationAndRole", "setOznPdsPds", "setOznPdsSis", "isDeveloper", "azurConnectAppLogin",
			"azurConnectAppLogout", "_checkFreshNews", "getLastViewedNews", "_getApplicationContext", "getTecajEuro",
			"vratiECTSOcjenu", "mozePrikazIspitGrupa", "getSastavAnketa", "getOdgovorPitanjeAnketa",
			"insertAnketniObrazac", "updateAnketniObrazac", "deleteAnketniObrazac",
			"listaOsobaSDozvolamaNaVU", "listaFunkcijaOsobaSDozvolamaNaVU",
			"insertOdgovorPitanjeAnketaDefinicija", "updateOdgovorPitanjeAnketaDefinicija", "insertPredlozakOdgovoraPitanjeAnketa",
			"insertTurnusNastavaIspis",
			"generateJMBAG",
			"getStatusPsswdStud", "getStatusPsswdOsoba", "setDecryptPsswdStud", "getDecryptPsswdStud",
			"setEncryptPsswdOsoba", "getDecryptPsswdOsoba", "srediSveZaOsobu",
			"createUplataSkolarinaGreskeTMP", "obradiUplataSkolarina", "getUplataSkolarinaGreske",
			"selectIspitGrupa", "okUpdateIspitGrupa",
			"insertSkolarinaVUTemp", "insertSkolarinaVU", "lockSkolarinaVUGl", "lockSkolarinaVUGlPDS",
			"getOznValutaAkGodina", "getIznosUValuti",
			"ponudiUpisGodine", "ponudiDatPravaDo", "insertStudStudijVU", "srediUpisGodineRbrElustNastPDS",
			"zaduzenjaOdgovarajuAllUzEuro", "jePDSparalelniStudij", "getUpisniPodaci", "ponudiJezikPotvrdaVU",
			"postojiJezikPotvrdaVU", "evidIzdanaPotvrda",
			"chkMozeEvidRok", "_3rokGlava", "_3ispitGlava", "getUpisObavioSveZaAkGodinaRokPredmet",
			"vratiLokalnuOcjenu", "odrediRbrIzlaz", "zadnjiDanPrijave", "zadnjiDanOdjave",
			"generiranjeOznOsoba", "generirajRbrMobilnost", "insPredUNP", "delPredIzNP", "getParalelniStudijZaDiplStud", "getOsobaTitula", "srediSveZaOsobuOld",
			"getBrojDodatnihIzlazaka", "genSifProgramLL", "getSmjerOnParalelStudij", "genBrojRjesenjePrekid", "getOznValutaDatum", "getIznosSkolarina2UzEuro", "saldoStudentaUzEuro", "saldoStudentaNaDanUzEuro", "promjenaSkolarinaRjesGodStudijUzEuro", "dugovanjeGodStudijUzEuro", "potrazivanjeGodStudijUzEuro", "_uniqueConstrCols",
			"kopirajAnketu", "setAnketaObjavljenaNaEng", "fillElementAnketa", "dioSmjer", "getRbrElUstNast",
			"chkGrupaIIzvodjacVNAnketa", "ukupnoUpisaloKIPZaAnketa", "brStudMozePristupitiAnketa", "getStatIzlazAnketa",
			"kreirajTokenPNP", "getJavniURLPNP", "isAktivanVUuISVU", "kopirajParamVUSmjerPNP",
			"getISVULoginNameForUser", "mozeKoristitiDisis", "getSifUpisnikOIBZaVU", "getVerzijaSadrzajVrDokum", "getEmailPrimateljZavDokum", "ubaciZavDokumZahtjevSadrzajDokumStavkaIzTemp", "setDefaultJezik", "setDefaultJezikDefault", "getZaglOrgJedEZavDokum", "getIzvodjaciEZavDokum", "getZavrsetakStudijaPDS", "getKvalifikacijaPDS", "getSvjPuniNazivVrsteStudijAll", "getSvjPuniNazivVrsteStudij", "getSuppKvalifikacijaSifra", "getNazivStecenogNaziva", "getAktAkGodina", "aktAkGodina", "getStudProgUpisnikZaSmjerUAkGod", "getNazivPPGZaSmjer", "getNazivInterPodrucjeZaSmjer", "getPPGVrsteZaPPG", "getSviSmjeroviZaZavStudij",
			"zadnjiSmjeroviStudStudijVU", "getSuppZavrsetakStudija", "getSupplementSmjerZaXML", "getSuppZavrsetakStudijaAll",
			"getStudProgUpisnikIshodUcenjaAkGodVU", "getSuppOvjeraAll", "prijepisOcjenaSupp",
			"insertPredZaOdrzanaNastava", "getRealiziranoOpterecenjePredmetNS", "getRealiziranoOpterecenjeNastavnikPredmetNS", "getRealiziranoOpterecenjePredmetRS", "getRealiziranoOpterecenjeNastavnikPredmetRS", "getNastavniciPredmet", "getInfoZaOpterVrNastKIP",
			"getRealiziranaNastavaIzvodjac", "getRealiziranaNastavaIzvodjacZbirno",
			"srediLoginVUZaOsobu", "createInternalUser",
			"insertFinancijePPUTemp",
			"getDjelatniciOrgJed", "getUkupnoRealOptPoVrNastDjelatnikaOrgJed", "getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJed", "getUkupnoRealOptPoVrNastDjelatnikaOrgJedRS", "getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJedRS",
			"getNaslovTema",
			"mozeMijenjatiPred", "zakljucajRok", "_3zakljucRokGlava", "getDefLoginUser", "_3oslobDioIspitGlava", "_3zabranaIzlPredGlava",
			"maxRbrKompIzvPred", "getMinAkGodPred",
			"napraviPredlozakZaRatu", "_3cPOsobaUstFunkcijaGlava", "_3diplSmjerGlava", "_3studStuDomGlava", "_3studStipendGlava",
			"_3djelatDozvSmjerGlava", "_3studMentorGlava", "_3kategorijaObvezeStudentaGlava", "_3upPredZaNPObvezuGlava",
			"_3danGeneralnoGlava", "_3uvjetPredGlava", "_3grupaZaNastPredGlava", "kompPredUAkGodISem", "_3predGrupaIzbGrupaGlava", "_3studProgUpisnikIshodUcenjaAkGodGlava", "_3prijedlogTemaDiplGlava", "_3posPravoPrehGlava",
			"izmjnaEvidSkolarina",
			"genBrojRjesBrojIspit", "zadnjiUpisSmjeraNaParalelnomStudiju", "insertBrojUpisnihListovaTemp",
			"getSuppProsjOcj", "getOsobaEVrDokum", "vratiNazLokOcjene", "getSuppNagrade", "createOrgJedIzvTemp", "izvanMatVUSupplement",
			"prijepisDodECTSBodova", "prijepisIzvanNastAktivSupp", "getNazivPPGZaPDSTema", "getNazivInterPodrucjeZaPDSTema",
			"getMentoriPDSTema", "getDodInfoSupp", "getRbrDodInfoSupp", "getOptPredVrNastSupp", "getSpojeniNazivKvalifikacije",
			"getSupplementDvopredmetniStudijZaXMLAll",
			"lockStatusNaOdslusan", "copyDiplSmjerZaAkGod",
			"maxRbrUpisaZaVU",
			"isKoordinator", "genLogin", "dropInternalUser", "removeAAILoginFromSysUserAndRevokeSessAuth", "getSatiOdradjeneNastaveZaNastavnika", "getNormaSatiOdradjeneNastaveZaNastavnika", "getVoditeljOrgJed",
			"ponudiUpisGodineP",
			"getPodZavStudStudijVU", "getNazRazStudij",
			"copyDiplSmjerZaSmjer",
			"unesiAzvoNastavnikaUIsvu", "unesiAzvoPredmetUIsvu", "provjeriStudMrezaUniESI", "provjeriStudMrezaUniUpisVU", "insertStudMrezaUniUpisVUTemp", "studMrezaUniUpisVU", "jeStudijStudMrezaUniZaBoravak", "studMrezaUniUpisPredBoravakStudij", "insertStudMrezaUniPriznIspitTemp", "evidStudMrezaUniPriznatiIspit",
			"insertRezultatProvjeraKPTemp", "insertRezultatProvjeraKPZadatakTemp", "getRepOrgJedPred", "getNazRepOrgJed", "getRepNazOrgJed",
			"getResetData", "fillOptPredIKomp", "getKorijenStudijZaSmjer", "initcap",
			"getRadniSatiOdradjeneNastaveZaNastavnika", "getZauzeceDvorane",
			"kopiranjeKPAkGod", "kopiranjeKPSemestar", "generirajNasProgSmjerZaAkGod", "dodajSvePorukeZaVU",
			"getDefaultJezik", "getIzgledDokumenata", "getIzgledDokumenataStudStudijVU",
			"chkMozeIspisNastavnihObveza", "fillPodaciMozeZavrsetakStudij", "fillPodaciNPObvezeStudij", "getPodaciZadovoljioObv",
			"getPodaciZadovoljioIzb", "getUpPredZaPraviloIzbGrupa", "getpodaciZadovoljioOstaliPred", "getPodaciPredIzvan",
			"getPodaciPredPriznati", "getPodaciPredIznimke", "prosjekOcjenaSmjer", "insertAktivnostStud",
			"mozeGledatiPred", "obrisiIspitNakonPolozenog", "zakljucRokoviBezStudenataPrijeDatuma", "getRbrElUAkGod",
			"generirajInfoZaUplatu", "smjestiUGrupuPoGrupamaRekurzivno",
			"fillUpGodSmjerIzbP", "azurIzbPredStud", "fillUpPredIspunjenPredUvjet",
			"getStatusPrivremeneLozinkeStud", "getNastGodina2", "copyPraviloParcNasProg", "copyPraviloParcAkGod", "studJeSlobodan", "studNaVU",
			"promStudNadlezVU", "chkRezultatRazredDel",
			"getSmjerOnParalelStudijAkGod", "provjeriMozeBrisanjeObrisiEIStudent", "ispraviAAIPodatke", "preuzmiPostojeceAAIPodatke",
			"popraviVirtualIDStatusStudAdmin", "deaktivEmailStud", "zahtjevZaPostavljanjeLozinkeStudent", "provjeriMozeKreiranjeEIStud",
			"copyGranicaBodSmjerRbrElUstNast", "copyGranicaBodSmjerAkGod", "copyPraviloPrijenosAkGod", "copyPraviloPrijenosNasProgSmjer",
			"dodajSveStudijNeNudiMikro", "kopijaNasProg", "copyRokZaPredAll", "copyRokZaPredAllZaZav",
			"postojiKIPAkGodUNP", "kopirajGrupaZaNastPredZaPDS", "kopirajIzvodjacGrupaZaNastZaPDS",
			"getSatUInt", "getIntUSat", "slobodnaDvorana", "insertRezervacija", "getUserData",
			"insertUvjetPredAdmin",
			"brojIzbGrupaPreduAGiSem", "copyElPredGrupaIzbGrupa", "jeUpisnikSmjerUAkGod",
			"kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS", "kopirajStudProgUpisnikIshodUcenjaAkGodZaPDS",
			"periodicniIzvjestajZaVU", "pripremiCSVZaISEVO",
			"getBuducePrijaveSProvjerom", "obrisiBuducePrijave", "ubaciOslobodjenjePaliUzInfo", "ispisPrijavnicePremaParametrima", "getZadnjaAkGodUpis", "getGodSmjerIspitNaDatumRok", "ispitTrebaUpdate", "prijaviStudenteNaRok", "getStudPredZaIspitTemp",
			"getRedUpPred", "getIzbUpPred", "getPonUpPred", "getUpPredVise", "getUpPredRaz", "getObvPred", "getSviSmjeroviStudZaSifUpGod", "getSviSmjeroviStud", "getZaglOrgJed", "podaciPredZaIndeks",
			"_3mjestoRodjenjaStud", "promijeniGodinuZaposlenjaStud", "preuzmiNadleznostStud", "setStatUpPredZaPrekidZaSvePredmete", "dohvatiInfoZaUplatu", "ispisPodaciStanjeSkolarine", "evidZahtjevIzdavanjeEPotvrda", "getUpisniPodaciNaJeziku",
			"genRokObavijestRbr", "VUIspitGrupa", "vrDokumNaDan", "mozeObjavaRezultatPismeni", "updObjavRezultatPismeni", "getProsjekProlaznost", "ispitneObvezeNaDan", "ispitneObvezeNaDanRaspSumarno",
			"provjeriMozeBrisanjeObrisiEIDjelatnik", "osvjeziPodatkeAAIDjelatnik", "zahtjevZaPostavljanjeLozinkeDjelatnik", "srediAAIPovezanostiOu",
			"ponudiParalelniStudijZaUpGod", "ponudiParalelniStudijZaUpGodStudMrezaUni", "ponudiUpisGodineStudMrezaUni", "listaUpPredUStatusu11SAkcijomIspis", "listaUpPredUStatusu11SAkcijomUpisPredPonovo", "listaUpPredUStatusu12", "prviUpisGodineNaVUModelPreduvjeti", "prviUpisUGSModelPreduvjeti", "getSifPrethUpGod", "osvojioECTSUkupno", "osvojioECTSUAkGodina", "getPodaciPraviloOsvojioECTS", "chkRbrElustNastPDS", "trebaRjesPocElUstNastPDS", "listaZabranaVSZaStudVU", "insRjesPrelazSm", "delRjesPrelazSm", "genBrojRjesRPSm", "getRjesPrelazSmRazlog", "getNaziveISifreSmjerovaNaUL", "listaIzdanihPotvrdaZaStudenta", "listaIzdanihPotvrdaUAkGodina", "jeLiIspunjenaAnketa", "fillOsvojeniECTSTempZaUpisGodine", "getIznosSkolarinaUpisGodine", "srediZaduzenja", "chkObavioSveNaDa", "ponudiSmjer", "azurSmjerUUpGodSmjer", "smjerSeUpisujeOd", "smjerSeUpisujeDo", "prethodiUpisGodine", "getStatINacUpPred", "ponudiUpPred", "ponudiRbrElUstNastSlusa", "getNastGodina", "callFillUpPredZaupis", "chkObvUpPredIspunjenPreduvjet", "getPorukaIzbUpPredKlasicnoKvota", "chkMaxBrojStudIzbPredPonovo", "listaSvihUpPredZaUpdate", "updateUpPred", "srediPrethodniUpPred", "KPISePredajeUSem", "KIPJeObvezanPredZaSmjer", "kompSeNePredUAkGodISem", "getEkvivPredIzvSem", "getStudZadPravIzb", "azurUpGodSIzbPred", "getStatUpPredZaPrekid", "setStatUpPredZaPrekid", "mozeIzmjenaStatUpPred", "provjeraKonzistentnostiUpGodSmjerZaStudenta", "provjeriAdminPromjeneZaUpisGodine", "provjeraKonzPodISVUStatNacUpPred", "koristiSeProgramskiUgovor", "odabirRbrStudijPPU", "getRbrStudijForRazStudijIfExists", "azurirajStudStudijVUSaStudStudijVUPPU", "unesiNoviStudStudijVUPPUIDodajParalelnomStudiju", "azurirajParticipacijuPPUZaStudenta", "getDatKrajAkGodina",
			"zagAnalizaMjesto", "zagAnalizaSkola", "analizaZupanMjesto", "analizaZupanSkola", "analizaZupanMjestoTF", "analizaZupanSkolaTF", "analizaMjestoTF", "analizaSkolaTF",
			"getLastRokRazred", "getLastRokRazredZaUpis", "getLastRokSmjerRazred", "ponudiCentarVU", "chkStudentUpisSRazredbenog", "chkStudentSRazredbenogNaVU", "getStudIsvuUpisRazred", "promijeniOIBstud", "getSljedeciParalelniStudij",
			"createPraviloParcPlusTemp", "izPraviloParcPlusTemp", "createPraviloParcTmp", "setSifVrPraviloParc",
			"saldoStudenta", "saldoStudentaNaDan", "dugovanjeGodStudij", "potrazivanjeGodStudij", "promjenaSkolarinaRjesGodStudij", "getIznosSkolarina2", "getOznValutaUpGod",
			"studentDuguje", "studentPotrazuje", "evidSkolarinaChkPrijeDel", "zaduzenjaOdgovaraju", "genBrojRjesPonUpPred", "getBrojPropustenIspit", "zadnjiStatUpPred",
			"lastIzvPred", "chkIzvPredDel1", "chkDelOptIIzvPred", "delOptIIzvPred", "chkPostojiStudUpisaoPred", "optIzvPredString", "optKompIzvPredStr",
			"chkOptIzvPred", "chkKompIzvPred", "delKompIzvPred", "insKompIzvPred", "chkECTSBodIzvPred", "chkTmpOptPredIIzv", "chkOptPredIIzvCP",
			"azurOptPredIIzv", "chkOptPredIIzvKonzistentno", "predJeobvezan", "getBrojIzvodjacaIzvPreduSemAkGod", "delIzvodjacUAkGod",
			"insertIzvodjacTemp", "ponudiGrupaZaNastPred", "predNaOznPds", "predUNastPlanu", "getNositeljZaNasProgPredString", "getNositeljKompIzvPredAkGodString", "sveKIPuNP",
			"izbGrupaPredAGIns", "zakljucanNPIzbGr", "chkZakNPVUAG", "chkNPVUAG", "chkOtkNPVUAG", "chkOtkNPVUAGSmjer", "copyPraviloUpisSemestar",
			"copyPraviloUpisSemestarAkGod", "createGranicaBodSmjerTemp", "izGranicaBodSmjerTemp", "kopirajSupplementSmjerVerzija",
			"updateParamSmjerAkGodAdmin", "ponudiParamSmjerAkGodAkGodina", "ponudiParamSmjerAkGodDatumRokOdDo", "chkPeriodParamSmjerAkGod",
			"podaciZaIzvjestajMZOS", "lockSlicanPred", "chkSlicanPred", "maxSifSmjerZaVU", "provjeraZaRazinuStudija", "srediSmjerStrucniNaziv",
			"isVUsaStudentimauISVU", "isVUsaPDSStudentimauISVU", "brojStudVU", "drugiStudVU", "drugiStudVUPDS", "brojStudStudijVU", "izmjStudStudVU", "brisiStudStudVU", "postojiStraniESI", "provjeriEMailNiz", "mozePromjenaEMailStud", "insertStudPDSStudVUPDS",
			"insertPolozeniPredmeti", "insertNepolozeniPredmeti", "getPolozenoUAkGod", "getNepolozenoUAkGod", "getPolozenoUNastGod", "getNepolozenoUNastGod", "trenutnoPravoNaPrehranu", "insertRazinaPravaNaPrehranu",
			"getRbrBoravak", "chkDatumiAkGodina", "insStudPredIzvanMatVUUpPred", "chkStudPredIzvanMatVUDel", "getRbrStudPrijeStudijVU", "insStudPredPrijeStudijVUUpPred", "getNacinIzvedbeStudija",
			"createUvjetiDohvataTemp", "createNastGodinaTemp", "loadNastGodinaTemp", "smjestiUGrupu", "izvodjacGrupaZaNastString",
			"createStudOdslPredTemp", "uStudOdslPredTemp", "izStudOdslPredTempN", "izStudOdslPredTempP", "chkPriznatiIspit", "chkIspitPriznatiIspit",
			"getRbPonudaPredMrezaUni", "predZaMrezaUni", "provjeriStudMrezaUniOIB", "mozeBrisanjeStudESI", "brojUpGodStudUAkGodina", "chkPostojiPrekidUSemestru",
			"chkStudStudijVUPPUDelMsg", "getPrisustvoNastaviStud", "getRbrPrelazStudVU", "getSifSmjerZaStipendiju", "getStudentGost", "getVrUpisniListZaParalelniStudij",
			"isObvezaNaStudijuStudenta", "kopiranjeSkolarine2", "napuniStudPredZaIspitTemp", "postojiUpGodZaIzracunPPU",
			"genBrojRjesCentarVU", "genBrojRjesenjePrelazStudVU", "genBrojRjesenjePVU", "genBrojRjesGlavniStudij",
			"genBrojRjesOslobDipl", "genBrojRjesOslobStudIspitPov", "genBrojRjesOslobStudStudijPPU", "genBrojRjesPocElUstNast",
			"genBrojRjesPromSkolarina", "genBrojRjesRjesFin", "genBrojRjesRNRP", "genBrojRjesSmSkolarina",
			"genBrojRjesUpisPredBezPreduvjet", "trebaGenBrojVrDokumSmjer", "genBrojVrDokumSmjer",
			"trebaGenBrojVrDokumStudStudijVU", "genBrojVrDokumStudStudijVU", "getTekstBrDokumUniqueRazStudij",
			"brisiZavrsetakStudijStud", "chkDatZavrsetakStudij", "ponudiDatZavrsetakStudij", "get1ZadnjiSmjerNaParalelniStudij",
			"prosjekOcjenaZaStudij", "tezinskiProsjekOcjenaZaStudij", "saldoUkStudStudij", "ponudiUkOcjenaStudij",
			"imaECTSZaZavrsetak", "ponudiParalelniStudijPremaKriteriju", "ponudiParalelniStudij", "getOstaliZavRadoviAll",
			"getRazStudijPadezNaJeziku", "getRazStudijVerzija", "getIspisRazStudij", "getImeOsoba", "getPrezOsoba",
			"checkDiplStudIzborPredUpisniNaUpList", "obavioSveNaSmjeru", "ponudiIzDiplStudIzbor", "getOznOsobaLogiran",
			"ponudiMentorDipl", "getLastMentorZaStudStudijVU", "getNazSmjerOnParalelStudij", "paralelniStudijStudZaSmjer",
			"getStudijZaSmjer", "zadnjaNastGodinaZaSmjer", "upisanZavrsniDiplomski", "getDatPocAkGodina", "copyDiplRok",
			"getStudIspitPovZaRjes", "generacijaIspitPovSSVDefault", "ponudiDatumPriznat", "chkObavioSve",
			"cntIzdanoPotvrdaStud", "cntIzdanoEPotvrdaStud", "listaZabranaStud", "negativanSaldoStudentaNaDan",
			"fillIzdanaPotvrdaParametriTMP", "fillIzdanaPotvrdaParametriTMPWithValues", "getBrojDokumentaIKontrolniBroj",
			"generirajUniqueIDModulEPotvrda", "skolarinaSeVodiKrozIsvu", "setPotvrdjenoBrisanjeVrZabranaVsVU",
			"izvjestajBrStudDiplomirani", "napuniIzvjestajDiplomiraniStudentiDZSTemp",
			"chkInsertSatRaspored", "chkKolizijaDvorana", "chkKolizijaNastavnik", "chkKolizijaDatum", "chkOgranIstovNast", "insertSatRaspored", "deleteSatRaspored", "genDatumRezervacijaNast", "pregRaspored", "kompRaspZaGrupu", "izvodjaciSviZaGrupu", "pregPredIzvanGrupeZaStud", "sveRezZaDvoranu",
			"chkPreklapanjeNastave", "chkPreklapanjeNastaveGrupe", "chkPreklapanjeNastaveStud", "brojPredZaOdrzanaNastava", "getBrojRasporedjenihStudenata", "getNullChar", "osobaUstAktivnaNaDan", "mozeOtkljucatiTjedanNastava", "napraviTjedneZaSemestar", "svePrijaveZadovoljavajuPravilaRoka", "chkPostojiRok", "vrDanZaSmjer", "getOpciPodaciOsobeZaIzvjestajRealiziranaNastava", "getProsjecnoPrisustvoStudNastaviPred",
			"deleteStaristudRaspPismeni", "raspPismeniTermin", "deleteStaristudRaspUsmeni", "raspUsmeniTermin", "raspIspitPovTermin", "raspIspitZalbaTermin",
			"mozeRasporedPismUsm", "msgNeUpdateIspitGrupa", "deleteIspitGrupa", "mozeObjavRaspPismeniUpd", "mozeObjavRaspUsmeniUpd", "mozeObjavRaspIspitPovUpd",
			"mozeObjavaRaspProvjeraKPUpd", "jeStudZaRaspUsmeni", "osobaZaRaspUsmeni", "osobaZaRaspPov", "mozeBitiPotpisnikVrDokum", "defPotpisnikVrDokum",
			"mozeRasporedProvjera", "deleteStariRaspProvjeraKPTermin", "raspProvjeraKPTermin",
			"getOslobDioIspit", "getOcjenaOslobDioIspit", "ocjenaPUIntervaluOslob", "rasporedPUIntervaluOslob", "imaOslobDioIspitTerminUsmeni",
			"imaOslobDioIspitTerminPov", "razlogStudIspitPov", "chkRjesStudIspitPov", "mozeOcjenaStudIspitPov", "updStudIspitPovTempZaTerminClan",
			"chkOcjenaUsmeni", "mozeZakljucatiRokPismeni", "mozeZakljucatiRokUsmeni", "mozeZakljucatiRokTerminPov", "mozeZakljucatiRokOcjenaPov",
			"zaZakljucavanjeProvjeriPrethRok", "getBuducaPrijava", "brisiOslobodjenjeProsli", "brisiOslobodjenjePali", "ubaciOslobodjenjePali",
			"getRbrMatKnjStudVU", "postojiZabranaIspitZaDatum", "brojIspitPredStud", "postojiZabranaStudZaPrijavuIspita", "narusenoPraviloIzlazRokZaIspit",
			"postojiStudentNarusavaPraviloIzlazRok", "listaStudentPredNarusavaPraviloIzlazRok", "chkDatumRokUProslosti", "chkRadniDanSubota",
			"upPredNaAktivnomStudiju", "getAkGodPrviUpisNaVU", "brIzlazAkGodina", "prebaciStudUKandidatProvjeraKP", "prijaviStudentaKP",
			"insertCiljProvjeraKPTemp", "maxBrojBodPonovljenaProvjera", "insertRezultatProvjeraKP", "insertStudRezultatProvjeraKP3Temp",
			"azurMinBrojBodZaCilj", "azurMinBrojBodZaOcjenu", "zakljucajKP", "getBrojIzvPreduSemAkGod", "getZadnjaAkGodSlusa",
			"centriVUINacinIzvedbeUpPred", "smjeroviOdslusZadnjaAkGodSlusa", "getStatIspitNacIzv", "studGrupaZaNastRasp", "nastStudGrupaZaNastRasp",
			"chkPostojiOsoba", "insertTmpOsoba", "srediZvanjeOsobaUst", "getAAIMatUstanova", "generirajAAIUidVrPovezanost", "generirajAAIEmailVrPovezanost", "postaviAAIUidZaOsobu", "popraviVirtualIDStatusOsobaAdmin", "postaviAAIOznakuZaTestiranje", "dioOrgJed", "jeUstanovaZaPonudaRIS", "fetchTemUstanovaAdmin", "getNositeljPredIndex", "getIzvodjacPredIndex", "optPredZaTipIndeks", "getPocAkGodZaAkGodIzv", "provjeriPostoObavNast", "chkPdsTemaAktivanStudij", "getDatumEuro", "setPrijeEura", "getPrijeEura", "getInitCapNiz", "fupper", "getLoginZaPrikaz", "azurNovostAppLoginCitanje", "insertZahtjevSlanjeUISeVOX", "obradiZahtjevSlanjeUISeVOX", "izvjestajBrStudUpisani", "izvjestajBrStudManjine", "izvjestajBrStudStranci", "izbrojiSudentePremaTemeljuFinanciranja", "izbrojiStudenteIndikatorUpisa", "izbrojiStudenteSPosebnimPravom", "createIzvjestajPrijavniListoviTemp", "napuniIzvjestajPrijavniListoviTemp",
			"propustiIP", "odbiIP",
			"mdy", "ifx_matches");

	/** Croatian kuna per euro, the fixed conversion rate */
	private static final BigDecimal TECAJ_EURO = new BigDecimal("7.53450");

	private static final Random RANDOM = new Random();

	private IfxProcedures() {}

	// ------------------------------------------------------------------ sign-in

	/** s1: the ten numbers of the sign-in challenge; the tenth, 0, asks the client to set the role */
	public static ResultSet s1(Connection c) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 1; i <= 10; i++) rs.addColumn("x" + i, Types.INTEGER, 10, 0);
		Object[] row = new Object[10];
		for (int i = 0; i < 9; i++) row[i] = 1 + RANDOM.nextInt(50);
		row[9] = 0;
		rs.addRow(row);
		return rs;
	}

	/**
	 * s2: the user's role. The sign-in service is not rebuilt: the client's answer to the challenge
	 * is taken as it comes.
	 */
	public static ResultSet s2(Connection c, int z1, int z2, int z3, int z4, int z5, int z6, int z7, int z8, int z9)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rolename", Types.CHAR, 32, 0);
		if (columnsOnly(c)) return rs;
		String role = value(c, "SELECT rolename FROM _sysuser WHERE login_name = @ifx_user");
		if (role != null) rs.addRow(role.trim());
		return rs;
	}

	/**
	 * Called by the driver on connect: a login the database does not know yet becomes a user with
	 * the default role, allowed to work for every institution that uses the system (admParamVU).
	 */
	static void register(Connection admin, String login) throws SQLException {
		PreparedStatement ps = admin.prepareStatement("SELECT COUNT(*) FROM _sysuser WHERE login_name = ?");
		ps.setString(1, login);
		ResultSet rs = ps.executeQuery();
		rs.next();
		boolean known = rs.getInt(1) > 0;
		ps.close();
		if (known) return;
		update(admin, "INSERT INTO _sysuser (login_name, description, rolename) VALUES (?, ?, ?)", login, login, ROLE);
		update(admin, "INSERT INTO sysusers (username, usertype, priority) SELECT ?, 'C', 5 "
				+ "WHERE NOT EXISTS (SELECT 1 FROM sysusers WHERE username = ?)", login, login);
		update(admin, "INSERT INTO rtOrgJed (login_name, sifOrgJed, defLogin_name, datumLoginOd) "
				+ "SELECT ?, sifVU, ?, CURRENT_DATE FROM admParamVU", login, login);
	}

	/** setAuthorizationAndRole: works on as one of the logins the connected user may take */
	public static void setAuthorizationAndRole(Connection c, String login) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rtOrgJed WHERE login_name = ? AND defLogin_name = @ifx_user");
		ps.setString(1, login);
		ResultSet rs = ps.executeQuery();
		rs.next();
		boolean allowed = rs.getInt(1) > 0;
		ps.close();
		if (!allowed) throw new SQLException("Korisnik nema dozvolu za rad kao " + login + ".", "IX000", -746);
		set(c, "@login", login);
		ps = c.prepareStatement("SET @role = (SELECT MAX(rolename) FROM _sysuser WHERE login_name = ?)");
		ps.setString(1, login);
		ps.execute();
		ps.close();
	}

	/** fetchTemUstanova: the institutions the connected user may work for, with the login for each */
	public static ResultSet fetchTemUstanova(Connection c) throws SQLException {
		return c.createStatement().executeQuery(TEM_USTANOVA + " ORDER BY 1");
	}

	/** the institutions the connected user may work for today (rtOrgJed), with the login for each */
	private static final String TEM_USTANOVA = "SELECT r.sifOrgJed, n.nazOrgJed, o.sifGenOrgJed, g.nazOrgJed nazGenOrgJed, r.login_name, r.opisFunkcija "
			+ "FROM rtOrgJed r JOIN orgJed o ON o.sifOrgJed = r.sifOrgJed "
			+ "LEFT JOIN nazOrgJed n ON n.sifOrgJed = o.sifOrgJed AND n.oznPadez = 'no' "
			+ "AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') "
			+ "LEFT JOIN nazOrgJed g ON g.sifOrgJed = o.sifGenOrgJed AND g.oznPadez = 'no' AND g.oznJezik = n.oznJezik "
			+ "WHERE r.defLogin_name = @ifx_user AND r.datumLoginOd <= CURRENT_DATE "
			+ "AND (r.datumLoginDo IS NULL OR r.datumLoginDo >= CURRENT_DATE)";

	/** setOznPdsPds: the session works for the postgraduate subsystem */
	public static void setOznPdsPds(Connection c) throws SQLException {
		if (!columnsOnly(c)) set(c, "@ifx_pds", "D");
	}

	/** setOznPdsSis: the session works for the undergraduate subsystem */
	public static void setOznPdsSis(Connection c) throws SQLException {
		if (!columnsOnly(c)) set(c, "@ifx_pds", "N");
	}

	/** isDeveloper: nobody is a developer of the program here */
	public static int isDeveloper() {
		return 0;
	}

	// ------------------------------------------------------------------ properties and context

	/** _getProperty: a property of the database, from _property */
	public static ResultSet _getProperty(Connection c, String key) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT propertyValue FROM _property WHERE propertyName = ?");
		ps.setString(1, key);
		return ps.executeQuery();
	}

	/** _getApplicationContext: the main jar of an application, from _property */
	public static ResultSet _getApplicationContext(Connection c, String app) throws SQLException {
		return _getProperty(c, "applicationContext." + (app == null ? "" : app.trim()));
	}

	/** getTecajEuro: the fixed conversion rate of the kuna */
	public static BigDecimal getTecajEuro() {
		return TECAJ_EURO;
	}

	/**
	 * vratiECTSOcjenu: the code of a grade given by its short name in the grading of the institution
	 * (paramVU.oznVrstaOcjena), as the exam screens look it up and the network students' courses show it
	 * (a function in their statement): the ECTS grade that ocjenaUOcjena gives it in a grading other than
	 * ECTS, else its own code; NULL if there is none
	 */
	public static Integer vratiECTSOcjenu(Connection c, String kratOcjena, Integer sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(COALESCE((SELECT MIN(u.sifOcjenaU) FROM ocjenaUOcjena u "
				+ "WHERE u.sifOcjenaIz = ocjena.sifOcjena AND paramVU.oznVrstaOcjena <> 'ECTS'), sifOcjena)) FROM ocjena, paramVU "
				+ "WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena AND paramVU.sifVU = ? AND TRIM(ocjena.kratOcjena) = TRIM(?)");
		ps.setObject(1, sifVU);
		ps.setString(2, kratOcjena);
		ResultSet rs = ps.executeQuery();
		Integer sifOcjena = rs.next() ? rs.getObject(1, Integer.class) : null;
		ps.close();
		return sifOcjena;
	}

	/**
	 * mozePrikazIspitGrupa: 1 when the exam group (of any kind: written, oral, committee) belongs to an
	 * institution the session's login works for (rtOrgJed), else 0; the exam-schedule screens show only
	 * the groups it allows
	 */
	public static int mozePrikazIspitGrupa(Connection c, int sifIspitGrupa) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rtOrgJed WHERE login_name = @login AND sifOrgJed IN ("
				+ "SELECT sifVU FROM ispitGrupa WHERE sifIspitGrupa = ?)");
		ps.setInt(1, sifIspitGrupa);
		ResultSet rs = ps.executeQuery();
		rs.next();
		return rs.getInt(1) > 0 ? 1 : 0;
	}

	// ------------------------------------------------------------------ survey forms

	/** the links of sastavAnketa below the element ?, level by level */
	private static final String SASTAV = "WITH RECURSIVE sastav (sifNadElement, sifPodElement, rbrElement, prefiks) AS ("
			+ "SELECT sifNadElement, sifPodElement, rbrElement, prefiks FROM sastavAnketa WHERE sifNadElement = ? UNION "
			+ "SELECT s.sifNadElement, s.sifPodElement, s.rbrElement, s.prefiks FROM sastavAnketa s JOIN sastav ON s.sifNadElement = sastav.sifPodElement) ";

	/**
	 * getSastavAnketa: the elements of a survey form below its element sifElement (sastavAnketa), each
	 * with its parent, its place and prefix there and its texts in the language jezik (elementML);
	 * no rows while an element has no texts in that language. The third argument is not used.
	 */
	public static ResultSet getSastavAnketa(Connection c, int sifElement, String jezik, String oznaka) throws SQLException {
		PreparedStatement ps = c.prepareStatement(SASTAV + "SELECT sastav.sifNadElement, sastav.sifPodElement, sastav.rbrElement, "
				+ "m.opisElementPrije, sastav.prefiks, m.nazElement, m.opisElementPoslije, e.tipElement, e.sifObjektProcjena "
				+ "FROM sastav JOIN element e ON e.sifElement = sastav.sifPodElement "
				+ "JOIN elementML m ON m.sifElement = e.sifElement AND m.oznJezik = ? "
				+ "WHERE NOT EXISTS (SELECT 1 FROM sastav x LEFT JOIN elementML y ON y.sifElement = x.sifPodElement "
				+ "AND y.oznJezik = ? WHERE y.sifElement IS NULL) ORDER BY sastav.sifNadElement, sastav.rbrElement");
		ps.setInt(1, sifElement);
		ps.setString(2, jezik);
		ps.setString(3, jezik);
		return ps.executeQuery();
	}

	/**
	 * getOdgovorPitanjeAnketa: the questions of a survey form below its element sifElement
	 * (pitanjeAnketa of the elements in sastavAnketa), a row for each offered answer in its order
	 * (odgovorPitanjeAnketa, the text in the language jezik where odgovorPitanjeAnketaML has it), one
	 * row for a question without answers, each with the interval a number is chosen from
	 * (intervalOdgovorPitanjeAnketa). The third argument is not used.
	 */
	public static ResultSet getOdgovorPitanjeAnketa(Connection c, int sifElement, String jezik, String oznaka) throws SQLException {
		PreparedStatement ps = c.prepareStatement(SASTAV + "SELECT p.sifPitanje, p.sifTipOdgovor, p.odgovorObavezan, "
				+ "p.pozicijaOdgovor, p.poredakOdgovor, p.pozicijaTekstOdgovor, p.dozvBrOdgovor, p.vidljivo, o.rbrOdgovor, "
				+ "COALESCE(m.tekstPonudjeniOdgovor, o.tekstPonudjeniOdgovor), o.pozicijaSlobodanTekst, o.slobodanTekstObavezan, "
				+ "o.sirinaSlobodanTekst, o.visinaSlobodanTekst, o.rbrUListi, CAST(i.minVrijednost AS INTEGER), "
				+ "CAST(i.maksVrijednost AS INTEGER), CAST(i.brojDecimala AS SMALLINT), CAST(NULL AS CHAR(1)) "
				+ "FROM sastav JOIN pitanjeAnketa p ON p.sifPitanje = sastav.sifPodElement "
				+ "LEFT JOIN odgovorPitanjeAnketa o ON o.sifPitanje = p.sifPitanje "
				+ "LEFT JOIN odgovorPitanjeAnketaML m ON m.sifPitanje = o.sifPitanje AND m.rbrOdgovor = o.rbrOdgovor AND m.oznJezik = ? "
				+ "LEFT JOIN intervalOdgovorPitanjeAnketa i ON i.sifPitanje = p.sifPitanje ORDER BY p.sifPitanje, o.rbrOdgovor");
		ps.setInt(1, sifElement);
		ps.setString(2, jezik);
		return ps.executeQuery();
	}

	/**
	 * insertAnketniObrazac: a new survey form, its head as the head screen enters it: the survey's
	 * element (its texts also in elementML in the default language) and its survey, not yet
	 * published; answers the new element's number.
	 */
	public static ResultSet insertAnketniObrazac(Connection c, String nazElement, String sifObjektProcjena, String sifOrgJed,
			String vrIspitanik, String grupaIspitanik, String anonimna) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifElement", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		update(c, "INSERT INTO elementAGP (sifElement, tipElement, nazElement, sifObjektProcjena, sifOrgJed) VALUES (0, 1, ?, ?, ?)",
				nazElement, sifObjektProcjena, sifOrgJed);
		String sifElement = value(c, "SELECT @ifx_serial");
		update(c, "INSERT INTO anketa VALUES (?, ?, ?, ?, 'N', 'N')", sifElement, vrIspitanik, grupaIspitanik, anonimna);
		rs.addRow(Integer.valueOf(sifElement));
		return rs;
	}

	/** updateAnketniObrazac: the head of the survey form sifElement as the head screen changes it */
	public static void updateAnketniObrazac(Connection c, String sifElement, String nazElement, String sifObjektProcjena,
			String sifOrgJed, String vrIspitanik, String grupaIspitanik, String anonimna, String objavljena,
			String objavljenaNaEng) throws SQLException {
		update(c, "UPDATE elementAGP SET nazElement = ?, sifObjektProcjena = ?, sifOrgJed = ? WHERE sifElement = ?",
				nazElement, sifObjektProcjena, sifOrgJed, sifElement);
		update(c, "UPDATE anketa SET vrIspitanik = ?, grupaIspitanik = ?, anonimna = ?, objavljena = ?, objavljenaNaEng = ? "
				+ "WHERE sifAnketa = ?", vrIspitanik, grupaIspitanik, anonimna, objavljena, objavljenaNaEng, sifElement);
	}

	/** deleteAnketniObrazac: the survey form sifElement with its head's element */
	public static void deleteAnketniObrazac(Connection c, String sifElement) throws SQLException {
		update(c, "DELETE FROM anketa WHERE sifAnketa = ?", sifElement);
		update(c, "DELETE FROM elementAGP WHERE sifElement = ?", sifElement);
	}

	// ------------------------------------------------------------------ permissions report

	/**
	 * listaOsobaSDozvolamaNaVU: the persons (code, first name, surname) given a function at the
	 * institution sifVU, as "Dodavanje funkcija za djelatnika" gives them (cPOsobaUstFunkcijaTrazena)
	 */
	public static ResultSet listaOsobaSDozvolamaNaVU(Connection c, int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT DISTINCT o.oznOsoba, o.imeOsoba, o.prezOsoba FROM osoba o "
				+ "JOIN cPOsobaUstFunkcijaTrazena f ON f.oznOsoba = o.oznOsoba WHERE f.sifOrgJed = ? ORDER BY o.prezOsoba, o.imeOsoba");
		ps.setInt(1, sifVU);
		return ps.executeQuery();
	}

	/**
	 * listaFunkcijaOsobaSDozvolamaNaVU: the functions given at the institution sifVU, each as its
	 * description (CPFunkcijaUISVU) with the code of the person who has it
	 */
	public static ResultSet listaFunkcijaOsobaSDozvolamaNaVU(Connection c, int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT u.opisFunkcijaUISVU, f.oznOsoba FROM cPOsobaUstFunkcijaTrazena f "
				+ "JOIN CPFunkcijaUISVU u ON u.sifFunkcijaUISVU = f.sifFunkcijaUISVU WHERE f.sifOrgJed = ? ORDER BY f.oznOsoba, u.opisFunkcijaUISVU");
		ps.setInt(1, sifVU);
		return ps.executeQuery();
	}

	// ------------------------------------------------------------------ offered answers of survey questions

	/**
	 * insertOdgovorPitanjeAnketaDefinicija: a new offered answer rbrOdgovor of the question sifPitanje
	 * (odgovorPitanjeAnketa), as the answers grid of the survey form enters it.
	 */
	public static void insertOdgovorPitanjeAnketaDefinicija(Connection c, String sifPitanje, String rbrOdgovor,
			String pozicijaSlobodanTekst, String slobodanTekstObavezan, String sirinaSlobodanTekst,
			String visinaSlobodanTekst, String rbrUListi, String tekstPonudjeniOdgovor) throws SQLException {
		update(c, "INSERT INTO odgovorPitanjeAnketa VALUES (?, ?, ?, ?, ?, ?, ?, ?)", sifPitanje, rbrOdgovor,
				pozicijaSlobodanTekst, slobodanTekstObavezan, sirinaSlobodanTekst, visinaSlobodanTekst, rbrUListi,
				tekstPonudjeniOdgovor);
	}

	/**
	 * updateOdgovorPitanjeAnketaDefinicija: the offered answer rbrOdgovor of the question sifPitanje as
	 * the answers grid changes it; its text also in odgovorPitanjeAnketaML in the default language
	 * where that has a row, since the survey's HTML view reads the text there first.
	 */
	public static void updateOdgovorPitanjeAnketaDefinicija(Connection c, String sifPitanje, String rbrOdgovor,
			String pozicijaSlobodanTekst, String slobodanTekstObavezan, String sirinaSlobodanTekst,
			String visinaSlobodanTekst, String rbrUListi, String tekstPonudjeniOdgovor) throws SQLException {
		update(c, "UPDATE odgovorPitanjeAnketa SET pozicijaSlobodanTekst = ?, slobodanTekstObavezan = ?, sirinaSlobodanTekst = ?, "
				+ "visinaSlobodanTekst = ?, rbrUListi = ?, tekstPonudjeniOdgovor = ? WHERE sifPitanje = ? AND rbrOdgovor = ?",
				pozicijaSlobodanTekst, slobodanTekstObavezan, sirinaSlobodanTekst, visinaSlobodanTekst, rbrUListi,
				tekstPonudjeniOdgovor, sifPitanje, rbrOdgovor);
		update(c, "UPDATE odgovorPitanjeAnketaML SET tekstPonudjeniOdgovor = ? WHERE sifPitanje = ? AND rbrOdgovor = ? "
				+ "AND oznJezik = (SELECT oznJezik FROM jezik WHERE defJezik = 'D')", tekstPonudjeniOdgovor, sifPitanje, rbrOdgovor);
	}

	/**
	 * insertPredlozakOdgovoraPitanjeAnketa: the offered answers 1 to brojOdgovora of the new question
	 * sifPitanje, as the answer-count dialog asks for them: a single answer takes a free text below it;
	 * with ponudiOdgovore 1 each of several answers has its number as its text; with nepoznatOdgovor 1
	 * the answer 'Ne mogu procijeniti' follows them.
	 */
	public static void insertPredlozakOdgovoraPitanjeAnketa(Connection c, String sifPitanje, int brojOdgovora,
			int ponudiOdgovore, int nepoznatOdgovor) throws SQLException {
		boolean slobodanTekst = brojOdgovora == 1;
		for (int i = 1; i <= brojOdgovora; i++) {
			insertOdgovorPitanjeAnketaDefinicija(c, sifPitanje, "" + i, slobodanTekst ? "3" : "1", "N",
					slobodanTekst ? "50" : null, slobodanTekst ? "5" : null, "" + i,
					ponudiOdgovore == 1 && !slobodanTekst ? "" + i : null);
		}
		if (nepoznatOdgovor == 1) {
			String rbr = "" + (brojOdgovora + 1);
			insertOdgovorPitanjeAnketaDefinicija(c, sifPitanje, rbr, "1", "N", null, null, rbr, "Ne mogu procijeniti");
		}
	}

	// ------------------------------------------------------------------ timetable turnus

	/**
	 * insertTurnusNastavaIspis: a new turnus of the timetable's publication for an institution's
	 * year and semester (turnusNastavaIspis); answers its number, one above the highest so far.
	 */
	public static ResultSet insertTurnusNastavaIspis(Connection c, String sifVU, String akGodina, String oznElUstNast,
			String rbrElUstNast) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifTurnus", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String sifTurnus = value(c, "SELECT COALESCE(MAX(sifTurnus), 0) + 1 FROM turnusNastavaIspis");
		update(c, "INSERT INTO turnusNastavaIspis VALUES (?, ?, ?, ?, ?)", sifTurnus, sifVU, akGodina, oznElUstNast, rbrElUstNast);
		rs.addRow(Integer.valueOf(sifTurnus));
		return rs;
	}

	// ------------------------------------------------------------------ students

	/**
	 * generateJMBAG: a new JMBAG of the institution sifVU, ten digits: its prefix (admParamVU.prefixJMBAG,
	 * else its code in four digits) and the number after the highest JMBAG with that prefix in stud
	 */
	public static ResultSet generateJMBAG(Connection c, int sifVU) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("JMBAG", Types.CHAR, 10, 0);
		if (columnsOnly(c)) return rs;
		PreparedStatement ps = c.prepareStatement("SELECT TRIM(prefixJMBAG) FROM admParamVU WHERE sifVU = ?");
		ps.setInt(1, sifVU);
		ResultSet p = ps.executeQuery();
		String prefiks = p.next() ? p.getString(1) : null;
		ps.close();
		if (prefiks == null || prefiks.isEmpty()) prefiks = String.format("%04d", sifVU);
		ps = c.prepareStatement("SELECT MAX(JMBAG) FROM stud WHERE JMBAG LIKE ?");
		ps.setString(1, prefiks + "%");
		ResultSet m = ps.executeQuery();
		m.next();
		String najveci = m.getString(1);
		ps.close();
		long broj = najveci == null ? 1 : Long.parseLong(najveci.substring(prefiks.length())) + 1;
		rs.addRow(prefiks + String.format("%0" + (10 - prefiks.length()) + "d", broj));
		return rs;
	}

	// ------------------------------------------------------------------ password envelopes

	/**
	 * getStatusPsswdStud: the password status of a student as the envelope screen's rows hold it
	 * (printPsswdStudGlava: 0 none, 1 made, 2 made and changed); 0 for a student without a row
	 */
	public static int getStatusPsswdStud(Connection c, String jmbag) throws SQLException {
		String status = kept(c, "SELECT MAX(psswdStatus) FROM printPsswdStudGlava WHERE JMBAG = ?", jmbag);
		return status == null ? 0 : Integer.parseInt(status.trim());
	}

	/**
	 * getStatusPsswdOsoba: the password status of a person as the envelope screen's rows hold it
	 * (printPsswdOsoba: 0 none, 1 made); 0 for a person who is employed nowhere
	 */
	public static int getStatusPsswdOsoba(Connection c, String oznOsoba) throws SQLException {
		String status = kept(c, "SELECT MAX(psswdStatus) FROM printPsswdOsoba WHERE oznOsoba = ?", oznOsoba);
		return status == null ? 0 : Integer.parseInt(status.trim());
	}

	/** setDecryptPsswdStud: keeps a student's new password as given (studShadow); its status becomes 1 */
	public static void setDecryptPsswdStud(Connection c, String jmbag, String psswd) throws SQLException {
		update(c, "MERGE INTO studShadow (JMBAG, psswdStud) KEY (JMBAG) VALUES (?, ?)", jmbag, psswd);
		update(c, "UPDATE printPsswdStudGlava SET psswdStatus = '1' WHERE JMBAG = ?", jmbag);
	}

	/** getDecryptPsswdStud: the password kept for a student */
	public static String getDecryptPsswdStud(Connection c, String jmbag) throws SQLException {
		return kept(c, "SELECT psswdStud FROM studShadow WHERE JMBAG = ?", jmbag);
	}

	/**
	 * setEncryptPsswdOsoba: keeps a person's new password as given (_osobaShadow.encryptPsswdOsoba,
	 * as the persons' screens write it), which makes its status 1 (printPsswdOsoba)
	 */
	public static void setEncryptPsswdOsoba(Connection c, String oznOsoba, String psswd) throws SQLException {
		update(c, "MERGE INTO _osobaShadow (oznOsoba, psswdOsoba, encryptPsswdOsoba) KEY (oznOsoba) VALUES (?, NULL, ?)",
				oznOsoba, psswd);
	}

	/** getDecryptPsswdOsoba: the password kept for a person, as it was given */
	public static String getDecryptPsswdOsoba(Connection c, String oznOsoba) throws SQLException {
		return kept(c, "SELECT encryptPsswdOsoba FROM _osobaShadow WHERE oznOsoba = ?", oznOsoba);
	}

	/**
	 * srediSveZaOsobu: the person becomes a user under the login of the account made for it
	 * (osoba.login_name). The third argument is not used.
	 */
	public static void srediSveZaOsobu(Connection c, String oznOsoba, String login, String sifOrgJed) throws SQLException {
		update(c, "UPDATE osoba SET login_name = ? WHERE oznOsoba = ?", login, oznOsoba);
	}

	/** the first column of the first row of a query with its parameters, trimmed; null for none */
	private static String kept(Connection c, String sql, String... keys) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < keys.length; i++) ps.setString(i + 1, keys[i]);
		ResultSet rs = ps.executeQuery();
		String value = rs.next() ? rs.getString(1) : null;
		ps.close();
		return value == null ? null : value.trim();
	}

	// ------------------------------------------------------------------ tuition payments

	/** the payments of the XML load in work, each as recorded (oznIspravan 2) or failed (1) with its reason */
	private static final String UPLATA_TMP = "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS uplataSkolarinaTMP (JMBAG CHAR(10), "
			+ "imeStud CHAR(40), prezStud CHAR(40), pnbOdobrenja VARCHAR(40), iznosUplate VARCHAR(20), datumUplate CHAR(10), "
			+ "tekstPogreske VARCHAR(255), oznIspravan CHAR(1)) TRANSACTIONAL";

	/** createUplataSkolarinaGreskeTMP: an empty list of the payments for the XML load of tuition payments that starts */
	public static void createUplataSkolarinaGreskeTMP(Connection c) throws SQLException {
		update(c, UPLATA_TMP);
		update(c, "DELETE FROM uplataSkolarinaTMP");
	}

	/**
	 * obradiUplataSkolarina: a payment of the XML load; one whose reference is that (brDokument) of a live tuition
	 * debt (evidSkolarina, vrTran Z) of the institution sifVU is recorded against that debt as the student's payment
	 * (vrTran U, iznPotrazuje, on the date paid), any other is listed as failed with its reason
	 */
	public static void obradiUplataSkolarina(Connection c, String pnbOdobrenja, BigDecimal iznosUplate, Date datumUplate,
			int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(sifTran) FROM evidSkolarina "
				+ "WHERE sifVU = ? AND vrTran = 'Z' AND oznStorno = 'N' AND TRIM(brDokument) = TRIM(?)");
		ps.setInt(1, sifVU);
		ps.setString(2, pnbOdobrenja);
		ResultSet rs = ps.executeQuery();
		rs.next();
		String sifTran = rs.getString(1);
		ps.close();
		String iznos = iznosUplate.toPlainString(), datum = new SimpleDateFormat("dd.MM.yyyy").format(datumUplate);
		if (sifTran == null) {
			update(c, "INSERT INTO uplataSkolarinaTMP (pnbOdobrenja, iznosUplate, datumUplate, tekstPogreske, oznIspravan) "
					+ "VALUES (?, ?, ?, 'Ne postoji zadu\u017eenje \u0161kolarine s tim pozivom na broj.', '1')", pnbOdobrenja, iznos, datum);
			return;
		}
		update(c, "INSERT INTO evidSkolarina (sifTran, sifVU, JMBAG, sifUpGod, akGodina, nastGodina, paralelniStudij, rbrTran, "
				+ "vrTran, datTran, brDokument, iznPotrazuje, oznKnjiz, oznStorno) SELECT (SELECT MAX(sifTran) + 1 FROM evidSkolarina), "
				+ "sifVU, JMBAG, sifUpGod, akGodina, nastGodina, paralelniStudij, rbrTran, 'U', ?, brDokument, ?, 'N', 'N' "
				+ "FROM evidSkolarina WHERE sifTran = ?", datumUplate.toString(), iznos, sifTran);
		update(c, "INSERT INTO uplataSkolarinaTMP SELECT z.JMBAG, s.imeStud, s.prezStud, ?, ?, ?, NULL, '2' "
				+ "FROM evidSkolarina z LEFT JOIN stud s ON s.JMBAG = z.JMBAG WHERE z.sifTran = ?", pnbOdobrenja, iznos, datum, sifTran);
	}

	/**
	 * getUplataSkolarinaGreske: the payments of the last XML load, the failed ones with their reason before those
	 * recorded, each with its student; a load's payments are answered once
	 */
	public static ResultSet getUplataSkolarinaGreske(Connection c) throws SQLException {
		update(c, UPLATA_TMP);
		ResultSet rs = c.createStatement().executeQuery("SELECT JMBAG, imeStud, prezStud, pnbOdobrenja, iznosUplate, "
				+ "datumUplate, tekstPogreske, oznIspravan FROM uplataSkolarinaTMP ORDER BY oznIspravan, pnbOdobrenja");
		if (!columnsOnly(c)) update(c, "DELETE FROM uplataSkolarinaTMP");
		return rs;
	}

	// ------------------------------------------------------------------ persons, courses in a semester, thesis choices

	/**
	 * generiranjeOznOsoba: the code of a new person (osoba.oznOsoba, five characters): the initials
	 * of the first name and surname and, in three digits, the number after the highest of the codes
	 * with those initials
	 */
	public static String generiranjeOznOsoba(Connection c, String ime, String prez) throws SQLException {
		String inicijali = ime.trim() + prez.trim();
		String najveci = kept(c, "SELECT MAX(oznOsoba) FROM osoba WHERE oznOsoba LIKE ? AND REGEXP_LIKE(oznOsoba, '^..[0-9]{3}$')",
				inicijali + "___");
		return inicijali + String.format("%03d", najveci == null ? 1 : Integer.parseInt(najveci.substring(2)) + 1);
	}

	/** generirajRbrMobilnost: the number of a person's next mobility at an institution (osobaUstMobilnost) */
	public static int generirajRbrMobilnost(Connection c, String oznOsoba, String sifUstanova) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(rbrMobilnost), 0) + 1 FROM osobaUstMobilnost "
				+ "WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova));
	}

	/** insPredUNP: a course of the study element's programme in a semester (nasProgPred) */
	public static void insPredUNP(Connection c, String sifNasProgSmjer, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String rbrIspis) throws SQLException {
		update(c, "INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred) VALUES (?, ?, ?, ?, ?)",
				sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred);
	}

	/** delPredIzNP: the course out of the programme of the institution's study element in that year and semester */
	public static void delPredIzNP(Connection c, String sifVU, String sifSmjer, String akGodina, String rbrElUstNastUpis,
			String sifPred) throws SQLException {
		update(c, "DELETE FROM nasProgPred WHERE sifPred = ? AND sifNasProgSmjer IN (SELECT sifNasProgSmjer FROM nasProgSmjer "
				+ "WHERE sifVU = ? AND sifSmjer = ? AND akGodina = ? AND rbrElUstNastUpis = ?)", sifPred, sifVU, sifSmjer, akGodina,
				rbrElUstNastUpis);
	}

	/**
	 * getParalelniStudijZaDiplStud: the parallel study of the student's latest enrolment in the study
	 * element (upisGodine, upGodSmjer) at the institution; null without one
	 */
	public static String getParalelniStudijZaDiplStud(Connection c, String jmbag, String sifVU, String sifSmjer)
			throws SQLException {
		return kept(c, "SELECT u.paralelniStudij FROM upisGodine u JOIN upGodSmjer s ON s.sifUpGod = u.sifUpGod "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND s.sifSmjer = ? ORDER BY u.akGodina DESC, u.sifUpGod DESC", jmbag, sifVU, sifSmjer);
	}

	/**
	 * getOsobaTitula: a person's first name and surname with the short titles that the person's rows
	 * name: the title of the person's rank at the institution (osobaUst, zvanje) and the academic
	 * degree (akStup) before them, the professional title (strucniNaziv) after a comma. The last two
	 * arguments are not used.
	 */
	public static String getOsobaTitula(Connection c, String oznOsoba, String sifUstanova, String inicijali, String svrha)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT z.kratTitula, a.kratAkStup, o.imeOsoba, o.prezOsoba, s.kratStrucniNaziv "
				+ "FROM osoba o LEFT JOIN osobaUst u ON u.oznOsoba = o.oznOsoba AND u.sifUstanova = ? "
				+ "LEFT JOIN zvanje z ON z.sifZvanje = u.sifZvanje LEFT JOIN akStup a ON a.sifAkStup = o.sifAkStup "
				+ "LEFT JOIN strucniNaziv s ON s.sifStrucniNaziv = o.sifStrucniNaziv WHERE o.oznOsoba = ?");
		ps.setString(1, sifUstanova);
		ps.setString(2, oznOsoba);
		ResultSet rs = ps.executeQuery();
		StringBuilder titula = null;
		if (rs.next()) {
			titula = new StringBuilder();
			for (int i = 1; i <= 5; i++) {
				String dio = rs.getString(i) == null ? "" : rs.getString(i).trim();
				if (!dio.isEmpty()) titula.append(titula.length() == 0 ? "" : i == 5 ? ", " : " ").append(dio);
			}
		}
		ps.close();
		return titula == null ? null : titula.toString();
	}

	/** srediSveZaOsobuOld: what srediSveZaOsobu records, for each envelope of a batch */
	public static void srediSveZaOsobuOld(Connection c, String oznOsoba, String login, String sifOrgJed) throws SQLException {
		srediSveZaOsobu(c, oznOsoba, login, sifOrgJed);
	}

	// ------------------------------------------------------------------ sessions and news

	/** azurConnectAppLogin: records the start of a session, returns its number */
	public static ResultSet azurConnectAppLogin(Connection c, String app, String osArch, String osName,
			String osVersion, String osUser, String host, String appVersion, String javaVersion) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("connectId", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		update(c, "INSERT INTO _connectApp (connectId, login_name, appName, osArch, osName, osVersion, osUser, "
				+ "hostName, appVersion, javaVersion, vrijemePrijava) VALUES (0, @ifx_user, ?, ?, ?, ?, ?, ?, ?, ?, LOCALTIMESTAMP)",
				app, osArch, osName, osVersion, osUser, host, appVersion, javaVersion);
		rs.addRow(Integer.valueOf(value(c, "SELECT @ifx_serial")));
		return rs;
	}

	/** azurConnectAppLogout: records the end of a session */
	public static void azurConnectAppLogout(Connection c, int connectId) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("UPDATE _connectApp SET vrijemeOdjava = LOCALTIMESTAMP WHERE connectId = ?");
		ps.setInt(1, connectId);
		ps.executeUpdate();
		ps.close();
	}

	/** _checkFreshNews: the time of the latest news of an application */
	public static ResultSet _checkFreshNews(Connection c, String app) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MAX(n.datVrijemeNovost) FROM _novost n, _novostApplication a "
				+ "WHERE n.rbrNovost = a.rbrNovost AND a.appName = ?");
		ps.setString(1, app);
		return ps.executeQuery();
	}

	/** getLastViewedNews: when the user last read the news of an application (_novostAppLogin, azurNovostAppLoginCitanje) */
	public static ResultSet getLastViewedNews(Connection c, String app) throws SQLException {
		return query(c, "SELECT MAX(vrijemeCitanje) FROM _novostAppLogin WHERE login_name = @ifx_user AND appName = ?", app);
	}

	// ------------------------------------------------------------------ functions

	/** MDY(month, day, year) */
	public static Date mdy(int month, int day, int year) {
		return Date.valueOf(java.time.LocalDate.of(year, month, day));
	}

	/** the regular expression of a MATCHES pattern given at run time */
	public static String ifx_matches(String pattern) {
		return pattern == null ? null : IfxSql.regexPattern(pattern);
	}

	private static Map<String, Integer> columns;

	/**
	 * The answer of a procedure the stand-in does not rebuild: no rows, with as many columns as its
	 * callers read (procedures.txt), since the program checks the column count first.
	 */
	static synchronized ResultSet noRows(String procedure) {
		if (columns == null) {
			columns = new HashMap<String, Integer>();
			try (InputStream in = IfxProcedures.class.getResourceAsStream("procedures.txt")) {
				for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
					String[] p = line.trim().split("\\s+");
					if (p.length == 2 && !line.startsWith("#")) columns.put(p[0].toLowerCase(Locale.ROOT), Integer.valueOf(p[1]));
				}
			} catch (IOException | NullPointerException e) {
				// without the list the answer has no columns
			}
		}
		SimpleResultSet rs = new SimpleResultSet();
		rs.setAutoClose(false);
		Integer n = columns.get(procedure.toLowerCase(Locale.ROOT));
		for (int i = 1; n != null && i <= n; i++) rs.addColumn("c" + i, Types.VARCHAR, 255, 0);
		return rs;
	}

	/** an unknown function: the server's own logic, not rebuilt */
	public static String unknown(String... args) {
		return null;
	}

	// ------------------------------------------------------------------ exam groups

	/**
	 * selectIspitGrupa: the exam group of any kind (written, oral, committee, committee after an
	 * appeal) as the exam-schedule screens read it back after an insert and check it is still there:
	 * its code, institution, date of the exam period, kind, comment and whether its written schedule
	 * is published; no row once it is deleted
	 */
	public static ResultSet selectIspitGrupa(Connection c, int sifIspitGrupa) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT sifIspitGrupa, sifVU, datumRok, vrstaIspita, komentar, objavRaspPismeni "
				+ "FROM ispitGrupa WHERE sifIspitGrupa = ?");
		ps.setInt(1, sifIspitGrupa);
		return ps.executeQuery();
	}

	/**
	 * okUpdateIspitGrupa: 1 when the login may work with every subject of the exam group, which here
	 * is when the group belongs to an institution it works for (mozePrikazIspitGrupa), else 0
	 */
	public static ResultSet okUpdateIspitGrupa(Connection c, int sifIspitGrupa) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("okUpdate", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		rs.addRow(mozePrikazIspitGrupa(c, sifIspitGrupa));
		return rs;
	}

	// ------------------------------------------------------------------ tuition of the institution

	/**
	 * insertSkolarinaVUTemp: the tuition fees of a study of the institution in an academic year, as
	 * the tuition screen lists them in the session's temporary table _skolarinaVUTemp: a row for each
	 * year of the study (its semesters, trajeElUstNast, over those of a year, brojElAkGod), each
	 * funding basis, each centre of the institution, each number of semesters paid in a year and each
	 * enrolment indicator, with the fee, instalments and ECTS flag that skolarinaVU holds for it
	 */
	public static void insertSkolarinaVUTemp(Connection c, int sifVU, int sifSmjer, int akGodina) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("SELECT (COALESCE(s.trajeElUstNast, 1) + COALESCE(e.brojElAkGod, 1) - 1) "
				+ "/ COALESCE(e.brojElAkGod, 1), COALESCE(e.brojElAkGod, 1) FROM smjer s LEFT JOIN elUstNast e ON e.oznElUstNast = s.oznElUstNast "
				+ "WHERE s.sifVU = ? AND s.sifSmjer = ?");
		ps.setInt(1, sifVU);
		ps.setInt(2, sifSmjer);
		ResultSet rs = ps.executeQuery();
		int godine = rs.next() ? rs.getInt(1) : 0, semestri = godine > 0 ? rs.getInt(2) : 0;
		ps.close();
		ps = c.prepareStatement("INSERT INTO _skolarinaVUTemp (sifVU, sifSmjer, akGodina, nastGodina, sifTemeljFin, "
				+ "oznCentarVU, oznElUstNast, brElUstNast, sifIndUpis, iznosSkolarina, maxBrojRata, skolarinaPoECTS) "
				+ "SELECT s.sifVU, s.sifSmjer, ?, ?, t.sifTemeljFin, cv.oznCentarVU, s.oznElUstNast, ?, i.sifIndUpis, "
				+ "v.iznosSkolarina, v.maxBrojRata, v.skolarinaPoECTS FROM smjer s CROSS JOIN temeljFinStudij t "
				+ "JOIN centarVU cv ON cv.sifVU = s.sifVU CROSS JOIN indUpis i "
				+ "LEFT JOIN skolarinaVU v ON v.sifVU = s.sifVU AND v.akGodina = ? AND v.sifSmjer = s.sifSmjer AND v.nastGodina = ? "
				+ "AND v.sifTemeljFin = t.sifTemeljFin AND v.oznCentarVU = cv.oznCentarVU AND v.oznElUstNast = s.oznElUstNast "
				+ "AND v.brElUstNast = ? AND v.sifIndUpis = i.sifIndUpis WHERE s.sifVU = ? AND s.sifSmjer = ?");
		for (int godina = 1; godina <= godine; godina++) {
			for (int semestar = 1; semestar <= semestri; semestar++) {
				int[] values = {akGodina, godina, semestar, akGodina, godina, semestar, sifVU, sifSmjer};
				for (int i = 0; i < values.length; i++) ps.setInt(i + 1, values[i]);
				ps.executeUpdate();
			}
		}
		ps.close();
	}

	/**
	 * insertSkolarinaVU: a row of the tuition screen's list saved into skolarinaVU; a row without a
	 * fee has none there
	 */
	public static void insertSkolarinaVU(Connection c, int sifVU, int sifSmjer, int akGodina, int nastGodina, int sifTemeljFin,
			String oznCentarVU, String oznElUstNast, int brElUstNast, int sifIndUpis, BigDecimal iznosSkolarina,
			Integer maxBrojRata, String skolarinaPoECTS) throws SQLException {
		if (columnsOnly(c)) return;
		String key = " WHERE sifVU = ? AND akGodina = ? AND sifSmjer = ? AND sifTemeljFin = ? AND oznCentarVU = ? "
				+ "AND oznElUstNast = ? AND sifIndUpis = ? AND nastGodina = ? AND brElUstNast = ?";
		PreparedStatement ps = c.prepareStatement("DELETE FROM skolarinaVU" + key);
		Object[] values = {sifVU, akGodina, sifSmjer, sifTemeljFin, oznCentarVU, oznElUstNast, sifIndUpis, nastGodina, brElUstNast,
				iznosSkolarina, maxBrojRata, skolarinaPoECTS};
		for (int i = 0; i < 9; i++) ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
		if (iznosSkolarina == null) return;
		ps = c.prepareStatement("INSERT INTO skolarinaVU (sifVU, akGodina, sifSmjer, sifTemeljFin, oznCentarVU, oznElUstNast, "
				+ "sifIndUpis, nastGodina, brElUstNast, iznosSkolarina, maxBrojRata, skolarinaPoECTS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * lockSkolarinaVUGl: the lock the tuition list takes on its head before its fees are edited, also
	 * of a new head without fees yet: how many studies of the institution carry the head's study code
	 */
	public static ResultSet lockSkolarinaVUGl(Connection c, int akGodina, int sifSmjer, int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM smjer WHERE sifVU = ? AND sifSmjer = ?");
		ps.setInt(1, sifVU);
		ps.setInt(2, sifSmjer);
		return ps.executeQuery();
	}

	/** lockSkolarinaVUGlPDS: lockSkolarinaVUGl as the postgraduate application takes it */
	public static ResultSet lockSkolarinaVUGlPDS(Connection c, int akGodina, int sifSmjer, int sifVU) throws SQLException {
		return lockSkolarinaVUGl(c, akGodina, sifSmjer, sifVU);
	}

	/** getOznValutaAkGodina: the currency of an academic year's tuition, the euro from 2023 on */
	public static String getOznValutaAkGodina(Integer akGodina) {
		return akGodina == null ? null : akGodina >= 2023 ? "eur" : "kn";
	}

	/** getIznosUValuti: an amount in one currency (kn, eur) converted into another at the fixed rate */
	public static BigDecimal getIznosUValuti(BigDecimal iznos, String oznValutaIz, String oznValutaU) {
		if (iznos == null || oznValutaIz == null || oznValutaU == null) return null;
		if (oznValutaIz.trim().equals(oznValutaU.trim())) return iznos;
		return oznValutaU.trim().equals("kn") ? iznos.multiply(TECAJ_EURO).setScale(2, java.math.RoundingMode.HALF_UP)
				: iznos.divide(TECAJ_EURO, 2, java.math.RoundingMode.HALF_UP);
	}

	// ------------------------------------------------------------------ postgraduate student office

	/**
	 * ponudiUpisGodine: what a new year enrolment of the student's study offers (akGodina, nastGodina,
	 * sifTemeljFin, oznCentarVU, sifIndUpis, studentGost, datUpis, sifPrethUpGod, sifPosStat, koristiPosStat):
	 * the year after the study's last enrolment (upisGodine) and the teaching year after its one, else the
	 * institution's latest academic year (akGodinaList), else the current one, and the first teaching year;
	 * not a guest, enrolled today, the last enrolment as the one before; the rest left to the screen
	 */
	public static ResultSet ponudiUpisGodine(Connection c, String sifVU, String jmbag, String paralelniStudij)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("akGodina", Types.SMALLINT, 5, 0);
		rs.addColumn("nastGodina", Types.SMALLINT, 5, 0);
		rs.addColumn("sifTemeljFin", Types.SMALLINT, 5, 0);
		rs.addColumn("oznCentarVU", Types.CHAR, 10, 0);
		rs.addColumn("sifIndUpis", Types.SMALLINT, 5, 0);
		rs.addColumn("studentGost", Types.CHAR, 1, 0);
		rs.addColumn("datUpis", Types.DATE, 0, 0);
		rs.addColumn("sifPrethUpGod", Types.INTEGER, 10, 0);
		rs.addColumn("sifPosStat", Types.SMALLINT, 5, 0);
		rs.addColumn("koristiPosStat", Types.CHAR, 1, 0);
		if (columnsOnly(c)) return rs;
		PreparedStatement ps = c.prepareStatement("SELECT akGodina + 1, nastGodina + 1, sifUpGod FROM upisGodine "
				+ "WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ? ORDER BY akGodina DESC, nastGodina DESC LIMIT 1");
		ps.setString(1, sifVU);
		ps.setString(2, jmbag);
		ps.setString(3, paralelniStudij);
		ResultSet zadnji = ps.executeQuery();
		Object[] row = new Object[10];
		if (zadnji.next()) {
			row[0] = zadnji.getInt(1);
			row[1] = zadnji.getInt(2);
			row[7] = zadnji.getInt(3);
		} else {
			String akGodina = kept(c, "SELECT MAX(akGodina) FROM akGodinaList WHERE sifVU = ?", sifVU);
			java.time.LocalDate danas = java.time.LocalDate.now();
			row[0] = akGodina != null ? Integer.parseInt(akGodina) : danas.getYear() - (danas.getMonthValue() < 10 ? 1 : 0);
			row[1] = 1;
		}
		ps.close();
		row[5] = "N";
		row[6] = new Date(System.currentTimeMillis());
		rs.addRow(row);
		return rs;
	}

	/** ponudiDatPravaDo: the student's rights on the study last until the end of the academic year, 30 September */
	public static ResultSet ponudiDatPravaDo(Connection c, String sifVU, String jmbag, String paralelniStudij,
			String akGodina) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("datPravaDo", Types.DATE, 0, 0);
		if (columnsOnly(c)) return rs;
		if (akGodina != null) rs.addRow(Date.valueOf((Integer.parseInt(akGodina.trim()) + 1) + "-09-30"));
		return rs;
	}

	/**
	 * insertStudStudijVU: the student's study at the institution (studStudijVU) that a first year enrolment
	 * opens, with the rights until datPravaDo, the classification it comes from and the transfer number;
	 * the student's first study there is the main one. The fifth and sixth arguments are not used.
	 */
	public static void insertStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String datPravaDo, String p5, String p6, String akGodinaRazred, String rbrRokRazred, String sifSmjerRazred,
			String rbrPrijavaRazred, String rbrPrelaz) throws SQLException {
		String glavni = kept(c, "SELECT CASE WHEN COUNT(*) = 0 THEN 'D' ELSE 'N' END FROM studStudijVU WHERE JMBAG = ?", jmbag);
		update(c, "INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij, datPravaDo, oznGlavniStudij, akGodinaRazred, "
				+ "rbrRokRazred, sifSmjerRazred, rbrPrijavaRazred, rbrPrelaz) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", jmbag, sifVU, paralelniStudij, datPravaDo, glavni, akGodinaRazred, rbrRokRazred,
				sifSmjerRazred, rbrPrijavaRazred, rbrPrelaz);
	}

	/**
	 * srediUpisGodineRbrElustNastPDS: the semesters of a year enrolment (upisGodineRbrElUstNastPDS), the
	 * winter one (1) and the summer one (2), each with the semester of the study enrolled in it, or none
	 */
	public static void srediUpisGodineRbrElustNastPDS(Connection c, String sifUpGod, String zima, String ljeto)
			throws SQLException {
		String[] upisani = {zima, ljeto};
		for (int i = 0; i < 2; i++) {
			update(c, "MERGE INTO upisGodineRbrElUstNastPDS (sifUpGod, rbrElUstNast, oznElUstNast, sifVU, rbrElUstNastUpis) "
					+ "KEY (sifUpGod, rbrElUstNast) SELECT sifUpGod, ?, (SELECT MIN(oznElUstNast) FROM elUstNastVU "
					+ "WHERE elUstNastVU.sifVU = upisGodine.sifVU), sifVU, ? FROM upisGodine WHERE sifUpGod = ?",
					String.valueOf(i + 1), upisani[i], sifUpGod);
		}
	}

	/**
	 * zaduzenjaOdgovarajuAllUzEuro: whether the debts recorded for a year enrolment (evidSkolarina: charges Z less
	 * approvals O, not cancelled) match the tuition the institution defines for it (skolarinaVU, for its year,
	 * elements, funding, centre and enrolment indicator), in euro: 1 when they do or when it defines none, else 0;
	 * with both amounts and the currency
	 */
	public static ResultSet zaduzenjaOdgovarajuAllUzEuro(Connection c, String jmbag, String sifVU, String akGodina,
			String nastGodina, String paralelniStudij, String sifUpGod) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("odgovara", Types.SMALLINT, 5, 0);
		rs.addColumn("iznosDefSkolarina", Types.DECIMAL, 10, 2);
		rs.addColumn("iznosEvidSkolarina", Types.DECIMAL, 10, 2);
		rs.addColumn("oznValuta", Types.CHAR, 3, 0);
		if (columnsOnly(c)) return rs;
		String definirano = kept(c, "SELECT SUM(s.iznosSkolarina) FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN skolarinaVU s ON s.sifVU = u.sifVU AND s.akGodina = u.akGodina AND s.sifSmjer = g.sifSmjer "
				+ "AND s.sifTemeljFin = u.sifTemeljFin AND s.oznCentarVU = u.oznCentarVU AND s.sifIndUpis = u.sifIndUpis "
				+ "WHERE u.sifUpGod = ?", sifUpGod);
		String evidentirano = kept(c, "SELECT COALESCE(SUM(CASE WHEN vrTran = 'Z' THEN iznDuguje ELSE -iznDuguje END), 0) "
				+ "FROM evidSkolarina WHERE sifUpGod = ? AND vrTran IN ('Z', 'O') AND oznStorno = 'N'", sifUpGod);
		BigDecimal def = definirano == null ? null : new BigDecimal(definirano), evid = new BigDecimal(evidentirano);
		rs.addRow(def == null || def.compareTo(evid) == 0 ? 1 : 0, def, evid, "eur");
		return rs;
	}

	/** jePDSparalelniStudij: 1 when the student's study at the institution is a postgraduate one (studStudijVUPDS), else 0 */
	public static int jePDSparalelniStudij(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM studStudijVUPDS WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?");
		ps.setString(1, jmbag);
		ps.setString(2, sifVU);
		ps.setString(3, paralelniStudij);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int pds = rs.getInt(1) > 0 ? 1 : 0;
		ps.close();
		return pds;
	}

	/**
	 * getUpisniPodaci: the last year enrolment of the student's study (upisGodine): the way its element is run
	 * (smjer.nacinIzvedbe), its academic years and teaching year, the element's length in units of teaching
	 * (trajeElUstNast) with their name (elUstNast) and the highest semester enrolled (upisGodineRbrElUstNastPDS,
	 * else the teaching year's last) with the same name; no row without an enrolment
	 */
	public static ResultSet getUpisniPodaci(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT s.nacinIzvedbe, u.akGodina, u.akGodina + 1, u.nastGodina, "
				+ "s.trajeElUstNast, e.nazElUstNast, COALESCE((SELECT MAX(p.rbrElUstNastUpis) FROM upisGodineRbrElUstNastPDS p "
				+ "WHERE p.sifUpGod = u.sifUpGod), u.nastGodina * e.brojElAkGod), e.nazElUstNast "
				+ "FROM upisGodine u LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "LEFT JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer LEFT JOIN elUstNast e ON e.oznElUstNast = s.oznElUstNast "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? ORDER BY u.akGodina DESC, u.nastGodina DESC, g.sifSmjer LIMIT 1");
		ps.setString(1, jmbag);
		ps.setString(2, sifVU);
		ps.setString(3, paralelniStudij);
		return ps.executeQuery();
	}

	/** ponudiJezikPotvrdaVU: the language a certificate of the institution is issued in (potvrdaJezikVU), the default one first */
	public static ResultSet ponudiJezikPotvrdaVU(Connection c, String sifVU, String sifPotvrda) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT p.oznJezik FROM potvrdaJezikVU p JOIN jezik j ON j.oznJezik = p.oznJezik "
				+ "WHERE p.sifVU = ? AND p.sifPotvrda = ? ORDER BY j.defJezik DESC, j.rbr LIMIT 1");
		ps.setString(1, sifVU);
		ps.setString(2, sifPotvrda);
		return ps.executeQuery();
	}

	/** postojiJezikPotvrdaVU: 1 when the institution issues the certificate in the language (potvrdaJezikVU), else 0 */
	public static int postojiJezikPotvrdaVU(Connection c, String sifVU, String sifPotvrda, String oznJezik)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM potvrdaJezikVU WHERE sifVU = ? AND sifPotvrda = ? AND oznJezik = ?");
		ps.setString(1, sifVU);
		ps.setString(2, sifPotvrda);
		ps.setString(3, oznJezik);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int postoji = rs.getInt(1) > 0 ? 1 : 0;
		ps.close();
		return postoji;
	}

	/**
	 * evidIzdanaPotvrda: records a certificate issued to the student (izdanaPotvrda) under the institution's next
	 * number, now, with whether it is printed with the note on its issue without a fee
	 * (ispisPotvrdaBezPristojbe); answers the number.
	 */
	public static ResultSet evidIzdanaPotvrda(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String akGodina, String sifPotvrda, String sifSvrhaPotvrde, String oznJezik, String ispisNepolozPredmeta,
			String ispisPotvrdaBezPristojbe) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrPotvrda", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String rbr = kept(c, "SELECT COALESCE(MAX(CAST(rbrPotvrda AS INTEGER)), 0) + 1 FROM izdanaPotvrda WHERE sifVU = ?", sifVU);
		update(c, "INSERT INTO izdanaPotvrda (JMBAG, akGodina, oznJezik, paralelniStudij, rbrPotvrda, sifPotvrda, sifSvrhaPotvrde, "
				+ "sifVU, ispisNepolozPredmeta, ispisPotvrdaBezPristojbe, vrijeme) VALUES (?, ?, ?, ?, ?, ?, COALESCE(?, 0), ?, ?, ?, "
				+ "CAST(LOCALTIMESTAMP(0) AS VARCHAR))", jmbag, akGodina, oznJezik, paralelniStudij, rbr, sifPotvrda, sifSvrhaPotvrde,
				sifVU, ispisNepolozPredmeta, ispisPotvrdaBezPristojbe);
		rs.addRow(Integer.valueOf(rbr));
		return rs;
	}

	// ------------------------------------------------------------------ exam chain

	/** chkMozeEvidRok: 1 when exam periods of the kind oznVrstaRok may be entered (a kind in vrstaRok), else 0 */
	public static int chkMozeEvidRok(Connection c, String oznVrstaRok) throws SQLException {
		return kept(c, "SELECT oznVrstaRok FROM vrstaRok WHERE oznVrstaRok = ?", oznVrstaRok) != null ? 1 : 0;
	}

	/** _3rokGlava: the lock of the exam periods' head, its course (pred); answers how many rows carry the key */
	public static int _3rokGlava(Connection c, String sifPred) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COUNT(*) FROM pred WHERE sifPred = ?", sifPred));
	}

	/** _3ispitGlava: the lock of the registrations' head, its exam period (rok); answers how many rows carry the key */
	public static int _3ispitGlava(Connection c, String sifPred, Date datumRok) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ?");
		ps.setString(1, sifPred);
		ps.setDate(2, datumRok);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int count = rs.getInt(1);
		ps.close();
		return count;
	}

	/**
	 * getUpisObavioSveZaAkGodinaRokPredmet: D when the student's enrolment at the institution in the
	 * academic year of the period's date (from October on), which holds the course (upPred), is complete
	 * (upisGodine.obavioSve), else N
	 */
	public static ResultSet getUpisObavioSveZaAkGodinaRokPredmet(Connection c, String sifVU, String jmbag, String sifPred,
			Date datumRok) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("obavioSve", Types.CHAR, 1, 0);
		if (columnsOnly(c)) return rs;
		java.time.LocalDate datum = datumRok.toLocalDate();
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod "
				+ "WHERE u.sifVU = ? AND u.JMBAG = ? AND p.sifPred = ? AND u.akGodina = ? AND u.obavioSve = 'D'");
		ps.setString(1, sifVU);
		ps.setString(2, jmbag);
		ps.setString(3, sifPred);
		ps.setInt(4, datum.getMonthValue() >= 10 ? datum.getYear() : datum.getYear() - 1);
		ResultSet r = ps.executeQuery();
		r.next();
		rs.addRow(r.getInt(1) > 0 ? "D" : "N");
		ps.close();
		return rs;
	}

	/**
	 * vratiLokalnuOcjenu: the short name of the grade sifOcjena (an ECTS grade, as the exam screens store
	 * it) in the grading of the institution sifVU (paramVU.oznVrstaOcjena): the grade itself where that is
	 * ECTS, else the grade that ocjenaUOcjena maps onto it; NULL without one
	 */
	public static String vratiLokalnuOcjenu(Connection c, Integer sifOcjena, Integer sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(o.kratOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena "
				+ "WHERE p.sifVU = ? AND (p.oznVrstaOcjena = 'ECTS' AND o.sifOcjena = ? "
				+ "OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = ?))");
		ps.setObject(1, sifVU);
		ps.setObject(2, sifOcjena);
		ps.setObject(3, sifOcjena);
		ResultSet rs = ps.executeQuery();
		String kratOcjena = rs.next() ? rs.getString(1) : null;
		ps.close();
		return kratOcjena == null ? null : kratOcjena.trim();
	}

	/** odrediRbrIzlaz: the student's attempt at the course in the period datumRok, one above the student's earlier periods (ispit) */
	public static int odrediRbrIzlaz(Connection c, String jmbag, String sifPred, Date datumRok) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) + 1 FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumRok < ?");
		ps.setString(1, jmbag);
		ps.setString(2, sifPred);
		ps.setDate(3, datumRok);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int rbr = rs.getInt(1);
		ps.close();
		return rbr;
	}

	/**
	 * zadnjiDanPrijave: the end of registration for a period of the institution sifVU: paramVU.brDanaZaPrijavu
	 * days before the period's date, at the time of day of paramVU.vrijemePrijavaDo (midnight without it); no
	 * row without the institution's number of days
	 */
	public static ResultSet zadnjiDanPrijave(Connection c, String sifVU, Date datumRok) throws SQLException {
		return zadnjiDan(c, "brDanaZaPrijavu, vrijemePrijavaDo", sifVU, datumRok);
	}

	/** zadnjiDanOdjave: the end of deregistration, as zadnjiDanPrijave with paramVU.brDanaZaOdjavu and vrijemeOdjavaDo */
	public static ResultSet zadnjiDanOdjave(Connection c, String sifVU, Date datumRok) throws SQLException {
		return zadnjiDan(c, "brDanaZaOdjavu, vrijemeOdjavaDo", sifVU, datumRok);
	}

	private static ResultSet zadnjiDan(Connection c, String columns, String sifVU, Date datumRok) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("vrijeme", Types.TIMESTAMP, 0, 0);
		if (columnsOnly(c)) return rs;
		PreparedStatement ps = c.prepareStatement("SELECT " + columns + " FROM paramVU WHERE sifVU = ?");
		ps.setString(1, sifVU);
		ResultSet p = ps.executeQuery();
		if (p.next() && p.getObject(1) != null) {
			java.time.LocalTime sat = p.getTimestamp(2) == null ? java.time.LocalTime.MIDNIGHT : p.getTimestamp(2).toLocalDateTime().toLocalTime();
			rs.addRow(java.sql.Timestamp.valueOf(datumRok.toLocalDate().minusDays(p.getInt(1)).atTime(sat)));
		}
		ps.close();
		return rs;
	}

	// ------------------------------------------------------------------ helpers

	/** true while H2 asks only for the result columns (when the call is prepared) */
	private static boolean columnsOnly(Connection c) throws SQLException {
		return c.getMetaData().getURL().startsWith("jdbc:columnlist:");
	}

	private static void set(Connection c, String variable, String value) throws SQLException {
		update(c, "SET " + variable + " = ?", value);
	}

	private static String value(Connection c, String sql) throws SQLException {
		ResultSet rs = c.createStatement().executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	private static void update(Connection c, String sql, String... values) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
		ps.execute();
		ps.close();
	}

	// ------------------------------------------------------------------ extra exam attempts, mobility programmes, break of study, tuition ledger, unique constraints

	/**
	 * getBrojDodatnihIzlazaka: the extra attempts at a course that the rules for exams before a committee
	 * give the student (the elements, elemPraviloIspitPov, of the institution's rules, praviloIspitPov, for
	 * the academic year of the decision's date, from October on, and for a study the student is enrolled
	 * in or for all studies); no row without such a rule. The course and the reason are not used.
	 */
	public static ResultSet getBrojDodatnihIzlazaka(Connection c, String jmbag, String sifPred, String sifVU, Date datumRjesenje,
			String oznRazlog) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("brojIspit", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		java.time.LocalDate datum = datumRjesenje.toLocalDate();
		int akGodina = datum.getMonthValue() >= 10 ? datum.getYear() : datum.getYear() - 1;
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(e.sifElemPraviloIspitPov) FROM praviloIspitPov p "
				+ "JOIN elemPraviloIspitPov e ON e.sifPraviloIspitPov = p.sifPraviloIspitPov WHERE p.sifVU = ? "
				+ "AND (p.akGodinaOd IS NULL OR p.akGodinaOd <= ?) AND (p.akGodinaDo IS NULL OR p.akGodinaDo >= ?) "
				+ "AND (p.sifSmjer IS NULL OR p.sifSmjer IN (SELECT g.sifSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "WHERE u.JMBAG = ? AND u.sifVU = p.sifVU))");
		ps.setString(1, sifVU);
		ps.setInt(2, akGodina);
		ps.setInt(3, akGodina);
		ps.setString(4, jmbag);
		ResultSet r = ps.executeQuery();
		r.next();
		if (r.getInt(1) > 0) rs.addRow(r.getInt(1));
		ps.close();
		return rs;
	}

	/** genSifProgramLL: the code of a new mobility programme (programLL), one above the highest so far */
	public static int genSifProgramLL(Connection c) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(sifProgramLL), 0) + 1 FROM programLL"));
	}

	/**
	 * getSmjerOnParalelStudij: the name of the study element (smjer) of the student's last year enrolment in
	 * the study at the institution (upisGodine, upGodSmjer); NULL without one
	 */
	public static String getSmjerOnParalelStudij(Connection c, String sifVU, String jmbag, String paralelniStudij)
			throws SQLException {
		return zadnjiSmjer(c, "nazSmjer", sifVU, jmbag, paralelniStudij);
	}

	/** a column of the study element (smjer) of the student's last year enrolment in the study at the institution */
	private static String zadnjiSmjer(Connection c, String stupac, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		return kept(c, "SELECT s." + stupac + " FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer WHERE u.sifVU = ? AND u.JMBAG = ? AND u.paralelniStudij = ? "
				+ "ORDER BY u.akGodina DESC, u.sifUpGod DESC, g.sifSmjer LIMIT 1", sifVU, jmbag, paralelniStudij);
	}

	/** genBrojRjesenjePrekid: the next generated number of a decision on a break of study at the institution (prekid) */
	public static int genBrojRjesenjePrekid(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "prekid", sifVU);
	}

	/** getOznValutaDatum: the currency of an amount recorded on a date, the euro from 2023 on */
	public static String getOznValutaDatum(Date datum) {
		return datum == null ? null : datum.toLocalDate().getYear() >= 2023 ? "eur" : "kn";
	}

	/**
	 * getIznosSkolarina2UzEuro: the tuition that the institution defines for a year enrolment (skolarinaVU, as
	 * zaduzenjaOdgovarajuAllUzEuro finds it), in the currency asked for; NULL where it defines none
	 */
	public static BigDecimal getIznosSkolarina2UzEuro(Connection c, String sifUpGod, String oznValuta) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT SUM(s.iznosSkolarina), MIN(u.akGodina) FROM upisGodine u "
				+ "JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod JOIN skolarinaVU s ON s.sifVU = u.sifVU AND s.akGodina = u.akGodina "
				+ "AND s.sifSmjer = g.sifSmjer AND s.sifTemeljFin = u.sifTemeljFin AND s.oznCentarVU = u.oznCentarVU "
				+ "AND s.sifIndUpis = u.sifIndUpis WHERE u.sifUpGod = ?");
		ps.setString(1, sifUpGod);
		ResultSet rs = ps.executeQuery();
		rs.next();
		BigDecimal iznos = getIznosUValuti(rs.getBigDecimal(1), getOznValutaAkGodina(rs.getInt(2)), oznValuta);
		ps.close();
		return iznos;
	}

	/**
	 * saldoStudentaUzEuro: the balance of the student's tuition records (evidSkolarina, not cancelled) of the
	 * study at the institution, of one academic and teaching year where they are given: what the student
	 * is owed (iznPotrazuje: payments and refunds) less what the student owes (iznDuguje: charges and
	 * approvals), each amount converted from the currency of its date into the one asked for
	 */
	public static BigDecimal saldoStudentaUzEuro(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij, String oznValuta) throws SQLException {
		return saldoStudentaNaDanUzEuro(c, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null, oznValuta);
	}

	/** saldoStudentaNaDanUzEuro: the balance of saldoStudentaUzEuro from the records up to a date */
	public static BigDecimal saldoStudentaNaDanUzEuro(Connection c, String sifVU, String jmbag, String akGodina,
			String nastGodina, String paralelniStudij, Date datum, String oznValuta) throws SQLException {
		return skolarina(c, "COALESCE(iznPotrazuje, 0) - COALESCE(iznDuguje, 0)", sifVU, jmbag, akGodina, nastGodina, paralelniStudij,
				datum, oznValuta);
	}

	/** promjenaSkolarinaRjesGodStudijUzEuro: the approvals (vrTran O) of the year's tuition records, as saldoStudentaUzEuro reckons */
	public static BigDecimal promjenaSkolarinaRjesGodStudijUzEuro(Connection c, String sifVU, String jmbag, String akGodina,
			String nastGodina, String paralelniStudij, String oznValuta) throws SQLException {
		return skolarina(c, "CASE WHEN vrTran = 'O' THEN iznDuguje END", sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null,
				oznValuta);
	}

	/** dugovanjeGodStudijUzEuro: what the year's tuition records charge (iznDuguje: Z and O), as saldoStudentaUzEuro reckons */
	public static BigDecimal dugovanjeGodStudijUzEuro(Connection c, String sifVU, String jmbag, String akGodina,
			String nastGodina, String paralelniStudij, String oznValuta) throws SQLException {
		return skolarina(c, "iznDuguje", sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null,
				oznValuta);
	}

	/** potrazivanjeGodStudijUzEuro: what the year's tuition records credit (iznPotrazuje: U and P), as saldoStudentaUzEuro reckons */
	public static BigDecimal potrazivanjeGodStudijUzEuro(Connection c, String sifVU, String jmbag, String akGodina,
			String nastGodina, String paralelniStudij, String oznValuta) throws SQLException {
		return skolarina(c, "iznPotrazuje", sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null, oznValuta);
	}

	/** the sum of an amount of the student's tuition records that are not cancelled, in the currency asked for */
	private static BigDecimal skolarina(Connection c, String iznos, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij, Date datum, String oznValuta) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + iznos + ", datTran FROM evidSkolarina WHERE sifVU = ? AND JMBAG = ? "
				+ "AND paralelniStudij = ? AND (CAST(? AS SMALLINT) IS NULL OR akGodina = ?) AND (CAST(? AS SMALLINT) IS NULL OR nastGodina = ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR datTran <= ?) AND COALESCE(oznStorno, 'N') = 'N'");
		ps.setString(1, sifVU);
		ps.setString(2, jmbag);
		ps.setString(3, paralelniStudij);
		ps.setString(4, akGodina);
		ps.setString(5, akGodina);
		ps.setString(6, nastGodina);
		ps.setString(7, nastGodina);
		ps.setDate(8, datum);
		ps.setDate(9, datum);
		ResultSet rs = ps.executeQuery();
		BigDecimal suma = BigDecimal.ZERO;
		while (rs.next()) {
			BigDecimal dio = getIznosUValuti(rs.getBigDecimal(1), getOznValutaDatum(rs.getDate(2)), oznValuta);
			if (dio != null) suma = suma.add(dio);
		}
		ps.close();
		return suma;
	}

	/**
	 * _uniqueConstrCols: the table and the columns, in their order, of the unique constraint named as a
	 * broken one is named (the table's name for its primary key, else the constraint's or its index's),
	 * from the database's own catalogue
	 */
	public static ResultSet _uniqueConstrCols(Connection c, String cname) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT k.table_name tabname, k.column_name colname "
				+ "FROM information_schema.table_constraints t JOIN information_schema.key_column_usage k "
				+ "ON k.constraint_schema = t.constraint_schema AND k.constraint_name = t.constraint_name "
				+ "WHERE t.constraint_type IN ('PRIMARY KEY', 'UNIQUE') AND (t.constraint_type = 'PRIMARY KEY' "
				+ "AND LOWER(t.table_name) = LOWER(?) OR LOWER(t.constraint_name) = LOWER(?) OR LOWER(t.index_name) = LOWER(?)) "
				+ "ORDER BY k.ordinal_position");
		ps.setString(1, cname);
		ps.setString(2, cname);
		ps.setString(3, cname);
		return ps.executeQuery();
	}

	// ------------------------------------------------------------------ end-of-studies documents (eDiplome)

	/**
	 * getISVULoginNameForUser: the login the session works as (the one setAuthorizationAndRole took),
	 * which the requests for end-of-studies documents record
	 */
	public static String getISVULoginNameForUser(Connection c) throws SQLException {
		return value(c, "SELECT @login");
	}

	/**
	 * mozeKoristitiDisis: D when the login's person (rtOrgJed.oznOsoba) holds, at an institution the
	 * login works for, the function of making end-of-studies documents (CPFunkcijaUISVU 935, in the
	 * seed) in cPOsobaUstFunkcija on the current day, as the persons' permission screens give it; else N
	 */
	public static ResultSet mozeKoristitiDisis(Connection c, String login) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("mozeKoristiti", Types.CHAR, 1, 0);
		if (columnsOnly(c)) return rs;
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rtOrgJed r JOIN cPOsobaUstFunkcija f "
				+ "ON f.oznOsoba = r.oznOsoba AND f.sifOrgJed = r.sifOrgJed WHERE r.login_name = TRIM(?) "
				+ "AND f.sifFunkcijaUISVU = " + FUNKCIJA_EDIPLOME + " AND (f.datumOd IS NULL OR f.datumOd <= CURRENT_DATE) "
				+ "AND (f.datumDo IS NULL OR f.datumDo >= CURRENT_DATE)");
		ps.setString(1, login);
		ResultSet r = ps.executeQuery();
		r.next();
		rs.addRow(r.getInt(1) > 0 ? "D" : "N");
		ps.close();
		return rs;
	}

	/** the function (CPFunkcijaUISVU) that allows making end-of-studies documents */
	static final int FUNKCIJA_EDIPLOME = 935;

	/** getSifUpisnikOIBZaVU: the institution's code in the register of institutions and its OIB (orgJed) */
	public static ResultSet getSifUpisnikOIBZaVU(Connection c, String sifVU) throws SQLException {
		return query(c, "SELECT sifUpisnikVU, OIB FROM orgJed WHERE sifOrgJed = ?", sifVU);
	}

	/**
	 * getVerzijaSadrzajVrDokum: the active content version of a kind of document valid today
	 * (verzijaSadrzajVrDokum, the latest); NULL without one
	 */
	public static ResultSet getVerzijaSadrzajVrDokum(Connection c, String sifVrDokum) throws SQLException {
		return query(c, "SELECT MAX(idVerzijaSadrzaj) FROM verzijaSadrzajVrDokum WHERE sifVrDokum = ? AND aktivna = 'D' "
				+ "AND (datumOd IS NULL OR datumOd <= CURRENT_DATE) AND (datumDo IS NULL OR datumDo >= CURRENT_DATE)", sifVrDokum);
	}

	/** getEmailPrimateljZavDokum: the student's e-mail address at the institution (studVU), else his own */
	public static ResultSet getEmailPrimateljZavDokum(Connection c, String sifVU, String jmbag) throws SQLException {
		return query(c, "SELECT COALESCE(NULLIF(TRIM(emailNaVU), ''), NULLIF(TRIM(eMailStud), '')) FROM studVU "
				+ "WHERE sifVU = ? AND JMBAG = ?", sifVU, jmbag);
	}

	/**
	 * ubaciZavDokumZahtjevSadrzajDokumStavkaIzTemp: the content items the document's builder put into
	 * the session's zavDokumSadrzajStavkaTemp become the request's content rows, each under the item
	 * of the same name in the request's content version (verzijaSadrzajVrDokumStavka), its parent
	 * the parent item of that version; items without a value or not in the version are left out,
	 * and an item given twice is kept once
	 */
	public static void ubaciZavDokumZahtjevSadrzajDokumStavkaIzTemp(Connection c, int idZahtjev) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement sel = c.prepareStatement("SELECT s.sifStavka, COALESCE(t.redniBroj, 1), TRIM(t.vrijednost), "
				+ "s.sifStavkaRoditelj, t.redniBrojRoditelj FROM zavDokumSadrzajStavkaTemp t "
				+ "JOIN zavDokumZahtjev z ON z.idZahtjev = ? "
				+ "JOIN verzijaSadrzajVrDokumStavka s ON s.idVerzijaSadrzaj = z.idVerzijaSadrzaj AND TRIM(s.nazStavka) = TRIM(t.nazStavka) "
				+ "WHERE t.vrijednost IS NOT NULL");
		sel.setInt(1, idZahtjev);
		ResultSet rs = sel.executeQuery();
		PreparedStatement ins = c.prepareStatement("INSERT INTO zavDokumZahtjevSadrzajDokumStavka (idZahtjev, sifStavka, "
				+ "redniBroj, vrijednost, idZahtjevRoditelj, sifStavkaRoditelj, redniBrojRoditelj) SELECT ?, ?, ?, ?, ?, ?, ? "
				+ "WHERE NOT EXISTS (SELECT 1 FROM zavDokumZahtjevSadrzajDokumStavka WHERE idZahtjev = ? AND sifStavka = ? AND redniBroj = ?)");
		while (rs.next()) {
			boolean dijete = rs.getObject(5) != null && rs.getObject(4) != null;
			ins.setInt(1, idZahtjev);
			ins.setInt(2, rs.getInt(1));
			ins.setInt(3, rs.getInt(2));
			ins.setString(4, rs.getString(3));
			ins.setObject(5, dijete ? Integer.valueOf(idZahtjev) : null, Types.INTEGER);
			ins.setObject(6, dijete ? rs.getObject(4) : null, Types.INTEGER);
			ins.setObject(7, dijete ? rs.getObject(5) : null, Types.SMALLINT);
			ins.setInt(8, idZahtjev);
			ins.setInt(9, rs.getInt(1));
			ins.setInt(10, rs.getInt(2));
			ins.executeUpdate();
		}
		ins.close();
		sel.close();
	}

	/** setDefaultJezik: the language the session's documents are made in (the builders pass it on to each procedure) */
	public static void setDefaultJezik(Connection c, String oznJezik) throws SQLException {
		if (!columnsOnly(c)) set(c, "@ifx_jezik", oznJezik);
	}

	/** setDefaultJezikDefault: back to the database's default language */
	public static void setDefaultJezikDefault(Connection c) throws SQLException {
		if (!columnsOnly(c)) set(c, "@ifx_jezik", value(c, "SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D'"));
	}

	/**
	 * getZaglOrgJedEZavDokum: the institutions of a document's heading: the one above the institution
	 * (orgJed.sifNadOrgJed), then the institution, each with its kind, name in the language, code in
	 * the register of institutions and OIB
	 */
	public static ResultSet getZaglOrgJedEZavDokum(Connection c, String sifVU, String oznJezik) throws SQLException {
		return query(c, "SELECT o.sifOrgJed, o.sifVrOrgJed, n.nazOrgJed, o.sifUpisnikVU, o.OIB FROM orgJed o "
				+ "LEFT JOIN nazOrgJed n ON n.sifOrgJed = o.sifOrgJed AND n.oznJezik = ? AND n.oznPadez = 'no' "
				+ "WHERE o.sifOrgJed = ? OR o.sifOrgJed = (SELECT sifNadOrgJed FROM orgJed WHERE sifOrgJed = ?) "
				+ "ORDER BY CASE WHEN o.sifOrgJed = ? THEN 1 ELSE 0 END", oznJezik, sifVU, sifVU, sifVU);
	}

	/** the study elements a student's completion of a study names (PDS and other levels) */
	private static final String SMJEROVI_ZAVRSETKA = "SELECT sifSmjer FROM zavrsetakStudijStudSmjerPDS "
			+ "WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? UNION SELECT sifSmjer FROM zavrsetakStudijStudSmjer "
			+ "WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?";

	/**
	 * getIzvodjaciEZavDokum: the institutions that ran the study elements of the student's completion
	 * (izvodjacStudija), or the institution itself where it names none: code, register code, kind,
	 * seat's name in the language, name in the nominative and in the case asked for, and the same of
	 * the institution above it (orgJed.sifNadOrgJed)
	 */
	public static ResultSet getIzvodjaciEZavDokum(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String oznJezik, String oznPadez) throws SQLException {
		String ime = "SELECT %1$s.nazOrgJed FROM nazOrgJed %1$s WHERE %1$s.sifOrgJed = %2$s.sifOrgJed AND %1$s.oznJezik = ? AND %1$s.oznPadez = %3$s";
		return query(c, "SELECT o.sifOrgJed, o.sifUpisnikVU, o.sifVrOrgJed, (SELECT m.nazMjesto FROM nazMjesto m "
				+ "WHERE m.oznDrzava = o.oznDrzava AND m.postOzn = o.postOzn AND m.oznJezik = ? AND m.oznPadez = 'no'), "
				+ "(" + String.format(ime, "n1", "o", "'no'") + "), (" + String.format(ime, "n2", "o", "?") + "), "
				+ "d.sifOrgJed, d.sifUpisnikVU, (" + String.format(ime, "n3", "d", "'no'") + "), (" + String.format(ime, "n4", "d", "?") + ") "
				+ "FROM orgJed o LEFT JOIN orgJed d ON d.sifOrgJed = o.sifNadOrgJed AND d.sifOrgJed <> o.sifOrgJed "
				+ "WHERE o.sifOrgJed IN (SELECT i.sifOrgJed FROM izvodjacStudija i WHERE i.sifVU = ? AND i.sifSmjer IN (" + SMJEROVI_ZAVRSETKA + ")) "
				+ "OR o.sifOrgJed = ? AND NOT EXISTS (SELECT 1 FROM izvodjacStudija i WHERE i.sifVU = ? AND i.sifSmjer IN (" + SMJEROVI_ZAVRSETKA + ")) "
				+ "ORDER BY o.sifOrgJed",
				oznJezik, oznJezik, oznJezik, oznPadez, oznJezik, oznJezik, oznPadez,
				sifVU, jmbag, sifVU, paralelniStudij, jmbag, sifVU, paralelniStudij,
				sifVU, sifVU, jmbag, sifVU, paralelniStudij, jmbag, sifVU, paralelniStudij);
	}

	/**
	 * getZavrsetakStudijaPDS: a postgraduate completion as its screen holds it (zavrsetakStudijStud,
	 * zavrsetakStudijStudSmjerPDS): the first enrolment's date, the completion's date, the honours
	 * (cumLaude), the document's number, kind (vrDokum) and date, the thesis topic with its title in
	 * the language and in the thesis' own language (pdsTema, pdsTemaNaslov), the date and grade of the
	 * final obligation; the ECTS credits of the defence are not kept
	 */
	public static ResultSet getZavrsetakStudijaPDS(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String oznJezik) throws SQLException {
		return query(c, "SELECT (SELECT MIN(u.datUpis) FROM upisGodine u WHERE u.JMBAG = z.JMBAG AND u.sifVU = z.sifVU "
				+ "AND u.paralelniStudij = z.paralelniStudij), z.datZavrsetakStudij, l.nazCumLaude, l.latNazCumLaude, z.brDokum, "
				+ "v.nazVrDokum, z.datDokumZavStudij, s.sifPDSTema, n.naslovTema, n.naslovTemaZaIspis, i.naslovTema, "
				+ "i.naslovTemaZaIspis, t.oznJezikRad, s.datumObveze, s.kratOcjenaZaVU, CAST(NULL AS DECIMAL(4,1)) "
				+ "FROM zavrsetakStudijStud z LEFT JOIN zavrsetakStudijStudSmjerPDS s ON s.JMBAG = z.JMBAG AND s.sifVU = z.sifVU "
				+ "AND s.paralelniStudij = z.paralelniStudij "
				+ "LEFT JOIN cumLaude l ON l.oznCumLaude = z.oznCumLaude LEFT JOIN vrDokum v ON v.sifVrDokum = z.sifVrDokum "
				+ "LEFT JOIN pdsTema t ON t.sifPDSTema = s.sifPDSTema AND t.sifVU = z.sifVU AND t.JMBAG = z.JMBAG "
				+ "LEFT JOIN pdsTemaNaslov n ON n.JMBAG = z.JMBAG AND n.sifPDSTema = s.sifPDSTema AND n.sifVU = z.sifVU AND n.oznJezik = ? "
				+ "LEFT JOIN pdsTemaNaslov i ON i.JMBAG = z.JMBAG AND i.sifPDSTema = s.sifPDSTema AND i.sifVU = z.sifVU AND i.oznJezik = t.oznJezikRad "
				+ "WHERE z.JMBAG = ? AND z.sifVU = ? AND z.paralelniStudij = ? ORDER BY s.datumObveze DESC",
				oznJezik, jmbag, sifVU, paralelniStudij);
	}

	/** a title's name in the language for the student's sex (nazStrucniNaziv, else strucniNaziv) */
	private static final String NAZIV_PO_SPOLU = "CASE WHEN ? = 'Z' THEN COALESCE(n.nazStrucniNazivZ, s.nazStrucniNazivZ) "
			+ "ELSE COALESCE(n.nazStrucniNazivM, s.nazStrucniNazivM) END, COALESCE(n.kratStrucniNaziv, s.kratStrucniNaziv) ";

	/**
	 * getKvalifikacijaPDS: the titles given with the postgraduate thesis (pdsZavrsetakStudijaStrucniNaziv):
	 * code, name for the student's sex and short title in the language
	 */
	public static ResultSet getKvalifikacijaPDS(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String sifPDSTema, String sifSmjer, String oznJezik, String spol) throws SQLException {
		return query(c, "SELECT s.sifStrucniNaziv, " + NAZIV_PO_SPOLU + "FROM pdsZavrsetakStudijaStrucniNaziv p "
				+ "JOIN strucniNaziv s ON s.sifStrucniNaziv = p.sifStrucniNaziv "
				+ "LEFT JOIN nazStrucniNaziv n ON n.sifStrucniNaziv = s.sifStrucniNaziv AND n.oznJezik = ? "
				+ "WHERE p.JMBAG = ? AND p.sifVU = ? AND p.paralelniStudij = ? AND p.sifPDSTema = ?",
				spol, oznJezik, jmbag, sifVU, paralelniStudij, sifPDSTema);
	}

	/**
	 * getSvjPuniNazivVrsteStudijAll: the kind of study (razStudij.oznVrStudij, its name in the
	 * language) and the level of study of the study element, with its name in the language
	 */
	public static ResultSet getSvjPuniNazivVrsteStudijAll(Connection c, String sifVU, String sifSmjer, String oznJezik,
			Date datum) throws SQLException {
		return query(c, "SELECT r.oznVrStudij, COALESCE(nv.nazVrStudij, v.nazVrStudij), r.sifRazStudij, "
				+ "COALESCE(nr.nazRazStudij, r.nazRazStudij) FROM smjer s JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij "
				+ "LEFT JOIN vrStudij v ON v.oznVrStudij = r.oznVrStudij "
				+ "LEFT JOIN nazVrStudij nv ON nv.oznVrStudij = r.oznVrStudij AND nv.oznJezik = ? AND nv.oznPadez = 'no' "
				+ "LEFT JOIN nazRazStudij nr ON nr.sifRazStudij = r.sifRazStudij AND nr.oznJezik = ? AND nr.oznPadez = 'no' "
				+ "WHERE s.sifVU = ? AND s.sifSmjer = ?", oznJezik, oznJezik, sifVU, sifSmjer);
	}

	/**
	 * getSvjPuniNazivVrsteStudij: the names of the kind and the level of study of the study element in
	 * the language
	 */
	public static ResultSet getSvjPuniNazivVrsteStudij(Connection c, String sifVU, String sifSmjer, String oznJezik,
			Date datum) throws SQLException {
		return query(c, "SELECT COALESCE(nv.nazVrStudij, v.nazVrStudij), COALESCE(nr.nazRazStudij, r.nazRazStudij) "
				+ "FROM smjer s JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij "
				+ "LEFT JOIN vrStudij v ON v.oznVrStudij = r.oznVrStudij "
				+ "LEFT JOIN nazVrStudij nv ON nv.oznVrStudij = r.oznVrStudij AND nv.oznJezik = ? AND nv.oznPadez = 'no' "
				+ "LEFT JOIN nazRazStudij nr ON nr.sifRazStudij = r.sifRazStudij AND nr.oznJezik = ? AND nr.oznPadez = 'no' "
				+ "WHERE s.sifVU = ? AND s.sifSmjer = ?", oznJezik, oznJezik, sifVU, sifSmjer);
	}

	/** the title of a study element on a day: its version in smjerStrucniNaziv, else smjer.sifStrucniNaziv */
	private static final String STRUCNI_NAZIV_SMJERA = "COALESCE((SELECT MAX(v.sifStrucniNaziv) FROM smjerStrucniNaziv v "
			+ "WHERE v.sifVU = m.sifVU AND v.sifSmjer = m.sifSmjer AND (v.datumOd IS NULL OR v.datumOd <= ?) "
			+ "AND (v.datumDo IS NULL OR v.datumDo >= ?)), m.sifStrucniNaziv)";

	/**
	 * getSuppKvalifikacijaSifra: the title the study element gives on the day (smjerStrucniNaziv,
	 * else smjer): code, name for the student's sex and short title in the language
	 */
	public static ResultSet getSuppKvalifikacijaSifra(Connection c, String sifVU, String sifSmjer, String oznJezik,
			String spol, String oznPds, Date datum) throws SQLException {
		Date dan = datum == null ? new Date(System.currentTimeMillis()) : datum;
		return query(c, "SELECT s.sifStrucniNaziv, " + NAZIV_PO_SPOLU + "FROM smjer m "
				+ "JOIN strucniNaziv s ON s.sifStrucniNaziv = " + STRUCNI_NAZIV_SMJERA + " "
				+ "LEFT JOIN nazStrucniNaziv n ON n.sifStrucniNaziv = s.sifStrucniNaziv AND n.oznJezik = ? "
				+ "WHERE m.sifVU = ? AND m.sifSmjer = ?", spol, dan, dan, oznJezik, sifVU, sifSmjer);
	}

	/** getNazivStecenogNaziva: the name of the title the study element gives today, in the language */
	public static ResultSet getNazivStecenogNaziva(Connection c, String sifVU, String sifSmjer, String oznJezik)
			throws SQLException {
		Date dan = new Date(System.currentTimeMillis());
		return query(c, "SELECT COALESCE(n.nazStrucniNazivM, s.nazStrucniNazivM) FROM smjer m "
				+ "JOIN strucniNaziv s ON s.sifStrucniNaziv = " + STRUCNI_NAZIV_SMJERA + " "
				+ "LEFT JOIN nazStrucniNaziv n ON n.sifStrucniNaziv = s.sifStrucniNaziv AND n.oznJezik = ? "
				+ "WHERE m.sifVU = ? AND m.sifSmjer = ?", dan, dan, oznJezik, sifVU, sifSmjer);
	}

	/** getAktAkGodina: the academic year of a day (it starts on 1 October) */
	public static Integer getAktAkGodina(Date datum) {
		if (datum == null) return null;
		java.time.LocalDate d = datum.toLocalDate();
		return d.getMonthValue() >= 10 ? d.getYear() : d.getYear() - 1;
	}

	/** aktAkGodina: the academic year of a day, as getAktAkGodina (the thesis screens filter their students on it) */
	public static Integer aktAkGodina(Date datum) {
		return getAktAkGodina(datum);
	}

	/**
	 * getStudProgUpisnikZaSmjerUAkGod: the study programmes of the register that the study element is
	 * in, in the academic year (upisnikSmjerAkGodina for that year, upisnikSmjer from its year on),
	 * with the year each holds from
	 */
	public static ResultSet getStudProgUpisnikZaSmjerUAkGod(Connection c, String sifVU, String sifSmjer, String akGodina)
			throws SQLException {
		return query(c, "SELECT sifStudProgUpisnik, MIN(akGodinaOd) FROM (SELECT sifStudProgUpisnik, akGodinaOd "
				+ "FROM upisnikSmjerAkGodina WHERE sifVU = ? AND sifSmjer = ? AND akGodina = ? UNION ALL "
				+ "SELECT sifStudProgUpisnik, akGodinaOd FROM upisnikSmjer WHERE sifVU = ? AND sifSmjer = ? "
				+ "AND (akGodinaOd IS NULL OR akGodinaOd <= ?)) GROUP BY sifStudProgUpisnik ORDER BY 1",
				sifVU, sifSmjer, akGodina, sifVU, sifSmjer, akGodina);
	}

	/** the scientific areas, fields and branches of a study element valid in an academic year (smjerPPG) */
	private static final String PPG_SMJERA = "SELECT z.sifZnanstvenoPodrucje, n.nazZnanstvenoPodrucje, z.oznZnanstvenoPodrucje, "
			+ "z.sifVrZnanstvenoPodrucje FROM smjerPPG p JOIN znanstvenoPodrucje z ON z.sifZnanstvenoPodrucje = p.sifZnanstvenoPodrucje "
			+ "LEFT JOIN nazZnanstvenoPodrucje n ON n.sifZnanstvenoPodrucje = z.sifZnanstvenoPodrucje AND n.oznJezik = ? AND n.oznPadez = ? "
			+ "WHERE p.sifVU = ? AND p.sifSmjer = ? AND (p.akGodinaOd IS NULL OR p.akGodinaOd <= ?) "
			+ "AND (p.akGodinaDo IS NULL OR p.akGodinaDo >= ?) AND z.sifVrZnanstvenoPodrucje = ? ORDER BY z.oznZnanstvenoPodrucje";

	/**
	 * getNazivPPGZaSmjer: the study element's scientific fields (or other kind asked for) in the
	 * academic year (smjerPPG): code, name in the language and case, mark, kind
	 */
	public static ResultSet getNazivPPGZaSmjer(Connection c, String sifVU, String sifSmjer, String oznJezik, String oznPadez,
			String akGodina, String vrsta) throws SQLException {
		return query(c, PPG_SMJERA, oznJezik, oznPadez, sifVU, sifSmjer, akGodina, akGodina, vrsta);
	}

	/**
	 * getNazivInterPodrucjeZaSmjer: the areas (kind 1) the study element names itself in the academic
	 * year (smjerPPG), an interdisciplinary study's areas: code, name, mark, kind
	 */
	public static ResultSet getNazivInterPodrucjeZaSmjer(Connection c, String sifVU, String sifSmjer, String oznJezik,
			String oznPadez, String akGodina) throws SQLException {
		return query(c, PPG_SMJERA, oznJezik, oznPadez, sifVU, sifSmjer, akGodina, akGodina, "1");
	}

	/**
	 * getPPGVrsteZaPPG: the area, field or branch of the kind asked for (znanstvenoPodrucje's kind)
	 * that holds the given one, itself included, through sifNadZnanstvenoPodrucje: code, name in the
	 * language and case, mark, kind
	 */
	public static ResultSet getPPGVrsteZaPPG(Connection c, String sifZnanstvenoPodrucje, String vrsta, String oznJezik,
			String oznPadez) throws SQLException {
		String sif = sifZnanstvenoPodrucje;
		for (int i = 0; sif != null && i < 10; i++) {
			PreparedStatement ps = c.prepareStatement("SELECT sifVrZnanstvenoPodrucje, sifNadZnanstvenoPodrucje FROM znanstvenoPodrucje "
					+ "WHERE sifZnanstvenoPodrucje = ?");
			ps.setString(1, sif);
			ResultSet rs = ps.executeQuery();
			String nad = null;
			boolean nadjeno = false;
			if (rs.next()) {
				nadjeno = String.valueOf(rs.getInt(1)).equals(vrsta == null ? null : vrsta.trim());
				nad = rs.getString(2);
			}
			ps.close();
			if (nadjeno) break;
			sif = nad;
		}
		return query(c, "SELECT z.sifZnanstvenoPodrucje, n.nazZnanstvenoPodrucje, z.oznZnanstvenoPodrucje, z.sifVrZnanstvenoPodrucje "
				+ "FROM znanstvenoPodrucje z LEFT JOIN nazZnanstvenoPodrucje n ON n.sifZnanstvenoPodrucje = z.sifZnanstvenoPodrucje "
				+ "AND n.oznJezik = ? AND n.oznPadez = ? WHERE z.sifZnanstvenoPodrucje = ?", oznJezik, oznPadez, sif);
	}

	/**
	 * getSviSmjeroviZaZavStudij: the study element and the elements above it (smjer.sifNadSmjer) that
	 * are printed on end-of-studies documents (ispisujeSeZav D), the topmost first: code, name in the
	 * language, short name, type and its name, order of printing
	 */
	public static ResultSet getSviSmjeroviZaZavStudij(Connection c, String sifVU, String sifSmjer) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifSmjer", Types.SMALLINT, 5, 0);
		rs.addColumn("nazSmjer", Types.VARCHAR, 150, 0);
		rs.addColumn("kratSmjer", Types.VARCHAR, 30, 0);
		rs.addColumn("sifTipSmjer", Types.SMALLINT, 5, 0);
		rs.addColumn("nazTipSmjer", Types.VARCHAR, 150, 0);
		rs.addColumn("rbrIspis", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		String jezik = getDefaultJezik(c);
		List<String> lanac = new java.util.ArrayList<String>();
		String sif = sifSmjer;
		while (sif != null && !lanac.contains(sif.trim()) && lanac.size() < 20) {
			lanac.add(0, sif.trim());
			PreparedStatement ps = c.prepareStatement("SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ?");
			ps.setString(1, sifVU);
			ps.setString(2, sif);
			ResultSet nad = ps.executeQuery();
			sif = nad.next() ? nad.getString(1) : null;
			ps.close();
		}
		int rbr = 0;
		for (String s : lanac) {
			ResultSet r = query(c, "SELECT m.sifSmjer, n.nazSmjer, m.kratSmjer, m.sifTipSmjer, COALESCE(nt.nazTipSmjer, t.nazTipSmjer) "
					+ "FROM smjer m LEFT JOIN nazSmjer n ON n.sifVU = m.sifVU AND n.sifSmjer = m.sifSmjer AND n.oznJezik = ? AND n.oznPadez = 'no' "
					+ "LEFT JOIN tipSmjer t ON t.sifTipSmjer = m.sifTipSmjer "
					+ "LEFT JOIN nazTipSmjer nt ON nt.sifTipSmjer = m.sifTipSmjer AND nt.oznJezik = ? AND nt.oznPadez = 'no' "
					+ "WHERE m.sifVU = ? AND m.sifSmjer = ? AND m.ispisujeSeZav = 'D'", jezik, jezik, sifVU, s);
			if (r.next()) rs.addRow(r.getObject(1), r.getString(2), r.getString(3), r.getObject(4), r.getString(5), ++rbr);
			r.getStatement().close();
		}
		return rs;
	}


	/**
	 * zadnjiSmjeroviStudStudijVU: the study elements of the student's last enrolment in the study at
	 * the institution (upisGodine, upGodSmjer)
	 */
	public static ResultSet zadnjiSmjeroviStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		return query(c, "SELECT s.sifSmjer FROM upGodSmjer s JOIN upisGodine u ON u.sifUpGod = s.sifUpGod "
				+ "WHERE u.sifUpGod = (SELECT MAX(z.sifUpGod) FROM upisGodine z WHERE z.JMBAG = ? AND z.sifVU = ? AND z.paralelniStudij = ? "
				+ "AND z.akGodina = (SELECT MAX(y.akGodina) FROM upisGodine y WHERE y.JMBAG = z.JMBAG AND y.sifVU = z.sifVU "
				+ "AND y.paralelniStudij = z.paralelniStudij)) ORDER BY s.sifSmjer", jmbag, sifVU, paralelniStudij);
	}

	/** the completion of a study with its element's thesis, defence and grades (zavrsetakStudijStud, zavrsetakStudijStudSmjer) */
	private static final String ZAVRSETAK_SMJERA = "FROM zavrsetakStudijStud z LEFT JOIN zavrsetakStudijStudSmjer s ON s.JMBAG = z.JMBAG "
			+ "AND s.sifVU = z.sifVU AND s.paralelniStudij = z.paralelniStudij AND s.sifSmjer = ? "
			+ "LEFT JOIN cumLaude l ON l.oznCumLaude = z.oznCumLaude LEFT JOIN vrDokum v ON v.sifVrDokum = z.sifVrDokum "
			+ "LEFT JOIN diplTemaNaslov n ON n.sifVU = z.sifVU AND n.oznOsoba = s.oznOsoba AND n.rbrTema = s.rbrTema AND n.oznJezik = ? "
			+ "LEFT JOIN diplTema t ON t.sifVU = z.sifVU AND t.oznOsoba = s.oznOsoba AND t.rbrTema = s.rbrTema "
			+ "WHERE z.JMBAG = ? AND z.sifVU = ? AND z.paralelniStudij = ?";

	/** the first enrolment's date in the study */
	private static final String POCETAK_STUDIJA = "(SELECT MIN(u.datUpis) FROM upisGodine u WHERE u.JMBAG = z.JMBAG AND u.sifVU = z.sifVU "
			+ "AND u.paralelniStudij = z.paralelniStudij)";

	/**
	 * getSuppZavrsetakStudija: a completion of a study as its screen holds it: the first enrolment's
	 * date, the completion's date, the honours, the document's number and kind, the mentors (with
	 * their titles, getOsobaTitula), the thesis' title in the language, the defence's date, the grades
	 * of the thesis and the defence, the record's number, the overall grade and the document's date
	 */
	public static ResultSet getSuppZavrsetakStudija(Connection c, String jmbag, String sifVU, String sifSmjer,
			String paralelniStudij, String oznJezik) throws SQLException {
		return query(c, "SELECT " + POCETAK_STUDIJA + ", z.datZavrsetakStudij, l.nazCumLaude, l.latNazCumLaude, z.brDokum, v.nazVrDokum, "
				+ "getOsobaTitula(s.oznOsoba, z.sifVU, '0', '0'), getOsobaTitula(s.oznOsoba2, z.sifVU, '0', '0'), "
				+ "COALESCE(n.naslovTema, t.naslovTema), s.datumObrana, s.kratOcjenaDiplRadZaVU, s.kratOcjenaDiplObranaUkZaVU, "
				+ "s.brZapisnik, z.ukOcjenaStudij, z.datDokumZavStudij " + ZAVRSETAK_SMJERA,
				sifSmjer, oznJezik, jmbag, sifVU, paralelniStudij);
	}


	/**
	 * getSupplementSmjerZaXML: for the study elements of the student's last enrolment (at most two),
	 * the element whose supplement is described (the element itself or the nearest one above it,
	 * smjer.sifNadSmjer, with a version in supplementSmjerVerzija valid on the day) and that version:
	 * the element, the described element and its version, then the same of a second element
	 */
	public static ResultSet getSupplementSmjerZaXML(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String oznJezik, Date datum) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (String n : new String[] { "sifSmjerZadnji", "sifStudijSupp", "rbrVerzija", "sifSmjerZadnji2", "sifStudijSupp2", "rbrVerzija2" }) {
			rs.addColumn(n, Types.INTEGER, 10, 0);
		}
		if (columnsOnly(c)) return rs;
		Date dan = datum == null ? new Date(System.currentTimeMillis()) : datum;
		Object[] red = new Object[6];
		ResultSet smjerovi = zadnjiSmjeroviStudStudijVU(c, jmbag, sifVU, paralelniStudij);
		for (int i = 0; i < 2 && smjerovi.next(); i++) {
			String sif = smjerovi.getString(1);
			red[3 * i] = Integer.valueOf(sif);
			for (int k = 0; sif != null && k < 20 && red[3 * i + 1] == null; k++) {
				ResultSet v = query(c, "SELECT MAX(rbrVerzija) FROM supplementSmjerVerzija WHERE sifVU = ? AND sifSmjer = ? "
						+ "AND (datumOd IS NULL OR datumOd <= ?) AND (datumDo IS NULL OR datumDo >= ?)", sifVU, sif, dan, dan);
				if (v.next() && v.getObject(1) != null) {
					red[3 * i + 1] = Integer.valueOf(sif);
					red[3 * i + 2] = v.getInt(1);
				}
				v.getStatement().close();
				ResultSet nad = query(c, "SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ?", sifVU, sif);
				sif = nad.next() ? nad.getString(1) : null;
				nad.getStatement().close();
			}
		}
		smjerovi.getStatement().close();
		rs.addRow(red);
		return rs;
	}

	/**
	 * getSuppZavrsetakStudijaAll: getSuppZavrsetakStudija with the mentors' OIBs and the second
	 * mentor's role (the last argument is not used)
	 */
	public static ResultSet getSuppZavrsetakStudijaAll(Connection c, String jmbag, String sifVU, String sifSmjer,
			String paralelniStudij, String oznJezik, String oznaka) throws SQLException {
		return query(c, "SELECT " + POCETAK_STUDIJA + ", z.datZavrsetakStudij, l.nazCumLaude, l.latNazCumLaude, z.brDokum, v.nazVrDokum, "
				+ "(SELECT o.OIB FROM osoba o WHERE o.oznOsoba = s.oznOsoba), getOsobaTitula(s.oznOsoba, z.sifVU, '0', '0'), "
				+ "(SELECT o.OIB FROM osoba o WHERE o.oznOsoba = s.oznOsoba2), getOsobaTitula(s.oznOsoba2, z.sifVU, '0', '0'), "
				+ "s.ulogaOsoba2, COALESCE(n.naslovTema, t.naslovTema), s.datumObrana, s.kratOcjenaDiplRadZaVU, s.kratOcjenaDiplObranaUkZaVU, "
				+ "s.brZapisnik, z.ukOcjenaStudij, z.datDokumZavStudij " + ZAVRSETAK_SMJERA,
				sifSmjer, oznJezik, jmbag, sifVU, paralelniStudij);
	}

	/**
	 * getStudProgUpisnikIshodUcenjaAkGodVU: the learning outcomes of a study programme of the register
	 * in the academic year at the institution (studProgUpisnikIshodUcenjaAkGod): description in the
	 * language (nazIshodUcenja, else ishodUcenja) and label
	 */
	public static ResultSet getStudProgUpisnikIshodUcenjaAkGodVU(Connection c, String sifVU, String sifStudProgUpisnik,
			String akGodina, String oznJezik) throws SQLException {
		return query(c, "SELECT COALESCE(n.opisIshodUcenja, i.opisIshodUcenja), i.labela FROM studProgUpisnikIshodUcenjaAkGod a "
				+ "JOIN ishodUcenja i ON i.sifIshodUcenja = a.sifIshodUcenja "
				+ "LEFT JOIN nazIshodUcenja n ON n.sifIshodUcenja = i.sifIshodUcenja AND n.oznJezik = ? "
				+ "WHERE a.sifVU = ? AND a.sifStudProgUpisnik = ? AND a.akGodina = ? ORDER BY i.labela", oznJezik, sifVU, sifStudProgUpisnik, akGodina);
	}

	/**
	 * getSuppOvjeraAll: the certification of a document: the day of issue (the one given, else the
	 * completion's document date), the institution's seat in the language with its settlement id; the
	 * signer's function, name and OIB are not given here (the signers come from getOsobaEVrDokum)
	 */
	public static ResultSet getSuppOvjeraAll(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String oznJezik, String datum, String sifVrDokum) throws SQLException {
		// a day not given comes as an empty text
		Date dan = null;
		if (datum != null && !datum.trim().isEmpty()) {
			String d = datum.trim();
			dan = d.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}") ? new Date(parse("dd.MM.yyyy", d)) : Date.valueOf(d);
		}
		return query(c, "SELECT COALESCE(CAST(? AS DATE), z.datDokumZavStudij), m.nazMjesto, j.jedIdNaselje, "
				+ "CAST(NULL AS VARCHAR(150)), CAST(NULL AS VARCHAR(150)), CAST(NULL AS VARCHAR(11)) FROM zavrsetakStudijStud z "
				+ "JOIN orgJed o ON o.sifOrgJed = z.sifVU LEFT JOIN mjesto j ON j.oznDrzava = o.oznDrzava AND j.postOzn = o.postOzn "
				+ "LEFT JOIN nazMjesto m ON m.oznDrzava = o.oznDrzava AND m.postOzn = o.postOzn AND m.oznJezik = ? AND m.oznPadez = 'no' "
				+ "WHERE z.JMBAG = ? AND z.sifVU = ? AND z.paralelniStudij = ?", dan, oznJezik, jmbag, sifVU, paralelniStudij);
	}

	/**
	 * prijepisOcjenaSupp: the transcript of the study: each course the student enrolled in the study
	 * (upPred of its enrolments) and passed (the latest exam, ispit, with a passing grade), those that
	 * count towards the qualification (upPred.zaStjecanjeKvalif not N) for D, the others for N: code,
	 * name in the session's language, short name, hours (those its programme sets for each kind of
	 * teaching of the components enrolled, optKompIzvPred, and 0), ECTS credits, the exam's day, the
	 * grade's short and long name, whether it counts in the average, whether it is examined, the
	 * institution that runs it and the semester it was taken in
	 */
	public static ResultSet prijepisOcjenaSupp(Connection c, String jmbag, String sifVU, String paralelniStudij, String ulazi)
			throws SQLException {
		String jezik = getDefaultJezik(c);
		return query(c, "SELECT p.sifPred, COALESCE(np.nazPred, p.nazPred), p.kratPred, (SELECT CAST(COALESCE(SUM(CAST(TRIM(k.satiUkupno) AS INTEGER)), 0) AS INTEGER) "
				+ "FROM optKompIzvPred k JOIN upPred w ON w.sifPred = k.sifPred AND w.rbrIzvedba = k.rbrIzvedba AND w.rbrKompIzvPred = k.rbrKompIzvPred "
				+ "WHERE w.sifUpGod = up.sifUpGod AND w.sifPred = up.sifPred), 0, "
				+ "COALESCE(up.ECTSBod, p.ECTSBod), COALESCE(i.datumIspit, i.datumRok), o.kratOcjena, o.nazOcjena, p.ulaziProsjek, p.polazeSe, "
				+ "p.sifOrgJedIzv, up.rbrElUstNastSlusa FROM upPred up JOIN upisGodine u ON u.sifUpGod = up.sifUpGod "
				+ "JOIN pred p ON p.sifPred = up.sifPred "
				+ "JOIN ispit i ON i.JMBAG = u.JMBAG AND i.sifPred = up.sifPred AND i.datumRok = (SELECT MAX(x.datumRok) FROM ispit x "
				+ "JOIN ocjena y ON y.sifOcjena = COALESCE(x.sifOcjenaUsmeni, x.sifOcjenaPismeni) AND y.oznProlaz = 'D' "
				+ "WHERE x.JMBAG = u.JMBAG AND x.sifPred = up.sifPred) "
				+ "JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) "
				+ "LEFT JOIN nazPred np ON np.sifPred = p.sifPred AND np.oznJezik = ? "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? "
				+ "AND (CASE WHEN up.zaStjecanjeKvalif = 'N' THEN 'N' ELSE 'D' END) = ? "
				+ "AND up.sifUpGod = (SELECT MAX(w.sifUpGod) FROM upPred w JOIN upisGodine v ON v.sifUpGod = w.sifUpGod "
				+ "WHERE w.sifPred = up.sifPred AND v.JMBAG = u.JMBAG AND v.sifVU = u.sifVU AND v.paralelniStudij = u.paralelniStudij) "
				+ "AND up.rbrKompIzvPred = (SELECT MIN(w.rbrKompIzvPred) FROM upPred w WHERE w.sifUpGod = up.sifUpGod AND w.sifPred = up.sifPred) "
				+ "ORDER BY up.rbrElUstNastSlusa, p.nazPred", jezik, jmbag, sifVU, paralelniStudij, ulazi);
	}

	/** the time of a day written in the pattern */
	private static long parse(String pattern, String dan) throws SQLException {
		try {
			return new SimpleDateFormat(pattern).parse(dan).getTime();
		} catch (java.text.ParseException e) {
			throw new SQLException(e.getMessage(), "22007", -1218);
		}
	}

	/** a query with its parameters given as texts (H2 converts them to the columns' types) */
	private static ResultSet query(Connection c, String sql, Object... values) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			ps.setObject(i + 1, v instanceof String ? ((String) v).trim() : v);
		}
		return ps.executeQuery();
	}

	// ------------------------------------------------------------------ survey copies, English texts and the survey calendar

	/**
	 * kopirajAnketu: a copy of the survey form sifAnketa under a new key: its element (with its texts,
	 * elementML) and its survey, not yet published, and below it its composition (sastavAnketa) with a
	 * new element for each of its elements, each question's settings (pitanjeAnketa), offered answers
	 * with their language texts (odgovorPitanjeAnketa, odgovorPitanjeAnketaML) and interval
	 * (intervalOdgovorPitanjeAnketa); answers the new key
	 */
	public static ResultSet kopirajAnketu(Connection c, int sifAnketa) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifAnketa", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		Map<Integer, Integer> kopije = new HashMap<Integer, Integer>();
		int nova = kopirajElement(c, sifAnketa, kopije);
		update(c, "INSERT INTO anketa (sifAnketa, vrIspitanik, grupaIspitanik, anonimna, objavljena, objavljenaNaEng) "
				+ "SELECT ?, vrIspitanik, grupaIspitanik, anonimna, 'N', 'N' FROM anketa WHERE sifAnketa = ?", "" + nova, "" + sifAnketa);
		List<Integer> nadElementi = new java.util.ArrayList<Integer>();
		nadElementi.add(sifAnketa);
		for (int i = 0; i < nadElementi.size(); i++) {
			Integer nad = nadElementi.get(i);
			PreparedStatement ps = c.prepareStatement("SELECT rbrElement, sifPodElement, prefiks FROM sastavAnketa WHERE sifNadElement = ?");
			ps.setInt(1, nad);
			ResultSet sastav = ps.executeQuery();
			while (sastav.next()) {
				int pod = sastav.getInt(2);
				boolean prvi = !kopije.containsKey(pod);
				int novi = kopirajElement(c, pod, kopije);
				update(c, "INSERT INTO sastavAnketa (rbrElement, sifNadElement, sifPodElement, prefiks) VALUES (?, ?, ?, ?)",
						sastav.getString(1), "" + kopije.get(nad), "" + novi, sastav.getString(3));
				if (!prvi) continue;
				nadElementi.add(pod);
				update(c, "INSERT INTO pitanjeAnketa (sifPitanje, dozvBrOdgovor, odgovorObavezan, poredakOdgovor, pozicijaOdgovor, "
						+ "pozicijaTekstOdgovor, sifTipOdgovor, vidljivo, sifElement) SELECT ?, dozvBrOdgovor, odgovorObavezan, "
						+ "poredakOdgovor, pozicijaOdgovor, pozicijaTekstOdgovor, sifTipOdgovor, vidljivo, ? FROM pitanjeAnketa "
						+ "WHERE sifPitanje = ?", "" + novi, "" + novi, "" + pod);
				update(c, "INSERT INTO odgovorPitanjeAnketa (sifPitanje, rbrOdgovor, pozicijaSlobodanTekst, slobodanTekstObavezan, "
						+ "sirinaSlobodanTekst, visinaSlobodanTekst, rbrUListi, tekstPonudjeniOdgovor) SELECT ?, rbrOdgovor, "
						+ "pozicijaSlobodanTekst, slobodanTekstObavezan, sirinaSlobodanTekst, visinaSlobodanTekst, rbrUListi, "
						+ "tekstPonudjeniOdgovor FROM odgovorPitanjeAnketa WHERE sifPitanje = ?", "" + novi, "" + pod);
				update(c, "INSERT INTO odgovorPitanjeAnketaML (sifPitanje, rbrOdgovor, oznJezik, tekstPonudjeniOdgovor) "
						+ "SELECT ?, rbrOdgovor, oznJezik, tekstPonudjeniOdgovor FROM odgovorPitanjeAnketaML WHERE sifPitanje = ?",
						"" + novi, "" + pod);
				update(c, "INSERT INTO intervalOdgovorPitanjeAnketa (sifPitanje, minVrijednost, maksVrijednost, brojDecimala) "
						+ "SELECT ?, minVrijednost, maksVrijednost, brojDecimala FROM intervalOdgovorPitanjeAnketa WHERE sifPitanje = ?",
						"" + novi, "" + pod);
			}
			ps.close();
		}
		rs.addRow(nova);
		return rs;
	}

	/** a new element copied from the element sif with its texts (elementML), once per copy; answers its key */
	private static int kopirajElement(Connection c, int sif, Map<Integer, Integer> kopije) throws SQLException {
		Integer novi = kopije.get(sif);
		if (novi != null) return novi;
		update(c, "INSERT INTO element (sifElement, tipElement, komentarElement, sifObjektProcjena, sifOrgJed, nazElement, "
				+ "opisElementPrije, opisElementPoslije) SELECT 0, tipElement, komentarElement, sifObjektProcjena, sifOrgJed, "
				+ "nazElement, opisElementPrije, opisElementPoslije FROM element WHERE sifElement = ?", "" + sif);
		novi = Integer.valueOf(value(c, "SELECT @ifx_serial"));
		update(c, "INSERT INTO elementML (sifElement, oznJezik, nazElement, opisElementPrije, opisElementPoslije) "
				+ "SELECT ?, oznJezik, nazElement, opisElementPrije, opisElementPoslije FROM elementML WHERE sifElement = ?",
				"" + novi, "" + sif);
		kopije.put(sif, novi);
		return novi;
	}

	/** setAnketaObjavljenaNaEng: whether the survey sifAnketa is published in English (anketa.objavljenaNaEng) */
	public static void setAnketaObjavljenaNaEng(Connection c, String sifAnketa, String objavljenaNaEng) throws SQLException {
		update(c, "UPDATE anketa SET objavljenaNaEng = ? WHERE sifAnketa = ?", objavljenaNaEng, sifAnketa);
	}

	/**
	 * fillElementAnketa: the session's list tmpAnketa of the survey form sifAnketa's elements, whose
	 * texts the multilingual element screen lists: the survey's own element and, level by level, the
	 * elements below it in its composition (sastavAnketa), each with its parent
	 */
	public static void fillElementAnketa(Connection c, String sifAnketa) throws SQLException {
		update(c, "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS tmpAnketa (sifNadElement INTEGER, sifPodElement INTEGER) TRANSACTIONAL");
		update(c, "DELETE FROM tmpAnketa");
		update(c, "INSERT INTO tmpAnketa VALUES (NULL, ?)", sifAnketa);
		PreparedStatement ps = c.prepareStatement("INSERT INTO tmpAnketa SELECT sifNadElement, sifPodElement FROM sastavAnketa "
				+ "WHERE sifNadElement IN (SELECT sifPodElement FROM tmpAnketa) AND sifPodElement NOT IN (SELECT sifPodElement FROM tmpAnketa)");
		while (ps.executeUpdate() > 0) {
			// the next level below those listed
		}
		ps.close();
	}

	/**
	 * dioSmjer: 1 when the study element sifSmjer of the institution sifVU is the element sifNadSmjer or
	 * lies under it (smjer.sifNadSmjer, level by level), else 0
	 */
	public static int dioSmjer(Connection c, Integer sifSmjer, Integer sifNadSmjer, Integer sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ?");
		Integer smjer = sifSmjer;
		for (int razina = 0; smjer != null && sifNadSmjer != null && razina < 100; razina++) {
			if (smjer.equals(sifNadSmjer)) {
				ps.close();
				return 1;
			}
			ps.setObject(1, sifVU);
			ps.setInt(2, smjer);
			ResultSet rs = ps.executeQuery();
			smjer = rs.next() ? rs.getObject(1, Integer.class) : null;
		}
		ps.close();
		return 0;
	}

	/**
	 * getRbrElUstNast: the ordinal within its academic year of the unit of teaching rbrElUstNast of the
	 * kind oznElUstNast (a study's third semester is the year's first, its fourth the second), from the
	 * units the kind has in a year (elUstNast.brojElAkGod); NULL for a kind without them
	 */
	public static Integer getRbrElUstNast(Connection c, String oznElUstNast, Integer rbrElUstNast) throws SQLException {
		String broj = kept(c, "SELECT brojElAkGod FROM elUstNast WHERE oznElUstNast = ?", oznElUstNast);
		if (broj == null || rbrElUstNast == null || Integer.parseInt(broj) <= 0) return null;
		return (rbrElUstNast - 1) % Integer.parseInt(broj) + 1;
	}

	/**
	 * chkGrupaIIzvodjacVNAnketa: 1 when the student JMBAG, who attends the kind of teaching oznVrNast of
	 * the course component in the year and semester, is in no group of it (studGrupaZaNast) that has its
	 * teacher (izvodjacGrupaZaNast), so that the survey cannot tell whom it asks about; else 0. The
	 * survey's key and the kind of its unit of teaching are not used.
	 */
	public static int chkGrupaIIzvodjacVNAnketa(Connection c, Integer sifVU, Integer sifAnketa, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			String oznVrNast, String jmbag) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM studGrupaZaNast s JOIN izvodjacGrupaZaNast i "
				+ "ON i.sifVU = s.sifVU AND i.sifPred = s.sifPred AND i.rbrIzvedba = s.rbrIzvedba AND i.rbrKompIzvPred = s.rbrKompIzvPred "
				+ "AND i.akGodinaPoc = s.akGodina AND i.rbrElUstNast = s.rbrElUstNast AND i.oznVrNast = s.oznVrNast AND i.oznGrupa = s.oznGrupa "
				+ "WHERE s.JMBAG = ? AND s.sifVU = ? AND s.akGodina = ? AND s.rbrElUstNast = ? AND s.sifPred = ? AND s.rbrIzvedba = ? "
				+ "AND s.rbrKompIzvPred = ? AND s.oznVrNast = ?");
		Object[] values = {jmbag, sifVU, akGodina, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred, oznVrNast};
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int uGrupi = rs.getInt(1);
		ps.close();
		return uGrupi > 0 ? 0 : 1;
	}

	/**
	 * the course components of a survey calendar (predKalendarAnketa pk, with its survey a) and the
	 * students enrolled in each (e: upPred of a year enrolment, upisGodine, at the institution in the
	 * calendar's year, attending it in the calendar's semester, getRbrElUstNast)
	 */
	private static final String KALENDAR_UPISANI = "FROM predKalendarAnketa pk JOIN anketa a ON a.sifAnketa = pk.sifAnketa "
			+ "LEFT JOIN (SELECT u.JMBAG, u.sifVU, u.akGodina, u.nastGodina, p.sifSmjer, p.sifPred, p.rbrIzvedba, p.rbrKompIzvPred, "
			+ "p.rbrElUstNastSlusa FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod) e ON e.sifVU = pk.sifVU "
			+ "AND e.akGodina = pk.akGodina AND e.sifPred = pk.sifPred AND e.rbrIzvedba = pk.rbrIzvedba "
			+ "AND e.rbrKompIzvPred = pk.rbrKompIzvPred AND getRbrElUstNast(pk.oznElustNast, e.rbrElUstNastSlusa) = pk.rbrElUstNast "
			+ "WHERE pk.sifVU = ? AND pk.sifAnketa = ? AND pk.akGodina = ? AND pk.rbrElUstNast = ? ";

	/**
	 * the enrolled students (e) who may fill in the survey: where it asks all, those of the study elements
	 * the calendar names (smjerKalendarAnketa, dioSmjer), or all without such; where it asks those listed,
	 * the students the calendar lists (studZaAnketa)
	 */
	private static final String MOZE_PRISTUPITI = "CASE WHEN a.grupaIspitanik = 1 AND (NOT EXISTS (SELECT 1 FROM smjerKalendarAnketa k "
			+ "WHERE k.sifVU = pk.sifVU AND k.sifAnketa = pk.sifAnketa AND k.akGodina = pk.akGodina AND k.rbrElUstNast = pk.rbrElUstNast) "
			+ "OR EXISTS (SELECT 1 FROM smjerKalendarAnketa k WHERE k.sifVU = pk.sifVU AND k.sifAnketa = pk.sifAnketa "
			+ "AND k.akGodina = pk.akGodina AND k.rbrElUstNast = pk.rbrElUstNast AND dioSmjer(e.sifSmjer, k.sifSmjer, k.sifVU) = 1)) "
			+ "OR a.grupaIspitanik <> 1 AND EXISTS (SELECT 1 FROM studZaAnketa z WHERE z.JMBAG = e.JMBAG AND z.sifVU = pk.sifVU "
			+ "AND z.sifAnketa = pk.sifAnketa AND z.akGodina = pk.akGodina AND z.rbrElUstNast = pk.rbrElUstNast) THEN e.JMBAG END";

	/** ukupnoUpisaloKIPZaAnketa: how many students are enrolled in the course component of the survey calendar */
	public static Integer ukupnoUpisaloKIPZaAnketa(Connection c, Integer sifVU, Integer sifAnketa, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred)
			throws SQLException {
		return brojKomponenta(c, "COUNT(DISTINCT e.JMBAG)", sifVU, sifAnketa, akGodina, rbrElUstNast, sifPred, rbrIzvedba,
				rbrKompIzvPred);
	}

	/** brStudMozePristupitiAnketa: how many of the students enrolled in the course component may fill in the survey */
	public static Integer brStudMozePristupitiAnketa(Connection c, Integer sifVU, Integer sifAnketa, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred)
			throws SQLException {
		return brojKomponenta(c, "COUNT(DISTINCT " + MOZE_PRISTUPITI + ")", sifVU, sifAnketa, akGodina, rbrElUstNast, sifPred,
				rbrIzvedba, rbrKompIzvPred);
	}

	private static Integer brojKomponenta(Connection c, String broj, Integer sifVU, Integer sifAnketa, Integer akGodina,
			Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + broj + " " + KALENDAR_UPISANI
				+ "AND pk.sifPred = ? AND pk.rbrIzvedba = ? AND pk.rbrKompIzvPred = ?");
		Object[] values = {sifVU, sifAnketa, akGodina, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred};
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int n = rs.getInt(1);
		ps.close();
		return n;
	}

	/**
	 * getStatIzlazAnketa: the turnout list of the survey calendar in the session's _statIzlazAnketaTemp,
	 * which the screen has made: for each of its course components, by the study element and teaching
	 * year of the students' enrolments, the students enrolled and those of them who may fill in the
	 * survey. Who did fill it in is the web survey's, which no table here holds.
	 */
	public static void getStatIzlazAnketa(Connection c, Integer sifVU, Integer sifAnketa, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNast) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("INSERT INTO _statIzlazAnketaTemp (sifVU, sifAnketa, akGodina, oznElustNast, "
				+ "rbrElUstNast, sifSmjer, nastGodina, sifPred, rbrIzvedba, rbrKompIzvPred, brStudUpisano, brStudMozePristupiti) "
				+ "SELECT pk.sifVU, pk.sifAnketa, pk.akGodina, pk.oznElustNast, pk.rbrElUstNast, e.sifSmjer, e.nastGodina, pk.sifPred, "
				+ "pk.rbrIzvedba, pk.rbrKompIzvPred, COUNT(DISTINCT e.JMBAG), COUNT(DISTINCT " + MOZE_PRISTUPITI + ") "
				+ KALENDAR_UPISANI + "AND pk.oznElustNast = ? GROUP BY pk.sifVU, pk.sifAnketa, pk.akGodina, pk.oznElustNast, "
				+ "pk.rbrElUstNast, e.sifSmjer, e.nastGodina, pk.sifPred, pk.rbrIzvedba, pk.rbrKompIzvPred");
		Object[] values = {sifVU, sifAnketa, akGodina, rbrElUstNast, oznElUstNast};
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
	}

	// ------------------------------------------------------------------ public pages of the teaching programme

	/**
	 * kreirajTokenPNP: the address of the test view of the institution's public pages in the language
	 * (the database property pnp.test.URL, then the language and the institution) and a new token for
	 * it; no address without the property
	 */
	public static ResultSet kreirajTokenPNP(Connection c, String sifVU, String jezik) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("url", Types.VARCHAR, 255, 0);
		rs.addColumn("token", Types.VARCHAR, 32, 0);
		if (columnsOnly(c)) return rs;
		rs.addRow(adresaPNP(c, "pnp.test.URL", sifVU, jezik), java.util.UUID.randomUUID().toString().replace("-", ""));
		return rs;
	}

	/** getJavniURLPNP: the address of the institution's public pages in the language (pnp.javni.URL, as kreirajTokenPNP) */
	public static String getJavniURLPNP(Connection c, String sifVU, String jezik) throws SQLException {
		return adresaPNP(c, "pnp.javni.URL", sifVU, jezik);
	}

	private static String adresaPNP(Connection c, String property, String sifVU, String jezik) throws SQLException {
		String url = kept(c, "SELECT propertyValue FROM _property WHERE propertyName = ?", property);
		if (url == null) return null;
		if (url.endsWith("/")) url = url.substring(0, url.length() - 1);
		return url + "/" + jezik.trim() + "/" + sifVU.trim();
	}

	/** isAktivanVUuISVU: 1 when the institution works in the system (admParamVU.aktivanVU D), else 0 */
	public static int isAktivanVUuISVU(Connection c, String sifVU) throws SQLException {
		return "D".equals(kept(c, "SELECT aktivanVU FROM admParamVU WHERE sifVU = ?", sifVU)) ? 1 : 0;
	}

	/**
	 * kopirajParamVUSmjerPNP: copies the study elements that the institution's pages of one kind
	 * (tipParamPNP: 0 public, 1 test) do not show in an academic year (paramVUSmjerPNP) into another
	 * kind and year; those already there stay
	 */
	public static void kopirajParamVUSmjerPNP(Connection c, String sifVU, String tipParamPNPIz, String akGodinaIz,
			String tipParamPNPU, String akGodinaU) throws SQLException {
		update(c, "INSERT INTO paramVUSmjerPNP (akGodina, sifSmjer, sifVU, tipParamPNP) SELECT ?, sifSmjer, sifVU, ? "
				+ "FROM paramVUSmjerPNP p WHERE sifVU = ? AND tipParamPNP = ? AND akGodina = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM paramVUSmjerPNP u WHERE u.sifVU = p.sifVU AND u.sifSmjer = p.sifSmjer AND u.tipParamPNP = ? AND u.akGodina = ?)",
				akGodinaU, tipParamPNPU, sifVU, tipParamPNPIz, akGodinaIz, tipParamPNPU, akGodinaU);
	}

	// ------------------------------------------------------------------ held lessons and realised teaching

	/**
	 * insertPredZaOdrzanaNastava: links a held lesson to the course component it was held for
	 * (odrzanaNastavaPred); with dodajEkvivalente 1 also to that component of the course's equivalents
	 * (ekvivPredAll) that have it (kompIzvPred)
	 */
	public static void insertPredZaOdrzanaNastava(Connection c, String sifOdrzanaNastava, String sifVU, String sifPred,
			String rbrIzvedba, String rbrKompIzvPred, String dodajEkvivalente) throws SQLException {
		update(c, "INSERT INTO odrzanaNastavaPred (rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred, sifVU) "
				+ "VALUES (?, ?, ?, ?, ?)", rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred, sifVU);
		if (!"1".equals(dodajEkvivalente)) return;
		update(c, "INSERT INTO odrzanaNastavaPred (rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred, sifVU) "
				+ "SELECT k.rbrIzvedba, k.rbrKompIzvPred, ?, k.sifPred, ? FROM ekvivPredAll e JOIN kompIzvPred k "
				+ "ON k.sifPred = e.sifPredEkviv AND k.rbrIzvedba = ? AND k.rbrKompIzvPred = ? WHERE e.sifPred = ? "
				+ "AND k.sifPred <> ? AND NOT EXISTS (SELECT 1 FROM odrzanaNastavaPred p WHERE p.sifOdrzanaNastava = ? "
				+ "AND p.sifPred = k.sifPred AND p.rbrIzvedba = k.rbrIzvedba AND p.rbrKompIzvPred = k.rbrKompIzvPred)",
				sifOdrzanaNastava, sifVU, rbrIzvedba, rbrKompIzvPred, sifPred, sifPred, sifOdrzanaNastava);
	}

	/**
	 * The hours of the lessons held for a course component in a semester of an academic year (odrzanaNastava
	 * linked to it in odrzanaNastavaPred), by kind of teaching in its order: {oznVrNast, hours, of them original
	 * (origNastava O), repeated (R), and the same three within the period od-do (either end open when null)}; with a
	 * teacher, only the lessons the teacher held (odrzanaNastavaOsoba).
	 */
	private static List<Object[]> odrzaniSati(Connection c, String oznOsoba, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od,
			Date doDatuma) throws SQLException {
		return odrzaniSati(c, oznOsoba, null, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma);
	}

	/** odrzaniSati of a course component, or with sifNajuzaOrgJed of all the courses of that narrowest unit (pred) */
	private static List<Object[]> odrzaniSati(Connection c, String oznOsoba, String sifNajuzaOrgJed, String sifPred,
			String rbrIzvedba, String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast,
			String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		String period = "CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN COALESCE(?, DATE '0001-01-01') AND COALESCE(?, DATE '9999-12-31')";
		PreparedStatement ps = c.prepareStatement("SELECT o.oznVrNast, SUM(o.trajanjeNastave), "
				+ "SUM(CASE WHEN o.origNastava = 'R' THEN 0 ELSE o.trajanjeNastave END), "
				+ "SUM(CASE WHEN o.origNastava = 'R' THEN o.trajanjeNastave ELSE 0 END), "
				+ "SUM(CASE WHEN " + period + " THEN o.trajanjeNastave ELSE 0 END), "
				+ "SUM(CASE WHEN " + period + " AND o.origNastava <> 'R' THEN o.trajanjeNastave ELSE 0 END), "
				+ "SUM(CASE WHEN " + period + " AND o.origNastava = 'R' THEN o.trajanjeNastave ELSE 0 END) "
				+ "FROM odrzanaNastava o LEFT JOIN vrNastVU v ON v.sifVU = o.sifVU AND v.oznVrNast = o.oznVrNast "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.rbrElUstNast = ? AND o.oznElUstNast = ? "
				+ "AND EXISTS (SELECT 1 FROM odrzanaNastavaPred p WHERE p.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "AND (CAST(? AS INTEGER) IS NULL AND p.sifPred = ? AND p.rbrIzvedba = ? AND p.rbrKompIzvPred = ? "
				+ "OR p.sifPred IN (SELECT x.sifPred FROM pred x WHERE x.sifNajUzaOrgJed = ?))) AND (CAST(? AS VARCHAR) IS NULL OR EXISTS "
				+ "(SELECT 1 FROM odrzanaNastavaOsoba n WHERE n.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "AND TRIM(n.oznOsobaOdrzalaNastavu) = TRIM(?))) GROUP BY o.oznVrNast ORDER BY MIN(v.rbrVrNast), o.oznVrNast");
		int i = 0;
		for (int k = 0; k < 3; k++) {
			ps.setDate(++i, od);
			ps.setDate(++i, doDatuma);
		}
		for (String v : new String[] {sifVU, akGodina, rbrElUstNast, oznElUstNast, sifNajuzaOrgJed, sifPred, rbrIzvedba,
				rbrKompIzvPred, sifNajuzaOrgJed, oznOsoba, oznOsoba}) {
			ps.setString(++i, v);
		}
		ResultSet rs = ps.executeQuery();
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		while (rs.next()) {
			Object[] row = new Object[7];
			row[0] = rs.getString(1);
			for (int k = 2; k <= 7; k++) row[k - 1] = rs.getBigDecimal(k);
			rows.add(row);
		}
		ps.close();
		return rows;
	}

	/**
	 * The weights of a kind of teaching at the institution in an academic year (vrNastAkGodVU, the latest from
	 * akGodinaOd on): {norm hours of an hour, the weights of original and repeated teaching}, each 1 where
	 * none is set
	 */
	private static BigDecimal[] tezine(Connection c, String sifVU, String oznVrNast, String akGodina) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT normaSat, ponderOrigNast, ponderRepetNast FROM vrNastAkGodVU "
				+ "WHERE sifVU = ? AND oznVrNast = ? AND akGodinaOd <= ? ORDER BY akGodinaOd DESC LIMIT 1");
		ps.setString(1, sifVU);
		ps.setString(2, oznVrNast);
		ps.setString(3, akGodina);
		ResultSet rs = ps.executeQuery();
		BigDecimal[] w = {BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE};
		if (rs.next()) {
			for (int k = 0; k < 3; k++) if (rs.getBigDecimal(k + 1) != null) w[k] = rs.getBigDecimal(k + 1);
		}
		ps.close();
		return w;
	}

	/** a result of n DECIMAL columns after the kind of teaching */
	private static SimpleResultSet opterecenje(int n) {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		for (int k = 1; k <= n; k++) rs.addColumn("c" + k, Types.DECIMAL, 10, 2);
		return rs;
	}

	/** the sums of the columns from 1 on of the rows, after a NULL kind of teaching: the total row */
	private static Object[] ukupno(List<Object[]> rows, int n) {
		Object[] total = new Object[n + 1];
		for (int k = 1; k <= n; k++) {
			BigDecimal sum = BigDecimal.ZERO;
			for (Object[] r : rows) sum = sum.add((BigDecimal) r[k]);
			total[k] = sum;
		}
		return total;
	}

	/**
	 * The norm hours of a course component's (or a teacher's on it) held lessons by kind of teaching: the hours
	 * in the semester and in the period, and both times the norm hours of an hour (normaSat); a last row without
	 * a kind holds the totals
	 */
	private static ResultSet normaSati(Connection c, String oznOsoba, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od,
			Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(4);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, oznOsoba, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal norma = tezine(c, sifVU, (String) h[0], akGodina)[0];
			rows.add(new Object[] {h[0], h[1], h[4], ((BigDecimal) h[1]).multiply(norma), ((BigDecimal) h[4]).multiply(norma)});
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) rs.addRow(ukupno(rows, 4));
		return rs;
	}

	/** getRealiziranoOpterecenjePredmetNS: the norm hours of the lessons held for a course component (normaSati) */
	public static ResultSet getRealiziranoOpterecenjePredmetNS(Connection c, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od,
			Date doDatuma) throws SQLException {
		return normaSati(c, null, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/**
	 * getRealiziranoOpterecenjeNastavnikPredmetNS: the norm hours of the lessons a teacher held for a course
	 * component (normaSati); the second argument is not used
	 */
	public static ResultSet getRealiziranoOpterecenjeNastavnikPredmetNS(Connection c, String oznOsoba, String jeIzvodjac,
			String sifPred, String rbrIzvedba, String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast,
			String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return normaSati(c, oznOsoba, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/**
	 * getRealiziranoOpterecenjePredmetRS: the working hours of the lessons held for a course component by kind of
	 * teaching: the hours, original and repeated, in the semester and in the period, the weights of original and
	 * repeated teaching (vrNastAkGodVU), and the same six hours weighted; a last row without a kind holds the totals
	 */
	public static ResultSet getRealiziranoOpterecenjePredmetRS(Connection c, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od,
			Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(14);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, null, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal[] w = tezine(c, sifVU, (String) h[0], akGodina);
			Object[] r = new Object[15];
			r[0] = h[0];
			for (int k = 1; k <= 6; k++) r[k] = h[k];
			r[7] = w[1];
			r[8] = w[2];
			for (int k = 0; k < 2; k++) {
				BigDecimal orig = ((BigDecimal) h[2 + 3 * k]).multiply(w[1]), repet = ((BigDecimal) h[3 + 3 * k]).multiply(w[2]);
				r[9 + 3 * k] = orig.add(repet);
				r[10 + 3 * k] = orig;
				r[11 + 3 * k] = repet;
			}
			rows.add(r);
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) {
			Object[] total = ukupno(rows, 14);
			total[7] = null;
			total[8] = null;
			rs.addRow(total);
		}
		return rs;
	}

	/**
	 * getRealiziranoOpterecenjeNastavnikPredmetRS: the working hours of the lessons a teacher held for a course
	 * component by kind of teaching: the original and repeated hours in the semester and in the period, and the
	 * same weighted (vrNastAkGodVU); a last row without a kind holds the totals. The second argument is not used.
	 */
	public static ResultSet getRealiziranoOpterecenjeNastavnikPredmetRS(Connection c, String oznOsoba, String jeIzvodjac,
			String sifPred, String rbrIzvedba, String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast,
			String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(8);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, oznOsoba, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal[] w = tezine(c, sifVU, (String) h[0], akGodina);
			rows.add(new Object[] {h[0], h[2], h[3], h[5], h[6], ((BigDecimal) h[2]).multiply(w[1]),
					((BigDecimal) h[3]).multiply(w[2]), ((BigDecimal) h[5]).multiply(w[1]), ((BigDecimal) h[6]).multiply(w[2])});
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) rs.addRow(ukupno(rows, 8));
		return rs;
	}

	/**
	 * getNastavniciPredmet: the teachers of a course component in a semester of an academic year: its
	 * lecturers (izvodjac, 1) and the other persons who held its lessons (odrzanaNastavaOsoba, 0), each
	 * as "surname name (code), holder number"
	 */
	public static ResultSet getNastavniciPredmet(Connection c, String sifPred, String rbrIzvedba, String rbrKompIzvPred,
			String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT n.oznOsoba, TRIM(COALESCE(TRIM(s.prezOsoba) || ' ', '') "
				+ "|| COALESCE(TRIM(s.imeOsoba), '')) || ' (' || TRIM(n.oznOsoba) || ')' "
				+ "|| CASE WHEN n.rbrNositelj IS NULL THEN '' ELSE ', ' || n.rbrNositelj END, CAST(n.jeIzvodjac AS SMALLINT) FROM ("
				+ "SELECT oznOsoba, MIN(rbrNositelj) rbrNositelj, 1 jeIzvodjac FROM izvodjac WHERE sifPred = ? AND rbrIzvedba = ? "
				+ "AND rbrKompIzvPred = ? AND akGodina = ? AND rbrElUstNast = ? GROUP BY oznOsoba "
				+ "UNION SELECT DISTINCT n.oznOsobaOdrzalaNastavu, NULL, 0 FROM odrzanaNastavaOsoba n "
				+ "JOIN odrzanaNastava o ON o.sifOdrzanaNastava = n.sifOdrzanaNastava "
				+ "JOIN odrzanaNastavaPred p ON p.sifOdrzanaNastava = o.sifOdrzanaNastava AND p.sifPred = ? AND p.rbrIzvedba = ? "
				+ "AND p.rbrKompIzvPred = ? WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.rbrElUstNast = ? AND o.oznElUstNast = ? "
				+ "AND n.oznOsobaOdrzalaNastavu NOT IN (SELECT oznOsoba FROM izvodjac WHERE sifPred = ? AND rbrIzvedba = ? "
				+ "AND rbrKompIzvPred = ? AND akGodina = ? AND rbrElUstNast = ?)) n "
				+ "LEFT JOIN osoba s ON s.oznOsoba = n.oznOsoba ORDER BY n.jeIzvodjac DESC, n.rbrNositelj, 2");
		String[] values = {sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred,
				sifVU, akGodina, rbrElUstNast, oznElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast};
		for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
		return ps.executeQuery();
	}

	/**
	 * getInfoZaOpterVrNastKIP: the plan of a course component by kind of teaching: its hours (optKompIzvPred),
	 * the number of its teaching groups in the semester (grupaZaNastPred), and the institution's norm group, norm
	 * hours of an hour and weights of original and repeated teaching in that year (vrNastAkGodVU, the latest
	 * from akGodinaOd on)
	 */
	public static ResultSet getInfoZaOpterVrNastKIP(Connection c, String sifPred, String rbrIzvedba, String rbrKompIzvPred,
			String sifVU, String akGodina, String rbrElUstNast) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT o.oznVrNast, CAST(o.satiUkupno AS SMALLINT), "
				+ "CAST((SELECT COUNT(*) FROM grupaZaNastPred g WHERE g.sifVU = ? AND g.sifPred = o.sifPred "
				+ "AND g.rbrIzvedba = o.rbrIzvedba AND g.rbrKompIzvPred = o.rbrKompIzvPred AND g.akGodina = ? "
				+ "AND g.rbrElUstNast = ? AND g.oznVrNast = o.oznVrNast) AS SMALLINT), w.norNasGrupa, w.normaSat, "
				+ "w.ponderOrigNast, w.ponderRepetNast FROM optKompIzvPred o LEFT JOIN vrNastAkGodVU w ON w.sifVU = ? "
				+ "AND w.oznVrNast = o.oznVrNast AND w.akGodinaOd = (SELECT MAX(x.akGodinaOd) FROM vrNastAkGodVU x "
				+ "WHERE x.sifVU = w.sifVU AND x.oznVrNast = w.oznVrNast AND x.akGodinaOd <= ?) "
				+ "LEFT JOIN vrNastVU v ON v.sifVU = ? AND v.oznVrNast = o.oznVrNast "
				+ "WHERE o.sifPred = ? AND o.rbrIzvedba = ? AND o.rbrKompIzvPred = ? ORDER BY v.rbrVrNast, o.oznVrNast");
		String[] values = {sifVU, akGodina, rbrElUstNast, sifVU, akGodina, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred};
		for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
		return ps.executeQuery();
	}

	/**
	 * getDjelatniciOrgJed: the persons who held lessons (odrzanaNastavaOsoba) of the courses of a narrowest
	 * unit (pred) at the institution in a semester of an academic year, each with "surname name"
	 */
	public static ResultSet getDjelatniciOrgJed(Connection c, String sifNajuzaOrgJed, String sifVU, String akGodina,
			String rbrElUstNast, String oznElUstNast) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT DISTINCT n.oznOsobaOdrzalaNastavu, "
				+ "TRIM(COALESCE(TRIM(s.prezOsoba) || ' ', '') || COALESCE(TRIM(s.imeOsoba), '')) "
				+ "FROM odrzanaNastavaOsoba n JOIN odrzanaNastava o ON o.sifOdrzanaNastava = n.sifOdrzanaNastava "
				+ "LEFT JOIN osoba s ON s.oznOsoba = n.oznOsobaOdrzalaNastavu "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.rbrElUstNast = ? AND o.oznElUstNast = ? "
				+ "AND EXISTS (SELECT 1 FROM odrzanaNastavaPred p JOIN pred x ON x.sifPred = p.sifPred "
				+ "WHERE p.sifOdrzanaNastava = o.sifOdrzanaNastava AND x.sifNajUzaOrgJed = ?) ORDER BY 2, 1");
		String[] values = {sifVU, akGodina, rbrElUstNast, oznElUstNast, sifNajuzaOrgJed};
		for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
		return ps.executeQuery();
	}

	/**
	 * The norm hours of the lessons of a unit's courses (of a teacher's, or of all), by kind of teaching: the
	 * hours and norm hours in the semester, then in the period; a last row without a kind holds the totals
	 */
	private static ResultSet normaSatiOrgJed(Connection c, String oznOsoba, String sifNajuzaOrgJed, String sifVU,
			String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(4);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, oznOsoba, sifNajuzaOrgJed, null, null, null, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal norma = tezine(c, sifVU, (String) h[0], akGodina)[0];
			rows.add(new Object[] {h[0], h[1], ((BigDecimal) h[1]).multiply(norma), h[4], ((BigDecimal) h[4]).multiply(norma)});
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) rs.addRow(ukupno(rows, 4));
		return rs;
	}

	/**
	 * The working hours of the lessons of a unit's courses (of a teacher's, or of all), by kind of teaching:
	 * the original and repeated hours and the same weighted (vrNastAkGodVU) in the semester, then in the
	 * period; a last row without a kind holds the totals
	 */
	private static ResultSet radniSatiOrgJed(Connection c, String oznOsoba, String sifNajuzaOrgJed, String sifVU,
			String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(8);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, oznOsoba, sifNajuzaOrgJed, null, null, null, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal[] w = tezine(c, sifVU, (String) h[0], akGodina);
			rows.add(new Object[] {h[0], h[2], h[3], ((BigDecimal) h[2]).multiply(w[1]), ((BigDecimal) h[3]).multiply(w[2]),
					h[5], h[6], ((BigDecimal) h[5]).multiply(w[1]), ((BigDecimal) h[6]).multiply(w[2])});
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) rs.addRow(ukupno(rows, 8));
		return rs;
	}

	/** getUkupnoRealOptPoVrNastDjelatnikaOrgJed: the norm hours of a teacher's lessons of a unit's courses (normaSatiOrgJed) */
	public static ResultSet getUkupnoRealOptPoVrNastDjelatnikaOrgJed(Connection c, String oznOsoba, String sifNajuzaOrgJed,
			String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return normaSatiOrgJed(c, oznOsoba, sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/** getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJed: the norm hours of all lessons of a unit's courses (normaSatiOrgJed) */
	public static ResultSet getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJed(Connection c, String sifNajuzaOrgJed, String sifVU,
			String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return normaSatiOrgJed(c, null, sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/** getUkupnoRealOptPoVrNastDjelatnikaOrgJedRS: the working hours of a teacher's lessons of a unit's courses (radniSatiOrgJed) */
	public static ResultSet getUkupnoRealOptPoVrNastDjelatnikaOrgJedRS(Connection c, String oznOsoba, String sifNajuzaOrgJed,
			String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return radniSatiOrgJed(c, oznOsoba, sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/** getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJedRS: the working hours of all lessons of a unit's courses (radniSatiOrgJed) */
	public static ResultSet getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJedRS(Connection c, String sifNajuzaOrgJed, String sifVU,
			String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return radniSatiOrgJed(c, null, sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/**
	 * The lessons a teacher held (odrzanaNastavaOsoba) at the institution in an academic year between two
	 * days, by the columns named first: {those columns..., original hours (origNastava O), repeated hours
	 * (R), number of lessons, number of their students (odrzanaNastavaStud)}
	 */
	private static List<Object[]> satiIzvodjaca(Connection c, String grupa, int n, String sifVU, String oznOsoba,
			String akGodina, Date od, Date doDatuma) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + grupa + ", "
				+ "SUM(CASE WHEN o.origNastava = 'R' THEN 0 ELSE o.trajanjeNastave END), "
				+ "SUM(CASE WHEN o.origNastava = 'R' THEN o.trajanjeNastave ELSE 0 END), COUNT(DISTINCT o.sifOdrzanaNastava), "
				+ "(SELECT COUNT(DISTINCT s.JMBAG) FROM odrzanaNastavaStud s WHERE s.sifOdrzanaNastava IN "
				+ "(SELECT x.sifOdrzanaNastava FROM odrzanaNastava x JOIN odrzanaNastavaOsoba y ON y.sifOdrzanaNastava = x.sifOdrzanaNastava "
				+ "WHERE x.sifVU = ? AND x.akGodinaIzvKom = ? AND TRIM(y.oznOsobaOdrzalaNastavu) = TRIM(?))) "
				+ "FROM odrzanaNastava o JOIN odrzanaNastavaOsoba n ON n.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "JOIN odrzanaNastavaPred p ON p.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND TRIM(n.oznOsobaOdrzalaNastavu) = TRIM(?) "
				+ "AND CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN COALESCE(?, DATE '0001-01-01') AND COALESCE(?, DATE '9999-12-31') "
				+ "GROUP BY " + grupa + " ORDER BY " + grupa);
		ps.setString(1, sifVU);
		ps.setString(2, akGodina);
		ps.setString(3, oznOsoba);
		ps.setString(4, sifVU);
		ps.setString(5, akGodina);
		ps.setString(6, oznOsoba);
		ps.setDate(7, od);
		ps.setDate(8, doDatuma);
		ResultSet rs = ps.executeQuery();
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		while (rs.next()) {
			Object[] row = new Object[n + 4];
			for (int k = 0; k < n + 4; k++) row[k] = rs.getObject(k + 1);
			rows.add(row);
		}
		ps.close();
		return rows;
	}

	/** the academic year from which the weights of a kind of teaching hold (vrNastAkGodVU, as tezine), or NULL */
	private static Object tezineOd(Connection c, String sifVU, String oznVrNast, String akGodina) throws SQLException {
		String od = kept(c, "SELECT MAX(akGodinaOd) FROM vrNastAkGodVU WHERE sifVU = ? AND oznVrNast = ? AND akGodinaOd <= ?",
				sifVU, oznVrNast, akGodina);
		return od == null ? null : Integer.valueOf(od);
	}

	/**
	 * getRealiziranaNastavaIzvodjac: the lessons a teacher held at the institution in an academic year between
	 * two days, by course and kind of teaching: the original, repeated and all hours, all the hours of those
	 * lessons by any teacher and the teacher's share of them in per cent, the working hours weighted by the
	 * weights of original and repeated teaching, the norm hours of an hour and in all (vrNastAkGodVU, each 1
	 * where none is set), the institution and year the weights are set for, the number of lessons and of
	 * their students
	 */
	public static ResultSet getRealiziranaNastavaIzvodjac(Connection c, String sifVU, String oznOsoba, String akGodina,
			Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		for (String col : new String[] {"kontaktSatiO", "kontaktSatiR", "kontaktSati", "kontaktSatiUkSviIzv", "udioKontaktSati",
				"radniSatiO", "radniSatiR", "radniSatiUk", "ponderOrigNast", "ponderRepetNast", "normaSat", "normaSatiUk"}) {
			rs.addColumn(col, Types.DECIMAL, 10, 3);
		}
		rs.addColumn("sifVUParam", Types.INTEGER, 10, 0);
		rs.addColumn("akGodinaOdParam", Types.SMALLINT, 5, 0);
		rs.addColumn("brojTermin", Types.SMALLINT, 5, 0);
		rs.addColumn("brojStud", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		for (Object[] h : satiIzvodjaca(c, "p.sifPred, o.oznVrNast", 2, sifVU, oznOsoba, akGodina, od, doDatuma)) {
			String oznVrNast = ((String) h[1]).trim();
			BigDecimal[] w = tezine(c, sifVU, oznVrNast, akGodina);
			BigDecimal orig = (BigDecimal) h[2], repet = (BigDecimal) h[3], sati = orig.add(repet);
			PreparedStatement ps = c.prepareStatement("SELECT COALESCE(SUM(o.trajanjeNastave), 0) FROM odrzanaNastava o "
					+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.oznVrNast = ? AND CAST(o.vrijemeOdrzavanja AS DATE) "
					+ "BETWEEN COALESCE(?, DATE '0001-01-01') AND COALESCE(?, DATE '9999-12-31') AND EXISTS (SELECT 1 FROM "
					+ "odrzanaNastavaPred p WHERE p.sifOdrzanaNastava = o.sifOdrzanaNastava AND p.sifPred = ?)");
			ps.setString(1, sifVU);
			ps.setString(2, akGodina);
			ps.setString(3, oznVrNast);
			ps.setDate(4, od);
			ps.setDate(5, doDatuma);
			ps.setObject(6, h[0]);
			ResultSet svi = ps.executeQuery();
			svi.next();
			BigDecimal ukupno = svi.getBigDecimal(1);
			ps.close();
			BigDecimal radniO = orig.multiply(w[1]), radniR = repet.multiply(w[2]);
			rs.addRow(h[0], oznVrNast, orig, repet, sati, ukupno, ukupno.signum() == 0 ? null
					: sati.multiply(new BigDecimal(100)).divide(ukupno, 2, java.math.RoundingMode.HALF_UP), radniO, radniR,
					radniO.add(radniR), w[1], w[2], w[0], sati.multiply(w[0]), Integer.valueOf(sifVU),
					tezineOd(c, sifVU, oznVrNast, akGodina), h[4], h[5]);
		}
		return rs;
	}

	/**
	 * getRealiziranaNastavaIzvodjacZbirno: the lessons a teacher held at the institution in an academic year
	 * between two days, by kind of teaching and original (O) or repeated (R): the weight of that teaching, the
	 * hours, the working hours, the norm hours of an hour and in all (vrNastAkGodVU, each 1 where none is set),
	 * the institution and year the weights are set for
	 */
	public static ResultSet getRealiziranaNastavaIzvodjacZbirno(Connection c, String sifVU, String oznOsoba, String akGodina,
			Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		rs.addColumn("oznOrigNast", Types.CHAR, 1, 0);
		for (String col : new String[] {"ponder", "kontaktSatiUk", "radniSatiUk", "normaSat", "normaSatiUk"}) {
			rs.addColumn(col, Types.DECIMAL, 10, 3);
		}
		rs.addColumn("sifVUParam", Types.INTEGER, 10, 0);
		rs.addColumn("akGodinaOdParam", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		for (Object[] h : satiIzvodjaca(c, "o.oznVrNast", 1, sifVU, oznOsoba, akGodina, od, doDatuma)) {
			String oznVrNast = ((String) h[0]).trim();
			BigDecimal[] w = tezine(c, sifVU, oznVrNast, akGodina);
			for (int k = 0; k < 2; k++) {
				BigDecimal sati = (BigDecimal) h[1 + k];
				if (sati.signum() == 0) continue;
				rs.addRow(oznVrNast, k == 0 ? "O" : "R", w[1 + k], sati, sati.multiply(w[1 + k]), w[0], sati.multiply(w[0]),
						Integer.valueOf(sifVU), tezineOd(c, sifVU, oznVrNast, akGodina));
			}
		}
		return rs;
	}

	// ------------------------------------------------------------------ logins of persons (AAI)

	/**
	 * srediLoginVUZaOsobu: the person's login at the institution: the person's login (osoba.login_name), a
	 * user of that name (_sysuser, sysusers, as the stand-in registers a login) and the login's permission
	 * at the institution from today on (rtOrgJed), for the person
	 */
	public static void srediLoginVUZaOsobu(Connection c, String oznOsoba, String login, String sifVU) throws SQLException {
		srediSveZaOsobu(c, oznOsoba, login, sifVU);
		update(c, "INSERT INTO _sysuser (login_name, description, rolename) SELECT ?, ?, ? "
				+ "WHERE NOT EXISTS (SELECT 1 FROM _sysuser WHERE login_name = ?)", login, login, ROLE, login);
		update(c, "INSERT INTO sysusers (username, usertype, priority) SELECT ?, 'C', 5 "
				+ "WHERE NOT EXISTS (SELECT 1 FROM sysusers WHERE username = ?)", login, login);
		update(c, "MERGE INTO rtOrgJed (login_name, sifOrgJed, defLogin_name, oznOsoba, datumLoginOd, datumLoginDo) "
				+ "KEY (login_name, sifOrgJed) VALUES (?, ?, ?, ?, CURRENT_DATE, NULL)", login, sifVU, login, oznOsoba);
	}

	/**
	 * createInternalUser: an AAI login becomes a user of the database as the stand-in registers a login on
	 * its first sign-in (register); the persons' AAI screens show it as using AAI (rtOrgJedOmoguciAAI)
	 */
	public static void createInternalUser(Connection c, String login) throws SQLException {
		register(c, login.trim());
	}

	// ------------------------------------------------------------------ programme contracts

	/**
	 * insertFinancijePPUTemp: the contract sums of an institution's academic year into the session's list
	 * _financijePPUTemp: for each funding basis (temeljFinStudij) of the students' participation computed
	 * under the programme contracts (izracunPartStudAkGodPPU), the number of students and the sum of their
	 * participation, in kuna and in euro (the year's currency, getOznValutaAkGodina, converted at the fixed rate)
	 */
	public static void insertFinancijePPUTemp(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT i.sifTemeljFin, SUBSTRING(t.opisTemeljFin, 1, 65), "
				+ "COUNT(DISTINCT i.JMBAG), COALESCE(SUM(i.iznosParticipacije), 0) FROM izracunPartStudAkGodPPU i "
				+ "LEFT JOIN temeljFinStudij t ON t.sifTemeljFin = i.sifTemeljFin WHERE i.sifVU = ? AND i.akGodina = ? "
				+ "GROUP BY i.sifTemeljFin, t.opisTemeljFin ORDER BY i.sifTemeljFin");
		ps.setObject(1, sifVU);
		ps.setObject(2, akGodina);
		ResultSet rs = ps.executeQuery();
		String valuta = getOznValutaAkGodina(akGodina);
		PreparedStatement insert = c.prepareStatement("INSERT INTO _financijePPUTemp VALUES (?, ?, ?, ?, ?, ?, ?)");
		while (rs.next()) {
			BigDecimal iznos = rs.getBigDecimal(4);
			insert.setObject(1, sifVU);
			insert.setObject(2, akGodina);
			insert.setInt(3, rs.getInt(1));
			insert.setString(4, rs.getString(2));
			insert.setInt(5, rs.getInt(3));
			insert.setBigDecimal(6, getIznosUValuti(iznos, valuta, "kn"));
			insert.setBigDecimal(7, getIznosUValuti(iznos, valuta, "eur"));
			insert.execute();
		}
		insert.close();
		ps.close();
	}

	// ------------------------------------------------------------------ postgraduate end of studies

	/**
	 * getNaslovTema: the title of a student's thesis topic at the institution (pdsTemaNaslov.naslovTema),
	 * in the language the work is written in (pdsTema.oznJezikRad), else in the first language it has one;
	 * null without a title
	 */
	public static String getNaslovTema(Connection c, String jmbag, String sifPDSTema, String sifVU) throws SQLException {
		return kept(c, "SELECT n.naslovTema FROM pdsTemaNaslov n LEFT JOIN pdsTema t ON t.JMBAG = n.JMBAG "
				+ "AND t.sifPDSTema = n.sifPDSTema AND t.sifVU = n.sifVU AND t.oznJezikRad = n.oznJezik "
				+ "WHERE n.JMBAG = ? AND n.sifPDSTema = ? AND n.sifVU = ? ORDER BY t.oznJezikRad NULLS LAST, n.oznJezik",
				jmbag, sifPDSTema, sifVU);
	}

	// ------------------------------------------------------------------ exam menus: locking and unlocking periods

	/**
	 * mozeMijenjatiPred: 1 when the login may change the course's exams, which here is when the course
	 * belongs to an institution the login works for (rtOrgJed), else 0
	 */
	public static int mozeMijenjatiPred(Connection c, Integer sifPred) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rtOrgJed WHERE login_name = @login AND sifOrgJed IN ("
				+ "SELECT sifVU FROM pred WHERE sifPred = ?)");
		ps.setObject(1, sifPred);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int moze = rs.getInt(1) > 0 ? 1 : 0;
		ps.close();
		return moze;
	}

	/** zakljucajRok: locks the exam period (rok.oznZakljuc D) */
	public static void zakljucajRok(Connection c, String sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("UPDATE rok SET oznZakljuc = 'D' WHERE sifPred = ? AND datumRok = ? AND oznVrstaRok = ?");
		ps.setString(1, sifPred);
		ps.setDate(2, datumRok);
		ps.setString(3, oznVrstaRok);
		ps.executeUpdate();
		ps.close();
	}

	/** _3zakljucRokGlava: the lock of the locking screen's head, its exam period (rok); answers how many rows carry the key */
	public static int _3zakljucRokGlava(Connection c, String sifPred, Date datumRok) throws SQLException {
		return _3ispitGlava(c, sifPred, datumRok);
	}

	/** getDefLoginUser: the user who connected, whose login the session works as (rtOrgJed.defLogin_name) */
	public static ResultSet getDefLoginUser(Connection c) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("login_name", Types.CHAR, 32, 0);
		if (columnsOnly(c)) return rs;
		rs.addRow(value(c, "SELECT COALESCE(MAX(defLogin_name), @ifx_user) FROM rtOrgJed WHERE login_name = @login"));
		return rs;
	}

	/** _3oslobDioIspitGlava: the lock of the exemptions' head, its course (pred); answers how many rows carry the key */
	public static int _3oslobDioIspitGlava(Connection c, Integer akGodina, Integer sifPred) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM pred WHERE sifPred = ?", sifPred);
	}

	/**
	 * _3zabranaIzlPredGlava: the lock of the head of the students without the right to sit, its course's
	 * component (kompIzvPred); answers how many rows carry the key
	 */
	public static int _3zabranaIzlPredGlava(Connection c, Integer rbrElUAkGod, Integer sifPred, Integer rbrIzvedba, Integer akGodina,
			Integer rbrKompIzvPred, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM kompIzvPred WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ?", sifPred,
				rbrIzvedba, rbrKompIzvPred);
	}

	/** maxRbrKompIzvPred: the last component of the course's delivery (kompIzvPred) */
	public static ResultSet maxRbrKompIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MAX(rbrKompIzvPred) FROM kompIzvPred WHERE sifPred = ? AND rbrIzvedba = ?");
		ps.setObject(1, sifPred);
		ps.setObject(2, rbrIzvedba);
		return ps.executeQuery();
	}

	/** getMinAkGodPred: the first academic year in which students enrolled the course (upPred, upisGodine); NULL without one */
	public static Integer getMinAkGodPred(Connection c, Integer sifPred) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(u.akGodina) FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod WHERE p.sifPred = ?");
		ps.setObject(1, sifPred);
		ResultSet rs = ps.executeQuery();
		rs.next();
		Integer akGodina = rs.getObject(1, Integer.class);
		ps.close();
		return akGodina;
	}

	private static int count(Connection c, String sql, Object... values) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int count = rs.getInt(1);
		ps.close();
		return count;
	}

	/**
	 * The server's unlock of an exam period: a row entered into otkljucRok (rbrOtkljucRok, sifPred,
	 * datumRok, oznVrstaRok, ...) unlocks that period (rok.oznZakljuc N); an AFTER INSERT trigger of
	 * otkljucRok (schema.sql)
	 */
	public static final class OtkljucajRok implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			PreparedStatement ps = conn.prepareStatement("UPDATE rok SET oznZakljuc = 'N' WHERE sifPred = ? AND datumRok = ?");
			ps.setObject(1, newRow[1]);
			ps.setObject(2, newRow[2]);
			ps.executeUpdate();
			ps.close();
		}
	}

	// ------------------------------------------------------------------ heads that their forms never write

	/**
	 * napraviPredlozakZaRatu: the template of an institution's tuition in a year, its instalments 1 to
	 * brojRata (predlozakEvidSkolarina), which the head of the template (a view) shows
	 */
	public static void napraviPredlozakZaRatu(Connection c, Integer sifVU, Integer akGodina, Integer brojRata) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("INSERT INTO predlozakEvidSkolarina (akGodina, rbrRate, sifVU, brojRata) VALUES (?, ?, ?, ?)");
		for (int rbrRate = 1; rbrRate <= brojRata; rbrRate++) {
			ps.setObject(1, akGodina);
			ps.setObject(2, rbrRate);
			ps.setObject(3, sifVU);
			ps.setObject(4, brojRata);
			ps.executeUpdate();
		}
		ps.close();
	}

	/** _3cPOsobaUstFunkcijaGlava: the lock of a person's functions' head, the person (osoba) and the unit (orgJed) */
	public static int _3cPOsobaUstFunkcijaGlava(Connection c, String oznOsoba, Integer sifOrgJed) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM osoba o, orgJed j WHERE o.oznOsoba = ? AND j.sifOrgJed = ?", oznOsoba, sifOrgJed);
	}

	/** _3diplSmjerGlava: the lock of the head of the rules for choosing a mentor, the study (smjer) */
	public static int _3diplSmjerGlava(Connection c, Integer akGodina, Integer sifSmjer, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM smjer WHERE sifSmjer = ? AND sifVU = ?", sifSmjer, sifVU);
	}

	/** _3studStuDomGlava: the lock of the head of the students in a dormitory, the dormitory (orgJed) */
	public static int _3studStuDomGlava(Connection c, Integer sifVU, Integer sifUstanova, Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed WHERE sifOrgJed = ?", sifUstanova);
	}

	/** _3studStipendGlava: the lock of the scholarships' head, the provider (orgJed) and the kind (vrStipendija) */
	public static int _3studStipendGlava(Connection c, Integer sifVU, Integer sifUstanova, Integer sifStipenditor, Integer sifVrStipendija,
			Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed o, vrStipendija v WHERE o.sifOrgJed = ? AND v.sifVrStipendija = ?", sifStipenditor,
				sifVrStipendija);
	}

	// ------------------------------------------------------------------ heads of the study and teaching screens

	/** _3djelatDozvSmjerGlava: the lock of the head of the permissions for a study element, its study element (smjer) */
	public static int _3djelatDozvSmjerGlava(Connection c, Integer sifSmjer, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM smjer WHERE sifSmjer = ? AND sifVU = ?", sifSmjer, sifVU);
	}

	/** _3studMentorGlava: the lock of the head of a student's mentors, the student at the institution (studVU) and the study element (smjer) */
	public static int _3studMentorGlava(Connection c, String JMBAG, Integer sifVU, Integer sifSmjer) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studVU v JOIN smjer s ON s.sifVU = v.sifVU WHERE v.JMBAG = ? AND v.sifVU = ? AND s.sifSmjer = ?",
				JMBAG, sifVU, sifSmjer);
	}

	/** _3kategorijaObvezeStudentaGlava: the lock of the head of a student's activities, the student's study (studStudijVU) */
	public static int _3kategorijaObvezeStudentaGlava(Connection c, String JMBAG, String paralelniStudij, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studStudijVU WHERE JMBAG = ? AND paralelniStudij = ? AND sifVU = ?", JMBAG, paralelniStudij, sifVU);
	}

	/** _3upPredZaNPObvezuGlava: the lock of the head of the courses recognised for other obligations, the student's study (studStudijVU) */
	public static int _3upPredZaNPObvezuGlava(Connection c, Integer sifVU, String JMBAG, String paralelniStudij, Integer sifSmjer)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studStudijVU WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ?", sifVU, JMBAG, paralelniStudij);
	}

	// ------------------------------------------------------------------ heads of the calendar, prerequisites, quotas, outcomes, groups, topic proposals and meal rights

	/** _3danGeneralnoGlava: the lock of the academic calendar's head, its unit (orgJed); answers how many rows carry the key */
	public static int _3danGeneralnoGlava(Connection c, Integer akGodina, Integer sifOrgJed) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed WHERE sifOrgJed = ?", sifOrgJed);
	}

	/** _3uvjetPredGlava: the lock of the prerequisites' head, its course (pred); answers how many rows carry the key */
	public static int _3uvjetPredGlava(Connection c, Integer sifPredAkc, String oznAkcija) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM pred WHERE sifPred = ?", sifPredAkc);
	}

	/**
	 * _3grupaZaNastPredGlava: the lock of the teaching groups' head, its course component delivered in the
	 * semester (kompIzvPredAkGod); answers how many rows carry the key
	 */
	public static int _3grupaZaNastPredGlava(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM kompIzvPredAkGod WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ? AND akGodina = ?"
				+ " AND rbrElUstNast = ?", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast);
	}

	/**
	 * kompPredUAkGodISem: how many deliveries of the course component there are in the year's semester
	 * (kompIzvPredAkGod), which a new head of the teaching groups must have
	 */
	public static ResultSet kompPredUAkGodISem(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT CAST(COUNT(*) AS SMALLINT) FROM kompIzvPredAkGod WHERE sifPred = ? AND rbrIzvedba = ?"
				+ " AND rbrKompIzvPred = ? AND akGodina = ? AND rbrElUstNast = ?");
		ps.setObject(1, sifPred);
		ps.setObject(2, rbrIzvedba);
		ps.setObject(3, rbrKompIzvPred);
		ps.setObject(4, akGodina);
		ps.setObject(5, rbrElUstNast);
		return ps.executeQuery();
	}

	/** _3predGrupaIzbGrupaGlava: the lock of the elective quotas' head, its institution (orgJed); answers how many rows carry the key */
	public static int _3predGrupaIzbGrupaGlava(Connection c, Integer akGodina, String oznElUstNast, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed WHERE sifOrgJed = ?", sifVU);
	}

	/**
	 * _3studProgUpisnikIshodUcenjaAkGodGlava: the lock of the head of a registered study programme's learning
	 * outcomes, the programme (studProgUpisnik); answers how many rows carry the key
	 */
	public static int _3studProgUpisnikIshodUcenjaAkGodGlava(Connection c, Integer sifStudProgUpisnik, Integer akGodina, Integer sifVU)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studProgUpisnik WHERE sifStudProgUpisnik = ?", sifStudProgUpisnik);
	}

	/** _3prijedlogTemaDiplGlava: the lock of the proposed thesis topics' head, its institution (orgJed); answers how many rows carry the key */
	public static int _3prijedlogTemaDiplGlava(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed WHERE sifOrgJed = ?", sifVU);
	}

	/** _3posPravoPrehGlava: the lock of the special rights to meals' head, its kind of right (vrPosPravoPreh); answers how many rows carry the key */
	public static int _3posPravoPrehGlava(Connection c, Integer sifVU, Integer akGodina, Integer sifVrPosPravoPreh) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM vrPosPravoPreh WHERE sifVrPosPravoPreh = ?", sifVrPosPravoPreh);
	}

	// ------------------------------------------------------------------ changed tuition records, semesters of a break

	/**
	 * izmjnaEvidSkolarina: a changed tuition record (evidSkolarina) is not written in place: the record
	 * sifTran is cancelled on the date datStorno with the reason komentarStorno, and the changed one is
	 * recorded, not cancelled, under a new number, which it answers
	 */
	public static int izmjnaEvidSkolarina(Connection c, String sifTran, String sifVU, String jmbag, String sifUpGod, String akGodina,
			String nastGodina, String paralelniStudij, String rbrTran, String vrTran, String datTran, String brDokument,
			String sifVrPlacanje, String iznDuguje, String iznPotrazuje, String oznKnjiz, String komentar, String oznStorno,
			String datStorno, String komentarStorno) throws SQLException {
		update(c, "UPDATE evidSkolarina SET oznStorno = 'D', datStorno = ?, komentarStorno = ? WHERE sifTran = ?", datStorno,
				komentarStorno, sifTran);
		update(c, "INSERT INTO evidSkolarina (sifTran, sifVU, JMBAG, sifUpGod, akGodina, nastGodina, paralelniStudij, rbrTran, vrTran, "
				+ "datTran, brDokument, sifVrPlacanje, iznDuguje, iznPotrazuje, oznKnjiz, komentar, oznStorno) "
				+ "VALUES (0, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N')", sifVU, jmbag, sifUpGod, akGodina, nastGodina,
				paralelniStudij, rbrTran, vrTran, datTran, brDokument, sifVrPlacanje, iznDuguje, iznPotrazuje, oznKnjiz, komentar);
		return Integer.parseInt(value(c, "SELECT @ifx_serial"));
	}

	/**
	 * The server's semesters of a break of study: a break recorded in prekid gets the semesters it
	 * applies to (prekidElUstNast, the break in force): those of the student's enrolment in the break's
	 * academic year (upisGodineRbrElUstNast, IsvuPDS's upisGodineRbrElUstNastPDS) whose days in the
	 * institution's calendar of that year (danRbrUstrojNast, from the first to the last) overlap the
	 * break's dates; a break deleted takes its semesters with it. An AFTER INSERT and DELETE trigger of
	 * prekid (schema.sql)
	 */
	public static final class PrekidSemestri implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			PreparedStatement ps;
			if (newRow == null) {
				ps = conn.prepareStatement("DELETE FROM prekidElUstNast WHERE oznMiruje = ? AND sifRazlogPrekid = ? AND JMBAG = ? "
						+ "AND akGodina = ? AND paralelniStudij = ? AND sifVU = ?");
				for (int i = 0; i < 6; i++) ps.setObject(i + 1, oldRow[i]);
			} else {
				ps = conn.prepareStatement("INSERT INTO prekidElUstNast (oznPrekidVrijedi, JMBAG, akGodina, oznElUstNast, paralelniStudij, "
						+ "rbrElUstNast, sifVU, oznMiruje, sifRazlogPrekid) SELECT DISTINCT 'D', u.JMBAG, u.akGodina, d.oznElUstNast, "
						+ "u.paralelniStudij, d.rbrElUstNast, u.sifVU, ?, ? FROM upisGodine u JOIN (SELECT sifUpGod, oznElUstNast, rbrElUstNast "
						+ "FROM upisGodineRbrElUstNast UNION SELECT sifUpGod, oznElUstNast, rbrElUstNast FROM upisGodineRbrElUstNastPDS "
						+ "WHERE rbrElUstNastUpis IS NOT NULL) s ON s.sifUpGod = u.sifUpGod JOIN (SELECT sifVU, akGodina, oznElUstNast, "
						+ "rbrElUstNast, MIN(datumOd) odDana, MAX(COALESCE(datumDo, datumOd)) doDana FROM danRbrUstrojNast "
						+ "GROUP BY sifVU, akGodina, oznElUstNast, rbrElUstNast) d ON d.sifVU = u.sifVU AND d.akGodina = u.akGodina "
						+ "AND d.oznElUstNast = s.oznElUstNast AND d.rbrElUstNast = s.rbrElUstNast WHERE u.JMBAG = ? AND u.akGodina = ? "
						+ "AND u.paralelniStudij = ? AND u.sifVU = ? AND d.odDana <= COALESCE(CAST(? AS DATE), d.odDana) "
						+ "AND d.doDana >= COALESCE(CAST(? AS DATE), d.doDana)");
				for (int i = 0; i < 6; i++) ps.setObject(i + 1, newRow[i]);
				ps.setObject(7, newRow[8]);
				ps.setObject(8, newRow[9]);
			}
			ps.executeUpdate();
			ps.close();
		}
	}

	// ------------------------------------------------------------------ extra-attempt decisions, thesis choices, enrolment-form counts

	/** genBrojRjesBrojIspit: the next generated number of a decision on extra exam attempts at the institution (rjesBrojIspit) */
	public static int genBrojRjesBrojIspit(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesBrojIspit", sifVU);
	}

	/**
	 * zadnjiUpisSmjeraNaParalelnomStudiju: the student's last year enrolment (upisGodine.sifUpGod) in the study at
	 * the institution that holds the study element (upGodSmjer); NULL without one. The last argument is not used.
	 */
	public static Integer zadnjiUpisSmjeraNaParalelnomStudiju(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String sifSmjer, String oznaka) throws SQLException {
		String sifUpGod = kept(c, "SELECT u.sifUpGod FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? AND g.sifSmjer = ? "
				+ "ORDER BY u.akGodina DESC, u.sifUpGod DESC LIMIT 1", jmbag, sifVU, paralelniStudij, sifSmjer);
		return sifUpGod == null ? null : Integer.valueOf(sifUpGod);
	}

	/**
	 * insertBrojUpisnihListovaTemp: the counts of an institution's academic year into the session's list
	 * _brojUpisnihListovaPPUTemp: its year enrolments (upisGodine) and its students' participation computed under
	 * the programme contracts (izracunPartStudAkGodPPU)
	 */
	public static void insertBrojUpisnihListovaTemp(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		PreparedStatement ps = c.prepareStatement("INSERT INTO _brojUpisnihListovaPPUTemp "
				+ "SELECT CAST(? AS INTEGER), CAST(? AS SMALLINT), 'Broj upisnih listova', COUNT(*) FROM upisGodine WHERE sifVU = ? AND akGodina = ? "
				+ "UNION ALL SELECT CAST(? AS INTEGER), CAST(? AS SMALLINT), 'Broj izra\u010duna', COUNT(*) FROM izracunPartStudAkGodPPU WHERE sifVU = ? AND akGodina = ?");
		for (int i = 0; i < 8; i += 2) {
			ps.setObject(i + 1, sifVU);
			ps.setObject(i + 2, akGodina);
		}
		ps.execute();
		ps.close();
	}

	// ------------------------------------------------------------------ end-of-studies documents: averages, signers and seals, grades

	/**
	 * getSuppProsjOcj: the averages and credits of the supplement's transcript (prijepisOcjenaSupp,
	 * the courses that count towards the qualification): the weighted average's name and value (the
	 * grades weighted by ECTS credits), the credits of all those courses, the plain average's name and
	 * value; only courses that count in the average (ulaziProsjek not N) with a numeric grade are averaged
	 */
	public static ResultSet getSuppProsjOcj(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("nazProsjOcj", Types.VARCHAR, 150, 0);
		rs.addColumn("prosjOcj", Types.DECIMAL, 4, 3);
		rs.addColumn("ukupnoEcts", Types.DECIMAL, 4, 1);
		rs.addColumn("nazSredProsjOcj", Types.VARCHAR, 150, 0);
		rs.addColumn("sredProsjOcj", Types.DECIMAL, 4, 3);
		if (columnsOnly(c)) return rs;
		BigDecimal ects = BigDecimal.ZERO, tezinski = BigDecimal.ZERO, tezine = BigDecimal.ZERO, zbroj = BigDecimal.ZERO;
		int broj = 0;
		ResultSet p = prijepisOcjenaSupp(c, jmbag, sifVU, paralelniStudij, "D");
		while (p.next()) {
			BigDecimal bod = p.getBigDecimal(6) == null ? BigDecimal.ZERO : p.getBigDecimal(6);
			ects = ects.add(bod);
			String ocjena = p.getString(8) == null ? "" : p.getString(8).trim();
			if ("N".equals(p.getString(10)) || !ocjena.matches("\\d+(\\.\\d+)?")) continue;
			BigDecimal o = new BigDecimal(ocjena);
			tezinski = tezinski.add(o.multiply(bod));
			tezine = tezine.add(bod);
			zbroj = zbroj.add(o);
			broj++;
		}
		p.getStatement().close();
		boolean hr = oznJezik == null || oznJezik.trim().equalsIgnoreCase("hr");
		rs.addRow(hr ? "Težinski prosjek ocjena" : "Weighted grade average",
				tezine.signum() == 0 ? null : tezinski.divide(tezine, 3, java.math.RoundingMode.HALF_UP), ects,
				hr ? "Prosjek ocjena" : "Grade average",
				broj == 0 ? null : zbroj.divide(BigDecimal.valueOf(broj), 3, java.math.RoundingMode.HALF_UP));
		return rs;
	}

	/**
	 * getOsobaEVrDokum: who signs (uloga 1) or seals (uloga 2) a kind of end-of-studies document of
	 * the student's completion on a day: the institutions that the parameters of a study element of
	 * the completion name for the kind (paramEVrDokumSmjerOrgJed, the latest valid on the day, with
	 * potpisVrDokum or pecatVrDokum D), each with the persons who hold the duty named there on the day
	 * (obavljaDuznost at that institution): the signers' duties (sifDuznostPotpis, sifDuznostPotpis2)
	 * in the order of rbrPotpis, the seal's duty (sifDuznostPecat) in the order of rbrPecat. Columns:
	 * institution, ordinal (1, 2, ...), duty, person's full name with titles (getOsobaTitula), duty's
	 * name in the language for the person's sex (nazDuznost, in the default language also duznost),
	 * OIB, person, study element and its ordinal among the completion's elements; the last argument is
	 * not used
	 */
	public static ResultSet getOsobaEVrDokum(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifVrDokum,
			String oznJezik, String uloga, String datum, String oznaka) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifOrgJed", Types.INTEGER, 10, 0);
		rs.addColumn("rbr", Types.SMALLINT, 5, 0);
		rs.addColumn("sifDuznost", Types.SMALLINT, 5, 0);
		rs.addColumn("puniNazivOsoba", Types.VARCHAR, 255, 0);
		rs.addColumn("funkcijaOsoba", Types.VARCHAR, 150, 0);
		rs.addColumn("oibOsoba", Types.CHAR, 11, 0);
		rs.addColumn("oznOsoba", Types.CHAR, 5, 0);
		rs.addColumn("sifSmjer", Types.INTEGER, 10, 0);
		rs.addColumn("rbrSmjer", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		Date dan = dan(datum);
		boolean potpis = "1".equals(uloga == null ? null : uloga.trim());
		ResultSet p = query(c, "SELECT p.sifOrgJed, p.sifSmjer, " + (potpis ? "p.sifDuznostPotpis, p.sifDuznostPotpis2" : "p.sifDuznostPecat, 0")
				+ " FROM paramEVrDokumSmjerOrgJed p WHERE p.sifVU = ? AND p.sifVrDokum = ? AND p.sifSmjer IN (" + SMJEROVI_ZAVRSETKA + ") "
				+ "AND " + (potpis ? "p.potpisVrDokum" : "p.pecatVrDokum") + " = 'D' AND COALESCE(p.datumOd, DATE '1900-01-01') = "
				+ "(SELECT MAX(COALESCE(x.datumOd, DATE '1900-01-01')) FROM paramEVrDokumSmjerOrgJed x WHERE x.sifVU = p.sifVU "
				+ "AND x.sifVrDokum = p.sifVrDokum AND x.sifSmjer = p.sifSmjer AND x.sifOrgJed = p.sifOrgJed "
				+ "AND (x.datumOd IS NULL OR x.datumOd <= ?)) ORDER BY p.sifSmjer, " + (potpis ? "p.rbrPotpis" : "p.rbrPecat") + ", p.sifOrgJed",
				sifVU, sifVrDokum, jmbag, sifVU, paralelniStudij, jmbag, sifVU, paralelniStudij, dan);
		List<Object[]> duznosti = new java.util.ArrayList<Object[]>();
		List<Integer> smjerovi = new java.util.ArrayList<Integer>();
		while (p.next()) {
			if (!smjerovi.contains(p.getInt(2))) smjerovi.add(p.getInt(2));
			for (int i = 3; i <= 4; i++) {
				if (p.getInt(i) != 0 && (i == 3 || p.getInt(4) != p.getInt(3))) {
					duznosti.add(new Object[] { p.getInt(1), p.getInt(2), p.getInt(i) });
				}
			}
		}
		p.getStatement().close();
		String defJezik = value(c, "SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D'");
		int rbr = 0;
		for (Object[] d : duznosti) {
			ResultSet o = query(c, "SELECT o.oznOsoba, CASE WHEN o.spol = 'Z' THEN COALESCE(n.nazDuznostZ, n.nazDuznostM) ELSE n.nazDuznostM END, "
					+ "CASE WHEN ? = ? THEN u.nazDuznostM END, NULLIF(TRIM(o.oib), '') FROM obavljaDuznost f JOIN osoba o ON o.oznOsoba = f.oznOsoba "
					+ "JOIN duznost u ON u.sifDuznost = f.sifDuznost LEFT JOIN nazDuznost n ON n.sifDuznost = f.sifDuznost AND n.oznJezik = ? "
					+ "WHERE f.sifDuznost = ? AND f.sifVU = ? AND (f.datumOd IS NULL OR f.datumOd <= ?) AND (f.datumDo IS NULL OR f.datumDo >= ?) "
					+ "ORDER BY o.oznOsoba", oznJezik, defJezik, oznJezik, d[2], d[0], dan, dan);
			while (o.next()) {
				String funkcija = o.getString(2) != null ? o.getString(2) : o.getString(3);
				rs.addRow(d[0], ++rbr, d[2], getOsobaTitula(c, o.getString(1), String.valueOf(d[0]), "0", "0"),
						funkcija == null ? null : funkcija.trim(), o.getString(4), o.getString(1), d[1], smjerovi.indexOf(d[1]) + 1);
			}
			o.getStatement().close();
		}
		return rs;
	}

	/**
	 * vratiNazLokOcjene: the name of the grade sifOcjena in the grading of the institution sifVU
	 * (paramVU.oznVrstaOcjena): the grade's own name where it is of that grading, else the name of the
	 * grade of that grading that ocjenaUOcjena maps onto it; NULL without one
	 */
	public static String vratiNazLokOcjene(Connection c, Integer sifOcjena, Integer sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(o.nazOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena "
				+ "WHERE p.sifVU = ? AND (o.sifOcjena = ? OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = ?))");
		ps.setObject(1, sifVU);
		ps.setObject(2, sifOcjena);
		ps.setObject(3, sifOcjena);
		ResultSet rs = ps.executeQuery();
		String naziv = rs.next() ? rs.getString(1) : null;
		ps.close();
		return naziv == null ? null : naziv.trim();
	}

	/**
	 * getSuppNagrade: the awards the student won in the study element (nagradaStudVU): ordinal, academic
	 * year, the kind of award in the language (nazVrNagradaVU, else vrNagradaVU) and the awarded work's
	 * title in the language (nazNagradaStudVU)
	 */
	public static ResultSet getSuppNagrade(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer,
			String oznJezik) throws SQLException {
		return query(c, "SELECT CAST(ROW_NUMBER() OVER (ORDER BY g.akGodinaNagrada, g.sifVrNagrada) AS INTEGER), g.akGodinaNagrada, "
				+ "COALESCE(nv.opisVrNagrada, v.opisVrNagrada), n.naslovRadNagrada FROM nagradaStudVU g "
				+ "LEFT JOIN vrNagradaVU v ON v.sifVU = g.sifVU AND v.sifVrNagrada = g.sifVrNagrada "
				+ "LEFT JOIN nazVrNagradaVU nv ON nv.sifVU = g.sifVU AND nv.sifVrNagrada = g.sifVrNagrada AND nv.oznJezik = ? "
				+ "LEFT JOIN nazNagradaStudVU n ON n.JMBAG = g.JMBAG AND n.sifVU = g.sifVU AND n.paralelniStudij = g.paralelniStudij "
				+ "AND n.sifSmjer = g.sifSmjer AND n.sifVrNagrada = g.sifVrNagrada AND n.oznJezik = ? "
				+ "WHERE g.JMBAG = ? AND g.sifVU = ? AND g.paralelniStudij = ? AND g.sifSmjer = ? ORDER BY 1",
				oznJezik, oznJezik, jmbag, sifVU, paralelniStudij, sifSmjer);
	}

	/** the periods of the stays the supplement lists, kept for the session (boravakTemp holds the stays) */
	private static final String PERIOD_TEMP = "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS periodTemp (rbrOrgJedIzv SMALLINT, "
			+ "akGodina SMALLINT, oznElUstNast CHAR(1), rbrElUstNast SMALLINT, izvanSemestra CHAR(40), datumOd DATE, datumDo DATE)";

	/**
	 * createOrgJedIzvTemp: an empty list of the stays at other institutions that the supplement's courses
	 * name (boravakTemp) and of their periods (periodTemp); izvanMatVUSupplement and
	 * prijepisIzvanNastAktivSupp fill them
	 */
	public static void createOrgJedIzvTemp(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		update(c, PERIOD_TEMP);
		update(c, "DELETE FROM periodTemp");
		update(c, "DELETE FROM boravakTemp");
	}

	/**
	 * the stay rbrBoravak of the student (studBoravakIzvanMatVU) in the session's list of stays: its
	 * ordinal there, the stay added at the end with the partner institution's name, seat and country
	 * and the programme's name in the language, and its periods (studPeriodBoravakIzvanMatVU), where
	 * the list does not hold it yet
	 */
	private static int boravak(Connection c, String jmbag, String sifVU, String paralelniStudij, Object rbrBoravak, String oznJezik)
			throws SQLException {
		c.createStatement().execute(PERIOD_TEMP);
		ResultSet b = query(c, "SELECT b.sifOrgJedPartner, COALESCE(n.nazOrgJed, o.nazOrgJed), m.nazMjesto, d.nazDrzava, b.sifProgramLL, "
				+ "COALESCE(np.nazProgramLL, l.nazProgramLL) FROM studBoravakIzvanMatVU b LEFT JOIN orgJed o ON o.sifOrgJed = b.sifOrgJedPartner "
				+ "LEFT JOIN nazOrgJed n ON n.sifOrgJed = o.sifOrgJed AND n.oznJezik = ? AND n.oznPadez = 'no' "
				+ "LEFT JOIN nazMjesto m ON m.oznDrzava = o.oznDrzava AND m.postOzn = o.postOzn AND m.oznJezik = ? AND m.oznPadez = 'no' "
				+ "LEFT JOIN nazDrzava d ON d.oznDrzava = o.oznDrzava AND d.oznJezik = ? "
				+ "LEFT JOIN programLL l ON l.sifProgramLL = b.sifProgramLL "
				+ "LEFT JOIN nazProgramLL np ON np.sifProgramLL = b.sifProgramLL AND np.oznJezik = ? AND np.oznPadez = 'no' "
				+ "WHERE b.JMBAG = ? AND b.sifVU = ? AND b.paralelniStudij = ? AND b.rbrBoravak = ?",
				oznJezik, oznJezik, oznJezik, oznJezik, jmbag, sifVU, paralelniStudij, rbrBoravak);
		if (!b.next()) {
			b.getStatement().close();
			return 0;
		}
		Object partner = b.getObject(1), program = b.getObject(5);
		Object[] red = { null, partner, b.getString(2), b.getString(3), b.getString(4), program, b.getString(6) };
		b.getStatement().close();
		int rbr = count(c, "SELECT COALESCE(MIN(rbrOrgJedIzv), 0) FROM boravakTemp "
				+ "WHERE sifOrgJedIzv IS NOT DISTINCT FROM ? AND sifProgramLL IS NOT DISTINCT FROM ?", partner, program);
		if (rbr > 0) return rbr;
		red[0] = rbr = count(c, "SELECT COALESCE(MAX(rbrOrgJedIzv), 0) + 1 FROM boravakTemp");
		PreparedStatement ins = c.prepareStatement("INSERT INTO boravakTemp VALUES (?, ?, ?, ?, ?, ?, ?)");
		for (int i = 0; i < red.length; i++) ins.setObject(i + 1, red[i]);
		ins.executeUpdate();
		ins.close();
		PreparedStatement per = c.prepareStatement("INSERT INTO periodTemp SELECT ?, akGodina, oznElUstNast, rbrElustNast, izvanSemestra, "
				+ "datumOd, datumDo FROM studPeriodBoravakIzvanMatVU WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? AND rbrBoravak = ? "
				+ "ORDER BY datumOd, akGodina, rbrElustNast");
		Object[] kljuc = { rbr, jmbag, sifVU, paralelniStudij, rbrBoravak };
		for (int i = 0; i < kljuc.length; i++) per.setObject(i + 1, kljuc[i]);
		per.executeUpdate();
		per.close();
		return rbr;
	}

	/**
	 * izvanMatVUSupplement: for a course of the transcript that the student took during a stay at another
	 * institution (studPredIzvanMatVU): the stay's ordinal in the session's list (boravakTemp, added there
	 * with its periods where new) and its comment; no row for a course not taken during a stay
	 */
	public static ResultSet izvanMatVUSupplement(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifPred,
			String oznJezik) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrOrgJedIzv", Types.SMALLINT, 5, 0);
		rs.addColumn("komentarPred", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		ResultSet p = query(c, "SELECT MAX(p.rbrBoravak) FROM studPredIzvanMatVU p WHERE p.JMBAG = ? AND p.sifVU = ? "
				+ "AND p.paralelniStudij = ? AND p.sifPred = ?", jmbag, sifVU, paralelniStudij, sifPred);
		if (p.next() && p.getObject(1) != null) {
			int rbr = boravak(c, jmbag, sifVU, paralelniStudij, p.getObject(1), oznJezik);
			ResultSet k = query(c, "SELECT komentar FROM studBoravakIzvanMatVU WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
					+ "AND rbrBoravak = ?", jmbag, sifVU, paralelniStudij, p.getObject(1));
			rs.addRow(rbr, k.next() && k.getString(1) != null ? k.getString(1).trim() : null);
			k.getStatement().close();
		}
		p.getStatement().close();
		return rs;
	}

	/** the grade's short and long name of a course's latest passing exam (ispit) of the student */
	private static final String POLOZENA_OCJENA = "LEFT JOIN ispit i ON i.JMBAG = ? AND i.sifPred = p.sifPred AND i.datumRok = "
			+ "(SELECT MAX(x.datumRok) FROM ispit x JOIN ocjena y ON y.sifOcjena = COALESCE(x.sifOcjenaUsmeni, x.sifOcjenaPismeni) "
			+ "AND y.oznProlaz = 'D' WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred) "
			+ "LEFT JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) ";

	/**
	 * prijepisDodECTSBodova: the extra credits recorded for the student's study (dodECTSStudStudijVU):
	 * ordinal, name, credits, the grade's short and long name (kratOcjenaZaVU, ocjena) and whether it
	 * counts in the average
	 */
	public static ResultSet prijepisDodECTSBodova(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		return query(c, "SELECT d.rbrDodECTS, CAST(d.nazDodECTS AS VARCHAR(150)), d.ECTSBod, COALESCE(d.kratOcjenaZaVU, o.kratOcjena), "
				+ "o.nazOcjena, d.ulaziProsjek FROM dodECTSStudStudijVU d LEFT JOIN ocjena o ON o.sifOcjena = d.sifOcjena "
				+ "WHERE d.JMBAG = ? AND d.sifVU = ? AND d.paralelniStudij = ? ORDER BY d.rbrDodECTS", jmbag, sifVU, paralelniStudij);
	}

	/**
	 * prijepisIzvanNastAktivSupp: the extra-curricular activities the student took during stays at other
	 * institutions (studPredIzvanMatVU with izvanNastAktivnost D): ordinal, course, its name in the
	 * language, credits, the grade's short and long name of its latest passing exam, whether it counts in
	 * the average, the stay's ordinal in the session's list (boravakTemp) and its comment
	 */
	public static ResultSet prijepisIzvanNastAktivSupp(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrEcts", Types.SMALLINT, 5, 0);
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("naziv", Types.VARCHAR, 150, 0);
		rs.addColumn("ectsBod", Types.DECIMAL, 4, 1);
		rs.addColumn("kratOcjena", Types.VARCHAR, 30, 0);
		rs.addColumn("nazOcjena", Types.VARCHAR, 150, 0);
		rs.addColumn("ulaziProsjek", Types.CHAR, 1, 0);
		rs.addColumn("rbrOrgJedIzv", Types.SMALLINT, 5, 0);
		rs.addColumn("komentarPred", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		ResultSet a = query(c, "SELECT p.sifPred, COALESCE(np.nazPred, p.nazPred), p.ECTSBod, o.kratOcjena, o.nazOcjena, p.ulaziProsjek, "
				+ "MAX(s.rbrBoravak), MAX(b.komentar) FROM studPredIzvanMatVU s JOIN pred p ON p.sifPred = s.sifPred "
				+ "LEFT JOIN nazPred np ON np.sifPred = p.sifPred AND np.oznJezik = ? " + POLOZENA_OCJENA
				+ "LEFT JOIN studBoravakIzvanMatVU b ON b.JMBAG = s.JMBAG AND b.sifVU = s.sifVU AND b.paralelniStudij = s.paralelniStudij "
				+ "AND b.rbrBoravak = s.rbrBoravak WHERE s.JMBAG = ? AND s.sifVU = ? AND s.paralelniStudij = ? AND s.izvanNastAktivnost = 'D' "
				+ "GROUP BY p.sifPred, np.nazPred, p.nazPred, p.ECTSBod, o.kratOcjena, o.nazOcjena, p.ulaziProsjek ORDER BY 2",
				oznJezik, jmbag, jmbag, sifVU, paralelniStudij);
		int rbr = 0;
		while (a.next()) {
			int boravak = boravak(c, jmbag, sifVU, paralelniStudij, a.getObject(7), oznJezik);
			rs.addRow(++rbr, a.getObject(1), a.getString(2), a.getBigDecimal(3), a.getString(4), a.getString(5), a.getString(6),
					boravak, a.getString(8) == null ? null : a.getString(8).trim());
		}
		a.getStatement().close();
		return rs;
	}

	/** the scientific areas, fields or branches of a kind (znanstvenoPodrucje) a postgraduate thesis topic names (pdsTemaZnanstvenoPodrucje) */
	private static final String PPG_TEME = "SELECT z.sifZnanstvenoPodrucje, n.nazZnanstvenoPodrucje, z.oznZnanstvenoPodrucje, "
			+ "z.sifVrZnanstvenoPodrucje FROM pdsTemaZnanstvenoPodrucje t JOIN znanstvenoPodrucje z ON z.sifZnanstvenoPodrucje = t.sifZnanstvenoPodrucje "
			+ "LEFT JOIN nazZnanstvenoPodrucje n ON n.sifZnanstvenoPodrucje = z.sifZnanstvenoPodrucje AND n.oznJezik = ? AND n.oznPadez = ? "
			+ "WHERE t.JMBAG = ? AND t.sifPDSTema = ? AND t.sifVU = ? AND z.sifVrZnanstvenoPodrucje = ? ORDER BY z.oznZnanstvenoPodrucje";

	/**
	 * getNazivPPGZaPDSTema: the scientific fields (or other kind asked for) that the postgraduate thesis
	 * topic names (pdsTemaZnanstvenoPodrucje): code, name in the language and case, mark, kind
	 */
	public static ResultSet getNazivPPGZaPDSTema(Connection c, String jmbag, String sifPDSTema, String sifVU, String oznJezik,
			String oznPadez, String vrsta) throws SQLException {
		return query(c, PPG_TEME, oznJezik, oznPadez, jmbag, sifPDSTema, sifVU, vrsta);
	}

	/**
	 * getNazivInterPodrucjeZaPDSTema: the areas (kind 1) that the postgraduate thesis topic names, an
	 * interdisciplinary topic's areas: code, name in the language and case, mark, kind
	 */
	public static ResultSet getNazivInterPodrucjeZaPDSTema(Connection c, String jmbag, String sifPDSTema, String sifVU,
			String oznJezik, String oznPadez) throws SQLException {
		return query(c, PPG_TEME, oznJezik, oznPadez, jmbag, sifPDSTema, sifVU, "1");
	}

	/**
	 * getMentoriPDSTema: the persons given a duty on the postgraduate thesis topic (osobaPdsStud, in the
	 * order of rbrIspis): person, OIB, full name with titles (getOsobaTitula), sex, duty, its name and
	 * short name in the language for the person's sex (nazDuznost, in the default language also duznost)
	 */
	public static ResultSet getMentoriPDSTema(Connection c, String jmbag, String sifVU, String sifPDSTema, String oznJezik)
			throws SQLException {
		return query(c, "SELECT m.oznOsoba, NULLIF(TRIM(o.oib), ''), getOsobaTitula(m.oznOsoba, m.sifVU, '0', '0'), o.spol, m.sifDuznost, "
				+ "COALESCE(CASE WHEN o.spol = 'Z' THEN COALESCE(n.nazDuznostZ, n.nazDuznostM) ELSE n.nazDuznostM END, "
				+ "CASE WHEN ? = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') THEN d.nazDuznostM END), "
				+ "COALESCE(CASE WHEN o.spol = 'Z' THEN COALESCE(n.kratNazDuznostZ, n.kratNazDuznostM) ELSE n.kratNazDuznostM END, "
				+ "CASE WHEN ? = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') THEN d.kratNazDuznostM END) "
				+ "FROM osobaPdsStud m JOIN osoba o ON o.oznOsoba = m.oznOsoba LEFT JOIN duznost d ON d.sifDuznost = m.sifDuznost "
				+ "LEFT JOIN nazDuznost n ON n.sifDuznost = m.sifDuznost AND n.oznJezik = ? "
				+ "WHERE m.JMBAG = ? AND m.sifVU = ? AND m.sifPDSTema = ? ORDER BY m.rbrIspis, m.oznOsoba",
				oznJezik, oznJezik, oznJezik, jmbag, sifVU, sifPDSTema);
	}

	/**
	 * getDodInfoSupp: the additional information recorded for the student's study in the language
	 * (dodatneInfStudStudijVU, nazDodatneInfStudStudijVU): ordinal and text
	 */
	public static ResultSet getDodInfoSupp(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		return query(c, "SELECT n.rbr, n.opisDodatneInf FROM nazDodatneInfStudStudijVU n WHERE n.JMBAG = ? AND n.sifVU = ? "
				+ "AND n.paralelniStudij = ? AND n.oznJezik = ? ORDER BY n.rbr", jmbag, sifVU, paralelniStudij, oznJezik);
	}

	/** getRbrDodInfoSupp: the ordinal after the last additional information of the student's study in the language (1 without one) */
	public static ResultSet getRbrDodInfoSupp(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		return query(c, "SELECT CAST(COALESCE(MAX(n.rbr), 0) + 1 AS SMALLINT) FROM nazDodatneInfStudStudijVU n WHERE n.JMBAG = ? "
				+ "AND n.sifVU = ? AND n.paralelniStudij = ? AND n.oznJezik = ?", jmbag, sifVU, paralelniStudij, oznJezik);
	}

	/**
	 * getOptPredVrNastSupp: the hours of the course by kind of teaching that its programme sets (optKompIzvPred,
	 * its latest delivery's components together): course, kind, its short name and name in the session's
	 * language (nazVrNast), hours
	 */
	public static ResultSet getOptPredVrNastSupp(Connection c, String sifPred, String sifVU) throws SQLException {
		String jezik = getDefaultJezik(c);
		return query(c, "SELECT k.sifPred, k.oznVrNast, MIN(n.kratVrNast), MIN(n.nazVrNast), CAST(SUM(CAST(TRIM(k.satiUkupno) AS INTEGER)) AS INTEGER) "
				+ "FROM optKompIzvPred k LEFT JOIN nazVrNast n ON n.oznVrNast = k.oznVrNast AND n.oznJezik = ? "
				+ "WHERE k.sifPred = ? AND k.rbrIzvedba = (SELECT MAX(x.rbrIzvedba) FROM optKompIzvPred x WHERE x.sifPred = k.sifPred) "
				+ "GROUP BY k.sifPred, k.oznVrNast ORDER BY k.oznVrNast", jezik, sifPred);
	}

	/**
	 * getSpojeniNazivKvalifikacije: the joined title of a two-subject study: the titles the two study
	 * elements give on the day (getSuppKvalifikacijaSifra) for the student's sex, joined by "i" ("and" in
	 * another language); NULL where either gives none. The kind of document is not used
	 */
	public static String getSpojeniNazivKvalifikacije(Connection c, String sifVU, String sifSmjer1, String sifSmjer2, String oznJezik,
			String spol, String sifVrDokum, String datum) throws SQLException {
		String[] nazivi = new String[2];
		String[] smjerovi = { sifSmjer1, sifSmjer2 };
		for (int i = 0; i < 2; i++) {
			ResultSet r = getSuppKvalifikacijaSifra(c, sifVU, smjerovi[i], oznJezik, spol, null, dan(datum));
			nazivi[i] = r.next() && r.getString(2) != null ? r.getString(2).trim() : null;
			r.getStatement().close();
		}
		if (nazivi[0] == null || nazivi[1] == null) return null;
		return nazivi[0] + ("hr".equalsIgnoreCase(oznJezik == null ? null : oznJezik.trim()) ? " i " : " and ") + nazivi[1];
	}

	/** the texts of a study element's supplement version in the language (supplementSmjerVerzijaML) */
	private static final String SUPPLEMENT_ML = "FROM supplementSmjerVerzijaML WHERE sifVU = ? AND sifSmjer = ? AND rbrVerzija = ? AND oznJezik = ?";

	/**
	 * getSupplementDvopredmetniStudijZaXMLAll: for the second study of a two-subject study, the texts of
	 * its supplement version (sifStudijSupp, rbrVerzija) in the language: duration, access to further
	 * study and to a regulated profession, professional status, requirements, languages, the legal status
	 * of the issuing and the running institution, other information; then the texts of the study they
	 * make up together (the nearest element above with a version valid on the day, else the same
	 * version): the institutions' names and legal status, the level, duration, entry level, way of
	 * running, grading, other sources and other information
	 */
	public static ResultSet getSupplementDvopredmetniStudijZaXMLAll(Connection c, String sifVU, String sifSmjer, String sifStudijSupp,
			String rbrVerzija, String oznJezik, String datum) throws SQLException {
		Date dan = dan(datum);
		String nadSmjer = sifStudijSupp, nadVerzija = rbrVerzija;
		String sif = columnsOnly(c) ? null : sifStudijSupp;
		for (int k = 0; sif != null && k < 20; k++) {
			ResultSet nad = query(c, "SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ? AND sifNadSmjer <> sifSmjer", sifVU, sif);
			sif = nad.next() ? nad.getString(1) : null;
			nad.getStatement().close();
			if (sif == null) break;
			ResultSet v = query(c, "SELECT MAX(rbrVerzija) FROM supplementSmjerVerzija WHERE sifVU = ? AND sifSmjer = ? "
					+ "AND (datumOd IS NULL OR datumOd <= ?) AND (datumDo IS NULL OR datumDo >= ?)", sifVU, sif, dan, dan);
			boolean ima = v.next() && v.getObject(1) != null;
			if (ima) {
				nadSmjer = sif;
				nadVerzija = v.getString(1);
			}
			v.getStatement().close();
			if (ima) break;
		}
		return query(c, "SELECT s.predvidjenoTrajanjeStudija, s.pristupDaljnjemStudiju, s.pristupReguliranojProfesiji, "
				+ "s.profesionalniStatus, s.zahtjeviStudija, s.jeziciStudija, s.izdajeInstPravniStatusStud, s.izvodiInstPravniStatusStud, "
				+ "s.ostaleInfo, n.izdajeInstNaziv, n.izdajeInstPravniStatusInst, n.izvodiInstNaziv, n.izvodiInstPravniStatusInst, "
				+ "n.razinaKvalifikacije, n.predvidjenoTrajanjeStudija, n.potrebnaObrazovnaRazina, n.nacinIzvodjenjaStudija, "
				+ "n.sustavOcjenjivanja, n.ostaliIzvori, n.ostaleInfo FROM (SELECT * " + SUPPLEMENT_ML + ") s "
				+ "LEFT JOIN (SELECT * " + SUPPLEMENT_ML + ") n ON 1 = 1",
				sifVU, sifStudijSupp, rbrVerzija, oznJezik, sifVU, nadSmjer, nadVerzija, oznJezik);
	}

	/** a day given as a text (dd.MM.yyyy or yyyy-MM-dd), today where none is given */
	private static Date dan(String datum) throws SQLException {
		if (datum == null || datum.trim().isEmpty()) return new Date(System.currentTimeMillis());
		String d = datum.trim();
		return d.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}") ? new Date(parse("dd.MM.yyyy", d)) : Date.valueOf(d.substring(0, 10));
	}

	// ------------------------------------------------------------------ exam menus: locked periods, recognised exams, course status, thesis rules

	/** the server's message that refuses a change of an exam record of a locked period */
	static final String ROK_ZAKLJUCAN = "Ispitni rok je zaklju\u010dan: zapisi o ispitima roka ne mogu se mijenjati dok se rok ne otklju\u010da.";

	/**
	 * The server's guard of the exam records (ispit) of a period: while the period is locked (rok.oznZakljuc
	 * D) a change or deletion of its records is refused with the server's message (-746); once it has been
	 * unlocked (otkljucRok), each changed record is listed under the period's latest unlock (otkljucRokIspit),
	 * with its values before the first change (...S) and after the last one (...N), by the login that changed
	 * it (sifRIS 1: this program, the seed); a BEFORE UPDATE, DELETE trigger of ispit (schema.sql)
	 */
	public static final class IspitURoku implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			if (newRow != null && Arrays.equals(oldRow, newRow)) return;
			PreparedStatement ps = conn.prepareStatement("SELECT r.oznZakljuc, r.oznVrstaRok, p.sifVU, (SELECT MAX(o.rbrOtkljucRok) "
					+ "FROM otkljucRok o WHERE o.sifPred = r.sifPred AND o.datumRok = r.datumRok) FROM rok r LEFT JOIN pred p "
					+ "ON p.sifPred = r.sifPred WHERE r.sifPred = ? AND r.datumRok = ?");
			ps.setObject(1, oldRow[1]);
			ps.setObject(2, oldRow[2]);
			ResultSet rs = ps.executeQuery();
			Object[] rok = rs.next() ? new Object[] {rs.getString(1), rs.getString(2), rs.getObject(3), rs.getObject(4)} : null;
			ps.close();
			if (rok == null) return;
			if ("D".equals(rok[0])) throw new SQLException(ROK_ZAKLJUCAN, "IX000", -746);
			if (rok[3] == null) return;
			// the key of the record's row under the unlock: JMBAG, oznVrstaRok, rbrOtkljucRok, sifPred, sifRIS, sifVU
			Object[] key = {oldRow[0], oldRow[3] != null ? oldRow[3] : rok[1], rok[3], oldRow[1], 1, oldRow[4] != null ? oldRow[4] : rok[2]};
			String where = " WHERE JMBAG = ? AND oznVrstaRok = ? AND rbrOtkljucRok = ? AND sifPred = ? AND sifRIS = ? AND sifVU = ?";
			if (count(conn, "SELECT COUNT(*) FROM otkljucRokIspit" + where, key) == 0) {
				ps = conn.prepareStatement("INSERT INTO otkljucRokIspit (JMBAG, oznVrstaRok, rbrOtkljucRok, sifPred, sifRIS, sifVU, "
						+ "datumRok, oznReklamS, datumIspitS, oznDjelPismeniS, oznDjelUsmeniS, sifOcjenaPismeniS, sifOcjenaUsmeniS, "
						+ "kratOcjenaPS, kratOcjenaUS, novi) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "(SELECT kratOcjena FROM ocjena WHERE sifOcjena = ?), (SELECT kratOcjena FROM ocjena WHERE sifOcjena = ?), 0)");
				Object[] values = {oldRow[2], oldRow[7], oldRow[9], oldRow[5], oldRow[10], oldRow[6], oldRow[8], oldRow[6], oldRow[8]};
				for (int i = 0; i < key.length; i++) ps.setObject(i + 1, key[i]);
				for (int i = 0; i < values.length; i++) ps.setObject(key.length + i + 1, values[i]);
				ps.executeUpdate();
				ps.close();
			}
			Object[] row = newRow != null ? newRow : new Object[oldRow.length];
			ps = conn.prepareStatement("UPDATE otkljucRokIspit SET oznReklamN = ?, datumIspitN = ?, oznDjelPismeniN = ?, oznDjelUsmeniN = ?, "
					+ "sifOcjenaPismeniN = ?, sifOcjenaUsmeniN = ?, kratOcjenaPN = (SELECT kratOcjena FROM ocjena WHERE sifOcjena = ?), "
					+ "kratOcjenaUN = (SELECT kratOcjena FROM ocjena WHERE sifOcjena = ?), izbrisan = ?, loginIzmjena = @login, "
					+ "imeOsobaIzmjena = (SELECT MAX(imeOsoba) FROM osoba WHERE login_name = @login), "
					+ "prezOsobaIzmjena = (SELECT MAX(prezOsoba) FROM osoba WHERE login_name = @login)" + where);
			Object[] values = {row[7], row[9], row[5], row[10], row[6], row[8], row[6], row[8], newRow == null ? 1 : 0};
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			for (int i = 0; i < key.length; i++) ps.setObject(values.length + i + 1, key[i]);
			ps.executeUpdate();
			ps.close();
		}
	}

	/**
	 * lockStatusNaOdslusan: the lock of a course's row under the head of setting the status to attended by
	 * course, its delivery in the year's semester (kompIzvPredAkGod); answers how many rows carry the key
	 */
	public static int lockStatusNaOdslusan(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM kompIzvPredAkGod WHERE sifPred = ? AND rbrIzvedba = ? AND rbrElUstNast = ? AND akGodina = ?",
				sifPred, rbrIzvedba, rbrElUstNast, akGodina);
	}

	/**
	 * A course of the head of setting the status to attended by course (statusNaOdslusanStavke, a view) set
	 * (postavljen 1): each student who enrolled the course's delivery in the year (upPred, upisGodine at the
	 * institution) is set attended in its last component (kompIzvPred), as the screen for one student enters
	 * him (statusNaOdslusanStud2); set back (0): those rows go; an INSTEAD OF UPDATE trigger (schema.sql)
	 */
	public static final class PostaviStatusNaOdslusan implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			// sifVU, akGodina, rbrElUstNast, rbrIzvedba, sifPred, datPromStat, postavljen
			Object[] key = {newRow[4], newRow[3], newRow[1], newRow[2], newRow[0]};
			PreparedStatement ps = conn.prepareStatement("DELETE FROM statusNaOdslusanStud2 WHERE sifPred = ? AND rbrIzvedba = ? "
					+ "AND akGodina = ? AND rbrElUstNast = ? AND sifVU = ?");
			for (int i = 0; i < key.length; i++) ps.setObject(i + 1, key[i]);
			ps.executeUpdate();
			ps.close();
			if (!"1".equals(String.valueOf(newRow[6]).trim())) return;
			ps = conn.prepareStatement("INSERT INTO statusNaOdslusanStud2 (rbrIzvedba, rbrKompIzvPred, sifPred, sifVU, JMBAG, akGodina, "
					+ "rbrElUstNast, datPromStat) SELECT DISTINCT p.rbrIzvedba, (SELECT COALESCE(MAX(k.rbrKompIzvPred), 1) FROM kompIzvPred k "
					+ "WHERE k.sifPred = p.sifPred AND k.rbrIzvedba = p.rbrIzvedba), p.sifPred, u.sifVU, u.JMBAG, u.akGodina, ?, ? "
					+ "FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod WHERE p.sifPred = ? AND p.rbrIzvedba = ? AND u.akGodina = ? "
					+ "AND u.sifVU = ?");
			ps.setObject(1, newRow[2]);
			ps.setObject(2, newRow[5]);
			ps.setObject(3, newRow[4]);
			ps.setObject(4, newRow[3]);
			ps.setObject(5, newRow[1]);
			ps.setObject(6, newRow[0]);
			ps.executeUpdate();
			ps.close();
		}
	}

	/**
	 * The recognition of an exam (PriznIspitMDFrame's "Neevidentirani ispiti", priznatiIspit2, a view of the
	 * courses a student has not passed): the exam is recorded as a passed one in the period of recognised
	 * exams (oznVrstaRok P) of the course on the day of recognition (rok, ispit), with the day and the
	 * remark of its recognition, which "Priznati ispiti" lists; an INSTEAD OF UPDATE trigger (schema.sql)
	 */
	public static final class PriznajIspit implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			// JMBAG, sifVU, sifPred, sifStatUpPred, datumIspit, oznDjelUsmeni, kratOcjenaUsmeni, sifOcjenaUsmeni, oznOsoba,
			// datumPriznat, komentar
			if (newRow == null || newRow[9] == null || newRow[7] == null) return;
			Object oznDjel = newRow[5] != null ? newRow[5] : newRow[8];
			if (count(conn, "SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ?", newRow[2], newRow[9]) == 0) {
				run(conn, "INSERT INTO rok (sifPred, datumRok, oznZakljuc, oznVrstaRok, oznPismeni) VALUES (?, ?, 'N', 'P', 'N')",
						newRow[2], newRow[9]);
			}
			run(conn, "INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, sifOcjenaUsmeni, datumIspit, oznDjelUsmeni, rbrIzlaz, "
					+ "datumPriznat, komentar) VALUES (?, ?, ?, 'P', ?, ?, ?, ?, 1, ?, ?)", newRow[0], newRow[2], newRow[9], newRow[1], newRow[7],
					newRow[4], oznDjel, newRow[9], newRow[10]);
		}
	}

	/**
	 * copyDiplSmjerZaAkGod: the institution's rules for choosing a mentor, course and topic of one academic
	 * year (diplSmjer2) and its offered mentors (ponudaMentorSmjer) copied to another year, keeping those
	 * already there
	 */
	public static void copyDiplSmjerZaAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		copyDiplSmjerZaSmjer(c, sifVU, izAkGodina, uAkGodina, null, null);
	}

	/** a statement that writes, with its values */
	private static void run(Connection c, String sql, Object... values) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
	}

	// ------------------------------------------------------------------ mentors of postgraduate students

	/**
	 * What the server fills in a student's mentor (osobaPdsStud): a row written with a topic (sifPDSTema)
	 * takes the topic's language and parallel study (pdsTema, the active one first) and its title
	 * (getNaslovTema) into oznJezikRad, paralelniStudij and nazivTeme; a BEFORE INSERT, UPDATE trigger
	 * (schema.sql)
	 */
	public static final class MentorTema implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			if (newRow[4] == null) return;
			PreparedStatement ps = conn.prepareStatement("SELECT oznJezikRad, paralelniStudij FROM pdsTema WHERE JMBAG = ? "
					+ "AND sifPDSTema = ? AND sifVU = ? ORDER BY CASE WHEN aktivnaTema = 'D' THEN 0 ELSE 1 END");
			ps.setObject(1, newRow[1]);
			ps.setObject(2, newRow[4]);
			ps.setObject(3, newRow[5]);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				newRow[11] = rs.getString(1);
				newRow[12] = rs.getString(2);
				newRow[10] = getNaslovTema(conn, String.valueOf(newRow[1]), String.valueOf(newRow[4]), String.valueOf(newRow[5]));
			}
			ps.close();
		}
	}

	// ------------------------------------------------------------------ enrolments from the meal system

	/** maxRbrUpisaZaVU: the last number of an institution's enrolments from the meal system (upisGodineP), 0 before the first */
	public static int maxRbrUpisaZaVU(Connection c, Integer sifVU) throws SQLException {
		return count(c, "SELECT COALESCE(MAX(rbrUpisa), 0) FROM upisGodineP WHERE matBrUstanove = ?", sifVU);
	}

	// ------------------------------------------------------------------ the coordinator, the addresses of the institutions' computers, the persons' functions, new logins, AAI sign-in turned off, a lecturer's hours, the head of a unit

	/** the function (CPFunkcijaUISVU) of the institution's coordinator of the system */
	static final int FUNKCIJA_KOORDINATOR = 6;

	/**
	 * isKoordinator: 1 when the person of the login the session works as (rtOrgJed.oznOsoba) holds the
	 * coordinator's function at the institution on the current day (cPOsobaUstFunkcija, as the persons'
	 * permission screens give it); else 0
	 */
	public static int isKoordinator(Connection c, String sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM rtOrgJed r JOIN cPOsobaUstFunkcija f ON f.oznOsoba = r.oznOsoba "
				+ "AND f.sifOrgJed = r.sifOrgJed WHERE r.login_name = @login AND r.sifOrgJed = ? AND f.sifFunkcijaUISVU = ? "
				+ "AND (f.datumOd IS NULL OR f.datumOd <= CURRENT_DATE) AND (f.datumDo IS NULL OR f.datumDo >= CURRENT_DATE)",
				sifVU, FUNKCIJA_KOORDINATOR) > 0 ? 1 : 0;
	}

	/** propustiIP: the address of the institution's computer allowed (clientVU.status P, Propuštena), as Računalo's list asks */
	public static void propustiIP(Connection c, Integer sifVU, String ip) throws SQLException {
		run(c, "UPDATE clientVU SET status = 'P' WHERE sifVU = ? AND IP = ?", sifVU, ip);
	}

	/** odbiIP: the address of the institution's computer refused (clientVU.status O, Odbijena) */
	public static void odbiIP(Connection c, Integer sifVU, String ip) throws SQLException {
		run(c, "UPDATE clientVU SET status = 'O' WHERE sifVU = ? AND IP = ?", sifVU, ip);
	}

	/**
	 * "Dodjela funkcija" (IsvuStud, Administracija): a function ticked (imaDozvolu D) in the session's copy of the
	 * persons' functions at the institution (cPOsobaUstFunkcijaTemp, changed through uCPOsobaUstFunkcijaTemp, a view)
	 * is held by the person from the start date the list gives it (cPOsobaUstFunkcija); one cleared ends today, one
	 * not begun yet goes; an INSTEAD OF UPDATE trigger (schema.sql)
	 */
	public static final class DodjelaFunkcije implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			// oznOsoba, sifOrgJed, sifFunkcijaUISVU, datumOd, datumDo, imaDozvolu
			String kljuc = " WHERE oznOsoba = ? AND sifOrgJed = ? AND sifFunkcijaUISVU = ? AND datumDo IS NULL";
			if ("D".equals(newRow[5])) {
				run(conn, "MERGE INTO cPOsobaUstFunkcija KEY (oznOsoba, sifOrgJed, sifFunkcijaUISVU) VALUES (?, ?, ?, ?, NULL)",
						newRow[0], newRow[1], newRow[2], newRow[3]);
			} else {
				run(conn, "DELETE FROM cPOsobaUstFunkcija" + kljuc + " AND datumOd > CURRENT_DATE", newRow[0], newRow[1], newRow[2]);
				run(conn, "UPDATE cPOsobaUstFunkcija SET datumDo = CURRENT_DATE" + kljuc, newRow[0], newRow[1], newRow[2]);
			}
		}
	}

	/**
	 * genLogin: a new login from the person's names as the user-management stand-in makes it for the
	 * password envelopes (UserManagementServer: the first letter of the first name and the surname,
	 * without diacritics, đ as d, in lower case), followed by 2, 3, ... where a user (_sysuser) or a
	 * person (osoba.login_name) already has it
	 */
	public static String genLogin(Connection c, String ime, String prez) throws SQLException {
		String login = standin.usermanagement.UserManagementServer.login(ime, prez);
		String osnova = login;
		for (int i = 2; count(c, "SELECT (SELECT COUNT(*) FROM _sysuser WHERE login_name = ?) "
				+ "+ (SELECT COUNT(*) FROM osoba WHERE login_name = ?)", login, login) > 0; i++) {
			login = osnova + i;
		}
		return login;
	}

	/** dropInternalUser: the AAI login is no longer a user of the database (sysusers), which createInternalUser made it */
	public static void dropInternalUser(Connection c, String login) throws SQLException {
		update(c, "DELETE FROM sysusers WHERE username = ?", login.trim());
	}

	/**
	 * removeAAILoginFromSysUserAndRevokeSessAuth: the AAI login is no longer a user of the program (_sysuser)
	 * and may no longer work as a login at the institutions (its permissions, rtOrgJed.defLogin_name), undoing
	 * the rest of what createInternalUser made; the persons' AAI screens then show it as not using AAI
	 */
	public static void removeAAILoginFromSysUserAndRevokeSessAuth(Connection c, String login) throws SQLException {
		update(c, "DELETE FROM _sysuser WHERE login_name = ?", login.trim());
		update(c, "DELETE FROM rtOrgJed WHERE defLogin_name = ?", login.trim());
	}

	/**
	 * getSatiOdradjeneNastaveZaNastavnika: the hours a lecturer held at the institution in an academic year
	 * between two days, by course and kind of teaching, as getRealiziranaNastavaIzvodjac counts them: the
	 * course and its name (pred), the kind and its name (vrNast), the hours and their share of all the hours
	 * of those lessons in per cent
	 */
	public static ResultSet getSatiOdradjeneNastaveZaNastavnika(Connection c, String sifVU, String oznOsoba, String akGodina,
			Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("nazPred", Types.VARCHAR, 150, 0);
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		rs.addColumn("nazVrNast", Types.VARCHAR, 150, 0);
		rs.addColumn("sumaSatiNaVrsti", Types.DECIMAL, 10, 3);
		rs.addColumn("udioRealiziraneNaVr", Types.DECIMAL, 10, 2);
		if (columnsOnly(c)) return rs;
		ResultSet sati = getRealiziranaNastavaIzvodjac(c, sifVU, oznOsoba, akGodina, od, doDatuma);
		while (sati.next()) {
			rs.addRow(sati.getInt(1), nazPred(c, sati.getString(1)), sati.getString(2), nazVrNast(c, sati.getString(2)),
					sati.getBigDecimal(5), sati.getBigDecimal(7));
		}
		return rs;
	}

	/**
	 * getNormaSatiOdradjeneNastaveZaNastavnika: the hours and norm hours a lecturer held at the institution in
	 * an academic year between two days, by course and kind of teaching, as getRealiziranaNastavaIzvodjac
	 * counts them: the course and its name, the kind and its name, the hours, the norm hours, the levels of
	 * the studies whose programmes of that year hold the course (nasProgPred, smjer, razStudij), and the
	 * students (odrzanaNastavaStud) and teaching groups (odrzanaNastavaGrupaZaNastPred) of those lessons
	 */
	public static ResultSet getNormaSatiOdradjeneNastaveZaNastavnika(Connection c, String sifVU, String oznOsoba,
			String akGodina, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("nazPred", Types.VARCHAR, 150, 0);
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		rs.addColumn("nazVrNast", Types.VARCHAR, 150, 0);
		rs.addColumn("sumaSatiNaVrsti", Types.DECIMAL, 10, 3);
		rs.addColumn("sumaNormaSatiNaVrsti", Types.DECIMAL, 10, 3);
		rs.addColumn("nazRazStudij", Types.VARCHAR, 255, 0);
		rs.addColumn("brojStudenata", Types.INTEGER, 10, 0);
		rs.addColumn("brojGrupa", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String termini = "SELECT o.sifOdrzanaNastava FROM odrzanaNastava o JOIN odrzanaNastavaOsoba n "
				+ "ON n.sifOdrzanaNastava = o.sifOdrzanaNastava JOIN odrzanaNastavaPred p ON p.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND TRIM(n.oznOsobaOdrzalaNastavu) = TRIM(?) AND p.sifPred = ? "
				+ "AND o.oznVrNast = ? AND CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN COALESCE(?, DATE '0001-01-01') "
				+ "AND COALESCE(?, DATE '9999-12-31')";
		PreparedStatement ps = c.prepareStatement("SELECT (SELECT LISTAGG(DISTINCT TRIM(r.nazRazStudij), ', ') "
				+ "FROM nasProgSmjer s JOIN nasProgPred p ON p.sifNasProgSmjer = s.sifNasProgSmjer JOIN smjer m "
				+ "ON m.sifVU = s.sifVU AND m.sifSmjer = s.sifSmjer JOIN razStudij r ON r.sifRazStudij = m.sifRazStudij "
				+ "WHERE s.sifVU = ? AND s.akGodina = ? AND p.sifPred = ?), "
				+ "(SELECT COUNT(DISTINCT JMBAG) FROM odrzanaNastavaStud WHERE sifOdrzanaNastava IN (" + termini + ")), "
				+ "(SELECT COUNT(DISTINCT oznGrupa) FROM odrzanaNastavaGrupaZaNastPred WHERE sifPred = ? AND oznVrNast = ? "
				+ "AND sifOdrzanaNastava IN (" + termini + "))");
		ResultSet sati = getRealiziranaNastavaIzvodjac(c, sifVU, oznOsoba, akGodina, od, doDatuma);
		while (sati.next()) {
			Object[] termin = {sifVU, akGodina, oznOsoba, sati.getInt(1), sati.getString(2), od, doDatuma};
			List<Object> values = new java.util.ArrayList<Object>(Arrays.asList(sifVU, akGodina, sati.getInt(1)));
			values.addAll(Arrays.asList(termin));
			values.addAll(Arrays.asList(sati.getInt(1), sati.getString(2)));
			values.addAll(Arrays.asList(termin));
			for (int i = 0; i < values.size(); i++) ps.setObject(i + 1, values.get(i));
			ResultSet r = ps.executeQuery();
			r.next();
			rs.addRow(sati.getInt(1), nazPred(c, sati.getString(1)), sati.getString(2), nazVrNast(c, sati.getString(2)),
					sati.getBigDecimal(5), sati.getBigDecimal(14), r.getString(1), r.getInt(2), r.getInt(3));
		}
		ps.close();
		return rs;
	}

	private static String nazPred(Connection c, String sifPred) throws SQLException {
		return kept(c, "SELECT nazPred FROM pred WHERE sifPred = ?", sifPred);
	}

	private static String nazVrNast(Connection c, String oznVrNast) throws SQLException {
		return kept(c, "SELECT nazVrNast FROM vrNast WHERE oznVrNast = ?", oznVrNast);
	}

	/**
	 * getVoditeljOrgJed: who heads the unit of the institution: the duties the persons hold at the unit on
	 * the current day (obavljaDuznostOrgJed, as "Obavljanje dužnosti na organizacijskoj jedinici" gives them),
	 * each with the duty's name (nazDuznost in the default language, the female form for a woman, else
	 * duznost) and the person with titles (getOsobaTitula)
	 */
	public static ResultSet getVoditeljOrgJed(Connection c, String sifVU, String sifOrgJed) throws SQLException {
		return query(c, "SELECT COALESCE(CASE WHEN o.spol IN ('Z', 'Ž') THEN z.nazDuznostZ END, z.nazDuznostM, d.nazDuznostM), "
				+ "getOsobaTitula(x.oznOsoba, x.sifVU, '0', '0') FROM obavljaDuznostOrgJed x "
				+ "JOIN duznost d ON d.sifDuznost = x.sifDuznost JOIN osoba o ON o.oznOsoba = x.oznOsoba "
				+ "LEFT JOIN nazDuznost z ON z.sifDuznost = x.sifDuznost AND z.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') "
				+ "WHERE x.sifVU = ? AND x.sifOrgJed = ? AND (x.datumOd IS NULL OR x.datumOd <= CURRENT_DATE) "
				+ "AND (x.datumDo IS NULL OR x.datumDo >= CURRENT_DATE) ORDER BY x.sifDuznost, 2", sifVU, sifOrgJed);
	}

	// ------------------------------------------------------------------ the meal system's offer of a year enrolment

	/**
	 * ponudiUpisGodineP: what an enrolment of the meal system (upisGodineP) offers for the student at the
	 * institution, from the student's last year enrolment there (upisGodine, the latest academic and teaching
	 * year): its year as text and teaching year, the meal system's element of study that "Konverzija smjera"
	 * gives the element enrolled (smjerK for upGodSmjer), the meal system's indicator of the enrolment's
	 * indicator with its right to meals (indUpisaGodineP), whether its basis of financing pays
	 * (temeljFinStudij.placanje) and the kind of study, P (postgraduate) in the postgraduate subsystem (the
	 * third argument D), else D; the type of transfer is left to the screen
	 */
	public static ResultSet ponudiUpisGodineP(Connection c, String sifVU, String jmbag, String pds) throws SQLException {
		return query(c, "SELECT CAST(u.akGodina AS VARCHAR(40)) akGodina, u.nastGodina godinaKojuUpisuje, k.sifSmjera, "
				+ "i.sifIndikatoraUpisa, t.placanje oznakaPlacanja, CASE WHEN ? = 'D' THEN 'P' ELSE 'D' END sifStudija, "
				+ "CAST(NULL AS CHAR(2)) sifTipaPrijelaza, CAST(i.pravoPrehrane AS SMALLINT) pravoPrehrane FROM upisGodine u "
				+ "LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod LEFT JOIN smjerK k ON k.sifVU = g.sifVU AND k.sifSmjer = g.sifSmjer "
				+ "LEFT JOIN indUpisaGodineP i ON i.sifIndUpis = u.sifIndUpis LEFT JOIN temeljFinStudij t ON t.sifTemeljFin = u.sifTemeljFin "
				+ "WHERE u.sifVU = ? AND u.JMBAG = ? ORDER BY u.akGodina DESC, u.nastGodina DESC, u.sifUpGod DESC, k.sifSmjera, "
				+ "i.sifIndikatoraUpisa LIMIT 1", pds, sifVU, jmbag);
	}

	// ------------------------------------------------------------------ end-of-studies prints: the starting study's layout and level

	/**
	 * getPodZavStudStudijVU: the document layout and the level (smjer.sifRazStudij) of the study element of
	 * the student's first year enrolment in the study (upisGodine, upGodSmjer), which the end-of-studies
	 * prints start from: layout 1 for a pre-Bologna level (1, 2 or 7), else 0; no row without an enrolment
	 */
	public static ResultSet getPodZavStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		return query(c, "SELECT CAST(CASE WHEN s.sifRazStudij IN (1, 2, 7) THEN 1 ELSE 0 END AS SMALLINT), s.sifRazStudij "
				+ "FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? ORDER BY u.akGodina, u.nastGodina, u.sifUpGod, g.sifSmjer LIMIT 1",
				jmbag, sifVU, paralelniStudij);
	}

	/** getNazRazStudij: the name of a level of study (razStudij.nazRazStudij); NULL for an unknown one */
	public static String getNazRazStudij(Connection c, String sifRazStudij) throws SQLException {
		return kept(c, "SELECT nazRazStudij FROM razStudij WHERE sifRazStudij = ?", sifRazStudij);
	}

	/** getNazRazStudij as the level versions' list names a level: the same name; the language, case, flag and date are not used */
	public static String getNazRazStudij(Connection c, String sifRazStudij, String oznJezik, String oznPadez, String dugi, Date datum)
			throws SQLException {
		return getNazRazStudij(c, sifRazStudij);
	}

	// ------------------------------------------------------------------ thesis rules of one element copied

	/**
	 * copyDiplSmjerZaSmjer: the rules for choosing a mentor, course and topic of one element of study in one
	 * academic year (diplSmjer2) and its offered mentors (ponudaMentorSmjer) copied to an element in a year of
	 * the same institution (without elements, each element's to itself), keeping those already there
	 */
	public static void copyDiplSmjerZaSmjer(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina, Integer izSifSmjer,
			Integer uSifSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		String smjer = "COALESCE(CAST(? AS INTEGER), d.sifSmjer)";
		run(c, "INSERT INTO diplSmjer2 (sifVU, akGodina, rbrElUstNastIzbor, sifSmjer, izborZakljucen, kolicinaBira, stoBira) "
				+ "SELECT d.sifVU, ?, d.rbrElUstNastIzbor, " + smjer + ", d.izborZakljucen, d.kolicinaBira, d.stoBira FROM diplSmjer2 d "
				+ "WHERE d.sifVU = ? AND d.akGodina = ? AND d.sifSmjer = " + smjer + " AND NOT EXISTS (SELECT 1 FROM diplSmjer2 n "
				+ "WHERE n.sifVU = d.sifVU AND n.akGodina = ? AND n.rbrElUstNastIzbor = d.rbrElUstNastIzbor AND n.sifSmjer = " + smjer + ")",
				uAkGodina, uSifSmjer, sifVU, izAkGodina, izSifSmjer, uAkGodina, uSifSmjer);
		run(c, "INSERT INTO ponudaMentorSmjer (sifVU, sifSmjer, akGodina, oznOsoba) SELECT d.sifVU, " + smjer + ", ?, d.oznOsoba "
				+ "FROM ponudaMentorSmjer d WHERE d.sifVU = ? AND d.akGodina = ? AND d.sifSmjer = " + smjer + " AND NOT EXISTS (SELECT 1 "
				+ "FROM ponudaMentorSmjer n WHERE n.sifVU = d.sifVU AND n.akGodina = ? AND n.sifSmjer = " + smjer + " AND n.oznOsoba = d.oznOsoba)",
				uSifSmjer, uAkGodina, sifVU, izAkGodina, izSifSmjer, uAkGodina, uSifSmjer);
	}

	// ------------------------------------------------------------------ transfers from the other system (Azvo) and the university network's students

	/**
	 * unesiAzvoNastavnikaUIsvu: the person of the other system (azvoOsoba) becomes an ISVU person at the
	 * institution: the person it already names (oznOsobaISVU), else the one with its OIB, else a new person
	 * (osoba, under the code generiranjeOznOsoba gives the initials) with its names, degree, title, JMBG, OIB,
	 * sex, country and institutions; the code is kept in oznOsobaISVU and the person's employment at the
	 * institution (azvoOsobaUst) entered into osobaUst, active
	 */
	public static void unesiAzvoNastavnikaUIsvu(Connection c, String oznOsoba, Integer sifUstanova) throws SQLException {
		if (columnsOnly(c)) return;
		String isvu = kept(c, "SELECT COALESCE(a.oznOsobaISVU, (SELECT MIN(o.oznOsoba) FROM osoba o WHERE o.oib = a.oib)) "
				+ "FROM azvoOsoba a WHERE a.oznOsoba = ?", oznOsoba);
		if (isvu == null) {
			String inicijali = kept(c, "SELECT UPPER(LEFT(TRIM(imeOsoba), 1)) || UPPER(LEFT(TRIM(prezOsoba), 1)) FROM azvoOsoba "
					+ "WHERE oznOsoba = ?", oznOsoba);
			isvu = generiranjeOznOsoba(c, inicijali.substring(0, 1), inicijali.substring(1));
			run(c, "INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, sifAkStup, sifStrucniNaziv, jmbg, sifIzmjenaUstanova, "
					+ "sifMatUstanova, oib, spol, oznDrzavaID, sifOsobaMatOrgJed) SELECT ?, imeOsoba, prezOsoba, sifAkStup, "
					+ "sifStrucniNaziv, jmbg, sifIzmjenaUstanova, sifMatUstanova, oib, spol, oznDrzava, sifOsobaMatOrgJed FROM azvoOsoba "
					+ "WHERE oznOsoba = ?", isvu, oznOsoba);
		}
		run(c, "UPDATE azvoOsoba SET oznOsobaISVU = ? WHERE oznOsoba = ?", isvu, oznOsoba);
		run(c, "INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna, statOsobaUst, sifOrgJed, sifZvanje, emailOsobaUst, urlOsobaUst) "
				+ "SELECT ?, u.sifUstanova, 'D', u.statOsobaUst, u.sifOrgJed, u.sifZvanje, a.eMailOsoba, a.urlOsoba FROM azvoOsobaUst u "
				+ "JOIN azvoOsoba a ON a.oznOsoba = u.oznOsoba WHERE u.oznOsoba = ? AND u.sifUstanova = ? AND NOT EXISTS "
				+ "(SELECT 1 FROM osobaUst x WHERE x.oznOsoba = ? AND x.sifUstanova = u.sifUstanova)", isvu, oznOsoba, sifUstanova, isvu);
	}

	/**
	 * unesiAzvoPredmetUIsvu: the course of the other system (azvoPred) of the institution becomes an ISVU
	 * course: a new one (pred, one above the highest code) with its names, credits, comment and whether it is
	 * examined and counts in the average, at the institution (its sifVU, else the unit) as its narrowest unit,
	 * with its hours by kind of teaching (azvoOptPred into optPred); its code is kept in sifPredISVU. A course
	 * moved already stays as it is
	 */
	public static void unesiAzvoPredmetUIsvu(Connection c, Integer sifOrgJed, Integer sifPred) throws SQLException {
		if (columnsOnly(c)) return;
		if (!"0".equals(kept(c, "SELECT COUNT(*) FROM azvoPred WHERE sifOrgJed = CAST(? AS INTEGER) AND sifPred = CAST(? AS INTEGER) "
				+ "AND sifPredISVU IS NOT NULL", String.valueOf(sifOrgJed), String.valueOf(sifPred)))) return;
		Integer isvu = Integer.valueOf(kept(c, "SELECT COALESCE(MAX(sifPred), 0) + 1 FROM pred"));
		run(c, "INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, ECTSBod, polazeSe, ulaziProsjek, komentarPred, sifNajUzaOrgJed) "
				+ "SELECT ?, nazPred, kratPred, COALESCE(sifVU, sifOrgJed), ECTSBod, polazeSe, ulaziProsjek, komentarPred, sifOrgJed "
				+ "FROM azvoPred WHERE sifOrgJed = ? AND sifPred = ?", isvu, sifOrgJed, sifPred);
		run(c, "INSERT INTO optPred (sifPred, oznVrNast, sifVU, satiUkupno) SELECT ?, oznVrNast, COALESCE(sifVU, sifOrgJed), satiUkupno "
				+ "FROM azvoOptPred WHERE sifOrgJed = ? AND sifPred = ? AND oznVrNast IS NOT NULL", isvu, sifOrgJed, sifPred);
		run(c, "UPDATE azvoPred SET sifPredISVU = ? WHERE sifOrgJed = ? AND sifPred = ?", isvu, sifOrgJed, sifPred);
	}

	/** the student of the system with the network student's ESI (studESI); NULL without one */
	private static String jmbagESI(Connection c, String esi) throws SQLException {
		return kept(c, "SELECT MIN(JMBAG) FROM studESI WHERE ESI = ?", esi);
	}

	/**
	 * provjeriStudMrezaUniESI: the network student (studMrezaUni) of the ESI looked for among the students of
	 * the system: the one with the same first name, surname and date of birth and no ESI yet gets the ESI
	 * (studESI); without one the check says so (-746), and the enrolment at the institution gives a new JMBAG
	 */
	public static void provjeriStudMrezaUniESI(Connection c, String esi, Integer sifVU, Integer sifOrgJedPartner, Integer poruka)
			throws SQLException {
		if (columnsOnly(c) || jmbagESI(c, esi) != null) return;
		String jmbag = kept(c, "SELECT MIN(s.JMBAG) FROM studMrezaUni m JOIN stud s ON UPPER(TRIM(s.imeStud)) = UPPER(TRIM(m.imeStud)) "
				+ "AND UPPER(TRIM(s.prezStud)) = UPPER(TRIM(m.prezStud)) AND s.datRodj = m.datRodj WHERE m.ESI = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM studESI e WHERE e.JMBAG = s.JMBAG)", esi);
		if (jmbag == null) {
			throw new SQLException("Student s ESI " + esi.trim() + " nije prona\u0111en me\u0111u studentima u ISVU; "
					+ "upisom na visoko u\u010dili\u0161te dobit \u0107e novi JMBAG.", "IX000", -746);
		}
		run(c, "INSERT INTO studESI (sifStudESI, ESI, JMBAG) VALUES (0, ?, ?)", esi, jmbag);
	}

	/**
	 * provjeriStudMrezaUniUpisVU: whether the network student of the ESI can be enrolled at the institution:
	 * the student of the system with the ESI (studESI), 1 unless that student is enrolled there already
	 * (studVU, not left), and the message that says so
	 */
	public static ResultSet provjeriStudMrezaUniUpisVU(Connection c, String esi, Integer sifVU, Integer sifOrgJedPartner,
			String dolazniOdlazni, String virtUpis) throws SQLException {
		String upisan = "v.datUpis IS NOT NULL AND v.datIspis IS NULL";
		return query(c, "SELECT e.JMBAG, CAST(CASE WHEN " + upisan + " THEN 0 ELSE 1 END AS SMALLINT), CASE WHEN " + upisan
				+ " THEN 'Student ' || TRIM(e.JMBAG) || ' je ve\u0107 upisan na visoko u\u010dili\u0161te.' WHEN e.JMBAG IS NULL "
				+ "THEN 'Student s ESI ' || ? || ' nema JMBAG: upisom na visoko u\u010dili\u0161te dobit \u0107e novi.' "
				+ "ELSE 'Student ' || TRIM(e.JMBAG) || ' bit \u0107e upisan na visoko u\u010dili\u0161te.' END "
				+ "FROM (SELECT MIN(JMBAG) JMBAG FROM studESI WHERE ESI = ?) e LEFT JOIN studVU v ON v.JMBAG = e.JMBAG AND v.sifVU = ?",
				esi, esi, sifVU);
	}

	/**
	 * insertStudMrezaUniUpisVUTemp: the session's enrolment at the institution (_studMrezaUniUpisVUTemp) of the
	 * network student, with the student of the system that has the ESI and that student's OIB, from today
	 */
	public static void insertStudMrezaUniUpisVUTemp(Connection c, String esi, Integer sifVU, Integer sifOrgJedPartner,
			Integer sifMrezaUni, Integer akGodina, String virtUpis) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _studMrezaUniUpisVUTemp (ESI, sifVU, sifOrgJedPartner, sifMrezaUni, virtUpis, JMBAG, OIB, datUpis) "
				+ "SELECT ?, ?, ?, ?, ?, e.JMBAG, s.OIB, CURRENT_DATE FROM (SELECT MIN(JMBAG) JMBAG FROM studESI WHERE ESI = ?) e "
				+ "LEFT JOIN stud s ON s.JMBAG = e.JMBAG", esi, sifVU, sifOrgJedPartner, sifMrezaUni, virtUpis, esi);
	}

	/**
	 * studMrezaUniUpisVU: the network student enrolled at the institution on the day: without a JMBAG a new
	 * student (stud, under the next JMBAG generateJMBAG gives) with the network student's names, date of birth,
	 * sex and OIB, linked to the ESI (studESI), then the student at the institution (studVU); answers the message
	 */
	public static String studMrezaUniUpisVU(Connection c, String esi, Integer sifVU, Integer sifOrgJedPartner, Integer sifMrezaUni,
			String virtUpis, String jmbag, String oib, String oznDrzava, Date datUpis, Integer poruka) throws SQLException {
		if (jmbag == null || jmbag.trim().isEmpty()) jmbag = jmbagESI(c, esi);
		if (jmbag == null) {
			ResultSet novi = generateJMBAG(c, sifVU);
			novi.next();
			jmbag = novi.getString(1);
			run(c, "INSERT INTO stud (JMBAG, prezStud, imeStud, datRodj, spol, OIB, sifVU) SELECT ?, prezStud, imeStud, datRodj, spol, ?, ? "
					+ "FROM studMrezaUni WHERE ESI = ? ORDER BY sifStudMrezaUni LIMIT 1", jmbag, oib, sifVU, esi);
		}
		if (jmbagESI(c, esi) == null) run(c, "INSERT INTO studESI (sifStudESI, ESI, JMBAG) VALUES (0, ?, ?)", esi, jmbag);
		if ("0".equals(kept(c, "SELECT COUNT(*) FROM studVU WHERE JMBAG = ? AND sifVU = CAST(? AS INTEGER)", jmbag, String.valueOf(sifVU)))) {
			run(c, "INSERT INTO studVU (JMBAG, sifVU, datUpis) VALUES (?, ?, ?)", jmbag, sifVU, datUpis);
		} else {
			run(c, "UPDATE studVU SET datUpis = ?, datIspis = NULL WHERE JMBAG = ? AND sifVU = ?", datUpis, jmbag, sifVU);
		}
		return "Student " + jmbag.trim() + " upisan je na visoko u\u010dili\u0161te.";
	}

	/** the student's year enrolment in the study and year that a network stay is recorded in: a guest one for an incoming student (D) */
	private static final String UPIS_BORAVAK = "FROM upisGodine WHERE sifVU = CAST(? AS INTEGER) AND JMBAG = ? AND paralelniStudij = ? "
			+ "AND akGodina = CAST(? AS INTEGER) AND (COALESCE(studentGost, 'N') = 'D') = (? = 'D')";

	/**
	 * jeStudijStudMrezaUniZaBoravak: 1 when the student's study at the institution has a year enrolment in the
	 * academic year that a stay of the network student is recorded in (a guest one for an incoming student,
	 * D, else a regular one), else 0
	 */
	public static int jeStudijStudMrezaUniZaBoravak(Connection c, String sifVU, String jmbag, String paralelniStudij,
			String dolazniOdlazni, String akGodina, String opcija) throws SQLException {
		return "0".equals(kept(c, "SELECT COUNT(*) " + UPIS_BORAVAK, sifVU, jmbag, paralelniStudij, akGodina, dolazniOdlazni)) ? 0 : 1;
	}

	/**
	 * studMrezaUniUpisPredBoravakStudij: the network course of the student's stay recorded on the chosen study:
	 * the stay at the partner institution (studBoravakIzvanMatVU, the student's one there or a new one, with
	 * its period in the offer's semester, studPeriodBoravakIzvanMatVU), the course in the study's year
	 * enrolment of the offer's year (upPred, as jeStudijStudMrezaUniZaBoravak finds it) and in the stay
	 * (studPredIzvanMatVU); answers a line of the message for the course
	 */
	public static String studMrezaUniUpisPredBoravakStudij(Connection c, String jmbag, String sifVU, String paralelniStudij, String esi,
			String sifMrezaUni, String sifPred, String rbrPonudaPred, Integer opcija) throws SQLException {
		ResultSet p = query(c, "SELECT o.akGodina, o.rbrElUstNast, u.dolazniOdlazni, u.sifOrgJedPartner, COALESCE(TRIM(r.nazPred), "
				+ "CAST(u.sifPred AS VARCHAR)), o.datumOd, o.datumDo, m.sifProgramLL FROM studMrezaUniUpPred u "
				+ "JOIN ponudaPredOrgJedMrezaUni o ON o.sifMrezaUni = u.sifMrezaUni AND o.sifPred = u.sifPred AND o.rbrPonudaPred = u.rbrPonudaPred "
				+ "LEFT JOIN pred r ON r.sifPred = u.sifPred LEFT JOIN mrezaUni m ON m.sifMrezaUni = u.sifMrezaUni "
				+ "WHERE u.ESI = ? AND u.sifMrezaUni = ? AND u.sifPred = ? AND u.rbrPonudaPred = ?", esi, sifMrezaUni, sifPred, rbrPonudaPred);
		if (!p.next()) return "\\nPredmet " + sifPred.trim() + " nije u ponudi mre\u017ee.";
		String akGodina = p.getString(1), rbrElUstNast = p.getString(2), dolazniOdlazni = p.getString(3), partner = p.getString(4);
		String sifUpGod = kept(c, "SELECT MAX(sifUpGod) " + UPIS_BORAVAK, sifVU, jmbag, paralelniStudij, akGodina, dolazniOdlazni);
		if (sifUpGod == null) return "\\n" + p.getString(5) + ": nema upisa godine za boravak.";
		String sifSmjer = kept(c, "SELECT COALESCE(MIN(sifSmjer), 0) FROM upGodSmjer WHERE sifUpGod = CAST(? AS INTEGER)", sifUpGod);
		String oznElUstNast = kept(c, "SELECT COALESCE(MIN(oznElUstNast), 'S') FROM elUstNastVU WHERE sifVU = CAST(? AS INTEGER)", sifVU);
		String boravak = "FROM studBoravakIzvanMatVU WHERE JMBAG = ? AND sifVU = CAST(? AS INTEGER) AND paralelniStudij = ?";
		String rbrBoravak = kept(c, "SELECT MIN(rbrBoravak) " + boravak + " AND sifOrgJedPartner = CAST(? AS INTEGER) AND dolazniOdlazni = ?",
				jmbag, sifVU, paralelniStudij, partner, dolazniOdlazni);
		if (rbrBoravak == null) {
			rbrBoravak = kept(c, "SELECT COALESCE(MAX(rbrBoravak), 0) + 1 " + boravak, jmbag, sifVU, paralelniStudij);
			run(c, "INSERT INTO studBoravakIzvanMatVU (JMBAG, sifVU, paralelniStudij, rbrBoravak, sifOrgJedPartner, sifProgramLL, dolazniOdlazni) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?)", jmbag, sifVU, paralelniStudij, rbrBoravak, partner, p.getObject(8), dolazniOdlazni);
		}
		run(c, "MERGE INTO studPeriodBoravakIzvanMatVU (akGodina, rbrElustNast, JMBAG, oznElUstNast, paralelniStudij, sifVU, rbrBoravak, "
				+ "datumOd, datumDo) KEY (akGodina, rbrElustNast, JMBAG, oznElUstNast, paralelniStudij, sifVU, rbrBoravak) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", akGodina, rbrElUstNast, jmbag, oznElUstNast, paralelniStudij, sifVU, rbrBoravak,
				p.getDate(6), p.getDate(7));
		if ("0".equals(kept(c, "SELECT COUNT(*) FROM upPred WHERE sifUpGod = CAST(? AS INTEGER) AND sifPred = CAST(? AS INTEGER)", sifUpGod, sifPred))) {
			run(c, "INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifSmjer, sifVU, ECTSBod) "
					+ "VALUES (?, ?, 1, 1, ?, ?, ?, (SELECT ECTSBod FROM pred WHERE sifPred = ?))", sifUpGod, sifPred, rbrElUstNast, sifSmjer,
					sifVU, sifPred);
		}
		run(c, "MERGE INTO studPredIzvanMatVU (JMBAG, akGodina, oznElUstNast, paralelniStudij, rbrBoravak, rbrElUstNastSlusa, rbrElustNast, "
				+ "rbrIzvedba, rbrKompIzvPred, sifPred, sifSmjer, sifUpGod, sifVU, sifOrgJedLA) KEY (JMBAG, akGodina, oznElUstNast, "
				+ "paralelniStudij, rbrBoravak, rbrElUstNastSlusa, rbrElustNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifSmjer, sifUpGod, sifVU) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, 1, 1, ?, ?, ?, ?, ?)", jmbag, akGodina, oznElUstNast, paralelniStudij, rbrBoravak, rbrElUstNast,
				rbrElUstNast, sifPred, sifSmjer, sifUpGod, sifVU, partner);
		return "\\n" + p.getString(5) + ": upisan i evidentiran u boravku.";
	}

	/** insertStudMrezaUniPriznIspitTemp: the session's recognition of the network exams (_studMrezaUniPriznIspitTemp) at the institution, dated today */
	public static void insertStudMrezaUniPriznIspitTemp(Connection c, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _studMrezaUniPriznIspitTemp (sifVU, datumPriznat) VALUES (?, CURRENT_DATE)", sifVU);
	}

	/**
	 * evidStudMrezaUniPriznatiIspit: the network course's grade (studMrezaUniUpPred.ocjenaMrezaUni, an ECTS grade
	 * or else one of the institution's grading) recognised as the exam of the student with the ESI at the
	 * institution (ispit, on the day of the network grade, else of the recognition, with the recognition's
	 * day, examiner and comment); answers 1, or 0 for a course without a grade or with that exam already
	 */
	public static int evidStudMrezaUniPriznatiIspit(Connection c, String esi, Integer sifMrezaUni, Integer sifPred, Integer rbrPonudaPred,
			Date datumPriznat, String oznDjelUsmeni, String komentar) throws SQLException {
		String jmbag = jmbagESI(c, esi);
		ResultSet p = query(c, "SELECT sifVU, ocjenaMrezaUni, COALESCE(datumOcjenaMrezaUni, CAST(? AS DATE)) FROM studMrezaUniUpPred "
				+ "WHERE ESI = ? AND sifMrezaUni = ? AND sifPred = ? AND rbrPonudaPred = ?", datumPriznat, esi, sifMrezaUni, sifPred, rbrPonudaPred);
		if (jmbag == null || !p.next() || p.getString(2) == null) return 0;
		Integer sifVU = p.getInt(1);
		String ects = kept(c, "SELECT MIN(sifOcjena) FROM ocjena WHERE oznVrstaOcjena = 'ECTS' AND TRIM(kratOcjena) = TRIM(?)", p.getString(2));
		Integer sifOcjena = ects != null ? Integer.valueOf(ects) : vratiECTSOcjenu(c, p.getString(2), sifVU);
		if (sifOcjena == null || !"0".equals(kept(c, "SELECT COUNT(*) FROM ispit WHERE JMBAG = ? AND sifPred = CAST(? AS INTEGER) "
				+ "AND datumRok = ?", jmbag, String.valueOf(sifPred), p.getDate(3).toString()))) return 0;
		run(c, "INSERT INTO ispit (JMBAG, sifPred, datumRok, sifVU, sifOcjenaUsmeni, datumIspit, oznDjelUsmeni, ispitVazi, rbrIzlaz, "
				+ "datumPriznat, komentar) VALUES (?, ?, ?, ?, ?, ?, ?, 'D', (SELECT COUNT(*) + 1 FROM ispit WHERE JMBAG = ? AND sifPred = ?), ?, ?)",
				jmbag, sifPred, p.getDate(3), sifVU, sifOcjena, p.getDate(3), oznDjelUsmeni, jmbag, sifPred, datumPriznat, komentar);
		return 1;
	}

	// ------------------------------------------------------------------ results of the assessment checks and the unit heading of the reports

	/** the key of an assessment check (provjeraKP) in the columns of the table t */
	private static final String PROVJERA = "t.sifPred = ? AND t.rbrIzvedba = ? AND t.rbrElUstNast = ? AND t.akGodina = ? "
			+ "AND t.sifVrProvjera = ? AND t.rbrVrProvjera = ? AND t.rbrOdrzProvjera = ?";

	/**
	 * insertRezultatProvjeraKPTemp: the session's list of a check's results (_rezultatProvjeraKPTemp): the
	 * students who enrolled the course in the year's semester (upPred of upisGodine; of a check with its own
	 * sign-up, explPrijava D, those signed up and not signed off, prijavaProvjeraKP) and those with a stored
	 * result, each with the points and examiner stored (rezultatProvjeraKP) and the status of the course
	 * enrolment (upPred.sifStatUpPred)
	 */
	public static void insertRezultatProvjeraKPTemp(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, String explPrijava) throws SQLException {
		if (columnsOnly(c)) return;
		Object[] kljuc = {sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera};
		String studenti = "D".equals(explPrijava)
				? "SELECT JMBAG FROM prijavaProvjeraKP t WHERE " + PROVJERA + " AND vrijemeOdjavaProvjeraKP IS NULL"
				: "SELECT u.JMBAG FROM upPred t JOIN upisGodine u ON u.sifUpGod = t.sifUpGod WHERE t.sifPred = ? AND t.rbrIzvedba = ? "
						+ "AND getRbrElUstNast(COALESCE((SELECT MIN(e.oznElUstNast) FROM elUstNastVU e WHERE e.sifVU = u.sifVU), 'S'), "
						+ "t.rbrElUstNastSlusa) = ? AND u.akGodina = ?";
		Object[] v = new Object[kljuc.length * 3];
		System.arraycopy(kljuc, 0, v, 0, kljuc.length);
		System.arraycopy(kljuc, 0, v, kljuc.length, kljuc.length);
		System.arraycopy(kljuc, 0, v, 2 * kljuc.length, kljuc.length);
		if (!"D".equals(explPrijava)) v = Arrays.copyOf(v, kljuc.length * 2 + 4);
		run(c, "INSERT INTO _rezultatProvjeraKPTemp (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, "
				+ "rbrOdrzProvjera, JMBAG) SELECT ?, ?, ?, ?, ?, ?, ?, JMBAG FROM (SELECT JMBAG FROM rezultatProvjeraKP t WHERE " + PROVJERA
				+ " UNION " + studenti + ") j", v);
		String rezultat = "FROM rezultatProvjeraKP r WHERE r.sifPred = x.sifPred AND r.rbrIzvedba = x.rbrIzvedba AND r.rbrElUstNast = "
				+ "x.rbrElUstNast AND r.akGodina = x.akGodina AND r.sifVrProvjera = x.sifVrProvjera AND r.rbrVrProvjera = x.rbrVrProvjera "
				+ "AND r.rbrOdrzProvjera = x.rbrOdrzProvjera AND r.JMBAG = x.JMBAG";
		run(c, "UPDATE _rezultatProvjeraKPTemp x SET brojBodProvjera = (SELECT r.brojBodProvjera " + rezultat + "), oznOsoba = "
				+ "(SELECT r.oznOsoba " + rezultat + "), sifStatUpPred = (SELECT MAX(up.sifStatUpPred) FROM upPred up JOIN upisGodine u "
				+ "ON u.sifUpGod = up.sifUpGod WHERE u.JMBAG = x.JMBAG AND u.akGodina = x.akGodina AND up.sifPred = x.sifPred "
				+ "AND up.rbrIzvedba = x.rbrIzvedba)");
	}

	/**
	 * insertRezultatProvjeraKPZadatakTemp: the session's list of a student's points by the tasks of a check
	 * (_rezultatProvjeraKPZadatakTemp): each task of the check (zadatakProvjeraKP) with the points and examiner
	 * stored for it (rezultatProvjeraKPZadatak)
	 */
	public static void insertRezultatProvjeraKPZadatakTemp(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast,
			Integer akGodina, Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _rezultatProvjeraKPZadatakTemp (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, "
				+ "rbrOdrzProvjera, rbrZadatak, JMBAG, brojBodZadatak, oznOsoba) SELECT t.sifPred, t.rbrIzvedba, t.rbrElUstNast, t.akGodina, "
				+ "t.sifVrProvjera, t.rbrVrProvjera, t.rbrOdrzProvjera, t.rbrZadatak, ?, r.brojBodZadatak, r.oznOsoba FROM zadatakProvjeraKP t "
				+ "LEFT JOIN rezultatProvjeraKPZadatak r ON r.sifPred = t.sifPred AND r.rbrIzvedba = t.rbrIzvedba AND r.rbrElUstNast = "
				+ "t.rbrElUstNast AND r.akGodina = t.akGodina AND r.sifVrProvjera = t.sifVrProvjera AND r.rbrVrProvjera = t.rbrVrProvjera "
				+ "AND r.rbrOdrzProvjera = t.rbrOdrzProvjera AND r.rbrZadatak = t.rbrZadatak AND r.JMBAG = ? WHERE " + PROVJERA,
				jmbag, jmbag, sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera);
	}

	/** the unit of the courses on the reports: the course's narrowest unit (pred.sifNajUzaOrgJed), else its institution, with its name */
	private static final String REP_ORG_JED = "SELECT o.sifOrgJed, COALESCE((SELECT MIN(n.nazOrgJed) FROM nazOrgJed n WHERE n.sifOrgJed = "
			+ "o.sifOrgJed AND n.oznPadez = 'no' AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D')), o.nazOrgJed) "
			+ "FROM pred p JOIN orgJed o ON o.sifOrgJed = COALESCE(p.sifNajUzaOrgJed, p.sifVU) WHERE p.sifPred = ";

	/** getRepOrgJedPred: the unit a course is printed under on the reports, and its name; no row for an unknown course */
	public static ResultSet getRepOrgJedPred(Connection c, Integer sifPred) throws SQLException {
		return query(c, REP_ORG_JED + "?", sifPred);
	}

	/** getNazRepOrgJed: as getRepOrgJedPred, for the exam lists and schedules of a course */
	public static ResultSet getNazRepOrgJed(Connection c, Integer sifPred) throws SQLException {
		return getRepOrgJedPred(c, sifPred);
	}

	/** getRepNazOrgJed: the unit of the first course of an exam group (predIspitGrupa), as getRepOrgJedPred gives it */
	public static ResultSet getRepNazOrgJed(Connection c, Integer sifIspitGrupa) throws SQLException {
		return query(c, REP_ORG_JED + "(SELECT MIN(sifPred) FROM predIspitGrupa WHERE sifIspitGrupa = ?)", sifIspitGrupa);
	}

	// ------------------------------------------------------------------ the coordinator's new code, a course's load by kind of teaching, a study's root

	/**
	 * getResetData: the login and password of the institution's administrator for the user-management service,
	 * the person who holds the coordinator's function there on the current day (cPOsobaUstFunkcija), with the
	 * password kept for that person (_osobaShadow.psswdOsoba); the first argument (the login reset) is not used
	 */
	public static ResultSet getResetData(Connection c, String login, Integer sifUstanova) throws SQLException {
		return query(c, "SELECT o.login_name, s.psswdOsoba FROM cPOsobaUstFunkcija f JOIN osoba o ON o.oznOsoba = f.oznOsoba "
				+ "LEFT JOIN _osobaShadow s ON s.oznOsoba = f.oznOsoba WHERE f.sifOrgJed = ? AND f.sifFunkcijaUISVU = ? "
				+ "AND (f.datumOd IS NULL OR f.datumOd <= CURRENT_DATE) AND (f.datumDo IS NULL OR f.datumDo >= CURRENT_DATE) "
				+ "ORDER BY f.oznOsoba LIMIT 1", sifUstanova, FUNKCIJA_KOORDINATOR);
	}

	/**
	 * fillOptPredIKomp: the load list (optPredIKomp, the session's list in the server) holds the course
	 * alone: the other courses' rows go, and the course's components of its deliveries (kompIzvPred) that
	 * it does not hold yet are added with their ECTS credits and the hours of each kind of teaching
	 * (optKompIzvPred) in the column of its rank at the institution (vrNastVU.rbrVrNast)
	 */
	public static void fillOptPredIKomp(Connection c, Integer sifPred) throws SQLException {
		run(c, "DELETE FROM optPredIKomp WHERE sifPred <> ?", sifPred);
		StringBuilder sati = new StringBuilder();
		StringBuilder stupci = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			stupci.append(", satiUkupno").append(i);
			sati.append(", (SELECT MAX(CAST(TRIM(o.satiUkupno) AS INTEGER)) FROM optKompIzvPred o JOIN vrNastVU v ON v.sifVU = o.sifVU ")
					.append("AND v.oznVrNast = o.oznVrNast WHERE o.sifPred = k.sifPred AND o.rbrIzvedba = k.rbrIzvedba ")
					.append("AND o.rbrKompIzvPred = k.rbrKompIzvPred AND v.rbrVrNast = ").append(i).append(")");
		}
		run(c, "INSERT INTO optPredIKomp (sifOptPredIKomp, rbrIzvedba, rbrKompIzvPred, sifPred, ECTSBod" + stupci + ") "
				+ "SELECT 0, k.rbrIzvedba, k.rbrKompIzvPred, k.sifPred, k.ECTSBod" + sati + " FROM kompIzvPred k WHERE k.sifPred = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM optPredIKomp p WHERE p.sifPred = k.sifPred AND p.rbrIzvedba = k.rbrIzvedba "
				+ "AND p.rbrKompIzvPred = k.rbrKompIzvPred) ORDER BY k.rbrIzvedba, k.rbrKompIzvPred", sifPred);
	}

	/** getKorijenStudijZaSmjer: the element of study at the top of the element's chain of parents (smjer.sifNadSmjer) */
	public static Integer getKorijenStudijZaSmjer(Connection c, Integer sifVU, Integer sifSmjer) throws SQLException {
		Integer korijen = sifSmjer;
		for (int i = 0; korijen != null && i < 100; i++) {
			ResultSet rs = query(c, "SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ? AND sifNadSmjer <> sifSmjer",
					sifVU, korijen);
			Integer nad = rs.next() ? rs.getObject(1, Integer.class) : null;
			if (nad == null) break;
			korijen = nad;
		}
		return korijen;
	}

	/** INITCAP, the server's function: each word's first letter in upper case and its other letters in lower case */
	public static String initcap(String text) {
		if (text == null) return null;
		StringBuilder b = new StringBuilder(text.length());
		boolean prva = true;
		for (char z : text.toCharArray()) {
			b.append(prva ? Character.toUpperCase(z) : Character.toLowerCase(z));
			prva = !Character.isLetterOrDigit(z);
		}
		return b.toString();
	}

	// ------------------------------------------------------------------ a lecturer's working hours, a room's use

	/**
	 * getRadniSatiOdradjeneNastaveZaNastavnika: the hours a lecturer held at the institution in an academic year
	 * between two days, by course and kind of teaching, as getRealiziranaNastavaIzvodjac counts them: the course
	 * and the kind with their names, the original and repeated working hours (weighted), the original and repeated
	 * hours, and, as getNormaSatiOdradjeneNastaveZaNastavnika gives them, the levels of study, students and groups
	 */
	public static ResultSet getRadniSatiOdradjeneNastaveZaNastavnika(Connection c, String sifVU, String oznOsoba,
			String akGodina, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("nazPred", Types.VARCHAR, 150, 0);
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		rs.addColumn("nazVrNast", Types.VARCHAR, 150, 0);
		for (String col : new String[] {"sumaOrigRadniSatiNaVrsti", "sumaRepetRadniSatiNaVrsti", "sumaOrigSatiNaVrsti",
				"sumaRepetSatiNaVrsti"}) {
			rs.addColumn(col, Types.DECIMAL, 10, 3);
		}
		rs.addColumn("nazRazStudij", Types.VARCHAR, 255, 0);
		rs.addColumn("brojStudenata", Types.INTEGER, 10, 0);
		rs.addColumn("brojGrupa", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		ResultSet sati = getRealiziranaNastavaIzvodjac(c, sifVU, oznOsoba, akGodina, od, doDatuma);
		ResultSet norma = getNormaSatiOdradjeneNastaveZaNastavnika(c, sifVU, oznOsoba, akGodina, od, doDatuma);
		while (sati.next() && norma.next()) {
			rs.addRow(sati.getInt(1), norma.getString(2), sati.getString(2), norma.getString(4), sati.getBigDecimal(8),
					sati.getBigDecimal(9), sati.getBigDecimal(3), sati.getBigDecimal(4), norma.getString(7), norma.getInt(8),
					norma.getInt(9));
		}
		return rs;
	}

	/**
	 * getZauzeceDvorane: the room's use between two days: the lessons held in it (odrzanaNastava,
	 * to the end of its school hours of 45 minutes) with the kind of teaching and the courses, and the days of
	 * its reservations (rezervacijaStavke, rezervacija) in their hours with their note
	 */
	public static ResultSet getZauzeceDvorane(Connection c, Integer sifDvorana, Date dOd, Date dDo) throws SQLException {
		return query(c, "SELECT CAST(o.vrijemeOdrzavanja AS TIMESTAMP) vrijemeOd, DATEADD(MINUTE, CAST(o.trajanjeNastave * 45 AS INTEGER), "
				+ "o.vrijemeOdrzavanja) vrijemeDo, TRIM(v.nazVrNast) || COALESCE(': ' || (SELECT LISTAGG(TRIM(p.nazPred), ', ') "
				+ "FROM odrzanaNastavaPred n JOIN pred p ON p.sifPred = n.sifPred WHERE n.sifOdrzanaNastava = o.sifOdrzanaNastava), '') "
				+ "aktivnost FROM odrzanaNastava o LEFT JOIN vrNast v ON v.oznVrNast = o.oznVrNast WHERE o.sifDvorana = ? "
				+ "AND CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN ? AND ? UNION ALL "
				+ "SELECT CAST(s.datumRezervacija AS TIMESTAMP) + r.satOd, CAST(s.datumRezervacija AS TIMESTAMP) + r.satDo, "
				+ "COALESCE(TRIM(r.napomena), CAST(r.opis AS VARCHAR)) FROM rezervacija r JOIN rezervacijaStavke s "
				+ "ON s.sifRezervacija = r.sifRezervacija WHERE r.sifDvorana = ? AND s.datumRezervacija BETWEEN ? AND ? ORDER BY 1",
				sifDvorana, dOd, dDo, sifDvorana, dOd, dDo);
	}

	// ------------------------------------------------------------------ copies of a course's continuous assessment

	/** the tables of a course's continuous assessment in a semester of a year, parents first */
	private static final String[] TABLICE_KP = {"izvPredSemAG", "izvPredSemAGVrProvjeraKP", "izvPredSemAGCiljKP",
			"izvPredSemAGCiljKPOcjena", "vrProvjeraKP", "provjeraKP", "zadatakProvjeraKP", "ciljProvjeraKP"};

	/**
	 * kopiranjeKPAkGod: the continuous assessment of a course's delivery in a semester (the head izvPredSemAG,
	 * its kinds of checks, goals with their grades and their kinds of checks with the minimum points, checks
	 * with their tasks and goals) copied from one academic year to another, keeping what the target year
	 * already holds
	 */
	public static void kopiranjeKPAkGod(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer izAkGodina,
			Integer uAkGodina) throws SQLException {
		Map<String, Object> novo = new HashMap<String, Object>();
		novo.put("akgodina", uAkGodina);
		novo.put("akgodina2", uAkGodina + 1);
		for (String t : TABLICE_KP) kopirajKP(c, t, novo, sifPred, rbrIzvedba, rbrElUstNast, izAkGodina);
	}

	/** kopiranjeKPSemestar: the same copy from one semester of the delivery to another in the same year */
	public static void kopiranjeKPSemestar(Connection c, Integer sifPred, Integer rbrIzvedba, Integer izRbrElUstNast,
			Integer uRbrElUstNast, Integer akGodina) throws SQLException {
		Map<String, Object> novo = new HashMap<String, Object>();
		novo.put("rbrelustnast", uRbrElUstNast);
		for (String t : TABLICE_KP) kopirajKP(c, t, novo, sifPred, rbrIzvedba, izRbrElUstNast, akGodina);
	}

	/** the table's rows of the delivery's semester in the year copied with the new values, where their key is not there yet */
	private static void kopirajKP(Connection c, String tablica, Map<String, Object> novo, Integer sifPred, Integer rbrIzvedba,
			Integer rbrElUstNast, Integer akGodina) throws SQLException {
		List<Object> values = new java.util.ArrayList<Object>();
		StringBuilder stupci = new StringBuilder(), izvor = new StringBuilder(), kljuc = new StringBuilder();
		ResultSet rs = query(c, "SELECT column_name FROM information_schema.columns WHERE table_schema = 'public' AND table_name = ? "
				+ "ORDER BY ordinal_position", tablica.toLowerCase(Locale.ROOT));
		while (rs.next()) {
			String s = rs.getString(1);
			stupci.append(stupci.length() == 0 ? "" : ", ").append(s);
			izvor.append(izvor.length() == 0 ? "" : ", ").append(novo.containsKey(s) ? "CAST(? AS INTEGER) AS " + s : "s." + s);
			if (novo.containsKey(s)) values.add(novo.get(s));
		}
		rs = query(c, "SELECT k.column_name FROM information_schema.table_constraints t JOIN information_schema.key_column_usage k "
				+ "ON k.constraint_name = t.constraint_name WHERE t.constraint_type = 'PRIMARY KEY' AND t.table_name = ?",
				tablica.toLowerCase(Locale.ROOT));
		while (rs.next()) kljuc.append(kljuc.length() == 0 ? "" : " AND ").append("d.").append(rs.getString(1)).append(" = n.")
				.append(rs.getString(1));
		values.addAll(Arrays.asList(sifPred, rbrIzvedba, rbrElUstNast, akGodina));
		run(c, "MERGE INTO " + tablica + " d USING (SELECT " + izvor + " FROM " + tablica + " s WHERE s.sifPred = ? AND s.rbrIzvedba = ? "
				+ "AND s.rbrElUstNast = ? AND s.akGodina = ?) n ON (" + kljuc + ") WHEN NOT MATCHED THEN INSERT (" + stupci + ") VALUES (n."
				+ stupci.toString().replace(", ", ", n.") + ")", values.toArray());
	}

	// ------------------------------------------------------------------ the teaching programmes of a year generated for another

	/**
	 * generirajNasProgSmjerZaAkGod: the teaching programme of an element of study in a semester (nasProgSmjer)
	 * generated for another academic year: the programme there (a new one, unlocked, where there is none), its
	 * courses (nasProgPred), its offered elective groups (ponudaIzbGrupa) and those groups' courses of the year
	 * (izbGrupaPred), keeping what the target year already holds
	 */
	public static void generirajNasProgSmjerZaAkGod(Connection c, Integer sifVU, Integer sifNasProgSmjer, Integer sifSmjer,
			Integer rbrElUstNastUpis, Integer uAkGodina) throws SQLException {
		ResultSet postoji = query(c, "SELECT MIN(sifNasProgSmjer) FROM nasProgSmjer WHERE sifVU = ? AND sifSmjer = ? AND rbrElUstNastUpis = ? "
				+ "AND akGodina = ?", sifVU, sifSmjer, rbrElUstNastUpis, uAkGodina);
		Integer novi = postoji.next() ? postoji.getObject(1, Integer.class) : null;
		if (novi == null) {
			run(c, "INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina, zakljucan) VALUES (0, ?, ?, ?, ?, 'N')",
					sifSmjer, rbrElUstNastUpis, sifVU, uAkGodina);
			novi = Integer.valueOf(value(c, "SELECT @ifx_serial"));
		}
		run(c, "INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred) SELECT ?, p.sifPred, p.rbrIspis, "
				+ "p.rbrIzvedba, p.rbrKompIzvPred FROM nasProgPred p WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM nasProgPred n "
				+ "WHERE n.sifNasProgSmjer = ? AND n.sifPred = p.sifPred)", novi, sifNasProgSmjer, novi);
		run(c, "INSERT INTO izbGrupaPred (sifIzbGrupa, akGodina, sifPred, rbrIzvedba, maxBrojStud, rbrIspis, napomenaUpisStudomat) "
				+ "SELECT DISTINCT g.sifIzbGrupa, ?, g.sifPred, g.rbrIzvedba, g.maxBrojStud, g.rbrIspis, g.napomenaUpisStudomat FROM izbGrupaPred g "
				+ "JOIN ponudaIzbGrupa p ON p.sifIzbGrupa = g.sifIzbGrupa AND p.akGodina = g.akGodina WHERE p.sifNasProgSmjer = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM izbGrupaPred n WHERE n.akGodina = ? AND n.sifPred = g.sifPred AND n.sifIzbGrupa = g.sifIzbGrupa "
				+ "AND n.rbrIzvedba = g.rbrIzvedba)", uAkGodina, sifNasProgSmjer, uAkGodina);
		run(c, "INSERT INTO ponudaIzbGrupa (rbrIspis, sifIzbGrupa, sifNadIzbGrupa, sifNasProgSmjer, akGodina, sifVrPravilo, maxIznos, minIznos) "
				+ "SELECT p.rbrIspis, p.sifIzbGrupa, p.sifNadIzbGrupa, ?, ?, p.sifVrPravilo, p.maxIznos, p.minIznos FROM ponudaIzbGrupa p "
				+ "WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM ponudaIzbGrupa n WHERE n.sifNasProgSmjer = ? AND n.akGodina = ? "
				+ "AND n.sifIzbGrupa = p.sifIzbGrupa AND n.sifNadIzbGrupa = p.sifNadIzbGrupa AND n.rbrIspis = p.rbrIspis "
				+ "AND n.sifVrPravilo = p.sifVrPravilo)", novi, uAkGodina, sifNasProgSmjer, novi, uAkGodina);
	}

	// ------------------------------------------------------------------ the institution's message templates

	/**
	 * dodajSvePorukeZaVU: every message template (predlozakPoruka) in the institution's parameters of messages
	 * (porukaParamVU), those not there added, and sending of all of them allowed (D) or not (N)
	 */
	public static void dodajSvePorukeZaVU(Connection c, Integer sifVU, String omoguciSlanje) throws SQLException {
		run(c, "MERGE INTO porukaParamVU d USING (SELECT sifPredlozakPoruka, CAST(? AS INTEGER) sifVU FROM predlozakPoruka) n "
				+ "ON (d.sifPredlozakPoruka = n.sifPredlozakPoruka AND d.sifVU = n.sifVU) WHEN MATCHED THEN UPDATE SET omoguciSlanje = ? "
				+ "WHEN NOT MATCHED THEN INSERT (sifPredlozakPoruka, sifVU, omoguciSlanje) VALUES (n.sifPredlozakPoruka, n.sifVU, ?)",
				sifVU, omoguciSlanje, omoguciSlanje);
	}

	// ------------------------------------------------------------------ the session's language, document layouts, a cancelled completion of studies

	/** getDefaultJezik: the language setDefaultJezik set for the session, else the database's default one (jezik.defJezik) */
	public static String getDefaultJezik(Connection c) throws SQLException {
		return columnsOnly(c) ? null : value(c, "SELECT COALESCE(@ifx_jezik, (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D'))");
	}

	/** getIzgledDokumenata: the document layout of a level of study, by getPodZavStudStudijVU's rule: 1 for levels 1, 2 and 7, else 0 */
	public static Short getIzgledDokumenata(Connection c, Integer sifRazStudij) throws SQLException {
		return sifRazStudij == null ? null : (short) (Arrays.asList(1, 2, 7).contains(sifRazStudij) ? 1 : 0);
	}

	/** getIzgledDokumenataStudStudijVU: the student's document layout, that of the study's starting level (getPodZavStudStudijVU) */
	public static Short getIzgledDokumenataStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		if (columnsOnly(c)) return null;
		ResultSet rs = getPodZavStudStudijVU(c, jmbag, sifVU, paralelniStudij);
		Short izgled = rs.next() ? rs.getShort(1) : null;
		rs.getStatement().close();
		return izgled;
	}

	/**
	 * The server's cancellation of a completion of studies: a row entered into zavrsetakStudijStudStorno
	 * deletes the student's completion on the parallel study (zavrsetakStudijStud with its
	 * zavrsetakStudijStudSmjer rows), clears the date and reason of leaving in studVU, and sets the rights on
	 * the study (studStudijVU.datPravaDo) to last until the end of the last academic year enrolled there
	 * (upisGodine, as ponudiDatPravaDo offers it); an AFTER INSERT trigger of zavrsetakStudijStudStorno (schema.sql)
	 */
	public static final class ZavrsetakStorno implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			String kljuc = " WHERE JMBAG = ? AND paralelniStudij = ? AND sifVU = ?";
			run(conn, "DELETE FROM zavrsetakStudijStudSmjer" + kljuc, newRow[1], newRow[2], newRow[3]);
			run(conn, "DELETE FROM zavrsetakStudijStud" + kljuc, newRow[1], newRow[2], newRow[3]);
			run(conn, "UPDATE studVU SET datIspis = NULL, sifRazlPrestPrava = NULL WHERE JMBAG = ? AND sifVU = ?", newRow[1], newRow[3]);
			run(conn, "UPDATE studStudijVU s SET datPravaDo = COALESCE((SELECT CAST((MAX(u.akGodina) + 1) || '-09-30' AS DATE) "
					+ "FROM upisGodine u WHERE u.JMBAG = s.JMBAG "
					+ "AND u.paralelniStudij = s.paralelniStudij AND u.sifVU = s.sifVU), datPravaDo)" + kljuc, newRow[1], newRow[2], newRow[3]);
		}
	}

	// ------------------------------------------------------------------ the reports of a student's study obligations

	/**
	 * the programmes (nasProgSmjer n) of the student's year enrolments in the study (upisGodine u with its
	 * elements, upGodSmjer g): an element's programme of the enrolment's academic year for each semester
	 * enrolled (upisGodineRbrElUstNast; all its semesters where none is recorded), with the joins given; only
	 * the last enrolment after fillPodaciNPObvezeStudij (@ifx_upGodObveze). Parameters: institution, parallel
	 * study, student
	 */
	private static String npStudenta(String joins) {
		return "FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN nasProgSmjer n ON n.sifVU = u.sifVU AND n.sifSmjer = g.sifSmjer AND n.akGodina = u.akGodina "
				+ "AND (NOT EXISTS (SELECT 1 FROM upisGodineRbrElUstNast r WHERE r.sifUpGod = u.sifUpGod) OR EXISTS (SELECT 1 "
				+ "FROM upisGodineRbrElUstNast r WHERE r.sifUpGod = u.sifUpGod AND r.rbrElUstNast = n.rbrElUstNastUpis)) " + joins
				+ " WHERE u.sifVU = ? AND u.paralelniStudij = ? AND u.JMBAG = ? AND (@ifx_upGodObveze IS NULL OR u.sifUpGod = @ifx_upGodObveze) ";
	}

	/** whether the course p.sifPred was enrolled in one of the student's year enrolments (u) of the study */
	private static final String UPISAN = "EXISTS (SELECT 1 FROM upPred w JOIN upisGodine v ON v.sifUpGod = w.sifUpGod WHERE v.JMBAG = u.JMBAG "
			+ "AND v.sifVU = u.sifVU AND v.paralelniStudij = u.paralelniStudij AND w.sifPred = p.sifPred)";

	/**
	 * the latest exam (ispit i, grade o) with a passing grade of the student t.JMBAG in the course t.sifPred,
	 * also a recognised one
	 */
	private static final String POLOZEN = "LEFT JOIN ispit i ON i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred AND i.datumRok = (SELECT MAX(x.datumRok) "
			+ "FROM ispit x JOIN ocjena y ON y.sifOcjena = COALESCE(x.sifOcjenaUsmeni, x.sifOcjenaPismeni) AND y.oznProlaz = 'D' "
			+ "WHERE x.JMBAG = t.JMBAG AND x.sifPred = t.sifPred) LEFT JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) ";

	/** the exam's day, grade, status (obavljen, else upisan neobavljen or neupisan by t.upisan) and academic year passed */
	private static final String STATUS = "COALESCE(i.datumIspit, i.datumRok), o.kratOcjena, CASE WHEN i.JMBAG IS NOT NULL THEN 'obavljen' "
			+ "WHEN t.upisan = 1 THEN 'upisan neobavljen' ELSE 'neupisan' END, CAST(getAktAkGodina(COALESCE(i.datumIspit, i.datumRok)) AS VARCHAR(4)) ";

	/** chkMozeIspisNastavnihObveza: the obligations are listed only for a student with a year enrolment in the study */
	public static void chkMozeIspisNastavnihObveza(Connection c, String jmbag, String sifVU, String paralelniStudij, String dbModel)
			throws SQLException {
		if (!columnsOnly(c) && count(c, "SELECT COUNT(*) FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?",
				jmbag, sifVU, paralelniStudij) == 0) throw new SQLException("Student nema upisa godine na studiju.", "IX000", -746);
	}

	/**
	 * fillPodaciMozeZavrsetakStudij: the obligations needed to complete the study: the elements of all the
	 * student's year enrolments in it (NPSmjerTMP) and the elective groups of their programmes (izbPravNPSmjerTMP)
	 * with the group above and whether the student satisfied it (Da, else Ne, as getPodaciZadovoljioIzb)
	 */
	public static void fillPodaciMozeZavrsetakStudij(Connection c, String sifVU, String paralelniStudij, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		set(c, "@ifx_upGodObveze", null);
		fillNPObveze(c, sifVU, paralelniStudij, jmbag);
	}

	/** fillPodaciNPObvezeStudij: as fillPodaciMozeZavrsetakStudij, over the student's last year enrolment in the study only */
	public static void fillPodaciNPObvezeStudij(Connection c, String sifVU, String paralelniStudij, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		set(c, "@ifx_upGodObveze", kept(c, "SELECT sifUpGod FROM upisGodine WHERE sifVU = ? AND paralelniStudij = ? AND JMBAG = ? "
				+ "ORDER BY akGodina DESC, nastGodina DESC, sifUpGod DESC LIMIT 1", sifVU, paralelniStudij, jmbag));
		fillNPObveze(c, sifVU, paralelniStudij, jmbag);
	}

	private static void fillNPObveze(Connection c, String sifVU, String paralelniStudij, String jmbag) throws SQLException {
		run(c, "DELETE FROM NPSmjerTMP");
		run(c, "DELETE FROM izbPravNPSmjerTMP");
		run(c, "INSERT INTO NPSmjerTMP SELECT DISTINCT g.sifSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "WHERE u.sifVU = ? AND u.paralelniStudij = ? AND u.JMBAG = ? AND (@ifx_upGodObveze IS NULL OR u.sifUpGod = @ifx_upGodObveze)",
				sifVU, paralelniStudij, jmbag);
		ResultSet smjer = query(c, "SELECT sifSmjer FROM NPSmjerTMP");
		while (smjer.next()) {
			ResultSet r = getPodaciZadovoljioIzb(c, sifVU, paralelniStudij, jmbag, smjer.getString(1));
			while (r.next()) run(c, "INSERT INTO izbPravNPSmjerTMP SELECT ?, MAX(sifNadIzbGrupa), ? FROM ponudaIzbGrupa WHERE sifIzbGrupa = ?",
					r.getInt(3), r.getString(9), r.getInt(3));
			r.getStatement().close();
		}
		smjer.getStatement().close();
	}

	/**
	 * getPodaciZadovoljioObv: the compulsory courses of the element's programmes for the student (nasProgPred):
	 * the latest academic year, semester, course, name, ECTS credits, the passing exam's day and grade, the status
	 * and the academic year passed
	 */
	public static ResultSet getPodaciZadovoljioObv(Connection c, String sifVU, String paralelniStudij, String jmbag, String sifSmjer)
			throws SQLException {
		return query(c, "SELECT CAST(t.akGodina AS VARCHAR(4)), t.rbrElUstNastUpis, t.sifPred, q.nazPred, q.ECTSBod, " + STATUS
				+ "FROM (SELECT MAX(u.akGodina) akGodina, n.rbrElUstNastUpis, p.sifPred, MAX(u.JMBAG) JMBAG, MAX(CASE WHEN " + UPISAN
				+ " THEN 1 ELSE 0 END) upisan " + npStudenta("JOIN nasProgPred p ON p.sifNasProgSmjer = n.sifNasProgSmjer")
				+ "AND g.sifSmjer = ? GROUP BY n.rbrElUstNastUpis, p.sifPred) t JOIN pred q ON q.sifPred = t.sifPred " + POLOZEN
				+ "ORDER BY 2, 4", sifVU, paralelniStudij, jmbag, sifSmjer);
	}

	/** a passing exam (ispit with a grade of ocjena.oznProlaz D, also a recognised one) of the student in the course */
	private static String prolaz(String jmbag, String sifPred) {
		return "EXISTS (SELECT 1 FROM ispit x JOIN ocjena y ON y.sifOcjena = COALESCE(x.sifOcjenaUsmeni, x.sifOcjenaPismeni) "
				+ "AND y.oznProlaz = 'D' WHERE x.JMBAG = " + jmbag + " AND x.sifPred = " + sifPred + ")";
	}

	/**
	 * getPodaciZadovoljioIzb: the elective groups offered in the element's programmes for the student
	 * (ponudaIzbGrupa) with their rule (vrPraviloIzbPred) and bounds: the latest academic year, semester, group,
	 * its name, the rule, minimum, maximum, what the student reached (the ECTS credits of the group's courses,
	 * izbGrupaPred, passed where the rule's description names ECTS, else their number) and Da where that reaches
	 * the minimum, else Ne
	 */
	public static ResultSet getPodaciZadovoljioIzb(Connection c, String sifVU, String paralelniStudij, String jmbag, String sifSmjer)
			throws SQLException {
		return query(c, "SELECT CAST(t.akGodina AS VARCHAR(4)), t.rbrElUstNastUpis, t.sifIzbGrupa, z.nazIzbGrupa, v.opisVrPravilo, "
				+ "t.minIznos, t.maxIznos, t.iznos, CASE WHEN t.iznos >= COALESCE(t.minIznos, 0) THEN 'Da' ELSE 'Ne' END "
				+ "FROM (SELECT s.*, CAST((SELECT CASE WHEN UPPER(MAX(r.opisVrPravilo)) LIKE '%ECTS%' THEN COALESCE(SUM(q.ECTSBod), 0) "
				+ "ELSE COUNT(q.sifPred) END FROM vrPraviloIzbPred r LEFT JOIN pred q ON q.sifPred IN (SELECT sifPred FROM izbGrupaPred "
				+ "WHERE sifIzbGrupa = s.sifIzbGrupa) AND " + prolaz("s.JMBAG", "q.sifPred") + " WHERE r.sifVrPravilo = s.sifVrPravilo) "
				+ "AS DECIMAL(6, 1)) iznos FROM (SELECT MAX(u.akGodina) akGodina, n.rbrElUstNastUpis, z.sifIzbGrupa, MAX(z.sifVrPravilo) "
				+ "sifVrPravilo, MAX(z.minIznos) minIznos, MAX(z.maxIznos) maxIznos, MAX(u.JMBAG) JMBAG "
				+ npStudenta("JOIN ponudaIzbGrupa z ON z.sifNasProgSmjer = n.sifNasProgSmjer") + "AND g.sifSmjer = ? "
				+ "GROUP BY n.rbrElUstNastUpis, z.sifIzbGrupa) s) t JOIN izbGrupa z ON z.sifIzbGrupa = t.sifIzbGrupa "
				+ "LEFT JOIN vrPraviloIzbPred v ON v.sifVrPravilo = t.sifVrPravilo ORDER BY 2, 3", sifVU, paralelniStudij, jmbag, sifSmjer);
	}

	/**
	 * the student's courses enrolled in the study (upPred w of the year enrolments u, the last only after
	 * fillPodaciNPObvezeStudij) that pass the condition, one row a course (t: course, JMBAG, upisan 1, semester
	 * rbr, group sifIzbGrupa, academic year akGodina, ECTS credits); parameters: institution, parallel study,
	 * student
	 */
	private static String upisaniPred(String uvjet) {
		return "(SELECT w.sifPred, MAX(u.JMBAG) JMBAG, 1 upisan, MAX(w.rbrElUstNastSlusa) rbr, MAX(w.sifIzbGrupa) sifIzbGrupa, "
				+ "MAX(u.akGodina) akGodina, MAX(w.ECTSBod) ECTSBod FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "WHERE u.sifVU = ? AND u.paralelniStudij = ? AND u.JMBAG = ? AND (@ifx_upGodObveze IS NULL OR u.sifUpGod = @ifx_upGodObveze) "
				+ "AND " + uvjet + " GROUP BY w.sifPred) t JOIN pred q ON q.sifPred = t.sifPred ";
	}

	/** a course w.sifPred not in the programme (nasProgPred) of its enrolment's element (upGodSmjer) and year */
	private static final String IZVAN_NP = "NOT EXISTS (SELECT 1 FROM upGodSmjer e JOIN nasProgSmjer m ON m.sifVU = u.sifVU "
			+ "AND m.sifSmjer = e.sifSmjer AND m.akGodina = u.akGodina JOIN nasProgPred f ON f.sifNasProgSmjer = m.sifNasProgSmjer "
			+ "WHERE e.sifUpGod = u.sifUpGod AND f.sifPred = w.sifPred)";

	/**
	 * getUpPredZaPraviloIzbGrupa: the student's courses enrolled in the elective group (upPred.sifIzbGrupa) in
	 * the semester: course, name, ECTS credits, the passing exam's day and grade, the status and the academic
	 * year passed; the element is not used
	 */
	public static ResultSet getUpPredZaPraviloIzbGrupa(Connection c, String sifVU, String paralelniStudij, String jmbag, String sifSmjer,
			String sifIzbGrupa, String rbrElUstNastUpis) throws SQLException {
		return query(c, "SELECT t.sifPred, q.nazPred, COALESCE(t.ECTSBod, q.ECTSBod), " + STATUS + "FROM "
				+ upisaniPred("w.sifIzbGrupa = ? AND (w.rbrElUstNastSlusa IS NULL OR w.rbrElUstNastSlusa = ?)") + POLOZEN + "ORDER BY 2",
				sifVU, paralelniStudij, jmbag, sifIzbGrupa, rbrElUstNastUpis);
	}

	/**
	 * getpodaciZadovoljioOstaliPred: the student's other courses enrolled in the study, in no elective group and
	 * not compulsory in the programme: course, semester, name and status (obavljen or upisan neobavljen)
	 */
	public static ResultSet getpodaciZadovoljioOstaliPred(Connection c, String sifVU, String paralelniStudij, String jmbag)
			throws SQLException {
		return query(c, "SELECT t.sifPred, t.rbr, q.nazPred, CASE WHEN i.JMBAG IS NOT NULL THEN 'obavljen' ELSE 'upisan neobavljen' END FROM "
				+ upisaniPred("w.sifIzbGrupa IS NULL AND " + IZVAN_NP) + POLOZEN + "ORDER BY 2, 3", sifVU, paralelniStudij, jmbag);
	}

	/**
	 * getPodaciPredIznimke: the student's courses enrolled on the element that its programme did not require (not
	 * compulsory there and in no group offered there): academic year, semester, group, its name, course, name,
	 * ECTS credits, the passing exam's day and grade, and P when passed, else N
	 */
	public static ResultSet getPodaciPredIznimke(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer)
			throws SQLException {
		return query(c, "SELECT CAST(t.akGodina AS VARCHAR(4)), t.rbr, t.sifIzbGrupa, z.nazIzbGrupa, t.sifPred, q.nazPred, "
				+ "COALESCE(t.ECTSBod, q.ECTSBod), COALESCE(i.datumIspit, i.datumRok), o.kratOcjena, CASE WHEN i.JMBAG IS NOT NULL THEN 'P' "
				+ "ELSE 'N' END FROM " + upisaniPred("EXISTS (SELECT 1 FROM upGodSmjer e WHERE e.sifUpGod = u.sifUpGod AND e.sifSmjer = ?) AND "
				+ IZVAN_NP + " AND NOT EXISTS (SELECT 1 FROM upGodSmjer e JOIN nasProgSmjer m ON m.sifVU = u.sifVU AND m.sifSmjer = e.sifSmjer "
				+ "AND m.akGodina = u.akGodina JOIN ponudaIzbGrupa h ON h.sifNasProgSmjer = m.sifNasProgSmjer WHERE e.sifUpGod = u.sifUpGod "
				+ "AND h.sifIzbGrupa = w.sifIzbGrupa)") + POLOZEN + "LEFT JOIN izbGrupa z ON z.sifIzbGrupa = t.sifIzbGrupa ORDER BY 2, 6",
				sifVU, paralelniStudij, jmbag, sifSmjer);
	}

	/**
	 * getPodaciPredIzvan: the courses through which the student completed courses of the element's enrolments
	 * (upPred.obavljenKrozDrugiPred D, the other course in sifEkvivPred), passed: course, name, its institution
	 * (pred.sifVU, orgJed), ECTS credits, the exam's day and grade
	 */
	public static ResultSet getPodaciPredIzvan(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer)
			throws SQLException {
		return query(c, "SELECT t.sifPred, q.nazPred, q.sifVU, j.nazOrgJed, q.ECTSBod, COALESCE(i.datumIspit, i.datumRok), o.kratOcjena "
				+ "FROM (SELECT DISTINCT w.sifEkvivPred sifPred, u.JMBAG FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "JOIN upGodSmjer e ON e.sifUpGod = u.sifUpGod WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? AND e.sifSmjer = ? "
				+ "AND w.obavljenKrozDrugiPred = 'D' AND w.sifEkvivPred IS NOT NULL) t JOIN pred q ON q.sifPred = t.sifPred "
				+ "LEFT JOIN orgJed j ON j.sifOrgJed = q.sifVU " + POLOZEN + "WHERE i.JMBAG IS NOT NULL ORDER BY 2",
				jmbag, sifVU, paralelniStudij, sifSmjer);
	}

	/**
	 * getPodaciPredPriznati: the courses of the element's enrolments that the student completed through the
	 * course given (upPred.sifEkvivPred): academic year, semester, group, its name, course, name, its ECTS credits
	 * and those recognised (the enrolment's)
	 */
	public static ResultSet getPodaciPredPriznati(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer,
			String sifPred) throws SQLException {
		return query(c, "SELECT CAST(u.akGodina AS VARCHAR(4)), w.rbrElUstNastSlusa, w.sifIzbGrupa, z.nazIzbGrupa, w.sifPred, q.nazPred, "
				+ "q.ECTSBod, COALESCE(w.ECTSBod, q.ECTSBod) FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "JOIN upGodSmjer e ON e.sifUpGod = u.sifUpGod JOIN pred q ON q.sifPred = w.sifPred LEFT JOIN izbGrupa z ON z.sifIzbGrupa = w.sifIzbGrupa "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? AND e.sifSmjer = ? AND w.obavljenKrozDrugiPred = 'D' "
				+ "AND w.sifEkvivPred = ? ORDER BY 1, 2, 6", jmbag, sifVU, paralelniStudij, sifSmjer, sifPred);
	}

	/**
	 * prosjekOcjenaSmjer: over the courses the student enrolled on the element (upPred of the enrolments of
	 * upGodSmjer) and passed: the average and the ECTS-weighted average of the numeric grades of those that count
	 * in the average (pred.ulaziProsjek not N), the ECTS credits passed, those of all the courses enrolled, and
	 * the institution's kind of grading (paramVU.oznVrstaOcjena)
	 */
	public static ResultSet prosjekOcjenaSmjer(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("prosjekOcjenaStudij", Types.DECIMAL, 6, 3);
		rs.addColumn("tezinskiProsjekOcjenaStudij", Types.DECIMAL, 6, 3);
		rs.addColumn("ECTSBodovaOsvojeno", Types.DECIMAL, 6, 1);
		rs.addColumn("ECTSBodovaUkupno", Types.DECIMAL, 6, 1);
		rs.addColumn("ocjenaSkala", Types.VARCHAR, 10, 0);
		if (columnsOnly(c)) return rs;
		BigDecimal osvojeno = BigDecimal.ZERO, ukupno = BigDecimal.ZERO, tezinski = BigDecimal.ZERO, tezine = BigDecimal.ZERO,
				zbroj = BigDecimal.ZERO;
		int broj = 0;
		ResultSet p = query(c, "SELECT COALESCE(t.ECTSBod, q.ECTSBod, 0), o.kratOcjena, q.ulaziProsjek FROM "
				+ upisaniPred("EXISTS (SELECT 1 FROM upGodSmjer e WHERE e.sifUpGod = u.sifUpGod AND e.sifSmjer = ?)") + POLOZEN,
				sifVU, paralelniStudij, jmbag, sifSmjer);
		while (p.next()) {
			ukupno = ukupno.add(p.getBigDecimal(1));
			if (p.getString(2) == null) continue;
			osvojeno = osvojeno.add(p.getBigDecimal(1));
			String ocjena = p.getString(2).trim();
			if ("N".equals(p.getString(3)) || !ocjena.matches("\\d+(\\.\\d+)?")) continue;
			BigDecimal o = new BigDecimal(ocjena);
			tezinski = tezinski.add(o.multiply(p.getBigDecimal(1)));
			tezine = tezine.add(p.getBigDecimal(1));
			zbroj = zbroj.add(o);
			broj++;
		}
		p.getStatement().close();
		rs.addRow(broj == 0 ? null : zbroj.divide(BigDecimal.valueOf(broj), 3, java.math.RoundingMode.HALF_UP),
				tezine.signum() == 0 ? null : tezinski.divide(tezine, 3, java.math.RoundingMode.HALF_UP), osvojeno, ukupno,
				kept(c, "SELECT oznVrstaOcjena FROM paramVU WHERE sifVU = ?", sifVU));
		return rs;
	}

	/**
	 * insertAktivnostStud: the student's obligations by category for the report (_studObvezaTemp): each category
	 * the rules of the study's elements set (praviloKategorijaObvezeStudij, with the amount) or the student has
	 * activities in, with the ECTS credits of the activities (kategorijaObvezeStudenta.priznatoECTS) and of the
	 * passed courses of the category (kategorijaObvezePred), their number and D where the credits reach the amount;
	 * and the activities and courses themselves (_studAktivnostTemp, A and P)
	 */
	public static void insertAktivnostStud(Connection c, String jmbag, String paralelniStudij, String sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM studObvezaTemp WHERE JMBAG = ? AND paralelniStudij = ? AND sifVU = ?", jmbag, paralelniStudij, sifVU);
		run(c, "DELETE FROM studAktivnostTemp WHERE sifVU = ?", sifVU);
		run(c, "INSERT INTO studAktivnostTemp (akGodina, sifAktivnost, sifKategorijaObveze, sifVU, datumAktivnost, nacinEvid, opisAktivnost, "
				+ "osvojenoECTS) SELECT COALESCE(akGodinaAktivnost, 0), sifAktivnost, sifKategorijaObveze, sifVU, datumAktivnost, 'A', opisAktivnost, "
				+ "priznatoECTS FROM kategorijaObvezeStudenta WHERE JMBAG = ? AND paralelniStudij = ? AND sifVU = ?", jmbag, paralelniStudij, sifVU);
		run(c, "INSERT INTO studAktivnostTemp (akGodina, sifAktivnost, sifKategorijaObveze, sifVU, datumAktivnost, kratOcjena, nacinEvid, "
				+ "opisAktivnost, osvojenoECTS) SELECT COALESCE(getAktAkGodina(COALESCE(i.datumIspit, i.datumRok)), 0), t.sifPred, k.sifKategorijaObveze, "
				+ "k.sifVU, COALESCE(i.datumIspit, i.datumRok), o.kratOcjena, 'P', q.nazPred, COALESCE(t.ECTSBod, q.ECTSBod) FROM "
				+ upisaniPred("1 = 1") + POLOZEN + "JOIN kategorijaObvezePred k ON k.sifPred = t.sifPred AND k.sifVU = ? WHERE i.JMBAG IS NOT NULL",
				sifVU, paralelniStudij, jmbag, sifVU);
		run(c, "INSERT INTO studObvezaTemp (JMBAG, paralelniStudij, sifKategorijaObveze, sifVU, brojAktivnosti, iznos, obavio, "
				+ "osvojenoECTSAktivnost, osvojenoECTSPredmet, osvojenoECTSUkupno) SELECT ?, ?, k.sifKategorijaObveze, k.sifVU, "
				+ "(SELECT COUNT(*) FROM studAktivnostTemp a WHERE a.sifVU = k.sifVU AND a.sifKategorijaObveze = k.sifKategorijaObveze), k.iznos, "
				+ "CASE WHEN COALESCE(k.a, 0) + COALESCE(k.p, 0) >= COALESCE(k.iznos, 0) THEN 'D' ELSE 'N' END, COALESCE(k.a, 0), COALESCE(k.p, 0), "
				+ "COALESCE(k.a, 0) + COALESCE(k.p, 0) FROM (SELECT x.sifKategorijaObveze, x.sifVU, MAX(x.iznos) iznos, "
				+ "(SELECT SUM(osvojenoECTS) FROM studAktivnostTemp a WHERE a.sifVU = x.sifVU AND a.sifKategorijaObveze = x.sifKategorijaObveze "
				+ "AND a.nacinEvid = 'A') a, (SELECT SUM(osvojenoECTS) FROM studAktivnostTemp a WHERE a.sifVU = x.sifVU "
				+ "AND a.sifKategorijaObveze = x.sifKategorijaObveze AND a.nacinEvid = 'P') p FROM (SELECT r.sifKategorijaObveze, r.sifVU, r.iznos "
				+ "FROM praviloKategorijaObvezeStudij r WHERE r.sifVU = ? AND r.sifSmjer IN (SELECT g.sifSmjer FROM upisGodine u JOIN upGodSmjer g "
				+ "ON g.sifUpGod = u.sifUpGod WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ?) UNION SELECT sifKategorijaObveze, sifVU, "
				+ "NULL FROM studAktivnostTemp WHERE sifVU = ?) x GROUP BY x.sifKategorijaObveze, x.sifVU) k",
				jmbag, paralelniStudij, sifVU, jmbag, sifVU, paralelniStudij, sifVU);
	}

	// ------------------------------------------------------------------ exam menus: the courses one sees, a student's exam removed, periods without students locked

	/** mozeGledatiPred: 1 when the login may see the course's students and exams, as for mozeMijenjatiPred, else 0 */
	public static int mozeGledatiPred(Connection c, Integer sifPred) throws SQLException {
		return mozeMijenjatiPred(c, sifPred);
	}

	/** getRbrElUAkGod: a unit of teaching's ordinal within its academic year, of the units its kind has in a year (brojElAkGod) */
	public static Integer getRbrElUAkGod(Connection c, Integer rbrElUstNast, Integer brojElAkGod) throws SQLException {
		return rbrElUstNast == null || brojElAkGod == null || brojElAkGod < 1 ? null : (rbrElUstNast - 1) % brojElAkGod + 1;
	}

	/**
	 * obrisiIspitNakonPolozenog: removes the student's exam of the course in the period (ispit) where it is the
	 * student's last exam of the course, not one before a committee (studIspitPov), and without a passing grade
	 * after an earlier passing one; otherwise it is refused with the reason. The last argument is not used.
	 */
	public static void obrisiIspitNakonPolozenog(Connection c, String jmbag, Integer sifPred, Date datumRok, Integer oznaka)
			throws SQLException {
		if (columnsOnly(c)) return;
		String razlog = count(c, "SELECT COUNT(*) FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumRok > ?", jmbag, sifPred, datumRok) > 0
				? "ispit nije zadnji ispit studenta iz predmeta"
				: count(c, "SELECT COUNT(*) FROM studIspitPov WHERE JMBAG = ? AND sifPred = ? AND datumRok = ?", jmbag, sifPred, datumRok) > 0
				? "ispit je pred ispitnim povjerenstvom"
				: count(c, "SELECT COUNT(*) FROM ispit i LEFT JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni WHERE i.JMBAG = ? "
						+ "AND i.sifPred = ? AND i.datumRok = ? AND COALESCE(o.oznProlaz, 'N') <> 'D' AND EXISTS (SELECT 1 FROM ispit p "
						+ "JOIN ocjena po ON po.sifOcjena = p.sifOcjenaUsmeni WHERE p.JMBAG = i.JMBAG AND p.sifPred = i.sifPred "
						+ "AND p.datumRok < i.datumRok AND po.oznProlaz = 'D')", jmbag, sifPred, datumRok) == 0
				? "ispit nije evidentiran nakon prolazne ocjene" : null;
		if (razlog != null) throw new SQLException("Odjava ispita nije moguća: " + razlog + ".", "IX000", -746);
		run(c, "DELETE FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumRok = ?", jmbag, sifPred, datumRok);
	}

	/**
	 * zakljucRokoviBezStudenataPrijeDatuma: locks (rok.oznZakljuc D) the open periods up to the day, other than
	 * those of recognised (P) and N exams, without any registration (ispit), of the courses the session's list
	 * tempZakljucRokPrijeDatuma holds
	 */
	public static void zakljucRokoviBezStudenataPrijeDatuma(Connection c, Date datum) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE rok r SET oznZakljuc = 'D' WHERE r.sifPred IN (SELECT sifPred FROM tempZakljucRokPrijeDatuma) "
				+ "AND r.oznZakljuc = 'N' AND r.datumRok <= ? AND r.oznVrstaRok NOT IN ('P', 'N') AND NOT EXISTS (SELECT 1 FROM ispit i "
				+ "WHERE i.sifPred = r.sifPred AND i.datumRok = r.datumRok AND i.oznVrstaRok = r.oznVrstaRok)", datum);
	}

	// ------------------------------------------------------------------ payment data of the tuition and the students placed in groups

	/**
	 * generirajInfoZaUplatu: the payment data of a row of "Podaci za uplatu školarine" (infoZaUplatu): its account,
	 * model, reference and description, the templates' names [JMBAG], [OIB], [IME], [PREZIME], [SMJER],
	 * [AKGODINA], [SIFTRAN] and [RBRTRAN] replaced by those of the tuition record sifTran (evidSkolarina, its
	 * student and the enrolment's first element), or with test 1 by the test data the screen lists; with
	 * kzPozivNaBroj D the reference ends in its control digit (ISO 7064, MOD 11,10, of its digits); the code of
	 * purpose and whether the student portal shows them as the row has them
	 */
	public static ResultSet generirajInfoZaUplatu(Connection c, Integer sifInfoZaUplatu, Integer sifTran, Integer test) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (String name : new String[] {"brojRacun", "model", "pozivNaBroj", "sifNamjena", "svrhaUplate", "prikazStudomat"}) {
			rs.addColumn(name, Types.CHAR, 255, 0);
		}
		if (columnsOnly(c)) return rs;
		ResultSet info = query(c, "SELECT TRIM(brojRacun), TRIM(model), COALESCE(TRIM(predlozakPozivNaBroj), ''), kzPozivNaBroj, TRIM(sifNamjena), "
				+ "COALESCE(TRIM(predlozakSvrha), ''), TRIM(prikazStudomat) FROM infoZaUplatu WHERE sifInfoZaUplatu = ?", sifInfoZaUplatu);
		if (!info.next()) return rs;
		ResultSet podaci = Integer.valueOf(1).equals(test)
				? query(c, "VALUES ('0999999900', '99999999994', 'Hrvoje', 'Horvat', '33', '2021', '8888888', '2')")
				: query(c, "SELECT e.JMBAG, s.OIB, s.imeStud, s.prezStud, (SELECT MIN(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = e.sifUpGod), "
						+ "e.akGodina, e.sifTran, e.rbrTran FROM evidSkolarina e LEFT JOIN stud s ON s.JMBAG = e.JMBAG WHERE e.sifTran = ?", sifTran);
		String poziv = info.getString(3), svrha = info.getString(6);
		String[] names = {"JMBAG", "OIB", "IME", "PREZIME", "SMJER", "AKGODINA", "SIFTRAN", "RBRTRAN"};
		boolean ima = podaci.next();
		for (int i = 0; ima && i < names.length; i++) {
			String v = podaci.getString(i + 1) == null ? "" : podaci.getString(i + 1).trim();
			poziv = poziv.replace("[" + names[i] + "]", v);
			svrha = svrha.replace("[" + names[i] + "]", v);
		}
		if ("D".equals(info.getString(4) == null ? null : info.getString(4).trim())) {
			int p = 10;
			for (char z : poziv.toCharArray()) {
				if (!Character.isDigit(z)) continue;
				int d = (z - '0' + p) % 10;
				p = (d == 0 ? 10 : d) * 2 % 11;
			}
			poziv += (11 - p) % 10;
		}
		rs.addRow(info.getString(1), info.getString(2), poziv, info.getString(5), svrha, info.getString(7));
		return rs;
	}

	/**
	 * smjestiUGrupuPoGrupamaRekurzivno: places the student (studGrupaZaNast2, where the screens of the groups' students
	 * read them) in every group of the course's component in the academic year that bears the chosen group's label
	 * (grupaZaNastPred), of each kind of teaching, in the chosen semester (S) or in the whole year (G), keeping the places
	 * the student already has
	 */
	public static void smjestiUGrupuPoGrupamaRekurzivno(Connection c, String jmbag, Integer sifVU, Integer sifPred, Integer rbrIzvedba,
			Integer rbrKompIzvPred, Integer akGodina, Integer rbrElUstNast, String oznVrNast, String oznGrupa, String semGod) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO studGrupaZaNast2 (JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa) "
				+ "SELECT ?, g.sifVU, g.sifPred, g.rbrIzvedba, g.rbrKompIzvPred, g.akGodina, g.rbrElUstNast, g.oznVrNast, g.oznGrupa "
				+ "FROM grupaZaNastPred g WHERE g.sifVU = ? AND g.sifPred = ? AND g.rbrIzvedba = ? AND g.rbrKompIzvPred = ? AND g.akGodina = ? "
				+ "AND (g.rbrElUstNast = ? OR ? = 'G') AND g.oznGrupa = ? AND NOT EXISTS (SELECT 1 FROM studGrupaZaNast2 s WHERE s.JMBAG = ? "
				+ "AND s.sifVU = g.sifVU AND s.sifPred = g.sifPred AND s.rbrIzvedba = g.rbrIzvedba AND s.rbrKompIzvPred = g.rbrKompIzvPred "
				+ "AND s.akGodina = g.akGodina AND s.rbrElUstNast = g.rbrElUstNast AND s.oznVrNast = g.oznVrNast AND s.oznGrupa = g.oznGrupa)",
				jmbag, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, semGod, oznGrupa, jmbag);
	}

	// ------------------------------------------------------------------ elective courses and met prerequisites of a year enrolment

	/**
	 * fillUpGodSmjerIzbP: the session's lists of the elective groups of a year enrolment's study element: the groups
	 * that the element's programmes of the enrolment's year and semesters offer (ponudaIzbGrupa of nasProgSmjer) under
	 * no other group of the programme, with the number of groups under each (upGodSmjerIzbPrav), those groups under them
	 * (upGodSmjerIzbPodPrav), each group with the number of its courses the student enrolled before, in this enrolment
	 * and in all (upPred), and the courses of every group in the year (izbGrupaPred) with upisan 1 where the enrolment
	 * holds them (izbPredStud)
	 */
	public static void fillUpGodSmjerIzbP(Connection c, Integer sifUpGod, Integer sifSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		for (String lista : new String[] {"upGodSmjerIzbPrav", "upGodSmjerIzbPodPrav", "izbPredStud"}) run(c, "DELETE FROM " + lista);
		String ponuda = " FROM ponudaIzbGrupa p JOIN nasProgSmjer n ON n.sifNasProgSmjer = p.sifNasProgSmjer JOIN upisGodine u ON u.sifUpGod = ?";
		String uvjet = " WHERE n.sifVU = u.sifVU AND n.akGodina = u.akGodina AND n.sifSmjer = ? AND n.rbrElUstNastUpis IN (SELECT rbrElUstNast "
				+ "FROM upisGodineRbrElUstNast WHERE sifUpGod = u.sifUpGod UNION SELECT rbrElUstNastUpis FROM upisGodineRbrElUstNastPDS WHERE sifUpGod = u.sifUpGod)";
		String podredena = " AND EXISTS (SELECT 1 FROM ponudaIzbGrupa q WHERE q.sifNasProgSmjer = p.sifNasProgSmjer AND q.sifIzbGrupa = p.sifNadIzbGrupa)";
		String upisano = "(SELECT CAST(COUNT(*) AS CHAR(50)) FROM upPred x JOIN upisGodine y ON y.sifUpGod = x.sifUpGod WHERE y.JMBAG = u.JMBAG "
				+ "AND x.sifIzbGrupa = p.sifIzbGrupa AND y.akGodina <= u.akGodina AND y.sifUpGod ";
		String zadovoljeno = upisano + "<> u.sifUpGod), " + upisano + "= u.sifUpGod), " + upisano + "IS NOT NULL)";
		run(c, "INSERT INTO upGodSmjerIzbPrav (sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis, sifIzbGrupa, rbrIspis, sifNadIzbGrupa, "
				+ "sifNasProgSmjer, sifVrPravilo, brPodred, zadovoljenoPrije, zadovoljenoSada, zadovoljenoUkupno) SELECT n.sifVU, u.sifUpGod, n.akGodina, "
				+ "n.sifSmjer, n.rbrElUstNastUpis, p.sifIzbGrupa, p.rbrIspis, p.sifNadIzbGrupa, p.sifNasProgSmjer, p.sifVrPravilo, (SELECT COUNT(*) "
				+ "FROM ponudaIzbGrupa q WHERE q.sifNasProgSmjer = p.sifNasProgSmjer AND q.sifNadIzbGrupa = p.sifIzbGrupa), " + zadovoljeno + ponuda
				+ uvjet + podredena.replace("AND EXISTS", "AND NOT EXISTS"), sifUpGod, sifSmjer);
		run(c, "INSERT INTO upGodSmjerIzbPodPrav (sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis, sifNadIzbGrupa, sifIzbGrupa, rbrIspis, "
				+ "sifNasProgSmjer, sifVrPravilo, zadovoljenoPrije, zadovoljenoSada, zadovoljenoUkupno) SELECT n.sifVU, u.sifUpGod, n.akGodina, n.sifSmjer, "
				+ "n.rbrElUstNastUpis, p.sifNadIzbGrupa, p.sifIzbGrupa, p.rbrIspis, p.sifNasProgSmjer, p.sifVrPravilo, " + zadovoljeno + ponuda + uvjet
				+ podredena, sifUpGod, sifSmjer);
		run(c, "INSERT INTO izbPredStud (JMBAG, sifVU, rbrIspis, akGodina, sifSmjer, sifIzbGrupa, rbrElUstNastUpis, sifPred, rbrIzvedba, sifUpGod, "
				+ "upisan) SELECT DISTINCT u.JMBAG, n.sifVU, COALESCE(g.rbrIspis, 0), n.akGodina, n.sifSmjer, p.sifIzbGrupa, n.rbrElUstNastUpis, g.sifPred, "
				+ "g.rbrIzvedba, u.sifUpGod, CASE WHEN EXISTS (SELECT 1 FROM upPred x WHERE x.sifUpGod = u.sifUpGod AND x.sifPred = g.sifPred "
				+ "AND x.rbrIzvedba = g.rbrIzvedba) THEN 1 ELSE 0 END" + ponuda + " JOIN izbGrupaPred g ON g.sifIzbGrupa = p.sifIzbGrupa "
				+ "AND g.akGodina = n.akGodina" + uvjet, sifUpGod, sifSmjer);
	}

	/**
	 * azurIzbPredStud: an elective course of a group enrolled in the year enrolment (upisan 1: upPred, each component of
	 * its delivery, kompIzvPred, attended in the semester given, first enrolled, status 1) or, with upisan 0, taken out
	 * of it again
	 */
	public static void azurIzbPredStud(Connection c, Integer sifUpGod, Integer sifVU, Integer sifSmjer, Integer sifPred, Integer rbrIzvedba,
			Integer rbrElUstNastSlusa, Integer sifIzbGrupa, Integer upisan) throws SQLException {
		if (columnsOnly(c)) return;
		if (upisan == 0) {
			run(c, "DELETE FROM upPred WHERE sifUpGod = ? AND sifPred = ? AND rbrIzvedba = ?", sifUpGod, sifPred, rbrIzvedba);
			return;
		}
		run(c, "INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifIzbGrupa, nacUpPred, oslPolaganja, "
				+ "sifStatUpPred, sifSmjer, sifVU) SELECT ?, k.sifPred, k.rbrIzvedba, k.rbrKompIzvPred, ?, ?, '1', 'N', 1, ?, ? FROM kompIzvPred k "
				+ "WHERE k.sifPred = ? AND k.rbrIzvedba = ? AND NOT EXISTS (SELECT 1 FROM upPred x WHERE x.sifUpGod = ? AND x.sifPred = k.sifPred "
				+ "AND x.rbrIzvedba = k.rbrIzvedba AND x.rbrKompIzvPred = k.rbrKompIzvPred)",
				sifUpGod, rbrElUstNastSlusa, sifIzbGrupa, sifSmjer, sifVU, sifPred, rbrIzvedba, sifUpGod);
	}

	/**
	 * fillUpPredIspunjenPredUvjet: the session's list (upPredIspunjenPredUvjet) of the courses of the element's programmes in
	 * the year enrolment's year (nasProgPred) that the student never enrolled and whose prerequisites for enrolment
	 * (uvjetPred, action U) the student has met: a course passed (P) with a passing grade (ispit), one enrolled or attended
	 * (U, O) in an enrolment (upPred); offered as first enrolled, status 1, outside elective groups (0)
	 */
	public static void fillUpPredIspunjenPredUvjet(Connection c, Integer sifUpGod, Integer sifSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM upPredIspunjenPredUvjet");
		String upisao = "SELECT 1 FROM upPred x JOIN upisGodine y ON y.sifUpGod = x.sifUpGod WHERE y.JMBAG = u.JMBAG AND x.sifPred = ";
		run(c, "INSERT INTO upPredIspunjenPredUvjet (sifVU, rbrElUstNastSlusa, sifIzbGrupa, sifUpGod, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred, "
				+ "sifStatUpPred, oslPolaganja, nacUpPred) SELECT DISTINCT n.sifVU, n.rbrElUstNastUpis, 0, u.sifUpGod, n.sifSmjer, p.sifPred, "
				+ "COALESCE(p.rbrIzvedba, 1), COALESCE(p.rbrKompIzvPred, 1), 1, 'N', '1' FROM nasProgPred p JOIN nasProgSmjer n "
				+ "ON n.sifNasProgSmjer = p.sifNasProgSmjer JOIN upisGodine u ON u.sifUpGod = ? WHERE n.sifVU = u.sifVU AND n.akGodina = u.akGodina "
				+ "AND n.sifSmjer = ? AND NOT EXISTS (" + upisao + "p.sifPred) AND EXISTS (SELECT 1 FROM uvjetPred v WHERE v.oznAkcija = 'U' "
				+ "AND v.sifPredAkc = p.sifPred) AND NOT EXISTS (SELECT 1 FROM uvjetPred v WHERE v.oznAkcija = 'U' AND v.sifPredAkc = p.sifPred "
				+ "AND CASE WHEN v.oznUvjet = 'P' THEN NOT EXISTS (SELECT 1 FROM ispit i JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni "
				+ "WHERE i.JMBAG = u.JMBAG AND i.sifPred = v.sifPredUvj AND o.oznProlaz = 'D') ELSE NOT EXISTS (" + upisao + "v.sifPredUvj) END)",
				sifUpGod, sifSmjer);
	}

	// ------------------------------------------------------------------ IsvuStud's student screens: passwords, partial enrolment rules, the competent institution, admission results

	/** getStatusPrivremeneLozinkeStud: the status of a student's temporary password, as getStatusPsswdStud gives it, or 1 where one is kept (studShadow) */
	public static int getStatusPrivremeneLozinkeStud(Connection c, String jmbag) throws SQLException {
		int status = getStatusPsswdStud(c, jmbag);
		return status == 0 && getDecryptPsswdStud(c, jmbag) != null ? 1 : status;
	}

	/** getNastGodina2: the year of study of a unit of teaching, its ordinal over the units of its kind in a year (elUstNast.brojElAkGod) rounded up */
	public static Integer getNastGodina2(Connection c, Integer rbrElUstNast, String oznElUstNast) throws SQLException {
		ResultSet rs = query(c, "SELECT CAST((CAST(? AS INTEGER) + brojElAkGod - 1) / brojElAkGod AS INTEGER) FROM elUstNast WHERE oznElUstNast = ? "
				+ "AND brojElAkGod > 0", rbrElUstNast, oznElUstNast);
		return rs.next() ? rs.getObject(1, Integer.class) : null;
	}

	/** copyPraviloParcNasProg: the rules of partial enrolment of one programme (praviloParc) copied to another, keeping those already there */
	public static void copyPraviloParcNasProg(Connection c, Integer izSifNasProgSmjer, Integer uSifNasProgSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO praviloParc (sifNasProgSmjer, sifVrPravilo, sifVrPraviloPrijenos) SELECT ?, p.sifVrPravilo, p.sifVrPraviloPrijenos "
				+ "FROM praviloParc p WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM praviloParc n WHERE n.sifNasProgSmjer = ? "
				+ "AND n.sifVrPravilo = p.sifVrPravilo)", uSifNasProgSmjer, izSifNasProgSmjer, uSifNasProgSmjer);
	}

	/**
	 * copyPraviloParcAkGod: the institution's rules of partial enrolment of one academic year copied to the programmes of
	 * the same element and semester in another year (nasProgSmjer), keeping those already there
	 */
	public static void copyPraviloParcAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO praviloParc (sifNasProgSmjer, sifVrPravilo, sifVrPraviloPrijenos) SELECT n.sifNasProgSmjer, p.sifVrPravilo, "
				+ "p.sifVrPraviloPrijenos FROM praviloParc p JOIN nasProgSmjer s ON s.sifNasProgSmjer = p.sifNasProgSmjer JOIN nasProgSmjer n "
				+ "ON n.sifVU = s.sifVU AND n.sifSmjer = s.sifSmjer AND n.rbrElUstNastUpis = s.rbrElUstNastUpis AND n.akGodina = ? "
				+ "WHERE s.sifVU = ? AND s.akGodina = ? AND NOT EXISTS (SELECT 1 FROM praviloParc x WHERE x.sifNasProgSmjer = n.sifNasProgSmjer "
				+ "AND x.sifVrPravilo = p.sifVrPravilo)", uAkGodina, sifVU, izAkGodina);
	}

	/** studJeSlobodan: D for a student without a year enrolment (upisGodine) at the competent institution (stud.sifVU), else N */
	public static String studJeSlobodan(Connection c, String jmbag) throws SQLException {
		return kept(c, "SELECT CASE WHEN EXISTS (SELECT 1 FROM upisGodine u JOIN stud s ON s.JMBAG = u.JMBAG AND s.sifVU = u.sifVU "
				+ "WHERE u.JMBAG = ?) THEN 'N' ELSE 'D' END", jmbag);
	}

	/** studNaVU: 1 when the student is a student of the institution (studVU), else 0 */
	public static int studNaVU(Connection c, String jmbag, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studVU WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU) > 0 ? 1 : 0;
	}

	/** promStudNadlezVU: the student's competent institution (stud.sifVU) changed from the old one to the new one; whether the student is free is not used */
	public static void promStudNadlezVU(Connection c, String jmbag, String slobodan, Integer staroSifVU, Integer novoSifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE stud SET sifVU = ? WHERE JMBAG = ? AND sifVU = ?", novoSifVU, jmbag, staroSifVU);
	}

	/**
	 * chkRezultatRazredDel: deletes the institution's admission results (rezultatRazred) that the session's list
	 * tempRezultatRazredDel names; answers the lines of the errors found, none here
	 */
	public static ResultSet chkRezultatRazredDel(Connection c, Integer sifVU) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrZapis", Types.SMALLINT, 5, 0);
		rs.addColumn("tekstPogreske", Types.CHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		run(c, "DELETE FROM rezultatRazred r WHERE r.sifVU = ? AND EXISTS (SELECT 1 FROM tempRezultatRazredDel t WHERE t.sifVU = r.sifVU "
				+ "AND t.akGodina = r.akGodina AND t.rbrRok = r.rbrRok AND t.sifSmjer = r.sifSmjer AND t.rbrPrijava = r.rbrPrijava)", sifVU);
		return rs;
	}

	// ------------------------------------------------------------------ the student at the institution: first element, electronic identity and e-mail

	/**
	 * getSmjerOnParalelStudijAkGod: the name of the study element (smjer) of the student's first (P) or else
	 * last year enrolment in the study at the institution in an academic year (upisGodine, upGodSmjer); NULL
	 * without one
	 */
	public static String getSmjerOnParalelStudijAkGod(Connection c, String sifVU, String jmbag, String paralelniStudij,
			String akGodina, String prviZadnji) throws SQLException {
		String red = "P".equals(prviZadnji) ? "" : " DESC";
		return kept(c, "SELECT s.nazSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer WHERE u.sifVU = ? AND u.JMBAG = ? AND u.paralelniStudij = ? "
				+ "AND u.akGodina = ? ORDER BY u.nastGodina" + red + ", u.sifUpGod" + red + ", g.sifSmjer LIMIT 1", sifVU, jmbag, paralelniStudij, akGodina);
	}

	/** the name of an institution in the default language (nazOrgJed, nominative) */
	private static final String NAZ_VU = "(SELECT MAX(n.nazOrgJed) FROM nazOrgJed n WHERE n.sifOrgJed = x.sifVU AND n.oznPadez = 'no' "
			+ "AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D'))";

	/**
	 * provjeriMozeBrisanjeObrisiEIStudent: a request to delete the student's electronic identity at the institution:
	 * where the same AAI login is also the student's at another institution (studVU, status 4, with that
	 * institution) or a person's at this one (osobaUst, status 1), only the student's AAI data here are deleted
	 * (studVU, its status N); else the deletion is requested in the directory (virtualIDstatus B, status 0)
	 */
	public static ResultSet provjeriMozeBrisanjeObrisiEIStudent(Connection c, String jmbag, Integer sifVU, String oznaka)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("status", Types.INTEGER, 10, 0);
		rs.addColumn("sifVU", Types.INTEGER, 10, 0);
		rs.addColumn("nazVU", Types.VARCHAR, 150, 0);
		if (columnsOnly(c)) return rs;
		ResultSet drugi = query(c, "SELECT x.sifVU, " + NAZ_VU + " FROM studVU x WHERE x.AAIkorisnickaOznaka = ? AND x.sifVU <> ? "
				+ "ORDER BY x.sifVU", oznaka, sifVU);
		int osoba = count(c, "SELECT COUNT(*) FROM osobaUst WHERE AAIkorisnickaOznaka = ? AND sifUstanova = ?", oznaka, sifVU);
		if (drugi.next() || osoba > 0) {
			run(c, "UPDATE studVU SET AAIkorisnickaOznaka = NULL, AAIuid = NULL, emailNaVU = NULL, virtualIDstatus = 'N' "
					+ "WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
			if (osoba > 0) rs.addRow(1, null, null);
			else rs.addRow(4, drugi.getInt(1), drugi.getString(2));
		} else {
			run(c, "UPDATE studVU SET virtualIDstatus = 'B' WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
			rs.addRow(0, null, null);
		}
		return rs;
	}

	/**
	 * ispraviAAIPodatke: the student's (or, without a JMBAG, the person's) AAI data at the institution as the directory
	 * holds them: the UID and e-mail (studVU, osobaUst) and the login's affiliations with the institution (AAIPovezanost, by the names of AAIVrstaPovezanost):
	 * the primary one (temeljnaPovezanost D, with its expiry date) and each other one marked D
	 */
	public static void ispraviAAIPodatke(Connection c, Integer sifVU, String oznOsoba, String jmbag, String uid, String mail,
			String temeljna, Date datumIsteka, String student, String suradnik, String djelatnik) throws SQLException {
		if (columnsOnly(c)) return;
		String oznaka;
		if (jmbag == null) {
			run(c, "UPDATE osobaUst SET AAIuid = ?, emailOsobaUst = ? WHERE oznOsoba = ? AND sifUstanova = ?", uid, mail, oznOsoba, sifVU);
			oznaka = kept(c, "SELECT AAIkorisnickaOznaka FROM osobaUst WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, String.valueOf(sifVU));
		} else {
			run(c, "UPDATE studVU SET AAIuid = ?, emailNaVU = ? WHERE JMBAG = ? AND sifVU = ?", uid, mail, jmbag, sifVU);
			oznaka = kept(c, "SELECT AAIkorisnickaOznaka FROM studVU WHERE JMBAG = ? AND sifVU = ?", jmbag, String.valueOf(sifVU));
		}
		String[][] povezanosti = {{"student", student}, {"vanjski suradnik", suradnik}, {"djelatnik", djelatnik}};
		for (String[] p : povezanosti) {
			String vrsta = "(SELECT MAX(sifVrPovezanost) FROM AAIVrstaPovezanost WHERE TRIM(nazivPovezanost) = ?)";
			run(c, "DELETE FROM AAIPovezanost WHERE sifVU = ? AND AAIkorisnickaOznaka = ? AND sifVrPovezanost = " + vrsta, sifVU, oznaka, p[0]);
			if (p[0].equals(temeljna) || "D".equals(p[1])) {
				run(c, "INSERT INTO AAIPovezanost (sifVU, sifVrPovezanost, AAIkorisnickaOznaka, temeljnaPovezanost, datIstekaTemPov) "
						+ "SELECT ?, " + vrsta + ", ?, ?, ? WHERE " + vrsta + " IS NOT NULL AND ? IS NOT NULL", sifVU, p[0], oznaka,
						p[0].equals(temeljna) ? "D" : "N", p[0].equals(temeljna) ? datumIsteka : null, p[0], oznaka);
			}
		}
	}

	/**
	 * preuzmiPostojeceAAIPodatke: the AAI data the student (or, without a JMBAG, the person: osobaUst) already has at
	 * another institution (studVU with an AAI login; the created identity, K, first), with that institution and the primary affiliation of the login there
	 * (AAIPovezanost, AAIVrstaPovezanost), and whether they are taken over: 1 for a created identity with its UID,
	 * login and e-mail, 3 for one that lacks one of them, 2 for an identity in another status, 0 without such data
	 * (a new identity is then requested); the kind of affiliation is not used
	 */
	public static ResultSet preuzmiPostojeceAAIPodatke(Connection c, Integer sifVU, String jmbag, String oznOsoba, Integer sifVrPovezanost)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		String[] stupci = {"AAIuid", "AAIkorisnickaOznaka", "emailNaVU", "oznDrzava", "postOzn", "ulicaBr", "virtualIDstatus"};
		for (String stupac : stupci) rs.addColumn(stupac, Types.VARCHAR, 100, 0);
		rs.addColumn("preuzetoSaVU", Types.INTEGER, 10, 0);
		rs.addColumn("nazivVUpreuzeto", Types.VARCHAR, 150, 0);
		rs.addColumn("sifTemeljnaPovezanost", Types.INTEGER, 10, 0);
		rs.addColumn("nazivTemeljnaPovezanost", Types.VARCHAR, 150, 0);
		rs.addColumn("statusPreuzimanja", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		String izvor = jmbag != null ? "studVU" : "(SELECT AAIuid, AAIkorisnickaOznaka, emailOsobaUst emailNaVU, oznDrzava, postOzn, ulicaBr, "
				+ "virtualIDstatus, sifUstanova sifVU, oznOsoba JMBAG FROM osobaUst)";
		ResultSet r = query(c, "SELECT x.AAIuid, x.AAIkorisnickaOznaka, x.emailNaVU, x.oznDrzava, x.postOzn, x.ulicaBr, x.virtualIDstatus, x.sifVU, "
				+ NAZ_VU + ", p.sifVrPovezanost, v.nazivPovezanost FROM " + izvor + " x LEFT JOIN AAIPovezanost p ON p.sifVU = x.sifVU "
				+ "AND p.AAIkorisnickaOznaka = x.AAIkorisnickaOznaka AND p.temeljnaPovezanost = 'D' LEFT JOIN AAIVrstaPovezanost v "
				+ "ON v.sifVrPovezanost = p.sifVrPovezanost WHERE x.JMBAG = ? AND x.sifVU <> ? AND x.AAIkorisnickaOznaka IS NOT NULL "
				+ "ORDER BY CASE WHEN x.virtualIDstatus = 'K' THEN 0 ELSE 1 END, x.sifVU", jmbag != null ? jmbag : oznOsoba, sifVU);
		if (!r.next()) {
			rs.addRow(null, null, null, null, null, null, null, null, null, null, null, 0);
			return rs;
		}
		Object[] red = new Object[12];
		for (int i = 0; i < 11; i++) red[i] = r.getObject(i + 1);
		boolean potpuni = r.getString(1) != null && r.getString(3) != null;
		red[11] = !"K".equals(String.valueOf(r.getString(7)).trim()) ? 2 : potpuni ? 1 : 3;
		rs.addRow(red);
		return rs;
	}

	/**
	 * provjeriMozeKreiranjeEIStud: 0 when a new electronic identity may be requested for the student at the
	 * institution; 1, with the reason, when the student's row there (studVU) already holds one that is not in
	 * the status N (not created)
	 */
	public static ResultSet provjeriMozeKreiranjeEIStud(Connection c, Integer sifVU, String jmbag) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("mozeKreiranjeEIStud", Types.SMALLINT, 5, 0);
		rs.addColumn("opisRazlogNeMozeKreiranje", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		String status = kept(c, "SELECT virtualIDstatus FROM studVU WHERE JMBAG = ? AND sifVU = ? AND AAIkorisnickaOznaka IS NOT NULL",
				jmbag, String.valueOf(sifVU));
		if (status == null || status.equals("N")) rs.addRow(0, null);
		else rs.addRow(1, "student na ustanovi već ima elektronički identitet u statusu " + status);
		return rs;
	}

	/**
	 * popraviVirtualIDStatusStudAdmin: the status of the student's electronic identity at the institution after the
	 * directory has carried out its request (studVU.virtualIDstatus): a requested creation (Z) created (K), a
	 * requested deletion (B) not created (N); the other arguments (the values the screen shows) are not used
	 */
	public static void popraviVirtualIDStatusStudAdmin(Connection c, Integer sifVU, String jmbag, String status, String oznaka,
			String uid, String email, String oznDrzava, String postOzn, String ulicaBr) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE studVU SET virtualIDstatus = CASE virtualIDstatus WHEN 'Z' THEN 'K' WHEN 'B' THEN 'N' ELSE virtualIDstatus END "
				+ "WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
	}

	/**
	 * zahtjevZaPostavljanjeLozinkeStudent: a request to set the student's password in the AAI directory, recorded
	 * with the student's AAI login at the institution (studVUZahtjevLozinkaAAI, a table of the stand-in's own,
	 * the latest request of each student)
	 */
	public static void zahtjevZaPostavljanjeLozinkeStudent(Connection c, String jmbag, Integer sifVU, String lozinka) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "MERGE INTO studVUZahtjevLozinkaAAI (JMBAG, sifVU, AAIkorisnickaOznaka, lozinka, vrijemeZahtjev) KEY (JMBAG, sifVU) "
				+ "SELECT JMBAG, sifVU, AAIkorisnickaOznaka, ?, LOCALTIMESTAMP(0) FROM studVU WHERE JMBAG = ? AND sifVU = ?", lozinka, jmbag, sifVU);
	}

	/** deaktivEmailStud: the student's e-mail at the institution is no longer active (studVU.emailAktivan N) */
	public static void deaktivEmailStud(Connection c, String jmbag, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE studVU SET emailAktivan = 'N' WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
	}

	// ------------------------------------------------------------------ copies of the programme screens

	/**
	 * copyGranicaBodSmjerRbrElUstNast: the credit limits (granicaBodSmjer) of the institution's curricula of a year
	 * and semester of enrolment (nasProgSmjer) copied to the curriculum of the same element in another semester of
	 * that year, keeping those already there
	 */
	public static void copyGranicaBodSmjerRbrElUstNast(Connection c, Integer sifVU, Integer akGodina, Integer izRbrElUstNast,
			Integer uRbrElUstNast) throws SQLException {
		if (columnsOnly(c)) return;
		copyGranicaBodSmjer(c, sifVU, akGodina, akGodina, izRbrElUstNast, uRbrElUstNast);
	}

	/** copyGranicaBodSmjerAkGod: the credit limits of a year's curricula copied to those of the same element and semester of another year */
	public static void copyGranicaBodSmjerAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		if (columnsOnly(c)) return;
		copyGranicaBodSmjer(c, sifVU, izAkGodina, uAkGodina, null, null);
	}

	/**
	 * the credit limits of the institution's curricula of a year (and semester) of enrolment copied to the curricula of
	 * the same element in the target year and semester (the source's semester where none is given)
	 */
	private static void copyGranicaBodSmjer(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina, Integer izRbr,
			Integer uRbr) throws SQLException {
		run(c, "INSERT INTO granicaBodSmjer (sifNasProgSmjer, upisECTSBodMin, upisECTSBodMax) SELECT u.sifNasProgSmjer, g.upisECTSBodMin, "
				+ "g.upisECTSBodMax FROM granicaBodSmjer g JOIN nasProgSmjer i ON i.sifNasProgSmjer = g.sifNasProgSmjer JOIN nasProgSmjer u "
				+ "ON u.sifVU = i.sifVU AND u.sifSmjer = i.sifSmjer AND u.akGodina = ? AND u.rbrElUstNastUpis = COALESCE(CAST(? AS SMALLINT), "
				+ "i.rbrElUstNastUpis) WHERE i.sifVU = ? AND i.akGodina = ? AND i.rbrElUstNastUpis = COALESCE(CAST(? AS SMALLINT), "
				+ "i.rbrElUstNastUpis) AND NOT EXISTS (SELECT 1 FROM granicaBodSmjer n WHERE n.sifNasProgSmjer = u.sifNasProgSmjer)",
				uAkGodina, uRbr, sifVU, izAkGodina, izRbr);
	}

	/**
	 * copyPraviloPrijenosAkGod: the transfer rules of the institution's curricula of a year copied to the curricula of
	 * the same element and semester of enrolment of another year, as copyPraviloPrijenosNasProgSmjer copies them
	 */
	public static void copyPraviloPrijenosAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet rs = query(c, "SELECT i.sifNasProgSmjer, u.sifNasProgSmjer FROM nasProgSmjer i JOIN nasProgSmjer u ON u.sifVU = i.sifVU "
				+ "AND u.sifSmjer = i.sifSmjer AND u.rbrElUstNastUpis = i.rbrElUstNastUpis WHERE i.sifVU = ? AND i.akGodina = ? AND u.akGodina = ?",
				sifVU, izAkGodina, uAkGodina);
		while (rs.next()) copyPraviloPrijenosNasProgSmjer(c, rs.getInt(1), rs.getInt(2));
	}

	/**
	 * copyPraviloPrijenosNasProgSmjer: the transfer rules of one curriculum (the total rule, vPraviloPrijenosUk, and
	 * the rules from earlier semesters and teaching years, praviloPrijenosElUst and praviloPrijenosNG) copied to
	 * another curriculum, keeping those already there
	 */
	public static void copyPraviloPrijenosNasProgSmjer(Connection c, Integer izSifNasProgSmjer, Integer uSifNasProgSmjer)
			throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO vPraviloPrijenosUk (sifVU, akGodina, sifSmjer, sifVrPravilo, rbrElUstNastUpis, sifNasProgSmjer, nastGodina, "
				+ "kolPrijenos, oznElUstNast, sifVrPraviloPrijenos, oznPolozio) SELECT n.sifVU, n.akGodina, n.sifSmjer, p.sifVrPravilo, "
				+ "n.rbrElUstNastUpis, n.sifNasProgSmjer, p.nastGodina, p.kolPrijenos, p.oznElUstNast, p.sifVrPraviloPrijenos, p.oznPolozio "
				+ "FROM vPraviloPrijenosUk p JOIN nasProgSmjer n ON n.sifNasProgSmjer = ? WHERE p.sifNasProgSmjer = ? AND NOT EXISTS "
				+ "(SELECT 1 FROM vPraviloPrijenosUk x WHERE x.sifNasProgSmjer = n.sifNasProgSmjer AND x.sifVrPravilo = p.sifVrPravilo)",
				uSifNasProgSmjer, izSifNasProgSmjer);
		run(c, "INSERT INTO praviloPrijenosElUst (rbrElUstNastPrijenos, sifNasProgSmjer, sifVrPravilo, kolPrijenos, oznPolozio) "
				+ "SELECT p.rbrElUstNastPrijenos, ?, p.sifVrPravilo, p.kolPrijenos, p.oznPolozio FROM praviloPrijenosElUst p "
				+ "WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM praviloPrijenosElUst x WHERE x.sifNasProgSmjer = ? "
				+ "AND x.rbrElUstNastPrijenos = p.rbrElUstNastPrijenos AND x.sifVrPravilo = p.sifVrPravilo)",
				uSifNasProgSmjer, izSifNasProgSmjer, uSifNasProgSmjer);
		run(c, "INSERT INTO praviloPrijenosNG (sifNasProgSmjer, sifVrPravilo, kolPrijenos, nastGodinaPrijenos, oznPolozio) "
				+ "SELECT ?, p.sifVrPravilo, p.kolPrijenos, p.nastGodinaPrijenos, p.oznPolozio FROM praviloPrijenosNG p "
				+ "WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM praviloPrijenosNG x WHERE x.sifNasProgSmjer = ? "
				+ "AND x.sifVrPravilo = p.sifVrPravilo)", uSifNasProgSmjer, izSifNasProgSmjer, uSifNasProgSmjer);
	}

	/**
	 * dodajSveStudijNeNudiMikro: the microqualification is offered on no study of the institution in the year: each
	 * study (smjer without an element above it, valid in the year, not itself a microqualification, smjerMikrokvalifikacija)
	 * is listed in studijNeNudiMikrokvalifikacija, keeping those already there
	 */
	public static void dodajSveStudijNeNudiMikro(Connection c, Integer sifVU, Integer sifSmjerMikro, Integer akGodina) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO studijNeNudiMikrokvalifikacija (sifVU, sifSmjerMikro, akGodina, sifSmjer) SELECT s.sifVU, ?, ?, s.sifSmjer "
				+ "FROM smjer s WHERE s.sifVU = ? AND s.sifNadSmjer IS NULL AND (s.akGodinaOd IS NULL OR s.akGodinaOd <= ?) "
				+ "AND (s.akGodinaDo IS NULL OR s.akGodinaDo >= ?) AND NOT EXISTS (SELECT 1 FROM smjerMikrokvalifikacija m "
				+ "WHERE m.sifVU = s.sifVU AND m.sifSmjer = s.sifSmjer) AND NOT EXISTS (SELECT 1 FROM studijNeNudiMikrokvalifikacija x "
				+ "WHERE x.sifVU = s.sifVU AND x.sifSmjerMikro = ? AND x.akGodina = ? AND x.sifSmjer = s.sifSmjer)",
				sifSmjerMikro, akGodina, sifVU, akGodina, akGodina, sifSmjerMikro, akGodina);
	}

	/** kopijaNasProg: the courses of one curriculum (nasProgPred) copied into another, keeping those already there */
	public static void kopijaNasProg(Connection c, Integer izSifNasProgSmjer, Integer uSifNasProgSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred) SELECT ?, p.sifPred, p.rbrIspis, "
				+ "p.rbrIzvedba, p.rbrKompIzvPred FROM nasProgPred p WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM nasProgPred x "
				+ "WHERE x.sifNasProgSmjer = ? AND x.sifPred = p.sifPred)", uSifNasProgSmjer, izSifNasProgSmjer, uSifNasProgSmjer);
	}

	/**
	 * copyRokZaPredAll: an exam period of one course (rok) copied to another course on the same day, not locked, with
	 * its description (opisRok) and its notices (rokObavijest) where asked (1); a period the course already has stays
	 */
	public static void copyRokZaPredAll(Connection c, Integer izSifPred, Integer uSifPred, Date datumRok, String oznVrstaRok,
			Integer kopirajOpis, Integer kopirajObavijest) throws SQLException {
		if (columnsOnly(c) || count(c, "SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ?", uSifPred, datumRok) > 0) return;
		run(c, "INSERT INTO rok (sifPred, datumRok, oznZakljuc, oznVrstaRok, oznPismeni, vrijemeOdjavaDo, vrijemePrijavaDo, "
				+ "objavRezultatPismeni, opisRok) SELECT ?, datumRok, 'N', oznVrstaRok, oznPismeni, vrijemeOdjavaDo, vrijemePrijavaDo, "
				+ "objavRezultatPismeni, CASE WHEN ? = 1 THEN opisRok END FROM rok WHERE sifPred = ? AND datumRok = ?",
				uSifPred, kopirajOpis, izSifPred, datumRok);
		if (Integer.valueOf(1).equals(kopirajObavijest)) {
			run(c, "INSERT INTO rokObavijest (sifPred, datumRok, rbrObavijest, oznVrstaRok, vrijemeObjava, aktivnaObavijest, tekstObavijest) "
					+ "SELECT ?, datumRok, rbrObavijest, oznVrstaRok, vrijemeObjava, aktivnaObavijest, tekstObavijest FROM rokObavijest "
					+ "WHERE sifPred = ? AND datumRok = ?", uSifPred, izSifPred, datumRok);
		}
	}

	/** copyRokZaPredAllZaZav: copyRokZaPredAll as IsvuZavodska calls it, for the courses its list offers (vPredZaZav) */
	public static void copyRokZaPredAllZaZav(Connection c, Integer izSifPred, Integer uSifPred, Date datumRok, String oznVrstaRok,
			Integer kopirajOpis, Integer kopirajObavijest) throws SQLException {
		copyRokZaPredAll(c, izSifPred, uSifPred, datumRok, oznVrstaRok, kopirajOpis, kopirajObavijest);
	}

	// ------------------------------------------------------------------ copies of teaching groups and their lecturers

	/**
	 * postojiKIPAkGodUNP: 1 when the course's delivery is in a curriculum of the academic year (nasProgPred of
	 * nasProgSmjer) of an element whose level of study (smjer.sifRazStudij) is of the subsystem: postgraduate
	 * (razStudij.oznPds D) for D, else not; else 0. The component and the semester are not used.
	 */
	public static int postojiKIPAkGodUNP(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, Integer akGodina,
			Integer rbrElUstNast, String oznPds) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM nasProgPred p JOIN nasProgSmjer n ON n.sifNasProgSmjer = p.sifNasProgSmjer JOIN smjer s "
				+ "ON s.sifVU = n.sifVU AND s.sifSmjer = n.sifSmjer LEFT JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij "
				+ "WHERE p.sifPred = ? AND p.rbrIzvedba = ? AND n.akGodina = ? AND (COALESCE(r.oznPds, 'N') = 'D') = (? = 'D')",
				sifPred, rbrIzvedba, akGodina, oznPds) > 0 ? 1 : 0;
	}

	/**
	 * kopirajGrupaZaNastPredZaPDS: the teaching groups of a course component in a year's semester (grupaZaNastPred) copied
	 * to another component, year and semester (the last six arguments), keeping the groups already there
	 */
	public static void kopirajGrupaZaNastPredZaPDS(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast, Integer uSifVU, Integer uSifPred, Integer uRbrIzvedba, Integer uRbrKompIzvPred,
			Integer uAkGodina, Integer uRbrElUstNast) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO grupaZaNastPred (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa, "
				+ "oznGrupaNad, oznVrNastNad, kapacitetGrupe, oznJezik, grupaZaNastPredNad) SELECT ?, ?, ?, ?, ?, ?, g.oznVrNast, g.oznGrupa, "
				+ "g.oznGrupaNad, g.oznVrNastNad, g.kapacitetGrupe, g.oznJezik, g.grupaZaNastPredNad FROM grupaZaNastPred g WHERE g.sifVU = ? "
				+ "AND g.sifPred = ? AND g.rbrIzvedba = ? AND g.rbrKompIzvPred = ? AND g.akGodina = ? AND g.rbrElUstNast = ? AND NOT EXISTS "
				+ "(SELECT 1 FROM grupaZaNastPred x WHERE x.sifVU = ? AND x.sifPred = ? AND x.rbrIzvedba = ? AND x.rbrKompIzvPred = ? "
				+ "AND x.akGodina = ? AND x.rbrElUstNast = ? AND x.oznVrNast = g.oznVrNast AND x.oznGrupa = g.oznGrupa)", uSifVU, uSifPred,
				uRbrIzvedba, uRbrKompIzvPred, uAkGodina, uRbrElUstNast, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast,
				uSifVU, uSifPred, uRbrIzvedba, uRbrKompIzvPred, uAkGodina, uRbrElUstNast);
	}

	/**
	 * kopirajIzvodjacGrupaZaNastZaPDS: the lecturers of the institution's teaching groups of one academic year
	 * (izvodjacGrupaZaNast) copied into the groups of the same name of another year (grupaZaNastPred) whose course is in
	 * a curriculum of the subsystem that year (postojiKIPAkGodUNP), where the person
	 * lectures the component that year (izvodjac), in the semester and of the course component given (all where NULL),
	 * keeping the lecturers already there; answers the
	 * lecturers the target year had, those to copy and (when the last argument is 1) those copied
	 */
	public static ResultSet kopirajIzvodjacGrupaZaNastZaPDS(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina,
			Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, String oznPds, Integer obavi)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("brojPrije", Types.INTEGER, 10, 0);
		rs.addColumn("brojZaKopiranje", Types.INTEGER, 10, 0);
		rs.addColumn("brojKopirano", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String uvjet = "i.sifVU = ? AND i.akGodinaPoc = ? AND i.rbrElUstNast = COALESCE(CAST(? AS SMALLINT), i.rbrElUstNast) "
				+ "AND i.sifPred = COALESCE(CAST(? AS INTEGER), i.sifPred) AND i.rbrIzvedba = COALESCE(CAST(? AS SMALLINT), i.rbrIzvedba) "
				+ "AND i.rbrKompIzvPred = COALESCE(CAST(? AS SMALLINT), i.rbrKompIzvPred)";
		String grupa = " AND postojiKIPAkGodUNP(i.sifPred, i.rbrIzvedba, i.rbrKompIzvPred, ?, i.rbrElUstNast, ?) = 1 AND EXISTS (SELECT 1 "
				+ "FROM grupaZaNastPred g WHERE g.sifVU = i.sifVU AND g.sifPred = i.sifPred AND g.rbrIzvedba = i.rbrIzvedba "
				+ "AND g.rbrKompIzvPred = i.rbrKompIzvPred AND g.akGodina = ? AND g.rbrElUstNast = i.rbrElUstNast AND g.oznVrNast = i.oznVrNast AND g.oznGrupa = i.oznGrupa) "
				+ "AND EXISTS (SELECT 1 FROM izvodjac z WHERE z.sifPred = i.sifPred AND z.rbrIzvedba = i.rbrIzvedba AND z.rbrKompIzvPred = i.rbrKompIzvPred "
				+ "AND z.akGodina = ? AND z.rbrElUstNast = i.rbrElUstNast AND z.oznVrNast = i.oznVrNast AND z.oznOsoba = i.oznOsoba) "
				+ "AND NOT EXISTS (SELECT 1 FROM izvodjacGrupaZaNast x WHERE x.sifVU = i.sifVU AND x.sifPred = i.sifPred "
				+ "AND x.rbrIzvedba = i.rbrIzvedba AND x.rbrKompIzvPred = i.rbrKompIzvPred AND x.akGodinaPoc = ? AND x.rbrElUstNast = i.rbrElUstNast "
				+ "AND x.oznVrNast = i.oznVrNast AND x.oznGrupa = i.oznGrupa AND x.oznOsoba = i.oznOsoba)";
		Object[] filtar = {rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred};
		int prije = count(c, "SELECT COUNT(*) FROM izvodjacGrupaZaNast i WHERE " + uvjet, vrijednosti(sifVU, uAkGodina, filtar));
		Object[] izvor = vrijednosti(sifVU, izAkGodina, filtar, uAkGodina, oznPds, uAkGodina, uAkGodina, uAkGodina);
		int zaKopiranje = count(c, "SELECT COUNT(*) FROM izvodjacGrupaZaNast i WHERE " + uvjet + grupa, izvor);
		int kopirano = 0;
		if (Integer.valueOf(1).equals(obavi) && zaKopiranje > 0) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO izvodjacGrupaZaNast (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodinaPoc, "
					+ "rbrElUstNast, oznVrNast, oznGrupa, oznOsoba, akGodinaIzvKom, postoObavNast) SELECT i.sifVU, i.sifPred, i.rbrIzvedba, "
					+ "i.rbrKompIzvPred, ?, i.rbrElUstNast, i.oznVrNast, i.oznGrupa, i.oznOsoba, ?, i.postoObavNast FROM izvodjacGrupaZaNast i "
					+ "WHERE " + uvjet + grupa);
			Object[] values = vrijednosti(uAkGodina, uAkGodina, izvor);
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			kopirano = ps.executeUpdate();
			ps.close();
		}
		rs.addRow(prije, zaKopiranje, kopirano);
		return rs;
	}

	/** the values given, those of arrays among them in their order */
	private static Object[] vrijednosti(Object... values) {
		List<Object> list = new java.util.ArrayList<Object>();
		for (Object v : values) {
			if (v instanceof Object[]) list.addAll(Arrays.asList((Object[]) v));
			else list.add(v);
		}
		return list.toArray();
	}

	// ------------------------------------------------------------------ free halls and their reservation

	/** the minutes of the institution's basic time interval (raspParamVU.osnVremInt, 15 without it) */
	private static int interval(Connection c, Object sifVU) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(osnVremInt), 15) FROM raspParamVU WHERE sifVU = ?", String.valueOf(sifVU)));
	}

	/** getSatUInt: a time of day as the number of the institution's basic intervals since midnight */
	public static int getSatUInt(Connection c, java.sql.Time sat, Integer sifVU) throws SQLException {
		java.time.LocalTime t = sat.toLocalTime();
		return (t.getHour() * 60 + t.getMinute()) / interval(c, sifVU);
	}

	/**
	 * getIntUSat: the time of day of a number of the institution's basic intervals since midnight (getSatUInt's
	 * inverse); of a time given as a time of day or a moment (as "Ogran rasp" gives its terms), that time of day
	 */
	public static java.sql.Time getIntUSat(Connection c, String vrijeme, Integer sifVU) throws SQLException {
		if (vrijeme == null) return null;
		if (vrijeme.contains(":")) return java.sql.Time.valueOf(vrijeme.substring(vrijeme.indexOf(':') - 2, vrijeme.indexOf(':') + 6));
		return java.sql.Time.valueOf(java.time.LocalTime.MIDNIGHT.plusMinutes(Long.parseLong(vrijeme.trim()) * interval(c, sifVU) % 1440));
	}

	/**
	 * slobodnaDvorana: the halls of the institution free for the session's criterion (kriterijRezTMP: working
	 * hours in basic intervals, the reservation's length in minutes, hall type, capacities, address) on its days
	 * (the interval datumRezOd-datumRezDo, else moguciDatumTMP) and hours (moguceVrijemeTMP for a day of the week
	 * it names, else the working hours), among the halls moguciDvoranaTMP lists, if any: each start at which the
	 * length fits before a reservation of the hall on that day (rezervacija, rezervacijaStavke) or the end of
	 * the hours, with the end of its free stretch, written into slobodnaDvoranaTMP and answered; with I (1) for
	 * the days only the starts free on all of them, with I for the halls only those free in all of them
	 */
	public static ResultSet slobodnaDvorana(Connection c, Integer sifVU) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifDvorana", Types.INTEGER, 10, 0);
		rs.addColumn("datum", Types.DATE, 10, 0);
		rs.addColumn("vrijemeOd", Types.SMALLINT, 5, 0);
		rs.addColumn("vrijemeDo", Types.SMALLINT, 5, 0);
		rs.addColumn("rupa", Types.SMALLINT, 5, 0);
		rs.addColumn("rbrDan", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		int n = interval(c, sifVU);
		run(c, "DELETE FROM slobodnaDvoranaTMP");
		ResultSet k = query(c, "SELECT radVrijemeOd, radVrijemeDo, trajanjeRez, datumRezOd, COALESCE(datumRezDo, datumRezOd), oznTipDvorana, "
				+ "kapacIspitOd, kapacIspitDo, kapacPredOd, kapacPredDo, ulicaBr, postOzn, oznDrzava FROM kriterijRezTMP "
				+ "ORDER BY sifKriterijRez DESC LIMIT 1");
		if (!k.next()) return rs;
		int duljina = Math.max(1, (k.getInt(3) + n - 1) / n);
		List<Date> dani = new java.util.ArrayList<Date>();
		if (k.getDate(4) != null) {
			for (java.time.LocalDate d = k.getDate(4).toLocalDate(); !d.isAfter(k.getDate(5).toLocalDate()); d = d.plusDays(1)) dani.add(Date.valueOf(d));
		} else {
			ResultSet d = query(c, "SELECT datum FROM moguciDatumTMP ORDER BY datum");
			while (d.next()) dani.add(d.getDate(1));
		}
		List<Integer> dvorane = new java.util.ArrayList<Integer>();
		ResultSet d = query(c, "SELECT sifDvorana FROM dvorana WHERE sifVU = ? AND (? IS NULL OR TRIM(oznTipDvorana) = ?) "
				+ "AND (? IS NULL OR kapacitetIspit >= ?) AND (? IS NULL OR kapacitetIspit <= ?) AND (? IS NULL OR kapacitetPred >= ?) "
				+ "AND (? IS NULL OR kapacitetPred <= ?) AND (? IS NULL OR TRIM(ulicaBr) = ?) AND (? IS NULL OR TRIM(postOzn) = ?) AND (? IS NULL OR oznDrzava = ?) "
				+ "AND (NOT EXISTS (SELECT 1 FROM mogucaDvoranaTMP) OR sifDvorana IN (SELECT sifDvorana FROM mogucaDvoranaTMP)) ORDER BY sifDvorana",
				sifVU, k.getObject(6), k.getObject(6), k.getObject(7), k.getObject(7), k.getObject(8), k.getObject(8), k.getObject(9), k.getObject(9),
				k.getObject(10), k.getObject(10), k.getObject(11), k.getObject(11), k.getObject(12), k.getObject(12), k.getObject(13), k.getObject(13));
		while (d.next()) dvorane.add(d.getInt(1));
		for (Date dan : dani) {
			int rbrDan = dan.toLocalDate().getDayOfWeek().getValue() % 7;
			List<int[]> sati = new java.util.ArrayList<int[]>();
			ResultSet v = query(c, "SELECT vrijemeOd, vrijemeDo FROM moguceVrijemeTMP WHERE rbrDan = ?", rbrDan);
			while (v.next()) sati.add(new int[] {v.getInt(1), v.getInt(2)});
			if (sati.isEmpty()) {
				if (count(c, "SELECT COUNT(*) FROM moguceVrijemeTMP WHERE rbrDan IS NOT NULL") > 0) continue;
				sati.add(new int[] {k.getInt(1), k.getInt(2)});
			}
			for (int dvorana : dvorane) {
				boolean[] zauzet = new boolean[1440 / n + 1];
				ResultSet r = query(c, "SELECT r.satOd, r.satDo FROM rezervacija r JOIN rezervacijaStavke s ON s.sifRezervacija = r.sifRezervacija "
						+ "WHERE r.sifDvorana = ? AND s.datumRezervacija = ? AND r.satOd IS NOT NULL", dvorana, dan);
				while (r.next()) {
					int kraj = r.getTime(2) == null ? 1440 / n : getSatUInt(c, r.getTime(2), sifVU);
					for (int i = getSatUInt(c, r.getTime(1), sifVU); i < kraj && i < zauzet.length; i++) zauzet[i] = true;
				}
				for (int[] s : sati) {
					for (int od = s[0]; od + duljina <= s[1]; od++) {
						int kraj = od;
						while (kraj < s[1] && !zauzet[kraj]) kraj++;
						if (kraj - od < duljina) continue;
						run(c, "MERGE INTO slobodnaDvoranaTMP (sifDvorana, datum, vrijemeOd, vrijemeDo, satKrajRez, rbrDan, sifVU, izabran) "
								+ "KEY (sifDvorana, datum, vrijemeOd) VALUES (?, ?, ?, ?, ?, ?, ?, 0)", dvorana, dan, od, kraj,
								getIntUSat(c, String.valueOf(od + duljina), sifVU), rbrDan, sifVU);
					}
				}
			}
		}
		run(c, "UPDATE slobodnaDvoranaTMP t SET cntDatum = (SELECT COUNT(*) FROM slobodnaDvoranaTMP s WHERE s.sifDvorana = t.sifDvorana "
				+ "AND s.vrijemeOd = t.vrijemeOd), cntDvorana = (SELECT COUNT(*) FROM slobodnaDvoranaTMP s WHERE s.datum = t.datum "
				+ "AND s.vrijemeOd = t.vrijemeOd), sumKapacPred = (SELECT kapacitetPred FROM dvorana WHERE sifDvorana = t.sifDvorana), "
				+ "sumKapacIspit = (SELECT kapacitetIspit FROM dvorana WHERE sifDvorana = t.sifDvorana)");
		if (count(c, "SELECT COUNT(*) FROM moguciDatumTMP WHERE uvjetDatum = 1") > 0) run(c, "DELETE FROM slobodnaDvoranaTMP WHERE cntDatum < ?", dani.size());
		if (count(c, "SELECT COUNT(*) FROM mogucaDvoranaTMP WHERE uvjetDvorana = 1") > 0) run(c, "DELETE FROM slobodnaDvoranaTMP WHERE cntDvorana < ?", dvorane.size());
		ResultSet t = query(c, "SELECT sifDvorana, datum, vrijemeOd, vrijemeDo, vrijemeDo - vrijemeOd, rbrDan FROM slobodnaDvoranaTMP "
				+ "ORDER BY sifDvorana, datum, vrijemeOd");
		while (t.next()) rs.addRow(t.getInt(1), t.getDate(2), t.getShort(3), t.getShort(4), t.getShort(5), t.getShort(6));
		return rs;
	}

	/**
	 * insertRezervacija: a reservation (rezervacija, with its day in rezervacijaStavke) of each free hall marked
	 * in the session's slobodnaDvoranaTMP, from its start for the criterion's length (satKrajRez; VrijemeOd and trajanje
	 * in basic intervals), with the description entered in opisRezervacijeTMP
	 */
	public static void insertRezervacija(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet t = query(c, "SELECT t.sifVU, t.sifDvorana, t.datum, t.vrijemeOd, t.satKrajRez, t.rbrDan, o.oznVrRezervacija, o.oznVlasnik, "
				+ "o.samoZaVlasnika, o.opis, o.napomena FROM slobodnaDvoranaTMP t LEFT JOIN opisRezervacijeTMP o ON 1 = 1 WHERE t.izabran = 1");
		while (t.next()) {
			java.sql.Time od = getIntUSat(c, t.getString(4), t.getInt(1));
			run(c, "INSERT INTO rezervacija (sifVU, sifDvorana, satOd, satDo, oznVrRezervacija, oznVlasnik, samoZaVlasnika, opis, napomena, "
					+ "VrijemeOd, trajanje, oznOsoba, sifUstanova) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", t.getInt(1), t.getInt(2), od,
					t.getTime(5), t.getString(7), t.getString(8), t.getString(9), t.getString(10), t.getString(11),
					t.getInt(4), getSatUInt(c, t.getTime(5), t.getInt(1)) - t.getInt(4), t.getString(8), t.getInt(1));
			run(c, "INSERT INTO rezervacijaStavke (sifRezervacija, datumRezervacija, rbrTjedan, rbrDan) VALUES (@ifx_serial, ?, ?, ?)",
					t.getDate(3), t.getDate(3).toLocalDate().get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR),
					t.getInt(6));
		}
	}

	/** getUserData: the login (USER), its description (_sysuser) and its person (osoba.login_name): code, first name, surname */
	public static ResultSet getUserData(Connection c) throws SQLException {
		return query(c, "SELECT CAST(@login AS VARCHAR(32)), u.description, o.oznOsoba, o.imeOsoba, o.prezOsoba FROM (SELECT 1) x "
				+ "LEFT JOIN _sysuser u ON u.login_name = @login LEFT JOIN osoba o ON o.login_name = @login LIMIT 1");
	}

	// ------------------------------------------------------------------ prerequisites in the administrator mode

	/**
	 * insertUvjetPredAdmin: a course's prerequisite (uvjetPred) as the administrator enters it: for the action
	 * (oznAkcija) on the course, the condition (oznUvjet: passed, enrolled, attended) on the other course
	 */
	public static void insertUvjetPredAdmin(Connection c, Integer sifPredAkc, Integer sifPredUvj, String oznAkcija, String oznUvjet)
			throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO uvjetPred (oznAkcija, oznUvjet, sifPredAkc, sifPredUvj) VALUES (?, ?, ?, ?)", oznAkcija, oznUvjet, sifPredAkc,
				sifPredUvj);
	}

	// ------------------------------------------------------------------ copies of elective groups and of learning outcomes

	/**
	 * brojIzbGrupaPreduAGiSem: how many of the elective groups given (a MULTISET) of the institution offer the
	 * course's delivery in the academic year (izbGrupaPred); the semester is not used
	 */
	public static int brojIzbGrupaPreduAGiSem(Connection c, Integer sifVU, Integer akGodina, Integer pocRbrElUstNast, Integer sifPred,
			Integer rbrIzvedba, Integer[] grupe) throws SQLException {
		return count(c, "SELECT COUNT(DISTINCT p.sifIzbGrupa) FROM izbGrupaPred p JOIN izbGrupa g ON g.sifIzbGrupa = p.sifIzbGrupa "
				+ "WHERE g.sifVU = ? AND p.akGodina = ? AND p.sifPred = ? AND p.rbrIzvedba = ? AND ARRAY_CONTAINS(?, p.sifIzbGrupa)",
				sifVU, akGodina, sifPred, rbrIzvedba, grupe);
	}

	/**
	 * copyElPredGrupaIzbGrupa: the elective groups of a quota (elPredGrupaIzbGrupa of a course's delivery, year,
	 * semester and number), or the one group given, copied to another quota of the year and semester, those
	 * that offer the target course (izbGrupaPred) and that it has not yet; 1 when one was copied, else 0
	 */
	public static int copyElPredGrupaIzbGrupa(Connection c, Integer sifVU, Integer akGodina, Integer pocRbrElUstNast, Integer izSifPred,
			Integer izRbrIzvedba, Integer izRbr, Integer uSifPred, Integer uRbrIzvedba, Integer uRbr, Integer sifIzbGrupa) throws SQLException {
		if (columnsOnly(c)) return 0;
		PreparedStatement ps = c.prepareStatement("INSERT INTO elPredGrupaIzbGrupa (sifIzbGrupa, akGodina, rbrIzvedba, sifPred, "
				+ "pocRbrElUstNast, rbr) SELECT DISTINCT g.sifIzbGrupa, ?, ?, ?, ?, ? FROM izbGrupaPred g WHERE g.akGodina = ? "
				+ "AND g.sifPred = ? AND g.rbrIzvedba = ? AND (g.sifIzbGrupa = ? OR ? IS NULL AND g.sifIzbGrupa IN (SELECT e.sifIzbGrupa "
				+ "FROM elPredGrupaIzbGrupa e WHERE e.akGodina = ? AND e.pocRbrElUstNast = ? AND e.sifPred = ? AND e.rbrIzvedba = ? "
				+ "AND e.rbr = ?)) AND NOT EXISTS (SELECT 1 FROM elPredGrupaIzbGrupa n WHERE n.sifIzbGrupa = g.sifIzbGrupa "
				+ "AND n.akGodina = ? AND n.sifPred = ? AND n.rbrIzvedba = ?)");
		Object[] values = {akGodina, uRbrIzvedba, uSifPred, pocRbrElUstNast, uRbr, akGodina, uSifPred, uRbrIzvedba, sifIzbGrupa,
				sifIzbGrupa, akGodina, pocRbrElUstNast, izSifPred, izRbrIzvedba, izRbr, akGodina, uSifPred, uRbrIzvedba};
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		int kopirano = ps.executeUpdate();
		ps.close();
		return kopirano > 0 ? 1 : 0;
	}

	/**
	 * jeUpisnikSmjerUAkGod: 1 when the study element is in the registered study programme in the academic year
	 * (as getStudProgUpisnikZaSmjerUAkGod finds it), else 0
	 */
	public static int jeUpisnikSmjerUAkGod(Connection c, Integer sifVU, Integer sifSmjer, Integer sifStudProgUpisnik, Integer akGodina)
			throws SQLException {
		ResultSet rs = getStudProgUpisnikZaSmjerUAkGod(c, String.valueOf(sifVU), String.valueOf(sifSmjer), String.valueOf(akGodina));
		while (rs.next()) {
			if (rs.getInt(1) == sifStudProgUpisnik) return 1;
		}
		return 0;
	}

	/**
	 * kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS: the learning outcomes of the institution's registered study
	 * programmes (studProgUpisnikIshodUcenjaAkGod) of one year, of all programmes or of the one given, counted
	 * or (with kopiraj 1) copied into another year or to the other programme given, those not there yet: the
	 * outcomes the targets had before, those to copy and those copied
	 */
	public static ResultSet kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina,
			Integer izSifStudProgUpisnik, Integer uSifStudProgUpisnik, Integer kopiraj, Integer x) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("cntIshodPrije", Types.INTEGER, 10, 0);
		rs.addColumn("cntZaKopiranje", Types.INTEGER, 10, 0);
		rs.addColumn("cntKopirano", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String izvor = " FROM studProgUpisnikIshodUcenjaAkGod i WHERE i.sifVU = ? AND i.akGodina = ? AND (CAST(? AS INTEGER) IS NULL "
				+ "OR i.sifStudProgUpisnik = ?)";
		String cilj = "COALESCE(CAST(? AS INTEGER), i.sifStudProgUpisnik)";
		String novi = " AND NOT EXISTS (SELECT 1 FROM studProgUpisnikIshodUcenjaAkGod n WHERE n.sifVU = i.sifVU AND n.akGodina = ? "
				+ "AND n.sifStudProgUpisnik = " + cilj + " AND n.sifIshodUcenja = i.sifIshodUcenja)";
		int prije = count(c, "SELECT COUNT(*) FROM studProgUpisnikIshodUcenjaAkGod n WHERE n.sifVU = ? AND n.akGodina = ? AND n.sifStudProgUpisnik "
				+ "IN (SELECT " + cilj + izvor + ")", sifVU, uAkGodina, uSifStudProgUpisnik, sifVU, izAkGodina, izSifStudProgUpisnik,
				izSifStudProgUpisnik);
		Object[] values = {sifVU, izAkGodina, izSifStudProgUpisnik, izSifStudProgUpisnik, uAkGodina, uSifStudProgUpisnik};
		int zaKopiranje = count(c, "SELECT COUNT(*)" + izvor + novi, values);
		int kopirano = 0;
		if (kopiraj != null && kopiraj == 1) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO studProgUpisnikIshodUcenjaAkGod (sifStudProgUpisnik, sifIshodUcenja, akGodina, "
					+ "sifVU) SELECT " + cilj + ", i.sifIshodUcenja, ?, i.sifVU" + izvor + novi);
			Object[] all = {uSifStudProgUpisnik, uAkGodina, sifVU, izAkGodina, izSifStudProgUpisnik, izSifStudProgUpisnik, uAkGodina,
					uSifStudProgUpisnik};
			for (int i = 0; i < all.length; i++) ps.setObject(i + 1, all[i]);
			kopirano = ps.executeUpdate();
			ps.close();
		}
		rs.addRow(prije, zaKopiranje, kopirano);
		return rs;
	}

	/** kopirajStudProgUpisnikIshodUcenjaAkGodZaPDS: the same for the postgraduate subsystem's screen */
	public static ResultSet kopirajStudProgUpisnikIshodUcenjaAkGodZaPDS(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina,
			Integer izSifStudProgUpisnik, Integer uSifStudProgUpisnik, Integer kopiraj, Integer x) throws SQLException {
		return kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS(c, sifVU, izAkGodina, uAkGodina, izSifStudProgUpisnik, uSifStudProgUpisnik, kopiraj, x);
	}

	// ------------------------------------------------------------------ the institution's periodic report and the ISEVO diplomas

	/**
	 * periodicniIzvjestajZaVU: the institution's figures from its own rows: its students (studVU), persons
	 * employed (osobaUst), courses (pred), study elements (smjer), year enrolments of the current academic
	 * year (upisGodine), exam records of that year (ispit), completed studies (zavrsetakStudijStud) and halls
	 * (dvorana)
	 */
	public static ResultSet periodicniIzvjestajZaVU(Connection c, Integer sifVU) throws SQLException {
		int akGodina = getAktAkGodina(new Date(System.currentTimeMillis()));
		String[][] podaci = {{"Broj studenata", "studVU WHERE sifVU = ?"}, {"Broj djelatnika", "osobaUst WHERE sifUstanova = ?"},
				{"Broj predmeta", "pred WHERE sifVU = ?"}, {"Broj elemenata strukture studija", "smjer WHERE sifVU = ?"},
				{"Broj upisa godine u tekućoj akademskoj godini", "upisGodine WHERE sifVU = ? AND akGodina = " + akGodina},
				{"Broj ispita u tekućoj akademskoj godini", "ispit WHERE sifVU = ? AND datumRok >= DATE '" + akGodina + "-10-01'"},
				{"Broj završenih studija", "zavrsetakStudijStud WHERE sifVU = ?"}, {"Broj dvorana", "dvorana WHERE sifVU = ?"}};
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("nazivPodatka", Types.VARCHAR, 100, 0);
		rs.addColumn("brojPodataka", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		for (String[] p : podaci) rs.addRow(p[0], count(c, "SELECT COUNT(*) FROM " + p[1], sifVU));
		return rs;
	}

	/**
	 * pripremiCSVZaISEVO: the diplomas of the institution's students who completed their studies in the year
	 * (zavrsetakStudijStud), into the session's isevoDiplomeTmp: the student (stud: names, OIB, JMBAG, JMBG,
	 * sex, birth and its place and country), the institution as issuer, the study element completed
	 * (zavrsetakStudijStudSmjer, its name), the day of completion, the document's number and day
	 */
	public static void pripremiCSVZaISEVO(Connection c, Integer sifVU, Integer godina) throws SQLException {
		if (columnsOnly(c)) return;
		String jezik = "(SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D')";
		run(c, "INSERT INTO isevoDiplomeTmp (sifVU, godinaZavrsetkaStudija, prezime, ime, OIB, JMBAG, JMBG, spol, datumRodjenja, "
				+ "mjestoRodjenja, drzavaRodjenja, vrstaIsprave, izdavateljVU, izdavateljSjediste, studijskiProgramTxt1, datumZavrsetkaStudija, "
				+ "jedinstveniBrojIsprave, datumIzdavanjaIsprave, jezik) SELECT z.sifVU, ?, s.prezStud, s.imeStud, s.OIB, s.JMBAG, s.JMBG, s.spol, "
				+ "s.datRodj, m.nazMjesto, d.nazDrzava, 'diploma', o.nazOrgJed, (SELECT MAX(x.nazMjesto) FROM orgJed j JOIN mjesto x "
				+ "ON x.oznDrzava = j.oznDrzava AND x.postOzn = j.postOzn WHERE j.sifOrgJed = z.sifVU), (SELECT MAX(n.nazSmjer) "
				+ "FROM zavrsetakStudijStudSmjer g JOIN nazSmjer n ON n.sifVU = g.sifVU AND n.sifSmjer = g.sifSmjer AND n.oznPadez = 'no' "
				+ "AND n.oznJezik = " + jezik + " WHERE g.JMBAG = z.JMBAG AND g.sifVU = z.sifVU AND g.paralelniStudij = z.paralelniStudij), "
				+ "z.datZavrsetakStudij, z.brDokum, z.datDokumZavStudij, 'hr' FROM zavrsetakStudijStud z JOIN stud s ON s.JMBAG = z.JMBAG "
				+ "LEFT JOIN mjesto m ON m.oznDrzava = s.oznDrzavaRodj AND m.postOzn = s.postOznRodj LEFT JOIN drzava d "
				+ "ON d.oznDrzava = s.oznDrzavaRodj LEFT JOIN nazOrgJed o ON o.sifOrgJed = z.sifVU AND o.oznPadez = 'no' AND o.oznJezik = "
				+ jezik + " WHERE z.sifVU = ? AND YEAR(z.datZavrsetakStudij) = ?", godina, sifVU, godina);
	}

	// ------------------------------------------------------------------ locking exam periods: later registrations, exemptions, forms, loads

	/** the registrations (ispit) of students who passed the course (oral grade with oznProlaz D) in the period, on later periods */
	private static final String BUDUCE_PRIJAVE = "FROM ispit i JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni AND o.oznProlaz = 'D' "
			+ "JOIN ispit b ON b.JMBAG = i.JMBAG AND b.sifPred = i.sifPred AND b.datumRok > i.datumRok "
			+ "LEFT JOIN rok r ON r.sifPred = b.sifPred AND r.datumRok = b.datumRok WHERE i.sifPred = ? AND i.datumRok = ?";

	/** whether a later registration can be deleted: it has no grade and its period is not locked */
	private static final String BRISANJE_MOGUCE = "b.sifOcjenaPismeni IS NULL AND b.sifOcjenaUsmeni IS NULL AND COALESCE(r.oznZakljuc, 'N') <> 'D'";

	/**
	 * getBuducePrijaveSProvjerom: the registrations on later periods of the students who passed the course in
	 * the period (all of them, or those of the session's buducaPrijavaTemp), each with whether it can be deleted
	 * (1: no grade on it and its period not locked, else 0 with the reason); the kind of period is not used
	 */
	public static ResultSet getBuducePrijaveSProvjerom(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok, Integer zaSve)
			throws SQLException {
		return query(c, "SELECT b.JMBAG, s.imeStud, s.prezStud, b.datumRok, b.sifPred, CAST(CASE WHEN " + BRISANJE_MOGUCE
				+ " THEN 1 ELSE 0 END AS SMALLINT), CASE WHEN COALESCE(r.oznZakljuc, 'N') = 'D' THEN 'Rok je zaklju\u010dan' "
				+ "WHEN b.sifOcjenaPismeni IS NOT NULL OR b.sifOcjenaUsmeni IS NOT NULL THEN 'Na prijavi je upisana ocjena' END "
				+ BUDUCE_PRIJAVE.replace("WHERE", "LEFT JOIN stud s ON s.JMBAG = b.JMBAG WHERE") + later(zaSve)
				+ " ORDER BY s.prezStud, s.imeStud, b.datumRok", sifPred, datumRok);
	}

	/** the students whose later registrations are looked at: all, or those the screen put in buducaPrijavaTemp */
	private static String later(Integer zaSve) {
		return zaSve != null && zaSve == 0 ? " AND i.JMBAG IN (SELECT JMBAG FROM buducaPrijavaTemp)" : "";
	}

	/** obrisiBuducePrijave: deletes the later registrations that getBuducePrijaveSProvjerom finds deletable */
	public static void obrisiBuducePrijave(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok, Integer zaSve, Integer brisanje)
			throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM ispit d WHERE EXISTS (SELECT 1 " + BUDUCE_PRIJAVE + later(zaSve) + " AND " + BRISANJE_MOGUCE
				+ " AND b.JMBAG = d.JMBAG AND b.sifPred = d.sifPred AND b.datumRok = d.datumRok)", sifPred, datumRok);
	}

	/**
	 * ubaciOslobodjenjePaliUzInfo: the students of the period with a passing written grade and a failing oral one
	 * are exempted from the written part (oslobDioIspit2, kind P, with the written grade, from today) in the
	 * academic year of the period, unless they already are (then a remark says so); answers them
	 */
	public static ResultSet ubaciOslobodjenjePaliUzInfo(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok)
			throws SQLException {
		String pali = "FROM ispit i JOIN ocjena p ON p.sifOcjena = i.sifOcjenaPismeni AND p.oznProlaz = 'D' "
				+ "JOIN ocjena u ON u.sifOcjena = i.sifOcjenaUsmeni AND u.oznProlaz <> 'D' WHERE i.sifPred = ? AND i.datumRok = ?";
		String postoji = "EXISTS (SELECT 1 FROM oslobDioIspit2 x WHERE x.sifVU = i.sifVU AND x.JMBAG = i.JMBAG AND x.akGodina = ? "
				+ "AND x.oznVrOslob = 'P' AND x.sifPred = i.sifPred)";
		Integer akGodina = getAktAkGodina(datumRok);
		ResultSet rs = query(c, "SELECT i.JMBAG, s.imeStud, s.prezStud, CAST(? AS SMALLINT), vratiLokalnuOcjenu(i.sifOcjenaPismeni, i.sifVU), "
				+ "COALESCE((SELECT MIN(x.datumAktiviranja) FROM oslobDioIspit2 x WHERE x.sifVU = i.sifVU AND x.JMBAG = i.JMBAG "
				+ "AND x.akGodina = ? AND x.oznVrOslob = 'P' AND x.sifPred = i.sifPred), CURRENT_DATE), CASE WHEN " + postoji
				+ " THEN 'Oslobo\u0111enje je ve\u0107 evidentirano' END " + pali.replace("WHERE", "LEFT JOIN stud s ON s.JMBAG = i.JMBAG WHERE")
				+ " ORDER BY s.prezStud, s.imeStud", akGodina, akGodina, akGodina, sifPred, datumRok);
		if (!columnsOnly(c)) run(c, "INSERT INTO oslobDioIspit2 (sifVU, JMBAG, akGodina, oznVrOslob, sifPred, sifOcjena, kratOcjenaZaVU, "
				+ "datumAktiviranja) SELECT i.sifVU, i.JMBAG, ?, 'P', i.sifPred, i.sifOcjenaPismeni, vratiLokalnuOcjenu(i.sifOcjenaPismeni, "
				+ "i.sifVU), CURRENT_DATE " + pali + " AND NOT " + postoji, akGodina, sifPred, datumRok, akGodina);
		return rs;
	}

	/**
	 * ispisPrijavnicePremaParametrima: 1 when the exam record is to be printed by the parameters of the print
	 * (its grade, the oral one or else the written one, passing; failing; failing at an exam before a committee,
	 * studIspitPov), else 0
	 */
	public static Integer ispisPrijavnicePremaParametrima(Connection c, String jmbag, Integer sifPred, Date datumRok, Integer prolazna,
			Integer neprolazna, Integer neprolaznaPov) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM ispit i JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) "
				+ "WHERE i.JMBAG = ? AND i.sifPred = ? AND i.datumRok = ? AND (o.oznProlaz = 'D' AND ? = 1 OR o.oznProlaz <> 'D' AND "
				+ "(NOT EXISTS (SELECT 1 FROM studIspitPov p WHERE p.JMBAG = i.JMBAG AND p.sifPred = i.sifPred AND p.datumRok = i.datumRok) "
				+ "AND ? = 1 OR EXISTS (SELECT 1 FROM studIspitPov p WHERE p.JMBAG = i.JMBAG AND p.sifPred = i.sifPred "
				+ "AND p.datumRok = i.datumRok) AND ? = 1))", jmbag, sifPred, datumRok, prolazna, neprolazna, neprolaznaPov) > 0 ? 1 : 0;
	}

	/** getZadnjaAkGodUpis: the last academic year, up to the period's, in which the student enrolled the course (upPred, upisGodine) */
	public static Integer getZadnjaAkGodUpis(Connection c, String jmbag, Integer sifPred, Date datumRok) throws SQLException {
		String godina = kept(c, "SELECT MAX(u.akGodina) FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod WHERE u.JMBAG = ? "
				+ "AND p.sifPred = ? AND u.akGodina <= ?", jmbag, String.valueOf(sifPred), String.valueOf(getAktAkGodina(datumRok)));
		return godina == null ? null : Integer.valueOf(godina);
	}

	/**
	 * getGodSmjerIspitNaDatumRok: the teaching year, the name of the element of study (smjer) and of its level
	 * (razStudij) of the student's enrolment at the institution in which the course was last enrolled up to the
	 * period (getZadnjaAkGodUpis); the last argument is not used
	 */
	public static ResultSet getGodSmjerIspitNaDatumRok(Connection c, Integer sifVU, String jmbag, Integer sifPred, Date datumRok,
			Integer x) throws SQLException {
		return query(c, "SELECT u.nastGodina, TRIM(s.nazSmjer), TRIM(r.nazRazStudij) FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod "
				+ "LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod LEFT JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer "
				+ "LEFT JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij WHERE u.sifVU = ? AND u.JMBAG = ? AND p.sifPred = ? "
				+ "AND u.akGodina <= ? ORDER BY u.akGodina DESC, u.nastGodina DESC, g.sifSmjer LIMIT 1", sifVU, jmbag, sifPred,
				getAktAkGodina(datumRok));
	}

	/**
	 * ispitTrebaUpdate: for an exam record loaded from XML, whether the student's registration (ispit) needs a
	 * change (1 when one of the values differs, else 0), whether it held no grade before (1, only a registration),
	 * its attempt and its values before; with no registration everything is NULL but the 0s
	 */
	public static ResultSet ispitTrebaUpdate(Connection c, String jmbag, Integer sifPred, Date datumRok, String oznDjelPismeni,
			Integer sifOcjenaPismeni, Integer sifOcjenaUsmeni, Date datumIspit, String oznDjelUsmeni) throws SQLException {
		String razlika = "COALESCE(TRIM(i.oznDjelPismeni), '') <> COALESCE(TRIM(?), '') OR COALESCE(i.sifOcjenaPismeni, -1) <> "
				+ "COALESCE(?, -1) OR COALESCE(i.sifOcjenaUsmeni, -1) <> COALESCE(?, -1) OR COALESCE(i.datumIspit, DATE '1900-01-01') "
				+ "<> COALESCE(?, DATE '1900-01-01') OR COALESCE(TRIM(i.oznDjelUsmeni), '') <> COALESCE(TRIM(?), '')";
		return query(c, "SELECT CAST(CASE WHEN i.JMBAG IS NOT NULL AND (" + razlika + ") THEN 1 ELSE 0 END AS SMALLINT), CAST(CASE WHEN "
				+ "i.sifOcjenaPismeni IS NULL AND i.sifOcjenaUsmeni IS NULL THEN 1 ELSE 0 END AS SMALLINT), i.rbrIzlaz, i.oznDjelPismeni, "
				+ "i.sifOcjenaPismeni, i.sifOcjenaUsmeni, i.datumIspit, i.oznDjelUsmeni FROM (VALUES (1)) x LEFT JOIN ispit i "
				+ "ON i.JMBAG = ? AND i.sifPred = ? AND i.datumRok = ?", oznDjelPismeni, sifOcjenaPismeni, sifOcjenaUsmeni, datumIspit,
				oznDjelUsmeni, jmbag, sifPred, datumRok);
	}

	/**
	 * prijaviStudenteNaRok: the students the screen marked (studPredZaIspitTemp.akcija P) with the course
	 * attended (sifStatUpPred 3) registered for the period (ispit, their next attempt); a student already
	 * registered, or with the course not attended, is not, with the reason (pogreska); answers how many were
	 * registered and how many not
	 */
	public static ResultSet prijaviStudenteNaRok(Connection c, Integer sifVU, Integer sifPred, Date datumRok, String oznVrstaRok)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("brojPrijavljenih", Types.SMALLINT, 5, 0);
		rs.addColumn("brojPogresaka", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		String oznaceni = "UPDATE studPredZaIspitTemp t SET pogreska = ? WHERE akcija = 'P' AND pogreska IS NULL AND sifPred = ? AND ";
		run(c, oznaceni + "COALESCE(sifStatUpPred, 0) <> 3", "Predmet nije u statusu 'odslu\u0161an'", sifPred);
		run(c, oznaceni + "EXISTS (SELECT 1 FROM ispit i WHERE i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred AND i.datumRok = ?)",
				"Student je ve\u0107 prijavljen na rok", sifPred, datumRok);
		run(c, "INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, rbrIzlaz) SELECT t.JMBAG, t.sifPred, ?, ?, ?, "
				+ "(SELECT COUNT(*) + 1 FROM ispit i WHERE i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred AND i.datumRok < ?) "
				+ "FROM studPredZaIspitTemp t WHERE t.akcija = 'P' AND t.pogreska IS NULL AND t.sifPred = ?",
				datumRok, oznVrstaRok, sifVU, datumRok, sifPred);
		rs.addRow(count(c, "SELECT COUNT(*) FROM studPredZaIspitTemp WHERE akcija = 'P' AND pogreska IS NULL AND sifPred = ?", sifPred),
				count(c, "SELECT COUNT(*) FROM studPredZaIspitTemp WHERE akcija = 'P' AND pogreska IS NOT NULL AND sifPred = ?", sifPred));
		return rs;
	}

	/** getStudPredZaIspitTemp: the students the screen marked (akcija P, argument 2) with their names and reasons */
	public static ResultSet getStudPredZaIspitTemp(Connection c, Integer vrsta) throws SQLException {
		return query(c, "SELECT t.JMBAG, TRIM(s.prezStud) || ' ' || TRIM(s.imeStud), t.pogreska FROM studPredZaIspitTemp t "
				+ "LEFT JOIN stud s ON s.JMBAG = t.JMBAG WHERE t.akcija = 'P' ORDER BY s.prezStud, s.imeStud");
	}

	// ------------------------------------------------------------------ year enrolment: semesters, index labels, study names, headings

	/**
	 * the courses of a year enrolment (upPred) on an index label of one of the study's semesters: those
	 * attended in the semester (rbrElUstNastSlusa), or in a later or earlier one of the same half of the year
	 */
	private static ResultSet upisaniPredmeti(Connection c, Integer sifUpGod, Integer semestar, String uvjet) throws SQLException {
		return query(c, "SELECT sifPred, rbrIzvedba, rbrKompIzvPred FROM upPred WHERE sifUpGod = ? AND MOD(rbrElUstNastSlusa, 2) = MOD(?, 2) "
				+ "AND " + uvjet + " ORDER BY rbrElUstNastSlusa, sifPred, rbrIzvedba, rbrKompIzvPred", sifUpGod, semestar, semestar);
	}

	/** the courses enrolled the first time (nacUpPred 1), not again */
	private static final String PRVI_PUT = "COALESCE(TRIM(nacUpPred), '1') = '1' AND ";

	/** getRedUpPred: the compulsory courses enrolled the first time in the semester (no group of electives) */
	public static ResultSet getRedUpPred(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, PRVI_PUT + "rbrElUstNastSlusa = ? AND sifIzbGrupa IS NULL");
	}

	/** getIzbUpPred: the electives (with a group of electives) enrolled the first time in the semester */
	public static ResultSet getIzbUpPred(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, PRVI_PUT + "rbrElUstNastSlusa = ? AND sifIzbGrupa IS NOT NULL");
	}

	/** getPonUpPred: the courses enrolled again (nacUpPred other than 1) */
	public static ResultSet getPonUpPred(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, "COALESCE(TRIM(nacUpPred), '1') <> '1' AND CAST(? AS INTEGER) IS NOT NULL");
	}

	/** getUpPredVise: the courses of a higher semester enrolled the first time */
	public static ResultSet getUpPredVise(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, PRVI_PUT + "rbrElUstNastSlusa > ?");
	}

	/** getUpPredRaz: the courses of a lower semester enrolled the first time (the difference) */
	public static ResultSet getUpPredRaz(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, PRVI_PUT + "rbrElUstNastSlusa < ?");
	}

	/** getObvPred: the courses of the teaching programme of an element of study for the year and unit of enrolment (nasProgPred) */
	public static ResultSet getObvPred(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, Integer rbrElUstNastUpis)
			throws SQLException {
		return query(c, "SELECT p.sifPred, COALESCE(p.rbrIzvedba, 1), COALESCE(p.rbrKompIzvPred, 1) FROM nasProgPred p JOIN nasProgSmjer n "
				+ "ON n.sifNasProgSmjer = p.sifNasProgSmjer WHERE n.sifVU = ? AND n.sifSmjer = ? AND n.akGodina = ? AND n.rbrElUstNastUpis = ? "
				+ "ORDER BY p.rbrIspis, p.sifPred", sifVU, sifSmjer, akGodina, rbrElUstNastUpis);
	}

	/**
	 * the elements of study of a year enrolment (upGodSmjer), each a chain (rbrLanca) of the element and the
	 * elements above it (smjer.sifNadSmjer), the top one first, with names and kinds (tipSmjer)
	 */
	private static ResultSet smjeroviUpisa(Connection c, Object sifUpGod) throws SQLException {
		return query(c, "WITH RECURSIVE lanac (sifVU, sifSmjer, rbrLanca, dubina) AS (SELECT g.sifVU, g.sifSmjer, (SELECT COUNT(*) "
				+ "FROM upGodSmjer x WHERE x.sifUpGod = g.sifUpGod AND x.sifSmjer <= g.sifSmjer), 0 FROM upGodSmjer g WHERE g.sifUpGod = ? "
				+ "UNION ALL SELECT s.sifVU, s.sifNadSmjer, l.rbrLanca, l.dubina + 1 FROM lanac l JOIN smjer s ON s.sifVU = l.sifVU "
				+ "AND s.sifSmjer = l.sifSmjer WHERE s.sifNadSmjer IS NOT NULL AND s.sifNadSmjer <> s.sifSmjer AND l.dubina < 20) "
				+ "SELECT l.sifSmjer, TRIM(s.nazSmjer), s.sifTipSmjer, TRIM(t.nazTipSmjer), CAST(l.rbrLanca AS SMALLINT), "
				+ "CAST((SELECT MAX(m.dubina) FROM lanac m WHERE m.rbrLanca = l.rbrLanca) - l.dubina + 1 AS SMALLINT) FROM lanac l "
				+ "JOIN smjer s ON s.sifVU = l.sifVU AND s.sifSmjer = l.sifSmjer LEFT JOIN tipSmjer t ON t.sifTipSmjer = s.sifTipSmjer "
				+ "ORDER BY 5, 6", sifUpGod);
	}

	/** getSviSmjeroviStudZaSifUpGod: the elements of study of the year enrolment, in chains (smjeroviUpisa) */
	public static ResultSet getSviSmjeroviStudZaSifUpGod(Connection c, Integer sifUpGod) throws SQLException {
		return smjeroviUpisa(c, sifUpGod);
	}

	/** getSviSmjeroviStud: the elements of study of the student's last year enrolment in the study at the institution, in chains */
	public static ResultSet getSviSmjeroviStud(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		return smjeroviUpisa(c, kept(c, "SELECT MAX(z.sifUpGod) FROM upisGodine z WHERE z.JMBAG = ? AND z.sifVU = ? "
				+ "AND COALESCE(z.paralelniStudij, '') = COALESCE(?, '') AND z.akGodina = (SELECT MAX(y.akGodina) FROM upisGodine y "
				+ "WHERE y.JMBAG = z.JMBAG AND y.sifVU = z.sifVU AND COALESCE(y.paralelniStudij, '') = COALESCE(z.paralelniStudij, ''))",
				jmbag, sifVU, paralelniStudij));
	}

	/** getZaglOrgJed: the heading of a unit's documents: the unit above it (orgJed.sifNadOrgJed), then the unit, with their names */
	public static ResultSet getZaglOrgJed(Connection c, Integer sifOrgJed) throws SQLException {
		return query(c, "SELECT o.sifOrgJed, TRIM(COALESCE((SELECT MIN(n.nazOrgJed) FROM nazOrgJed n WHERE n.sifOrgJed = o.sifOrgJed "
				+ "AND n.oznPadez = 'no' AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D')), o.nazOrgJed)) FROM orgJed o "
				+ "WHERE o.sifOrgJed = ? OR o.sifOrgJed = (SELECT sifNadOrgJed FROM orgJed WHERE sifOrgJed = ? AND sifNadOrgJed <> sifOrgJed) "
				+ "ORDER BY CASE WHEN o.sifOrgJed = ? THEN 1 ELSE 0 END", sifOrgJed, sifOrgJed, sifOrgJed);
	}

	/** podaciPredZaIndeks: a course's name, ECTS credits (of its component, else of its delivery) and short name, for its index label */
	public static ResultSet podaciPredZaIndeks(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred) throws SQLException {
		return query(c, "SELECT TRIM(p.nazPred), COALESCE(k.ECTSBod, i.ECTSBod), TRIM(p.kratPred) FROM pred p LEFT JOIN izvPred i "
				+ "ON i.sifPred = p.sifPred AND i.rbrIzvedba = ? LEFT JOIN kompIzvPred k ON k.sifPred = p.sifPred AND k.rbrIzvedba = ? "
				+ "AND k.rbrKompIzvPred = ? WHERE p.sifPred = ?", rbrIzvedba, rbrIzvedba, rbrKompIzvPred, sifPred);
	}

	// ------------------------------------------------------------------ student screens: place of birth, employment, responsibility, break, tuition, e-sealed certificates

	/** _3mjestoRodjenjaStud: the lock of a student's place of birth, the student (stud); answers how many rows carry the key */
	public static int _3mjestoRodjenjaStud(Connection c, String jmbag) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM stud WHERE JMBAG = ?", jmbag);
	}

	/** promijeniGodinuZaposlenjaStud: the year from which the student is employed at the institution (zaposlenjeStudPDS) changed; the status and the year to are not used */
	public static void promijeniGodinuZaposlenjaStud(Connection c, Integer sifUstanova, String jmbag, String statOsobaUst, String godinaOd,
			String novaGodinaOd, String godinaDo) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE zaposlenjeStudPDS SET godinaOd = ? WHERE sifUstanova = ? AND JMBAG = ? AND COALESCE(TRIM(godinaOd), '') = "
				+ "COALESCE(TRIM(?), '')", novaGodinaOd, sifUstanova, jmbag, godinaOd);
	}

	/**
	 * preuzmiNadleznostStud: the institution takes over the responsibility for the student (stud.sifVU), which it
	 * may only for a student without OIB and JMBG with no study at the institution responsible now that is still
	 * active (studStudijVU without a reason its right ended); else the server's message refuses it (-746)
	 */
	public static void preuzmiNadleznostStud(Connection c, Integer sifVU, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		if (count(c, "SELECT COUNT(*) FROM stud s WHERE s.JMBAG = ? AND (TRIM(s.OIB) <> '' OR TRIM(s.JMBG) <> '' OR EXISTS (SELECT 1 "
				+ "FROM studStudijVU v WHERE v.JMBAG = s.JMBAG AND v.sifVU = s.sifVU AND v.razlogPrestanakPrava IS NULL))", jmbag) > 0)
			throw new SQLException("Preuzimanje nadle\u017enosti mogu\u0107e je samo za studente bez OIB-a i JMBG-a, za koje na trenutno "
					+ "nadle\u017enom VU ne postoji aktivan studij.", "IX000", -746);
		run(c, "UPDATE stud SET sifVU = ? WHERE JMBAG = ?", sifVU, jmbag);
	}

	/**
	 * setStatUpPredZaPrekidZaSvePredmete: the right to a signature (pravoNaPotpis, D or N) of all the course
	 * components the student attends in the semester of the year in the study (upPredParalelniStudij)
	 */
	public static void setStatUpPredZaPrekidZaSvePredmete(Connection c, String jmbag, Integer sifVU, String paralelniStudij, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNastSlusa, String pravoNaPotpis) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE upPredParalelniStudij SET pravoNaPotpis = ? WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? AND akGodina = ? "
				+ "AND oznElUstNast = ? AND rbrElUstNastSlusa = ?", pravoNaPotpis, jmbag, sifVU, paralelniStudij, akGodina, oznElUstNast,
				rbrElUstNastSlusa);
	}

	/**
	 * dohvatiInfoZaUplatu: the data for paying a tuition record (evidSkolarina) from the institution's payment
	 * data (infoZaUplatu) of the enrolment's element of study, else of the institution: the account, the model,
	 * the reference (its template with JMBAG replaced by the student's, else the JMBAG), the purpose code, the
	 * description (its template, else "Školarina", with the academic year) and whether the student's web shows them
	 */
	public static ResultSet dohvatiInfoZaUplatu(Connection c, Integer sifTran) throws SQLException {
		return query(c, "SELECT i.brojRacun, i.model, REPLACE(COALESCE(TRIM(i.predlozakPozivNaBroj), 'JMBAG'), 'JMBAG', TRIM(e.JMBAG)), "
				+ "i.sifNamjena, COALESCE(TRIM(i.predlozakSvrha), '\u0160kolarina') || ' ' || e.akGodina || './' || (e.akGodina + 1) || '.', "
				+ "i.prikazStudomat FROM evidSkolarina e LEFT JOIN infoZaUplatu i ON i.sifInfoZaUplatu = (SELECT MIN(x.sifInfoZaUplatu) "
				+ "FROM infoZaUplatu x WHERE x.sifVU = e.sifVU AND (x.sifSmjer IS NULL OR x.sifSmjer IN (SELECT g.sifSmjer FROM upGodSmjer g "
				+ "WHERE g.sifUpGod = e.sifUpGod)) AND x.sifSmjer IS NOT DISTINCT FROM (SELECT MAX(y.sifSmjer) FROM infoZaUplatu y "
				+ "WHERE y.sifVU = e.sifVU AND y.sifSmjer IN (SELECT g.sifSmjer FROM upGodSmjer g WHERE g.sifUpGod = e.sifUpGod))) "
				+ "WHERE e.sifTran = ?", sifTran);
	}

	/**
	 * ispisPodaciStanjeSkolarine: the student's tuition in the study at the institution now, a line for each
	 * academic and teaching year of its records (evidSkolarina) with what was charged, paid and the balance
	 * in euro (as saldoStudentaUzEuro reckons), and the whole balance last
	 */
	public static ResultSet ispisPodaciStanjeSkolarine(Connection c, String jmbag, Integer sifVU, String paralelniStudij) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("tekst1", Types.VARCHAR, 255, 0);
		rs.addColumn("tekst2", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		String vu = String.valueOf(sifVU);
		ResultSet godine = query(c, "SELECT DISTINCT akGodina, nastGodina FROM evidSkolarina WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
				+ "ORDER BY 1, 2", jmbag, sifVU, paralelniStudij);
		while (godine.next()) {
			String ak = godine.getString(1), nast = godine.getString(2);
			rs.addRow("Ak. godina " + ak + "./" + (Integer.parseInt(ak) + 1) + ". (" + nast + ". godina):", "zadu\u017eeno "
					+ dugovanjeGodStudijUzEuro(c, vu, jmbag, ak, nast, paralelniStudij, "eur") + ", upla\u0107eno "
					+ potrazivanjeGodStudijUzEuro(c, vu, jmbag, ak, nast, paralelniStudij, "eur") + ", saldo "
					+ saldoStudentaUzEuro(c, vu, jmbag, ak, nast, paralelniStudij, "eur") + " EUR");
		}
		rs.addRow("Ukupni saldo:", saldoStudentaUzEuro(c, vu, jmbag, null, null, paralelniStudij, "eur") + " EUR");
		return rs;
	}

	/**
	 * evidZahtjevIzdavanjeEPotvrda: a request for a certificate with the electronic seal (zahtjevIzdavanjeEPotvrda,
	 * the next number, status 1), with the student's last academic year of the study (upisGodine), the source of
	 * the request (2 the student office, 3 the postgraduate one), whether it is a trial, the language, the texts,
	 * the student's e-mail (studVU) and the time it was posted
	 */
	public static void evidZahtjevIzdavanjeEPotvrda(Connection c, Integer izvor, String probna, String jmbag, Integer sifVU,
			String paralelniStudij, Integer sifPotvrda, String oznJezik, String oznJezikPoruka, String ispisNepolozPredmeta,
			String ispisPotvrdaBezPristojbe, String dopunskiTekst, String vrijeme) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO zahtjevIzdavanjeEPotvrda (idZahtjev, JMBAG, akGodina, oznJezik, oznJezikPoruka, paralelniStudij, sifPotvrda, "
				+ "sifStatusZahtjevEPotvrda, sifVU, emailPrimatelj, ispisNepolozPredmeta, ispisPotvrdaBezPristojbe, izvorZahtjev, probnaPotvrda, "
				+ "vrijemePostavljanjeZahtjev, dopunskiTekst) SELECT COALESCE((SELECT MAX(idZahtjev) FROM zahtjevIzdavanjeEPotvrda), 0) + 1, ?, "
				+ "(SELECT MAX(akGodina) FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?), ?, ?, ?, ?, 1, ?, "
				+ "(SELECT MAX(eMailStud) FROM studVU WHERE JMBAG = ? AND sifVU = ?), ?, ?, ?, ?, ?, ?",
				jmbag, jmbag, sifVU, paralelniStudij, oznJezik, oznJezikPoruka, paralelniStudij, sifPotvrda, sifVU, jmbag, sifVU,
				ispisNepolozPredmeta, ispisPotvrdaBezPristojbe, String.valueOf(izvor), probna,
				new java.sql.Timestamp(parse("dd.MM.yyyy HH:mm:ss", vrijeme.trim())), dopunskiTekst);
	}

	/**
	 * getUpisniPodaciNaJeziku: what getUpisniPodaci gives, with the units of teaching named in the language
	 * (nazElUstNast, else their own name) and their counts as text, as the certificate's data read them
	 */
	public static ResultSet getUpisniPodaciNaJeziku(Connection c, String jmbag, Integer sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		String naziv = "COALESCE((SELECT MAX(n.nazElUstNast) FROM nazElUstNast n WHERE n.oznElUstNast = e.oznElUstNast AND n.oznJezik = ?), "
				+ "e.nazElUstNast)";
		return query(c, "SELECT s.nacinIzvedbe, u.akGodina, u.akGodina + 1, u.nastGodina, CAST(s.trajeElUstNast AS VARCHAR), " + naziv + ", "
				+ "CAST(COALESCE((SELECT MAX(p.rbrElUstNastUpis) FROM upisGodineRbrElUstNastPDS p WHERE p.sifUpGod = u.sifUpGod), "
				+ "u.nastGodina * e.brojElAkGod) AS VARCHAR), " + naziv + " FROM upisGodine u LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "LEFT JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer LEFT JOIN elUstNast e ON e.oznElUstNast = s.oznElUstNast "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? ORDER BY u.akGodina DESC, u.nastGodina DESC, g.sifSmjer LIMIT 1",
				oznJezik, oznJezik, jmbag, sifVU, paralelniStudij);
	}

	// ------------------------------------------------------------------ exam schedules and results: notices, committee documents, publishing, pass rate

	/** genRokObavijestRbr: the number of a new notice of the exam period (rokObavijest), one above its last; the kind is not used */
	public static Integer genRokObavijestRbr(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		return count(c, "SELECT COALESCE(MAX(rbrObavijest), 0) + 1 FROM rokObavijest WHERE sifPred = ? AND datumRok = ?", sifPred, datumRok);
	}

	/**
	 * VUIspitGrupa: the institution of an exam group (ispitGrupa.sifVU); NULL for no group, as when H2 prepares a
	 * call that takes it as an argument
	 */
	public static Integer VUIspitGrupa(Connection c, Integer sifIspitGrupa) throws SQLException {
		if (sifIspitGrupa == null) return null;
		String sifVU = kept(c, "SELECT sifVU FROM ispitGrupa WHERE sifIspitGrupa = ?", String.valueOf(sifIspitGrupa));
		return sifVU == null ? null : Integer.valueOf(sifVU);
	}

	/**
	 * vrDokumNaDan: how the institution describes a kind of document on the day (vrDokumVU, the one valid from
	 * the latest date up to the day): the prefix of its number, its basis and the duty that signs it
	 */
	public static ResultSet vrDokumNaDan(Connection c, Integer sifVU, Integer sifVrDokum, Date datum) throws SQLException {
		return query(c, "SELECT predBrojVrDokum, temeljVrDokum, sifDuznost1 FROM vrDokumVU WHERE sifVU = ? AND sifVrDokum = ? "
				+ "AND (datumOd IS NULL OR datumOd <= ?) ORDER BY datumOd DESC NULLS LAST LIMIT 1", sifVU, sifVrDokum, datum);
	}

	/**
	 * mozeObjavaRezultatPismeni: whether the written results of the course's period may be published (1), else 0
	 * with the reason: the period is locked, or none of its records has a written grade
	 */
	public static ResultSet mozeObjavaRezultatPismeni(Connection c, Integer sifPred, Date datumRok) throws SQLException {
		return query(c, "SELECT CASE WHEN COALESCE(r.oznZakljuc, 'N') = 'D' OR NOT EXISTS (SELECT 1 FROM ispit i WHERE i.sifPred = r.sifPred "
				+ "AND i.datumRok = r.datumRok AND i.sifOcjenaPismeni IS NOT NULL) THEN 0 ELSE 1 END, CASE WHEN COALESCE(r.oznZakljuc, 'N') = 'D' "
				+ "THEN 'ispitni rok je zaklju\u010dan' WHEN NOT EXISTS (SELECT 1 FROM ispit i WHERE i.sifPred = r.sifPred AND i.datumRok = "
				+ "r.datumRok AND i.sifOcjenaPismeni IS NOT NULL) THEN 'nije upisana niti jedna ocjena pismenog' END FROM (VALUES (1)) x "
				+ "LEFT JOIN rok r ON r.sifPred = ? AND r.datumRok = ?", sifPred, datumRok);
	}

	/** updObjavRezultatPismeni: the written results of the course's period published (rok.objavRezultatPismeni D) */
	public static void updObjavRezultatPismeni(Connection c, Integer sifPred, Date datumRok) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE rok SET objavRezultatPismeni = 'D' WHERE sifPred = ? AND datumRok = ?", sifPred, datumRok);
	}

	/**
	 * getProsjekProlaznost: of the period's exam records with a grade (the oral one, else the written one), the
	 * share that passed in per cent and the average of the passing grades in the institution's grading where
	 * they are numbers (vratiLokalnuOcjenu); the kind is not used
	 */
	public static ResultSet getProsjekProlaznost(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		String lokalna = "TRIM(vratiLokalnuOcjenu(o.sifOcjena, i.sifVU))";
		return query(c, "SELECT CAST(ROUND(100.0 * SUM(CASE WHEN o.oznProlaz = 'D' THEN 1 ELSE 0 END) / NULLIF(COUNT(*), 0)) AS INTEGER), "
				+ "AVG(CASE WHEN o.oznProlaz = 'D' AND REGEXP_LIKE(" + lokalna + ", '^[0-9]+$') THEN CAST(" + lokalna + " AS DECIMAL(6, 3)) END) "
				+ "FROM ispit i JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) WHERE i.sifPred = ? AND i.datumRok = ?",
				sifPred, datumRok);
	}

	/**
	 * the exam obligations of the students registered for the courses of an exam group's period (predIspitGrupa,
	 * ispit) on a day: each term of a written or oral exam they are placed in that day (studRaspPismeni and
	 * terminPismeni, studRaspUsmeni and terminUsmeni: o), with the student's own term in the group (u) where
	 * there is one; all students (S), else those not placed in the group
	 */
	private static final String OBVEZE_NA_DAN = "WITH obveze (JMBAG, sifPred, sifIspitGrupa, sifTermin, datumIspit, satOd, satDo, sifDvorana, "
			+ "opis, vrsta) AS (SELECT s.JMBAG, s.sifPred, t.sifIspitGrupa, t.sifTerminPismeni, t.datumIspit, t.satIspitOd, t.satIspitDo, "
			+ "t.sifDvorana, t.opisMjestoPismeni, 'Pismeni' FROM studRaspPismeni s JOIN terminPismeni t ON t.sifTerminPismeni = s.sifTerminPismeni "
			+ "UNION ALL SELECT s.JMBAG, s.sifPred, t.sifIspitGrupa, t.sifTerminUsmeni, t.datumIspit, t.satIspitOd, NULL, t.sifDvorana, "
			+ "t.opisMjestoUsmeni, 'Usmeni' FROM studRaspUsmeni s JOIN terminUsmeni t ON t.sifTerminUsmeni = s.sifTerminUsmeni), "
			+ "studenti AS (SELECT DISTINCT i.JMBAG, i.sifPred FROM predIspitGrupa p JOIN ispit i ON i.sifPred = p.sifPred "
			+ "AND i.datumRok = p.datumRok WHERE p.sifIspitGrupa = ?) ";

	/** a time of a term (text such as 09:00) as a time of day */
	private static String vrijeme(String stupac) {
		return "CAST(CASE WHEN TRIM(" + stupac + ") <> '' THEN CAST('1970-01-01 ' || TRIM(" + stupac + ") AS TIMESTAMP) END AS TIMESTAMP)";
	}

	/** ispitneObvezeNaDan: the exam obligations on the day of the students of an exam group (OBVEZE_NA_DAN), each with its course and times */
	public static ResultSet ispitneObvezeNaDan(Connection c, Integer sifIspitGrupa, Date datum, String grupa) throws SQLException {
		return query(c, OBVEZE_NA_DAN + "SELECT st.JMBAG, s.imeStud, s.prezStud, st.sifPred, pu.nazPred, u.sifTermin, u.datumIspit, "
				+ vrijeme("u.satOd") + ", " + vrijeme("u.satDo") + ", d.oznDvorana, u.opis, o.vrsta, o.sifPred, po.nazPred, " + vrijeme("o.satOd")
				+ ", " + vrijeme("o.satDo") + " FROM studenti st JOIN stud s ON s.JMBAG = st.JMBAG LEFT JOIN obveze u ON u.JMBAG = st.JMBAG "
				+ "AND u.sifPred = st.sifPred AND u.sifIspitGrupa = ? JOIN obveze o ON o.JMBAG = st.JMBAG AND o.datumIspit = ? "
				+ "LEFT JOIN pred pu ON pu.sifPred = st.sifPred LEFT JOIN pred po ON po.sifPred = o.sifPred LEFT JOIN dvorana d "
				+ "ON d.sifDvorana = u.sifDvorana WHERE (TRIM(?) = 'S' OR u.sifTermin IS NULL) ORDER BY st.sifPred, u.sifTermin, s.prezStud, "
				+ "s.imeStud, o.satOd", sifIspitGrupa, sifIspitGrupa, datum, grupa);
	}

	/** ispitneObvezeNaDanRaspSumarno: the obligations of ispitneObvezeNaDan counted by the group's course, kind, course and times */
	public static ResultSet ispitneObvezeNaDanRaspSumarno(Connection c, Integer sifIspitGrupa, Date datum, String grupa) throws SQLException {
		return query(c, OBVEZE_NA_DAN + "SELECT st.sifPred, o.vrsta, o.sifPred, po.nazPred, " + vrijeme("o.satOd") + ", " + vrijeme("o.satDo")
				+ ", COUNT(DISTINCT st.JMBAG) FROM studenti st LEFT JOIN obveze u ON u.JMBAG = st.JMBAG AND u.sifPred = st.sifPred "
				+ "AND u.sifIspitGrupa = ? JOIN obveze o ON o.JMBAG = st.JMBAG AND o.datumIspit = ? LEFT JOIN pred po ON po.sifPred = o.sifPred "
				+ "WHERE (TRIM(?) = 'S' OR u.sifTermin IS NULL) GROUP BY st.sifPred, o.vrsta, o.sifPred, po.nazPred, o.satOd, o.satDo "
				+ "ORDER BY 1, 5, 3", sifIspitGrupa, sifIspitGrupa, datum, grupa);
	}

	// ------------------------------------------------------------------ the electronic identity of the staff

	/**
	 * provjeriMozeBrisanjeObrisiEIDjelatnik: a request to delete the person's electronic identity at the institution:
	 * where the same AAI login is also a student's (studVU), only the person's AAI data here are deleted (osobaUst,
	 * its status N; status 1); where it is the person's at another institution (osobaUst, status 2, with that
	 * institution) or nowhere else (status 0), the deletion is requested in the directory (virtualIDstatus B)
	 */
	public static ResultSet provjeriMozeBrisanjeObrisiEIDjelatnik(Connection c, String oznOsoba, Integer sifUstanova, String oznaka)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("status", Types.INTEGER, 10, 0);
		rs.addColumn("sifVU", Types.INTEGER, 10, 0);
		rs.addColumn("nazVU", Types.VARCHAR, 150, 0);
		if (columnsOnly(c)) return rs;
		if (count(c, "SELECT COUNT(*) FROM studVU WHERE AAIkorisnickaOznaka = ?", oznaka) > 0) {
			run(c, "UPDATE osobaUst SET AAIkorisnickaOznaka = NULL, AAIuid = NULL, emailOsobaUst = NULL, virtualIDstatus = 'N' "
					+ "WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova);
			rs.addRow(1, null, null);
			return rs;
		}
		run(c, "UPDATE osobaUst SET virtualIDstatus = 'B' WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova);
		ResultSet drugi = query(c, "SELECT x.sifVU, " + NAZ_VU + " FROM (SELECT sifUstanova sifVU FROM osobaUst WHERE AAIkorisnickaOznaka = ? "
				+ "AND sifUstanova <> ?) x ORDER BY x.sifVU", oznaka, sifUstanova);
		if (drugi.next()) rs.addRow(2, drugi.getInt(1), drugi.getString(2));
		else rs.addRow(0, null, null);
		return rs;
	}

	/**
	 * osvjeziPodatkeAAIDjelatnik: a request to update in the directory the data of the person's electronic identity
	 * at the institution, recorded with the login and the time (osobaUstZahtjevAAI, a table of the stand-in's own,
	 * kind A, the latest request of each person); the data themselves are those the screen shows
	 */
	public static void osvjeziPodatkeAAIDjelatnik(Connection c, String oznOsoba, String oznaka, String ulicaBr, String oznDrzava,
			String postOzn, String nazMjesto, String email, Integer sifZvanje, String nazZvanje, Integer sifUstanova, String nazOrgJed,
			Integer sifStrSprema) throws SQLException {
		if (columnsOnly(c)) return;
		zahtjevAAIDjelatnik(c, oznOsoba, sifUstanova, "A", null);
	}

	/**
	 * zahtjevZaPostavljanjeLozinkeDjelatnik: a request to set the person's password in the AAI directory, recorded
	 * with the person's AAI login at the institution (osobaUstZahtjevAAI, kind L)
	 */
	public static void zahtjevZaPostavljanjeLozinkeDjelatnik(Connection c, String oznOsoba, Integer sifUstanova, String lozinka)
			throws SQLException {
		if (columnsOnly(c)) return;
		zahtjevAAIDjelatnik(c, oznOsoba, sifUstanova, "L", lozinka);
	}

	private static void zahtjevAAIDjelatnik(Connection c, String oznOsoba, Integer sifUstanova, String vrsta, String lozinka)
			throws SQLException {
		run(c, "MERGE INTO osobaUstZahtjevAAI (oznOsoba, sifUstanova, vrstaZahtjev, AAIkorisnickaOznaka, lozinka, vrijemeZahtjev) "
				+ "KEY (oznOsoba, sifUstanova, vrstaZahtjev) SELECT oznOsoba, sifUstanova, ?, AAIkorisnickaOznaka, ?, LOCALTIMESTAMP(0) "
				+ "FROM osobaUst WHERE oznOsoba = ? AND sifUstanova = ?", vrsta, lozinka, oznOsoba, sifUstanova);
	}

	/**
	 * srediAAIPovezanostiOu: the affiliation (the kind given) of an AAI login taken over from another institution
	 * recorded at the institution (AAIPovezanost), the primary one where the login has none there yet; the data
	 * of the student or person themselves the screen writes into its row
	 */
	public static void srediAAIPovezanostiOu(Connection c, String uid, String oznaka, String email, String oznDrzava, String postOzn,
			String ulicaBr, String status, String jmbag, String oznOsoba, Integer sifVrPovezanost, Integer sifVU, Integer dodaj)
			throws SQLException {
		if (columnsOnly(c) || oznaka == null) return;
		run(c, "INSERT INTO AAIPovezanost (sifVU, sifVrPovezanost, AAIkorisnickaOznaka, temeljnaPovezanost) SELECT ?, ?, ?, "
				+ "CASE WHEN EXISTS (SELECT 1 FROM AAIPovezanost WHERE sifVU = ? AND AAIkorisnickaOznaka = ? AND temeljnaPovezanost = 'D') "
				+ "THEN 'N' ELSE 'D' END WHERE NOT EXISTS (SELECT 1 FROM AAIPovezanost WHERE sifVU = ? AND AAIkorisnickaOznaka = ? "
				+ "AND sifVrPovezanost = ?)", sifVU, sifVrPovezanost, oznaka, sifVU, oznaka, sifVU, oznaka, sifVrPovezanost);
	}

	// ------------------------------------------------------------------ year enrolment: the study, committee exams, earned ECTS, change of element

	/**
	 * ponudiParalelniStudijZaUpGod: the student's study at the institution that a new year enrolment continues
	 * (studStudijVU whose rights have not ended, the main one first); for a student without a study there N, else
	 * the first parallel study (1 to 9) not yet used
	 */
	public static ResultSet ponudiParalelniStudijZaUpGod(Connection c, String sifVU, String jmbag) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("paralelniStudij", Types.CHAR, 1, 0);
		if (columnsOnly(c)) return rs;
		String studij = kept(c, "SELECT paralelniStudij FROM studStudijVU WHERE sifVU = ? AND JMBAG = ? AND razlogPrestanakPrava IS NULL "
				+ "ORDER BY CASE WHEN oznGlavniStudij = 'D' THEN 0 ELSE 1 END, paralelniStudij LIMIT 1", sifVU, jmbag);
		for (String p : "N123456789".split("")) {
			if (studij == null && count(c, "SELECT COUNT(*) FROM studStudijVU WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ?",
					sifVU, jmbag, p) == 0) studij = p;
		}
		rs.addRow(studij);
		return rs;
	}

	/** ponudiParalelniStudijZaUpGodStudMrezaUni: the study a network student's year enrolment continues, as ponudiParalelniStudijZaUpGod */
	public static ResultSet ponudiParalelniStudijZaUpGodStudMrezaUni(Connection c, String sifVU, String jmbag, String akGodina)
			throws SQLException {
		return ponudiParalelniStudijZaUpGod(c, sifVU, jmbag);
	}

	/**
	 * ponudiUpisGodineStudMrezaUni: what a network student's year enrolment in the year given offers, as ponudiUpisGodine
	 * without the academic year, as a guest
	 */
	public static ResultSet ponudiUpisGodineStudMrezaUni(Connection c, String sifVU, String jmbag, String paralelniStudij, String akGodina)
			throws SQLException {
		ResultSet ponuda = ponudiUpisGodine(c, sifVU, jmbag, paralelniStudij);
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 2; i <= 10; i++) rs.addColumn(ponuda.getMetaData().getColumnName(i), ponuda.getMetaData().getColumnType(i), 10, 0);
		if (ponuda.next()) {
			Object[] row = new Object[9];
			for (int i = 2; i <= 10; i++) row[i - 2] = ponuda.getObject(i);
			row[4] = "D";
			rs.addRow(row);
		}
		return rs;
	}

	/**
	 * the student's courses of the study (upPred of its enrolments) in the status given, with their latest committee
	 * exam (studIspitPov) whose rule (elemPraviloIspitPov) takes the action given and, for status 11, has no grade yet
	 */
	private static ResultSet predPovjerenstvo(Connection c, String sifVU, String jmbag, String paralelniStudij, int status, String akcija)
			throws SQLException {
		return query(c, "SELECT DISTINCT p.sifPred, TRIM(q.nazPred), s.datumRok FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod "
				+ "JOIN pred q ON q.sifPred = p.sifPred JOIN studIspitPov s ON s.JMBAG = u.JMBAG AND s.sifPred = p.sifPred "
				+ "JOIN elemPraviloIspitPov e ON e.sifElemPraviloIspitPov = s.sifElemPraviloIspitPov LEFT JOIN ispit i ON i.JMBAG = s.JMBAG "
				+ "AND i.sifPred = s.sifPred AND i.datumRok = s.datumRok WHERE u.sifVU = ? AND u.JMBAG = ? AND u.paralelniStudij = ? "
				+ "AND p.sifStatUpPred = ? AND TRIM(e.oznAkcija) LIKE ? AND (? = 12 OR COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) IS NULL) "
				+ "AND s.datumRok = (SELECT MAX(z.datumRok) FROM studIspitPov z WHERE z.JMBAG = s.JMBAG AND z.sifPred = s.sifPred) ORDER BY 1",
				sifVU, jmbag, paralelniStudij, status, akcija, status);
	}

	/** listaUpPredUStatusu11SAkcijomIspis: the courses awaiting a committee exam (status 11) whose failure ends the study (action 2) */
	public static ResultSet listaUpPredUStatusu11SAkcijomIspis(Connection c, String sifVU, String jmbag, String paralelniStudij)
			throws SQLException {
		return predPovjerenstvo(c, sifVU, jmbag, paralelniStudij, 11, "2");
	}

	/** listaUpPredUStatusu11SAkcijomUpisPredPonovo: the courses awaiting a committee exam (status 11) whose failure enrols them again (action 1) */
	public static ResultSet listaUpPredUStatusu11SAkcijomUpisPredPonovo(Connection c, String sifVU, String jmbag, String paralelniStudij)
			throws SQLException {
		return predPovjerenstvo(c, sifVU, jmbag, paralelniStudij, 11, "1");
	}

	/** listaUpPredUStatusu12: the courses past the committee exams allowed (status 12), with their last committee exam */
	public static ResultSet listaUpPredUStatusu12(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		return predPovjerenstvo(c, sifVU, jmbag, paralelniStudij, 12, "%");
	}

	/**
	 * prviUpisGodineNaVUModelPreduvjeti: 1 for a student without a year enrolment at the institution yet where the
	 * institution runs an element of study enrolled by prerequisites (smjer.modelStudij 2), else 0
	 */
	public static int prviUpisGodineNaVUModelPreduvjeti(Connection c, String sifVU, String jmbag) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM smjer WHERE sifVU = ? AND TRIM(modelStudij) = '2' AND NOT EXISTS (SELECT 1 FROM upisGodine "
				+ "WHERE sifVU = smjer.sifVU AND JMBAG = ?)", sifVU, jmbag) > 0 ? 1 : 0;
	}

	/**
	 * prviUpisUGSModelPreduvjeti: 1 when the element of study is enrolled by prerequisites (smjer.modelStudij 2) and the
	 * year enrolment is the student's only one at the institution, else 0
	 */
	public static int prviUpisUGSModelPreduvjeti(Connection c, String sifVU, String jmbag, String sifUpGod, String sifSmjer)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM smjer WHERE sifVU = ? AND sifSmjer = ? AND TRIM(modelStudij) = '2' AND NOT EXISTS (SELECT 1 "
				+ "FROM upisGodine WHERE sifVU = smjer.sifVU AND JMBAG = ? AND sifUpGod <> ?)", sifVU, sifSmjer, jmbag, sifUpGod) > 0 ? 1 : 0;
	}

	/** getDatKrajAkGodina: the last day of an academic year, 30 September of the year it ends */
	public static Date getDatKrajAkGodina(Integer akGodina) {
		return akGodina == null ? null : Date.valueOf((akGodina + 1) + "-09-30");
	}

	/** the student's last year enrolment in the study at the institution (upisGodine.sifUpGod); NULL without one */
	private static String zadnjiUpis(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		return kept(c, "SELECT sifUpGod FROM upisGodine WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ? "
				+ "ORDER BY akGodina DESC, nastGodina DESC, sifUpGod DESC LIMIT 1", sifVU, jmbag, paralelniStudij);
	}

	/** getSifPrethUpGod: the enrolment a new year enrolment of the study follows, the last one (zadnjiUpis) */
	public static Integer getSifPrethUpGod(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		String sifUpGod = zadnjiUpis(c, sifVU, jmbag, paralelniStudij);
		return sifUpGod == null ? null : Integer.valueOf(sifUpGod);
	}

	/**
	 * the passed courses of the study, those for the qualification and the others (prijepisOcjenaSupp): each its
	 * code, ECTS credits, day of the exam, grade, whether it counts in the average and D for the qualification
	 */
	private static List<Object[]> polozeni(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (String kvalif : new String[] {"D", "N"}) {
			ResultSet p = prijepisOcjenaSupp(c, jmbag, sifVU, paralelniStudij, kvalif);
			while (p.next()) rows.add(new Object[] {p.getInt(1), p.getBigDecimal(6), p.getDate(7), p.getString(8), p.getString(10), kvalif});
			p.getStatement().close();
		}
		return rows;
	}

	/** the ECTS credits of the passed courses of the study whose exam falls in the academic years from od to doGodine (all for NULL) */
	private static BigDecimal osvojeno(Connection c, String sifVU, String jmbag, String paralelniStudij, Integer od, Integer doGodine)
			throws SQLException {
		BigDecimal ects = BigDecimal.ZERO;
		for (Object[] p : polozeni(c, sifVU, jmbag, paralelniStudij)) {
			Integer godina = getAktAkGodina((Date) p[2]);
			if (p[1] != null && (od == null || godina != null && godina >= od && godina <= doGodine)) ects = ects.add((BigDecimal) p[1]);
		}
		return ects;
	}

	/** osvojioECTSUkupno: the ECTS credits the student earned in the study, those of its passed courses (osvojeno) */
	public static BigDecimal osvojioECTSUkupno(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		return osvojeno(c, sifVU, jmbag, paralelniStudij, null, null);
	}

	/** osvojioECTSUAkGodina: the ECTS credits earned in the study in an academic year, by the day of the exams (getAktAkGodina) */
	public static BigDecimal osvojioECTSUAkGodina(Connection c, String sifVU, String jmbag, String paralelniStudij, Integer akGodina)
			throws SQLException {
		return akGodina == null ? null : osvojeno(c, sifVU, jmbag, paralelniStudij, akGodina, akGodina);
	}

	/**
	 * getPodaciPraviloOsvojioECTS: the rule on earned credits for a year enrolment in the academic year given: the credits
	 * the element of the study's last enrolment asks for (paramSmjerAkGod.minECTSOsvojeno of that year) in the years
	 * before it (brojAkGodinaMinECTS, one where unset), with the credits earned in them and their first and last year;
	 * no row without a rule
	 */
	public static ResultSet getPodaciPraviloOsvojioECTS(Connection c, String sifVU, String jmbag, String paralelniStudij, Integer akGodina)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("osvojioECTS", Types.DECIMAL, 6, 1);
		rs.addColumn("trebaOsvojitiECTS", Types.DECIMAL, 6, 1);
		rs.addColumn("akGodinaPoc", Types.SMALLINT, 5, 0);
		rs.addColumn("akGodinaKraj", Types.SMALLINT, 5, 0);
		if (columnsOnly(c) || akGodina == null) return rs;
		ResultSet p = query(c, "SELECT MAX(a.minECTSOsvojeno), MAX(COALESCE(a.brojAkGodinaMinECTS, 1)) FROM upGodSmjer g JOIN paramSmjerAkGod a "
				+ "ON a.sifVU = g.sifVU AND a.sifSmjer = g.sifSmjer AND a.akGodina = ? WHERE g.sifUpGod = ?", akGodina,
				zadnjiUpis(c, sifVU, jmbag, paralelniStudij));
		if (p.next() && p.getObject(1) != null) {
			int poc = akGodina - p.getInt(2);
			rs.addRow(osvojeno(c, sifVU, jmbag, paralelniStudij, poc, akGodina - 1), p.getBigDecimal(1), poc, akGodina - 1);
		}
		p.getStatement().close();
		return rs;
	}

	/** chkRbrElustNastPDS: the semesters of a postgraduate year enrolment: at least one, the winter one odd and the summer one even */
	public static void chkRbrElustNastPDS(Connection c, Integer zima, Integer ljeto, Integer nastGodina) throws SQLException {
		if (columnsOnly(c)) return;
		if (zima == null && ljeto == null) throw new SQLException("Potrebno je upisati zimski ili ljetni semestar.", "IX000", -746);
		if (zima != null && zima % 2 == 0 || ljeto != null && ljeto % 2 == 1) {
			throw new SQLException("Zimski semestar mora biti neparan, a ljetni paran.", "IX000", -746);
		}
	}

	/**
	 * trebaRjesPocElUstNastPDS: 1 for the first year enrolment of a parallel study (no enrolment on it yet) of a student
	 * with a decision on the starting semester (rjesPocElUstNast) on another study at the institution and none on this one
	 */
	public static int trebaRjesPocElUstNastPDS(Connection c, String sifUpGod, String sifVU, String jmbag, String paralelniStudij, String zima,
			String ljeto, String nastGodina, String studentGost) throws SQLException {
		return sifUpGod == null && count(c, "SELECT COUNT(*) FROM rjesPocElUstNast r WHERE r.sifVU = ? AND r.JMBAG = ? AND r.paralelniStudij <> ? "
				+ "AND NOT EXISTS (SELECT 1 FROM rjesPocElUstNast s WHERE s.sifVU = r.sifVU AND s.JMBAG = r.JMBAG AND s.paralelniStudij = ?) "
				+ "AND NOT EXISTS (SELECT 1 FROM upisGodine u WHERE u.sifVU = r.sifVU AND u.JMBAG = r.JMBAG AND u.paralelniStudij = ?)",
				sifVU, jmbag, paralelniStudij, paralelniStudij, paralelniStudij) > 0 ? 1 : 0;
	}

	/** listaZabranaVSZaStudVU: the student's bans of the higher education system (zabranaVS in force), by name (vrZabranaVS) */
	public static ResultSet listaZabranaVSZaStudVU(Connection c, String sifVU, String jmbag) throws SQLException {
		return query(c, "SELECT DISTINCT TRIM(v.nazVrZabranaVs) FROM zabranaVS z JOIN vrZabranaVS v ON v.sifVrZabranaVs = z.sifVrZabranaVs "
				+ "WHERE z.JMBAG = ? AND COALESCE(z.zabrana, 'D') = 'D' ORDER BY 1", jmbag);
	}

	/**
	 * insRjesPrelazSm: the decision on a change of element (rjesPrelazSm) that a new year enrolment following sifUpGodStari
	 * makes, with its day, numbers and reason (the kind of change); the new enrolment takes it on its insert (PrelazSmjera)
	 */
	public static void insRjesPrelazSm(Connection c, String sifUpGodStari, String sifUpGod, Date datumRjesenje, String brojRjesenje,
			String genBrojRjesenje, String razlogPrelaza) throws SQLException {
		if (columnsOnly(c)) return;
		delRjesPrelazSm(c, sifUpGodStari);
		run(c, "INSERT INTO rjesPrelazSm (sifUpGod, sifUpGodStari, brojRjesenje, datumRjesenje, genBrojRjesenje, razlogPrelaza) "
				+ "VALUES (COALESCE(?, 0), ?, ?, ?, ?, ?)", sifUpGod, sifUpGodStari, brojRjesenje, datumRjesenje, genBrojRjesenje, razlogPrelaza);
	}

	/** delRjesPrelazSm: the decision insRjesPrelazSm made for an enrolment that was not saved, removed */
	public static void delRjesPrelazSm(Connection c, String sifUpGodStari) throws SQLException {
		if (!columnsOnly(c)) run(c, "DELETE FROM rjesPrelazSm WHERE sifUpGodStari = ? AND sifUpGod = 0", sifUpGodStari);
	}

	/** genBrojRjesRPSm: the next generated number of a decision on a change of element at the institution (rjesPrelazSm) */
	public static int genBrojRjesRPSm(Connection c, String sifVU) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(CAST(TRIM(r.genBrojRjesenje) AS INTEGER)), 0) + 1 FROM rjesPrelazSm r "
				+ "JOIN upisGodine u ON u.sifUpGod = r.sifUpGodStari WHERE u.sifVU = ? AND REGEXP_LIKE(TRIM(r.genBrojRjesenje), '^[0-9]{1,9}$')", sifVU));
	}

	/** getRjesPrelazSmRazlog: the kind of change of element of the decision (rjesPrelazSm.razlogPrelaza) the enrolment was made with */
	public static Integer getRjesPrelazSmRazlog(Connection c, Integer sifUpGod) throws SQLException {
		String razlog = sifUpGod == null ? null : kept(c, "SELECT MAX(TRIM(razlogPrelaza)) FROM rjesPrelazSm WHERE sifUpGod = ? AND REGEXP_LIKE(TRIM(razlogPrelaza), '^[0-9]{1,4}$')",
				String.valueOf(sifUpGod));
		return razlog == null ? null : Integer.valueOf(razlog);
	}

	/**
	 * The server's link of a decision on a change of element to its enrolment: a year enrolment inserted (upisGodine)
	 * takes the decision insRjesPrelazSm made for the enrolment it follows (sifPrethUpGod). An AFTER INSERT trigger
	 * of upisGodine (schema.sql)
	 */
	public static final class PrelazSmjera implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			if (newRow[12] != null) run(conn, "UPDATE rjesPrelazSm SET sifUpGod = ? WHERE sifUpGod = 0 AND sifUpGodStari = ?", newRow[0], newRow[12]);
		}
	}

	/** getNaziveISifreSmjerovaNaUL: the codes and names of the elements of study of a year enrolment (upGodSmjer), one after another */
	public static String getNaziveISifreSmjerovaNaUL(Connection c, Integer sifUpGod) throws SQLException {
		return sifUpGod == null ? null : kept(c, "SELECT LISTAGG(g.sifSmjer || ' ' || TRIM(s.nazSmjer), ', ') WITHIN GROUP (ORDER BY g.sifSmjer) FROM upGodSmjer g "
				+ "JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer WHERE g.sifUpGod = ?", String.valueOf(sifUpGod));
	}

	/** the certificates issued to the student in the study (izdanaPotvrda) with their names, purposes and time of issue */
	private static final String IZDANE_POTVRDE = "TRIM(p.nazPotvrda), TRIM(s.nazSvrhaPotvrde), CAST(LEFT(TRIM(i.vrijeme), 10) AS DATE), "
			+ "CAST(TRIM(i.vrijeme) AS TIMESTAMP) FROM izdanaPotvrda i JOIN potvrda p ON p.sifPotvrda = i.sifPotvrda LEFT JOIN svrhaPotvrde s "
			+ "ON s.sifSvrhaPotvrde = i.sifSvrhaPotvrde WHERE i.sifVU = ? AND i.JMBAG = ? AND i.paralelniStudij = ? "
			+ "AND REGEXP_LIKE(TRIM(i.vrijeme), '^[0-9]{4}-') AND i.akGodina BETWEEN ? AND ? ORDER BY i.vrijeme";

	/** listaIzdanihPotvrdaZaStudenta: every certificate issued to the student in the study (IZDANE_POTVRDE) with its academic year */
	public static ResultSet listaIzdanihPotvrdaZaStudenta(Connection c, String sifVU, String jmbag, String paralelniStudij, String oznJezik)
			throws SQLException {
		return query(c, "SELECT i.akGodina, " + IZDANE_POTVRDE, sifVU, jmbag, paralelniStudij, 0, 9999);
	}

	/** listaIzdanihPotvrdaUAkGodina: the certificates issued to the student in the study in an academic year (IZDANE_POTVRDE) */
	public static ResultSet listaIzdanihPotvrdaUAkGodina(Connection c, String sifVU, String jmbag, String paralelniStudij, String akGodina,
			String oznJezik) throws SQLException {
		return query(c, "SELECT " + IZDANE_POTVRDE, sifVU, jmbag, paralelniStudij, akGodina, akGodina);
	}

	/**
	 * jeLiIspunjenaAnketa: 1 when the student filled in the survey at the end of the study in the academic year: chose a
	 * mentor, course or topic (diplStudIzborMentor, diplStudIzborPred, diplStudIzborTema) in the study, else 0
	 */
	public static int jeLiIspunjenaAnketa(Connection c, String sifVU, String jmbag, String paralelniStudij, String akGodina) throws SQLException {
		String izbor = " WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ? AND akGodina = ?";
		return count(c, "SELECT (SELECT COUNT(*) FROM diplStudIzborMentor" + izbor + ") + (SELECT COUNT(*) FROM diplStudIzborPred" + izbor
				+ ") + (SELECT COUNT(*) FROM diplStudIzborTema" + izbor + ")", sifVU, jmbag, paralelniStudij, akGodina, sifVU, jmbag,
				paralelniStudij, akGodina, sifVU, jmbag, paralelniStudij, akGodina) > 0 ? 1 : 0;
	}

	/**
	 * fillOsvojeniECTSTempZaUpisGodine: a row of the session's list osvojeniECTSTemp for the student of the year enrolment:
	 * the passed courses of the study (polozeni) with the exam between the days given, only those counting in the
	 * average, for the qualification or not recognised (ispit.datumPriznat, status 4) where asked: their number, ECTS
	 * credits (with the credits added outside the courses, dodECTSStudStudijVU, where asked), the number of numeric
	 * grades of the average, their average and the average weighted by credits
	 */
	public static void fillOsvojeniECTSTempZaUpisGodine(Connection c, Integer sifUpGod, Date datumOd, Date datumDo, Integer samoUlaziProsjek,
			Integer samoKvalif, Integer dodECTS, Integer samoNepriznat) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet u = query(c, "SELECT u.sifVU, u.JMBAG, s.imeStud, s.prezStud, u.paralelniStudij FROM upisGodine u JOIN stud s ON s.JMBAG = u.JMBAG "
				+ "WHERE u.sifUpGod = ?", sifUpGod);
		if (!u.next()) return;
		String sifVU = u.getString(1), jmbag = u.getString(2), studij = u.getString(5);
		BigDecimal ects = BigDecimal.ZERO, tezinski = BigDecimal.ZERO, tezine = BigDecimal.ZERO, zbroj = BigDecimal.ZERO;
		int broj = 0, ocjena = 0;
		for (Object[] p : polozeni(c, sifVU, jmbag, studij)) {
			Date dan = (Date) p[2];
			if (datumOd != null && (dan == null || dan.before(datumOd)) || datumDo != null && (dan == null || dan.after(datumDo))
					|| samoUlaziProsjek == 1 && "N".equals(p[4]) || samoKvalif == 1 && "N".equals(p[5]) || samoNepriznat == 1 && count(c,
					"SELECT COUNT(*) FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumPriznat IS NOT NULL", jmbag, p[0]) + count(c,
					"SELECT COUNT(*) FROM upPred w JOIN upisGodine v ON v.sifUpGod = w.sifUpGod WHERE v.JMBAG = ? AND w.sifPred = ? "
							+ "AND w.sifStatUpPred = 4", jmbag, p[0]) > 0) continue;
			BigDecimal bod = p[1] == null ? BigDecimal.ZERO : (BigDecimal) p[1];
			String o = p[3] == null ? "" : ((String) p[3]).trim();
			broj++;
			ects = ects.add(bod);
			if ("N".equals(p[4]) || !o.matches("\\d+(\\.\\d+)?")) continue;
			ocjena++;
			zbroj = zbroj.add(new BigDecimal(o));
			tezinski = tezinski.add(new BigDecimal(o).multiply(bod));
			tezine = tezine.add(bod);
		}
		if (dodECTS == 1) ects = ects.add(new BigDecimal(kept(c, "SELECT COALESCE(SUM(ECTSBod), 0) FROM dodECTSStudStudijVU WHERE sifVU = ? "
				+ "AND JMBAG = ? AND paralelniStudij = ?", sifVU, jmbag, studij)));
		run(c, "INSERT INTO osvojeniECTSTemp (sifVU, JMBAG, imeStud, prezStud, paralelniStudij, polozenoPred, osvojenoECTS, brojOcjenaZaProsjek, "
				+ "prosjekOcjena, prosjekTezinski) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", sifVU, jmbag, u.getString(3), u.getString(4), studij, broj,
				ects, ocjena, ocjena == 0 ? null : zbroj.divide(BigDecimal.valueOf(ocjena), 3, java.math.RoundingMode.HALF_UP),
				tezine.signum() == 0 ? null : tezinski.divide(tezine, 3, java.math.RoundingMode.HALF_UP));
		u.getStatement().close();
	}

	// ------------------------------------------------------------------ year enrolment: tuition, elements, enrolled courses, consistency checks, participation

	/**
	 * the tuition of a year enrolment and its most instalments: the fees the institution defines (skolarinaVU) for each
	 * element of the enrolment (upGodSmjer) in the year, teaching year, funding, centre, kind of unit (any for NULL),
	 * enrolment indicator and number of units paid given; a fee per ECTS credit times the credits enrolled (upPred)
	 */
	private static ResultSet skolarinaUpisa(Connection c, Object sifUpGod, Object akGodina, Object nastGodina, Object sifTemeljFin,
			Object oznCentarVU, Object oznElUstNast, Object sifIndUpis, Object brElUstNast) throws SQLException {
		return query(c, "SELECT COALESCE(SUM(CASE WHEN s.skolarinaPoECTS = 'D' THEN s.iznosSkolarina * (SELECT COALESCE(SUM(COALESCE(k.ECTSBod, "
				+ "p.ECTSBod)), 0) FROM upPred w JOIN pred p ON p.sifPred = w.sifPred LEFT JOIN kompIzvPred k ON k.sifPred = w.sifPred "
				+ "AND k.rbrIzvedba = w.rbrIzvedba AND k.rbrKompIzvPred = w.rbrKompIzvPred WHERE w.sifUpGod = g.sifUpGod) ELSE s.iznosSkolarina END), 0), "
				+ "COALESCE(MAX(s.maxBrojRata), 1) FROM upGodSmjer g JOIN skolarinaVU s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer "
				+ "WHERE g.sifUpGod = ? AND s.akGodina = ? AND s.nastGodina = ? AND s.sifTemeljFin = ? AND s.oznCentarVU = ? "
				+ "AND s.oznElUstNast = COALESCE(?, s.oznElUstNast) AND s.sifIndUpis = ? AND s.brElUstNast = ?", sifUpGod, akGodina, nastGodina,
				sifTemeljFin, oznCentarVU, oznElUstNast, sifIndUpis, brElUstNast);
	}

	/**
	 * getIznosSkolarinaUpisGodine: the tuition of the year enrolment with the values given (skolarinaUpisa), for the units
	 * it enrols (upisGodineRbrElUstNast, IsvuPDS's upisGodineRbrElUstNastPDS; else those of a year of the kind given),
	 * with that number and the most instalments
	 */
	public static ResultSet getIznosSkolarinaUpisGodine(Connection c, String sifVU, String akGodina, String nastGodina, String sifTemeljFin,
			String oznCentarVU, String oznElUstNast, String sifIndUpis, String jmbag, String paralelniStudij, String sifUpGod)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("iznosSkolarina", Types.DECIMAL, 10, 2);
		rs.addColumn("brElUstNast", Types.SMALLINT, 5, 0);
		rs.addColumn("maxBrojRata", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		int semestri = count(c, "SELECT COALESCE(NULLIF((SELECT COUNT(*) FROM upisGodineRbrElUstNast WHERE sifUpGod = ?) + (SELECT COUNT(*) "
				+ "FROM upisGodineRbrElUstNastPDS WHERE sifUpGod = ? AND rbrElUstNastUpis IS NOT NULL), 0), (SELECT MAX(brojElAkGod) "
				+ "FROM elUstNast WHERE oznElUstNast = ?), 1)", sifUpGod, sifUpGod, oznElUstNast);
		ResultSet s = skolarinaUpisa(c, sifUpGod, akGodina, nastGodina, sifTemeljFin, oznCentarVU, oznElUstNast, sifIndUpis, semestri);
		s.next();
		rs.addRow(s.getBigDecimal(1), semestri, s.getInt(2));
		s.getStatement().close();
		return rs;
	}

	/**
	 * srediZaduzenja: the tuition debts of a year enrolment (evidSkolarina, vrTran Z): those recorded are cancelled and its
	 * tuition for the units paid (skolarinaUpisa) is charged in the instalments given (as many as before for 0), each
	 * on the day the institution's template of that many instalments sets (predlozakEvidSkolarina), else today
	 */
	public static void srediZaduzenja(Connection c, Integer sifUpGod, Integer brElUstNast, Integer brRata) throws SQLException {
		if (columnsOnly(c)) return;
		String zaduzenja = " FROM evidSkolarina WHERE sifUpGod = ? AND vrTran = 'Z' AND oznStorno = 'N'";
		int rate = brRata != null && brRata > 0 ? brRata : Math.max(1, count(c, "SELECT COUNT(*)" + zaduzenja, sifUpGod));
		run(c, "UPDATE evidSkolarina SET oznStorno = 'D', datStorno = CURRENT_DATE, komentarStorno = 'Nova zaduženja upisnog lista'"
				+ zaduzenja.substring(zaduzenja.indexOf(" WHERE")), sifUpGod);
		ResultSet u = query(c, "SELECT sifVU, JMBAG, akGodina, nastGodina, paralelniStudij, sifTemeljFin, oznCentarVU, sifIndUpis FROM upisGodine "
				+ "WHERE sifUpGod = ?", sifUpGod);
		if (!u.next()) return;
		ResultSet s = skolarinaUpisa(c, sifUpGod, u.getObject(3), u.getObject(4), u.getObject(6), u.getString(7), null, u.getObject(8), brElUstNast);
		s.next();
		BigDecimal iznos = s.getBigDecimal(1), rata = iznos.divide(BigDecimal.valueOf(rate), 2, java.math.RoundingMode.DOWN);
		for (int i = 1; i <= rate && iznos.signum() > 0; i++) {
			run(c, "INSERT INTO evidSkolarina (sifTran, sifVU, JMBAG, sifUpGod, akGodina, nastGodina, paralelniStudij, rbrTran, vrTran, datTran, "
					+ "iznDuguje, oznStorno) VALUES (0, ?, ?, ?, ?, ?, ?, ?, 'Z', COALESCE((SELECT MAX(datumRate) FROM predlozakEvidSkolarina "
					+ "WHERE sifVU = ? AND akGodina = ? AND brojRata = ? AND rbrRate = ?), CURRENT_DATE), ?, 'N')", u.getObject(1), u.getString(2),
					sifUpGod, u.getObject(3), u.getObject(4), u.getString(5), i, u.getObject(1), u.getObject(3), rate, i,
					i < rate ? rata : iznos.subtract(rata.multiply(BigDecimal.valueOf(rate - 1))));
		}
		u.getStatement().close();
	}

	/** chkObavioSveNaDa: 1 when a year enrolment not yet marked complete has its elements (upGodSmjer) and courses (upPred), else 0 */
	public static int chkObavioSveNaDa(Connection c, Integer sifUpGod) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM upisGodine u WHERE u.sifUpGod = ? AND COALESCE(u.obavioSve, 'N') <> 'D' AND EXISTS (SELECT 1 "
				+ "FROM upGodSmjer g WHERE g.sifUpGod = u.sifUpGod) AND EXISTS (SELECT 1 FROM upPred w WHERE w.sifUpGod = u.sifUpGod)", sifUpGod);
	}

	/**
	 * ponudiSmjer: the elements of study a year enrolment's list offers: those of the enrolment it follows (sifPrethUpGod),
	 * for a first one the element the student was classified into (studStudijVU.sifSmjerRazred)
	 */
	public static ResultSet ponudiSmjer(Connection c, Integer sifUpGod) throws SQLException {
		return query(c, "SELECT g.sifSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifPrethUpGod WHERE u.sifUpGod = ? UNION "
				+ "SELECT v.sifSmjerRazred FROM upisGodine u JOIN studStudijVU v ON v.JMBAG = u.JMBAG AND v.sifVU = u.sifVU AND v.paralelniStudij = "
				+ "u.paralelniStudij WHERE u.sifUpGod = ? AND u.sifPrethUpGod IS NULL AND v.sifSmjerRazred IS NOT NULL ORDER BY 1", sifUpGod, sifUpGod);
	}

	/** azurSmjerUUpGodSmjer: the element of a year enrolment changed (upGodSmjer), with the courses enrolled on it (upPred.sifSmjer) */
	public static void azurSmjerUUpGodSmjer(Connection c, Integer sifUpGod, Integer sifVU, Integer stari, Integer novi) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE upGodSmjer SET sifSmjer = ? WHERE sifUpGod = ? AND sifVU = ? AND sifSmjer = ?", novi, sifUpGod, sifVU, stari);
		run(c, "UPDATE upPred SET sifSmjer = ? WHERE sifUpGod = ? AND sifSmjer = ?", novi, sifUpGod, stari);
	}

	/**
	 * the first (od 1) or last (od 0) unit of the study in which an element is enrolled: one under no other element, else the
	 * one after those its superior is enrolled in alone (smjer.brElUpisPod); up to its length (trajeElUstNast, else its superior's)
	 */
	private static Integer smjerSeUpisuje(Connection c, Integer sifVU, Integer sifSmjer, int od) throws SQLException {
		ResultSet rs = query(c, "SELECT CASE WHEN n.sifSmjer IS NULL THEN 1 ELSE COALESCE(n.brElUpisPod, 0) + 1 END, COALESCE(s.trajeElUstNast, "
				+ "n.trajeElUstNast) FROM smjer s LEFT JOIN smjer n ON n.sifVU = s.sifVU AND n.sifSmjer = s.sifNadSmjer AND s.sifNadSmjer <> s.sifSmjer "
				+ "WHERE s.sifVU = ? AND s.sifSmjer = ?", sifVU, sifSmjer);
		Integer rbr = rs.next() ? rs.getObject(2 - od, Integer.class) : null;
		rs.getStatement().close();
		return rbr;
	}

	/** smjerSeUpisujeOd: the first unit of the study in which an element is enrolled (smjerSeUpisuje) */
	public static Integer smjerSeUpisujeOd(Connection c, Integer sifVU, Integer sifSmjer) throws SQLException {
		return smjerSeUpisuje(c, sifVU, sifSmjer, 1);
	}

	/** smjerSeUpisujeDo: the last unit of the study in which an element is enrolled (smjerSeUpisuje) */
	public static Integer smjerSeUpisujeDo(Connection c, Integer sifVU, Integer sifSmjer) throws SQLException {
		return smjerSeUpisuje(c, sifVU, sifSmjer, 0);
	}

	/** prethodiUpisGodine: 1 when a year enrolment comes before another of the same student's study (earlier year, else teaching year), else 0 */
	public static int prethodiUpisGodine(Connection c, Integer sifUpGod, Integer sifUpGodKasniji) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM upisGodine a JOIN upisGodine b ON b.JMBAG = a.JMBAG AND b.sifVU = a.sifVU AND b.paralelniStudij = "
				+ "a.paralelniStudij WHERE a.sifUpGod = ? AND b.sifUpGod = ? AND (a.akGodina < b.akGodina OR a.akGodina = b.akGodina "
				+ "AND a.nastGodina < b.nastGodina)", sifUpGod, sifUpGodKasniji);
	}

	/**
	 * the status and way of enrolment (upPred.sifStatUpPred, nacUpPred) of a course component the student enrols, by the last
	 * enrolment of it in an earlier academic year: none, first enrolled (1, upisan); attended (3), again as attended for not
	 * passing (5); failed before a committee (6), again (2); obligations not met (7), again (3); else again for not passing (5)
	 */
	private static Object[] statINac(Connection c, Object jmbag, Object sifVU, Object sifPred, Object rbrKompIzvPred, Object akGodina)
			throws SQLException {
		ResultSet rs = query(c, "SELECT COALESCE(w.sifStatUpPred, 0) FROM upPred w JOIN upisGodine v ON v.sifUpGod = w.sifUpGod WHERE v.JMBAG = ? "
				+ "AND v.sifVU = ? AND w.sifPred = ? AND w.rbrKompIzvPred = ? AND v.akGodina < ? ORDER BY v.akGodina DESC LIMIT 1", jmbag, sifVU, sifPred,
				rbrKompIzvPred, akGodina);
		int zadnji = rs.next() ? rs.getInt(1) : -1;
		rs.getStatement().close();
		return zadnji < 0 ? new Object[] {1, "1"} : zadnji == 3 ? new Object[] {3, "5"} : zadnji == 6 ? new Object[] {1, "2"}
				: zadnji == 7 ? new Object[] {1, "3"} : new Object[] {1, "5"};
	}

	/** getStatINacUpPred: the status and way of enrolment of a course component the student enrols (statINac) */
	public static ResultSet getStatINacUpPred(Connection c, String jmbag, String sifVU, String sifPred, String rbrIzvedba, String rbrKompIzvPred,
			String akGodina, String oznElUstNast, String rbrElUstNastSlusa, String duzina) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifStatUpPred", Types.SMALLINT, 5, 0);
		rs.addColumn("nacUpPred", Types.CHAR, 1, 0);
		if (columnsOnly(c)) return rs;
		Object[] stat = statINac(c, jmbag, sifVU, sifPred, rbrKompIzvPred, akGodina);
		rs.addRow(stat);
		return rs;
	}

	/**
	 * the deliveries of a course that an element's programmes of the academic year offer: compulsory (nasProgPred) before those
	 * of the elective groups they offer (ponudaIzbGrupa, izbGrupaPred), those of the teaching year first: delivery, component,
	 * semester and elective group
	 */
	private static ResultSet ponudaPred(Connection c, Object sifVU, Object akGodina, Object nastGodina, Object sifSmjer, Object sifPred)
			throws SQLException {
		return query(c, "SELECT t.rbrIzvedba, t.rbrKompIzvPred, t.sem, t.grupa FROM (SELECT COALESCE(p.rbrIzvedba, 1) rbrIzvedba, "
				+ "COALESCE(p.rbrKompIzvPred, 1) rbrKompIzvPred, n.rbrElUstNastUpis sem, CAST(NULL AS INTEGER) grupa, 0 vrsta FROM nasProgPred p "
				+ "JOIN nasProgSmjer n ON n.sifNasProgSmjer = p.sifNasProgSmjer WHERE n.sifVU = ? AND n.akGodina = ? AND n.sifSmjer = ? AND p.sifPred = ? "
				+ "UNION ALL SELECT g.rbrIzvedba, 1, n.rbrElUstNastUpis, g.sifIzbGrupa, 1 FROM izbGrupaPred g JOIN ponudaIzbGrupa z ON z.sifIzbGrupa = "
				+ "g.sifIzbGrupa JOIN nasProgSmjer n ON n.sifNasProgSmjer = z.sifNasProgSmjer WHERE n.sifVU = ? AND n.akGodina = ? AND n.sifSmjer = ? "
				+ "AND g.sifPred = ? AND g.akGodina = n.akGodina) t ORDER BY CASE WHEN getNastGodina2(t.sem, (SELECT oznElUstNast FROM smjer "
				+ "WHERE sifVU = ? AND sifSmjer = ?)) = ? THEN 0 ELSE 1 END, t.vrsta, t.sem", sifVU, akGodina, sifSmjer, sifPred, sifVU, akGodina,
				sifSmjer, sifPred, sifVU, sifSmjer, nastGodina);
	}

	/** the first unit of a teaching year in the element's kind of units (elUstNast.brojElAkGod, 2 where it has none) */
	private static Integer prviSemestar(Connection c, Object sifVU, Object sifSmjer, Object nastGodina) throws SQLException {
		ResultSet rs = query(c, "SELECT (CAST(? AS INTEGER) - 1) * COALESCE(MAX(e.brojElAkGod), 2) + 1 FROM smjer s LEFT JOIN elUstNast e "
				+ "ON e.oznElUstNast = s.oznElUstNast WHERE s.sifVU = ? AND s.sifSmjer = ?", nastGodina, sifVU, sifSmjer);
		rs.next();
		Integer rbr = rs.getObject(1, Integer.class);
		rs.getStatement().close();
		return rbr;
	}

	/**
	 * ponudiUpPred: a course entered into a year enrolment's list: its delivery, component, semester and elective group as the
	 * element's programmes offer it (ponudaPred), else its latest delivery (izvPred), component 1, in the teaching year's first
	 * semester; its way of enrolment and status (statINac), not exempt, in the transfer rules; no row for a course without a delivery
	 */
	public static ResultSet ponudiUpPred(Connection c, String sifVU, String jmbag, String paralelniStudij, String akGodina, String nastGodina,
			String sifSmjer, String sifPred) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (String name : new String[] {"rbrIzvedba", "rbrKompIzvPred", "nacUpPred", "sifStatUpPred", "rbrElUstNastSlusa", "sifIzbGrupa",
				"oslPolaganja", "zaPraviloPrijenos"}) rs.addColumn(name, name.startsWith("rbr") || name.startsWith("sif") ? Types.INTEGER : Types.CHAR, 10, 0);
		if (columnsOnly(c)) return rs;
		ResultSet p = ponudaPred(c, sifVU, akGodina, nastGodina, sifSmjer, sifPred);
		String izvedba = kept(c, "SELECT MAX(rbrIzvedba) FROM izvPred WHERE sifPred = ?", sifPred);
		Object[] red = p.next() ? new Object[] {p.getInt(1), p.getInt(2), p.getInt(3), p.getObject(4)}
				: izvedba == null ? null : new Object[] {Integer.valueOf(izvedba), 1, prviSemestar(c, sifVU, sifSmjer, nastGodina), null};
		p.getStatement().close();
		if (red == null) return rs;
		Object[] stat = statINac(c, jmbag, sifVU, sifPred, red[1], akGodina);
		rs.addRow(red[0], red[1], stat[1], stat[0], red[2], red[3], "N", "D");
		return rs;
	}

	/** ponudiRbrElUstNastSlusa: the semester a course component is enrolled in: as the element's programmes offer it (ponudaPred), else the teaching year's first */
	public static Integer ponudiRbrElUstNastSlusa(Connection c, String sifVU, String akGodina, String nastGodina, String sifSmjer, String sifPred,
			String rbrIzvedba, String rbrKompIzvPred) throws SQLException {
		ResultSet p = ponudaPred(c, sifVU, akGodina, nastGodina, sifSmjer, sifPred);
		Integer rbr = p.next() ? p.getInt(3) : prviSemestar(c, sifVU, sifSmjer, nastGodina);
		p.getStatement().close();
		return rbr;
	}

	/** getNastGodina: the year of study of a unit of teaching, its ordinal over the units of a year rounded up */
	public static Integer getNastGodina(Connection c, Integer rbrElUstNast, Integer brojElAkGod) {
		return rbrElUstNast == null || brojElAkGod == null || brojElAkGod < 1 ? null : (rbrElUstNast + brojElAkGod - 1) / brojElAkGod;
	}

	/**
	 * callFillUpPredZaupis: the courses an element enrolled in a year enrolment brings (upPred, each with its status and way of
	 * enrolment, statINac): those of the element's programmes of the year (nasProgPred) in the semesters the enrolment enrols
	 * (upisGodineRbrElUstNast, upisGodineRbrElUstNastPDS; else those of its teaching year) and those of the enrolment it
	 * follows that are not exempt nor awaiting a committee exam (status 11), each not passed and not yet in the enrolment;
	 * the enrolment is kept for the session's checks that follow (@ifx_upGodZaUpis)
	 */
	public static void callFillUpPredZaupis(Connection c, Integer sifUpGod, Integer sifSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		set(c, "@ifx_upGodZaUpis", String.valueOf(sifUpGod));
		String semestri = "(SELECT rbrElUstNast FROM upisGodineRbrElUstNast WHERE sifUpGod = u.sifUpGod UNION SELECT rbrElUstNastUpis "
				+ "FROM upisGodineRbrElUstNastPDS WHERE sifUpGod = u.sifUpGod AND rbrElUstNastUpis IS NOT NULL)";
		ResultSet t = query(c, "SELECT u.JMBAG, u.sifVU, u.akGodina, t.sifPred, t.rbrIzvedba, t.rbrKompIzvPred, t.sem, t.grupa FROM (SELECT p.sifPred, "
				+ "COALESCE(p.rbrIzvedba, 1) rbrIzvedba, COALESCE(p.rbrKompIzvPred, 1) rbrKompIzvPred, n.rbrElUstNastUpis sem, CAST(NULL AS INTEGER) grupa "
				+ "FROM upisGodine u JOIN nasProgSmjer n ON n.sifVU = u.sifVU AND n.akGodina = u.akGodina AND n.sifSmjer = ? JOIN nasProgPred p "
				+ "ON p.sifNasProgSmjer = n.sifNasProgSmjer JOIN smjer s ON s.sifVU = n.sifVU AND s.sifSmjer = n.sifSmjer WHERE u.sifUpGod = ? "
				+ "AND (n.rbrElUstNastUpis IN " + semestri + " OR NOT EXISTS " + semestri + " AND getNastGodina2(n.rbrElUstNastUpis, s.oznElUstNast) "
				+ "= u.nastGodina) UNION SELECT w.sifPred, w.rbrIzvedba, w.rbrKompIzvPred, w.rbrElUstNastSlusa, w.sifIzbGrupa FROM upisGodine u "
				+ "JOIN upPred w ON w.sifUpGod = u.sifPrethUpGod WHERE u.sifUpGod = ? AND w.oslPolaganja = 'N' AND COALESCE(w.sifStatUpPred, 0) <> 11) t "
				+ "JOIN upisGodine u ON u.sifUpGod = ? WHERE NOT " + prolaz("u.JMBAG", "t.sifPred") + " AND NOT EXISTS (SELECT 1 FROM upPred x "
				+ "WHERE x.sifUpGod = u.sifUpGod AND x.sifPred = t.sifPred)", sifSmjer, sifUpGod, sifUpGod, sifUpGod);
		while (t.next()) {
			Object[] stat = statINac(c, t.getString(1), t.getObject(2), t.getObject(4), t.getObject(6), t.getObject(3));
			run(c, "MERGE INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifIzbGrupa, nacUpPred, oslPolaganja, "
					+ "sifStatUpPred, sifSmjer, sifVU, nacinUnosa, zaPraviloPrijenos, zaStjecanjeKvalif) KEY (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, 'N', ?, ?, ?, 'K', 'D', 'D')", sifUpGod, t.getObject(4), t.getObject(5), t.getObject(6), t.getObject(7),
					t.getObject(8), stat[1], stat[0], sifSmjer, t.getObject(2));
		}
		t.getStatement().close();
	}

	/** the year enrolment of the session's last callFillUpPredZaupis, else the student's latest one */
	private static Object upisZaUpis(Connection c, String jmbag) throws SQLException {
		String sifUpGod = value(c, "SELECT @ifx_upGodZaUpis");
		return sifUpGod != null ? sifUpGod : kept(c, "SELECT MAX(sifUpGod) FROM upisGodine WHERE JMBAG = ?", jmbag);
	}

	/**
	 * chkObvUpPredIspunjenPreduvjet: the courses of the year enrolment just filled (upisZaUpis) whose prerequisites for
	 * enrolment (uvjetPred, action U) the student has not met: a course passed (P) or enrolled before (the others), each line
	 * ended by the two characters \n; empty when all are met
	 */
	public static String chkObvUpPredIspunjenPreduvjet(Connection c, String jmbag) throws SQLException {
		ResultSet rs = query(c, "SELECT DISTINCT w.sifPred, TRIM(q.nazPred), v.sifPredUvj, TRIM(r.nazPred) FROM upPred w JOIN upisGodine u ON u.sifUpGod = "
				+ "w.sifUpGod JOIN uvjetPred v ON v.oznAkcija = 'U' AND v.sifPredAkc = w.sifPred JOIN pred q ON q.sifPred = w.sifPred JOIN pred r "
				+ "ON r.sifPred = v.sifPredUvj WHERE w.sifUpGod = ? AND CASE WHEN v.oznUvjet = 'P' THEN NOT " + prolaz("u.JMBAG", "v.sifPredUvj")
				+ " ELSE NOT EXISTS (SELECT 1 FROM upPred x JOIN upisGodine y ON y.sifUpGod = x.sifUpGod WHERE y.JMBAG = u.JMBAG AND x.sifPred = "
				+ "v.sifPredUvj AND y.sifUpGod <> u.sifUpGod) END ORDER BY 1, 3", upisZaUpis(c, jmbag));
		StringBuilder tekst = new StringBuilder();
		while (rs.next()) tekst.append(rs.getInt(1) + " " + rs.getString(2) + " (preduvjet: " + rs.getInt(3) + " " + rs.getString(4) + ")\\n");
		rs.getStatement().close();
		return tekst.length() == 0 ? "" : "Student nije ispunio preduvjete za upis predmeta:\\n" + tekst;
	}

	/**
	 * the elective courses (izbGrupaPred with maxBrojStud) of an academic year that meet the condition whose students
	 * enrolled in the group (upPred of that year's enrolments) reach their most by the number given, a line each
	 */
	private static String kvote(Connection c, Object akGodina, int preko, String uvjet, Object... values) throws SQLException {
		Object[] sve = new Object[values.length + 2];
		sve[0] = akGodina;
		sve[1] = preko;
		System.arraycopy(values, 0, sve, 2, values.length);
		ResultSet rs = query(c, "SELECT t.* FROM (SELECT g.sifPred, TRIM(q.nazPred), g.maxBrojStud, (SELECT COUNT(DISTINCT v.JMBAG) FROM upPred w "
				+ "JOIN upisGodine v ON v.sifUpGod = w.sifUpGod WHERE v.akGodina = g.akGodina AND w.sifPred = g.sifPred AND w.rbrIzvedba = g.rbrIzvedba "
				+ "AND w.sifIzbGrupa = g.sifIzbGrupa) broj, g.sifIzbGrupa, g.rbrIzvedba FROM izbGrupaPred g JOIN pred q ON q.sifPred = g.sifPred "
				+ "WHERE g.maxBrojStud IS NOT NULL AND g.akGodina = ?) t WHERE t.broj >= t.maxBrojStud + ? AND " + uvjet + " ORDER BY 1", sve);
		StringBuilder tekst = new StringBuilder();
		while (rs.next()) tekst.append(rs.getInt(1) + " " + rs.getString(2) + ": upisano " + rs.getInt(4) + " od najviše " + rs.getInt(3) + " studenata\\n");
		rs.getStatement().close();
		return tekst.toString();
	}

	/** getPorukaIzbUpPredKlasicnoKvota: the notice that an elective course's quota in its group is full (kvote), empty while it is not */
	public static String getPorukaIzbUpPredKlasicnoKvota(Connection c, Integer sifPred, Integer rbrIzvedba, Integer akGodina,
			Integer rbrElUstNastSlusa, Integer sifIzbGrupa) throws SQLException {
		String kvota = kvote(c, akGodina, 0, "t.sifPred = ? AND t.rbrIzvedba = ? AND t.sifIzbGrupa = ?", sifPred, rbrIzvedba, sifIzbGrupa);
		return kvota.isEmpty() ? "" : "Popunjena je kvota izbornog predmeta:\\n" + kvota;
	}

	/** chkMaxBrojStudIzbPredPonovo: the elective courses of the year enrolment just filled (upisZaUpis) past their quota (kvote); empty without */
	public static String chkMaxBrojStudIzbPredPonovo(Connection c, Integer akGodina) throws SQLException {
		String kvota = kvote(c, akGodina, 1, "EXISTS (SELECT 1 FROM upPred w WHERE w.sifUpGod = ? AND w.sifPred = t.sifPred AND w.rbrIzvedba = t.rbrIzvedba "
				+ "AND w.sifIzbGrupa = t.sifIzbGrupa)", upisZaUpis(c, null));
		return kvota.isEmpty() ? "" : "Prekoračen je najveći broj studenata na izbornom predmetu:\\n" + kvota;
	}

	/** listaSvihUpPredZaUpdate: the student's enrolments of a course in the study (upPred of its year enrolments), each component */
	public static ResultSet listaSvihUpPredZaUpdate(Connection c, String sifVU, String jmbag, String paralelniStudij, String sifSmjer, String sifPred)
			throws SQLException {
		return query(c, "SELECT u.akGodina, w.sifPred, TRIM(q.nazPred), w.rbrIzvedba, w.rbrKompIzvPred, TRIM(w.nacUpPred), w.sifStatUpPred, "
				+ "w.rbrElUstNastSlusa, TRIM(w.oslPolaganja), TRIM(w.zaPraviloPrijenos) FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "JOIN pred q ON q.sifPred = w.sifPred WHERE u.sifVU = ? AND u.JMBAG = ? AND u.paralelniStudij = ? AND w.sifPred = ? "
				+ "ORDER BY u.akGodina, w.rbrKompIzvPred", sifVU, jmbag, paralelniStudij, sifPred);
	}

	/**
	 * updateUpPred: an enrolled course component changed (upPred, found by its semester before the change): its semester,
	 * status, way of enrolment and qualification flag; its elective group, exemption and transfer-rule flag on every
	 * enrolment of the course in the study (listaSvihUpPredZaUpdate)
	 */
	public static void updateUpPred(Connection c, String sifUpGod, String sifVU, String sifSmjer, String sifPred, String rbrKompIzvPred,
			String stariSemestar, String rbrElUstNastSlusa, String oslPolaganja, String sifIzbGrupa, String zaPraviloPrijenos, String sifStatUpPred,
			String nacUpPred, String zaStjecanjeKvalif) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE upPred SET rbrElUstNastSlusa = ?, sifStatUpPred = ?, nacUpPred = ?, zaStjecanjeKvalif = ? WHERE sifUpGod = ? AND sifPred = ? "
				+ "AND rbrKompIzvPred = ? AND rbrElUstNastSlusa = ?", rbrElUstNastSlusa, sifStatUpPred, nacUpPred, zaStjecanjeKvalif, sifUpGod, sifPred,
				rbrKompIzvPred, stariSemestar);
		run(c, "UPDATE upPred SET oslPolaganja = ?, sifIzbGrupa = ?, zaPraviloPrijenos = ? WHERE sifPred = ? AND sifUpGod IN (SELECT v.sifUpGod "
				+ "FROM upisGodine u JOIN upisGodine v ON v.JMBAG = u.JMBAG AND v.sifVU = u.sifVU AND v.paralelniStudij = u.paralelniStudij "
				+ "WHERE u.sifUpGod = ?)", oslPolaganja, sifIzbGrupa, zaPraviloPrijenos, sifPred, sifUpGod);
	}

	/**
	 * srediPrethodniUpPred: a course component enrolled again: the student's earlier enrolments of it in the study no longer
	 * take part in the transfer rules (upPred.zaPraviloPrijenos N)
	 */
	public static void srediPrethodniUpPred(Connection c, String sifUpGod, String sifVU, String sifSmjer, String sifPred, String rbrKompIzvPred,
			String rbrElUstNastSlusa) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE upPred SET zaPraviloPrijenos = 'N' WHERE sifPred = ? AND rbrKompIzvPred = ? AND sifUpGod IN (SELECT v.sifUpGod FROM upisGodine u "
				+ "JOIN upisGodine v ON v.JMBAG = u.JMBAG AND v.sifVU = u.sifVU AND v.paralelniStudij = u.paralelniStudij WHERE u.sifUpGod = ? "
				+ "AND v.sifUpGod <> u.sifUpGod)", sifPred, rbrKompIzvPred, sifUpGod);
	}

	/** KPISePredajeUSem: 1 when the course's delivery is in a programme (nasProgPred) of the academic year in the semester given, else 0 */
	public static int KPISePredajeUSem(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, Integer akGodina,
			Integer rbrElUstNastSlusa) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM nasProgPred p JOIN nasProgSmjer n ON n.sifNasProgSmjer = p.sifNasProgSmjer WHERE p.sifPred = ? "
				+ "AND COALESCE(p.rbrIzvedba, 1) = ? AND n.akGodina = ? AND n.rbrElUstNastUpis = ?", sifPred, rbrIzvedba, akGodina, rbrElUstNastSlusa) > 0 ? 1 : 0;
	}

	/** KIPJeObvezanPredZaSmjer: 1 when the course is in the element's programme (nasProgPred) of the year and semester, else 0 */
	public static int KIPJeObvezanPredZaSmjer(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer rbrElUstNastSlusa, Integer sifSmjer, Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM nasProgPred p JOIN nasProgSmjer n ON n.sifNasProgSmjer = p.sifNasProgSmjer WHERE n.sifVU = ? "
				+ "AND p.sifPred = ? AND n.sifSmjer = ? AND n.akGodina = ? AND n.rbrElUstNastUpis = ?", sifVU, sifPred, sifSmjer, akGodina,
				rbrElUstNastSlusa) > 0 ? 1 : 0;
	}

	/**
	 * kompSeNePredUAkGodISem: whether a course component is stated not to be taught in the half of the academic year
	 * (kompIzvPredAkGod): 2 when its delivery there is marked as outside the programme (kompIzvPredUNP N), 1 when it is
	 * delivered in the year only in the other half, else 0
	 */
	public static int kompSeNePredUAkGodISem(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast) throws SQLException {
		String k = "SELECT COUNT(*) FROM kompIzvPredAkGod WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ? AND akGodina = ? ";
		if (count(c, k + "AND rbrElUstNast = ? AND kompIzvPredUNP = 'N'", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast) > 0) return 2;
		return count(c, k, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina) > 0
				&& count(c, k + "AND rbrElUstNast = ?", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast) == 0 ? 1 : 0;
	}

	/**
	 * getEkvivPredIzvSem: a course equivalent to the one given (ekvivPred, either way) delivered in the academic year in
	 * the half of the semester (kompIzvPredAkGod): its code, delivery and the semester; 0 when there is none
	 */
	public static ResultSet getEkvivPredIzvSem(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNastSlusa, Integer sifPred,
			Integer rbrIzvedba, Integer rbrKompIzvPred) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("rbrIzvedba", Types.SMALLINT, 5, 0);
		rs.addColumn("rbrElUstNastSlusa", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		ResultSet e = query(c, "SELECT k.sifPred, k.rbrIzvedba FROM ekvivPred q JOIN kompIzvPredAkGod k ON k.sifPred = CASE WHEN q.sifPredStari = ? "
				+ "THEN q.sifPredNovi ELSE q.sifPredStari END JOIN izvPred i ON i.sifPred = k.sifPred AND i.rbrIzvedba = k.rbrIzvedba JOIN elUstNast l "
				+ "ON l.oznElUstNast = i.oznElUstNast WHERE ? IN (q.sifPredStari, q.sifPredNovi) AND k.akGodina = ? AND k.rbrElUstNast = "
				+ "getRbrElUAkGod(?, l.brojElAkGod) ORDER BY 1, 2", sifPred, sifPred, akGodina, rbrElUstNastSlusa);
		rs.addRow(e.next() ? new Object[] {e.getInt(1), e.getInt(2), rbrElUstNastSlusa} : new Object[] {0, null, null});
		e.getStatement().close();
		return rs;
	}

	/** getStudZadPravIzb: how many courses of the elective group the year enrolment holds (upPred) */
	public static int getStudZadPravIzb(Connection c, Integer sifIzbGrupa, Integer sifNasProgSmjer, Integer sifUpGod, Integer sifSmjer)
			throws SQLException {
		return count(c, "SELECT COUNT(DISTINCT sifPred) FROM upPred WHERE sifUpGod = ? AND sifIzbGrupa = ?", sifUpGod, sifIzbGrupa);
	}

	/** azurUpGodSIzbPred: the courses of an elective group marked in the year enrolment's list (upGodSmjerIzbPred.upisan) enrolled or taken out (azurIzbPredStud) */
	public static void azurUpGodSIzbPred(Connection c, Integer sifUpGod, Integer sifSmjer, Integer sifIzbGrupa) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet rs = query(c, "SELECT sifVU, sifPred, rbrIzvedba, rbrElUstNastUpis, CASE WHEN upisan = 'D' THEN 1 ELSE 0 END FROM upGodSmjerIzbPred "
				+ "WHERE sifUpGod = ? AND sifSmjer = ? AND sifIzbGrupa = ?", sifUpGod, sifSmjer, sifIzbGrupa);
		while (rs.next()) azurIzbPredStud(c, sifUpGod, rs.getInt(1), sifSmjer, rs.getInt(2), rs.getInt(3), rs.getInt(4), sifIzbGrupa, rs.getInt(5));
		rs.getStatement().close();
	}

	/** getStatUpPredZaPrekid: the status of a course component in a break of study that its right to signature implies: 3 (odslušan) with it, else 1 */
	public static int getStatUpPredZaPrekid(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String akGodina, String oznElUstNast, String rbrElUstNastSlusa, String sifStatUpPred, String pravoNaPotpis) {
		return "D".equals(pravoNaPotpis == null ? null : pravoNaPotpis.trim()) ? 3 : 1;
	}

	/** setStatUpPredZaPrekid: the status of the student's course component enrolled in the academic year and semester (upPred) */
	public static void setStatUpPredZaPrekid(Connection c, String jmbag, String akGodina, String sifPred, String rbrIzvedba, String rbrKompIzvPred,
			String rbrElUstNastSlusa, String sifStatUpPred, String oznElUstNast, String pravoNaPotpis) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE upPred SET sifStatUpPred = ? WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ? AND rbrElUstNastSlusa = ? "
				+ "AND sifUpGod IN (SELECT sifUpGod FROM upisGodine WHERE JMBAG = ? AND akGodina = ?)", sifStatUpPred, sifPred, rbrIzvedba, rbrKompIzvPred,
				rbrElUstNastSlusa, jmbag, akGodina);
	}

	/** mozeIzmjenaStatUpPred: D while the course component's status may change, that is it is not passed or recognised (4, 5), else N */
	public static String mozeIzmjenaStatUpPred(Connection c, String jmbag, String sifVU, String akGodina, String paralelniStudij, String sifPred,
			String rbrIzvedba, String rbrKompIzvPred, String sifStatUpPred) {
		return "4".equals(sifStatUpPred) || "5".equals(sifStatUpPred) ? "N" : "D";
	}

	/**
	 * the log of a check of the student's data (_provjeraKonzPodISVULog): a first row, one for each inconsistency found and a
	 * last row; answers their number (where asked) and the first and the last row
	 */
	private static ResultSet logProvjere(Connection c, String naslov, List<String> nalazi, boolean broj) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		if (broj) rs.addColumn("brojNekonzistentnosti", Types.SMALLINT, 5, 0);
		rs.addColumn("pocetniZapisLoga", Types.INTEGER, 10, 0);
		rs.addColumn("zavrsniZapisLoga", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		List<String> zapisi = new java.util.ArrayList<String>(nalazi);
		zapisi.add(0, naslov);
		zapisi.add("Kraj provjere.");
		int prvi = 0;
		for (String opis : zapisi) {
			run(c, "INSERT INTO _provjeraKonzPodISVULog (sifPKPILog, opisLog) VALUES (0, ?)", opis.length() > 255 ? opis.substring(0, 255) : opis);
			if (prvi == 0) prvi = Integer.parseInt(value(c, "SELECT @ifx_serial"));
		}
		int zadnji = Integer.parseInt(value(c, "SELECT @ifx_serial"));
		rs.addRow(broj ? new Object[] {nalazi.size(), prvi, zadnji} : new Object[] {prvi, zadnji});
		return rs;
	}

	/** the texts of the first column of a query, a finding each */
	private static List<String> nalazi(ResultSet rs) throws SQLException {
		List<String> nalazi = new java.util.ArrayList<String>();
		while (rs.next()) nalazi.add(rs.getString(1));
		rs.getStatement().close();
		return nalazi;
	}

	/**
	 * provjeraKonzistentnostiUpGodSmjerZaStudenta: the check of the student's elements in the study (logProvjere): each enrolled
	 * course (upPred) whose element is not one of its year enrolment (upGodSmjer)
	 */
	public static ResultSet provjeraKonzistentnostiUpGodSmjerZaStudenta(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		return logProvjere(c, "Provjera elemenata strukture studija studenta " + jmbag, nalazi(query(c, "SELECT 'Upisni list ' || u.akGodina "
				+ "|| './' || (u.akGodina + 1) || '.: predmet ' || w.sifPred || ' ' || TRIM(q.nazPred) || ' upisan je na elementu strukture ' "
				+ "|| w.sifSmjer || ', kojeg upisni list nema.' FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod JOIN pred q ON q.sifPred "
				+ "= w.sifPred WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? AND NOT EXISTS (SELECT 1 FROM upGodSmjer g WHERE "
				+ "g.sifUpGod = w.sifUpGod AND g.sifSmjer = w.sifSmjer) ORDER BY u.akGodina, w.sifPred", jmbag, sifVU, paralelniStudij)), true);
	}

	/**
	 * provjeriAdminPromjeneZaUpisGodine: the check of a year enrolment changed in the administrator mode (logProvjere): with the
	 * teaching year changed, each course enrolled the first time in a semester of another year; with the indicator or the
	 * centre changed, tuition debts recorded (evidSkolarina Z) by the values before
	 */
	public static ResultSet provjeriAdminPromjeneZaUpisGodine(Connection c, String x, Integer sifUpGod, Integer nastGodina, Integer sifIndUpis,
			Integer oznCentarVU) throws SQLException {
		List<String> nalazi = nalazi(query(c, "SELECT 'Predmet ' || w.sifPred || ' ' || TRIM(q.nazPred) || ' upisan je u ' || w.rbrElUstNastSlusa "
				+ "|| '. semestru, koji ne pripada ' || u.nastGodina || '. godini studija.' FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "JOIN pred q ON q.sifPred = w.sifPred JOIN smjer s ON s.sifVU = w.sifVU AND s.sifSmjer = w.sifSmjer WHERE u.sifUpGod = ? AND ? = 1 "
				+ "AND COALESCE(TRIM(w.nacUpPred), '1') = '1' AND getNastGodina2(w.rbrElUstNastSlusa, s.oznElUstNast) <> u.nastGodina "
				+ "UNION ALL SELECT 'Upisni list ima zaduženja školarine izračunata prema prijašnjim podacima.' FROM evidSkolarina WHERE sifUpGod = ? "
				+ "AND vrTran = 'Z' AND oznStorno = 'N' AND ? + ? > 0 GROUP BY sifUpGod", sifUpGod, nastGodina, sifUpGod, sifIndUpis, oznCentarVU));
		return logProvjere(c, "Provjera izmjena upisnog lista " + sifUpGod, nalazi, true);
	}

	/**
	 * provjeraKonzPodISVUStatNacUpPred: the check of the way of enrolment of the student's courses at the institution (logProvjere):
	 * each enrolled the first time that was enrolled in an earlier year, and each enrolled again that was not
	 */
	public static ResultSet provjeraKonzPodISVUStatNacUpPred(Connection c, String sifVU, Date datumOd, Date datumDo, String jmbag)
			throws SQLException {
		String ranije = "EXISTS (SELECT 1 FROM upPred x JOIN upisGodine y ON y.sifUpGod = x.sifUpGod WHERE y.JMBAG = u.JMBAG AND y.sifVU = u.sifVU "
				+ "AND x.sifPred = w.sifPred AND y.akGodina < u.akGodina)";
		return logProvjere(c, "Provjera načina upisa predmeta studenta " + jmbag, nalazi(query(c, "SELECT 'Upisni list ' || u.akGodina || './' "
				+ "|| (u.akGodina + 1) || '.: predmet ' || w.sifPred || ' ' || TRIM(q.nazPred) || CASE WHEN " + ranije + " THEN ' upisan je prvi put, "
				+ "a upisan je i ranije.' ELSE ' upisan je ponovo, a ranije nije upisan.' END FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "JOIN pred q ON q.sifPred = w.sifPred WHERE u.JMBAG = ? AND u.sifVU = ? AND (COALESCE(TRIM(w.nacUpPred), '1') = '1' AND " + ranije
				+ " OR COALESCE(TRIM(w.nacUpPred), '1') <> '1' AND NOT " + ranije + ") ORDER BY u.akGodina, w.sifPred", jmbag, sifVU)), false);
	}

	/** the programme contracts (programskiUgovor) the institution takes part in in an academic year (programskiUgovorVU) for a level of study */
	private static final String UGOVOR = "FROM programskiUgovor p JOIN programskiUgovorVU v ON v.sifProgramskiUgovor = p.sifProgramskiUgovor "
			+ "JOIN programskiUgovorRazStudij r ON r.sifProgramskiUgovor = p.sifProgramskiUgovor WHERE v.sifVU = ? AND COALESCE(v.akGodinaOd, "
			+ "p.akGodinaOd, 0) <= ? AND COALESCE(v.akGodinaDo, p.akGodinaDo, 9999) >= ? AND r.sifRazStudij = ?";

	/** koristiSeProgramskiUgovor: 1 when a programme contract applies to the institution's level of study in the academic year (UGOVOR), else 0 */
	public static int koristiSeProgramskiUgovor(Connection c, Integer sifVU, Integer akGodina, Integer sifRazStudij) throws SQLException {
		return count(c, "SELECT COUNT(*) " + UGOVOR, sifVU, akGodina, akGodina, sifRazStudij) > 0 ? 1 : 0;
	}

	/** odabirRbrStudijPPU: 1 when a programme contract applies to the year enrolment's year and the element's level (koristiSeProgramskiUgovor), else 0 */
	public static int odabirRbrStudijPPU(Connection c, Integer sifUpGod, Integer sifVU, Integer sifSmjer) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM upisGodine u JOIN smjer s ON s.sifVU = ? AND s.sifSmjer = ? WHERE u.sifUpGod = ? AND "
				+ "koristiSeProgramskiUgovor(s.sifVU, u.akGodina, s.sifRazStudij) = 1", sifVU, sifSmjer, sifUpGod);
	}

	/** getRbrStudijForRazStudijIfExists: the student's study at the year enrolment's institution of the level (studStudijVUPPU); NULL without one */
	public static Integer getRbrStudijForRazStudijIfExists(Connection c, Integer sifUpGod, Integer sifRazStudij, Integer x) throws SQLException {
		ResultSet rs = query(c, "SELECT MAX(s.rbrStudijPPU) FROM studStudijVUPPU s JOIN upisGodine u ON u.JMBAG = s.JMBAG AND u.sifVU = s.sifVU "
				+ "WHERE u.sifUpGod = ? AND s.sifRazStudij = ?", sifUpGod, sifRazStudij);
		rs.next();
		Integer rbr = rs.getObject(1, Integer.class);
		rs.getStatement().close();
		return rbr;
	}

	/** azurirajStudStudijVUSaStudStudijVUPPU: the parallel study (studStudijVU) made part of the student's study of the level (rbrStudijPPU) */
	public static void azurirajStudStudijVUSaStudStudijVUPPU(Connection c, String sifVU, String jmbag, String paralelniStudij, String datUpis,
			String akGodina, String sifRazStudij, String rbrStudijPPU) throws SQLException {
		if (!columnsOnly(c)) run(c, "UPDATE studStudijVU SET sifRazStudij = ?, rbrStudijPPU = ? WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ?",
				sifRazStudij, rbrStudijPPU, sifVU, jmbag, paralelniStudij);
	}

	/**
	 * unesiNoviStudStudijVUPPUIDodajParalelnomStudiju: a new study of the student of the level at the institution (studStudijVUPPU,
	 * the next number) from the enrolment's year and day, which the parallel study becomes part of
	 */
	public static void unesiNoviStudStudijVUPPUIDodajParalelnomStudiju(Connection c, String sifVU, String jmbag, String paralelniStudij,
			String datUpis, String akGodina, String sifRazStudij) throws SQLException {
		if (columnsOnly(c)) return;
		String rbr = kept(c, "SELECT COALESCE(MAX(rbrStudijPPU), 0) + 1 FROM studStudijVUPPU WHERE sifVU = ? AND JMBAG = ? AND sifRazStudij = ?",
				sifVU, jmbag, sifRazStudij);
		run(c, "INSERT INTO studStudijVUPPU (rbrStudijPPU, JMBAG, sifRazStudij, sifVU, akGodinaUpisStudijPPU, datUpisStudijPPU) VALUES (?, ?, ?, ?, ?, ?)",
				rbr, jmbag, sifRazStudij, sifVU, akGodina, datUpis);
		azurirajStudStudijVUSaStudStudijVUPPU(c, sifVU, jmbag, paralelniStudij, datUpis, akGodina, sifRazStudij, rbr);
	}

	/**
	 * azurirajParticipacijuPPUZaStudenta: the student's participation in the cost of study under the programme contract
	 * (UGOVOR) for a year enrolment, computed again (izracunPartStudAkGodPPU) for the student's study of the level
	 * (studStudijVUPPU, a new one where the study has none) and the element's scientific area (smjerPPG; refused
	 * without one): the full amount is the enrolment's tuition (getIznosSkolarina2UzEuro), the value of a credit that
	 * amount over the credits of a year (pretpBrECTSuAkGod, 60 where unset); none on a first enrolment in the study nor
	 * for the credits of subsidy earned in the year before (osvojeno, brECTSSubv, 55 where unset), else the credits
	 * short of a year's at that value
	 */
	public static void azurirajParticipacijuPPUZaStudenta(Connection c, Integer sifUpGod) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet u = query(c, "SELECT u.JMBAG, u.sifVU, u.paralelniStudij, u.akGodina, u.nastGodina, u.sifIndUpis, u.sifTemeljFin, g.sifSmjer, "
				+ "COALESCE(s.sifRazStudij, 0), (SELECT MAX(p.rbrStudijPPU) FROM studStudijVUPPU p WHERE p.JMBAG = u.JMBAG AND p.sifVU = u.sifVU "
				+ "AND p.sifRazStudij = s.sifRazStudij AND p.rbrStudijPPU = v.rbrStudijPPU), (SELECT MIN(z.sifZnanstvenoPodrucje) FROM smjerPPG z "
				+ "WHERE z.sifVU = g.sifVU AND z.sifSmjer = g.sifSmjer), (SELECT COUNT(*) FROM upisGodine y WHERE y.JMBAG = u.JMBAG AND "
				+ "y.sifVU = u.sifVU AND y.paralelniStudij = u.paralelniStudij AND y.akGodina < u.akGodina) FROM upisGodine u JOIN upGodSmjer g "
				+ "ON g.sifUpGod = u.sifUpGod JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer LEFT JOIN studStudijVU v ON v.JMBAG = "
				+ "u.JMBAG AND v.sifVU = u.sifVU AND v.paralelniStudij = u.paralelniStudij WHERE u.sifUpGod = ? ORDER BY g.sifSmjer LIMIT 1", sifUpGod);
		if (!u.next()) return;
		if (u.getObject(11) == null) {
			throw new SQLException("Element strukture studija " + u.getInt(8) + " nema znanstveno područje.", "IX000", -746);
		}
		int akGodina = u.getInt(4);
		Object rbr = u.getObject(10);
		if (rbr == null) {
			unesiNoviStudStudijVUPPUIDodajParalelnomStudiju(c, u.getString(2), u.getString(1), u.getString(3), null, String.valueOf(akGodina),
					u.getString(9));
			rbr = kept(c, "SELECT rbrStudijPPU FROM studStudijVU WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ?", u.getString(2),
					u.getString(1), u.getString(3));
		}
		ResultSet pu = query(c, "SELECT p.sifProgramskiUgovor, COALESCE(p.pretpBrECTSuAkGod, 60), COALESCE(p.brECTSSubv, 55) " + UGOVOR,
				u.getInt(2), akGodina, akGodina, u.getInt(9));
		if (!pu.next()) return;
		BigDecimal osvojio = osvojeno(c, u.getString(2), u.getString(1), u.getString(3), akGodina - 1, akGodina - 1);
		BigDecimal puni = getIznosSkolarina2UzEuro(c, String.valueOf(sifUpGod), getOznValutaAkGodina(akGodina));
		BigDecimal treba = pu.getBigDecimal(2), nije = treba.subtract(osvojio).max(BigDecimal.ZERO);
		BigDecimal vrijednost = puni == null ? BigDecimal.ZERO : puni.divide(treba, 1, java.math.RoundingMode.HALF_UP);
		boolean prvi = u.getInt(12) == 0, dovoljno = osvojio.compareTo(pu.getBigDecimal(3)) >= 0;
		BigDecimal iznos = prvi || dovoljno ? BigDecimal.ZERO : nije.multiply(vrijednost).min(puni == null ? BigDecimal.ZERO : puni);
		String kljuc = " WHERE JMBAG = ? AND sifVU = ? AND akGodina = ? AND rbrStudijPPU = ? AND sifRazStudij = ?";
		run(c, "DELETE FROM izracunPartStudAkGodPPU" + kljuc, u.getString(1), u.getInt(2), akGodina, rbr, u.getInt(9));
		run(c, "INSERT INTO izracunPartStudAkGodPPU (JMBAG, sifVU, sifSmjer, sifSmjer2, akGodina, sifRazStudij, rbrStudijPPU, sifProgramskiUgovor, "
				+ "sifIndUpis, sifZnanstvenoPodrucje, sifZnanstvenoPodrucje2, sifTemeljFin, datumIzracuna, nastGodina, vecStudirao, puniIznosParticipacije, "
				+ "vrijednostBoda, prethAkGodina, osvojioECTSuPAG, nijeOsvojioECTSuPAG, ECTSzaIzracun, maxIznosParticipacijeZaStudenta, "
				+ "iznosParticipacije, porukaIzracuna, verzijaIzracuna) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_DATE, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, 1)", u.getString(1), u.getInt(2), u.getInt(8), u.getInt(8), akGodina, u.getInt(9), rbr, pu.getInt(1),
				u.getInt(6), u.getInt(11), u.getInt(11), u.getInt(7), u.getObject(5), prvi ? "N" : "D", puni, vrijednost, akGodina - 1, osvojio,
				nije, treba, puni, iznos, prvi ? "Prvi upis na studij" : dovoljno ? "Osvojeno dovoljno ECTS bodova" : "Participacija za neosvojene ECTS bodove");
		u.getStatement().close();
		pu.getStatement().close();
	}
	// ------------------------------------------------------------------ enrolment analysis, classification screens, partial enrolment rules, tuition in kuna, repeated courses

	/**
	 * the year enrolments (upisGodine) of the institution, element (upGodSmjer), academic and teaching year and
	 * enrolment indicator, each with its funding basis (temeljFinStudij), the key of the criterion (the
	 * student's school, stud.sifSkola, or place of residence in that year, studAkGod.postOznPreb; NULL where
	 * unknown), its name, the school's place and the county (zupanija) of that place (mjesto); with their count
	 */
	private static String analizaUpisa(boolean skola) {
		return "WITH b AS (SELECT u.sifTemeljFin, t.opisTemeljFin, m.sifZupanija, z.nazZupanija, "
				+ (skola ? "s.sifSkola kljuc, k.nazSkola naziv, m.nazMjesto mjesto FROM upisGodine u JOIN stud s ON s.JMBAG = u.JMBAG "
						+ "LEFT JOIN skola k ON k.sifSkola = s.sifSkola LEFT JOIN mjesto m ON m.oznDrzava = k.oznDrzava AND m.postOzn = k.postOzn "
						: "a.postOznPreb kljuc, m.nazMjesto naziv FROM upisGodine u LEFT JOIN studAkGod a ON a.JMBAG = u.JMBAG "
						+ "AND a.akGodina = u.akGodina LEFT JOIN mjesto m ON m.oznDrzava = a.oznDrzavaPreb AND m.postOzn = a.postOznPreb ")
				+ "LEFT JOIN zupanija z ON z.sifZupanija = m.sifZupanija LEFT JOIN temeljFinStudij t ON t.sifTemeljFin = u.sifTemeljFin "
				+ "WHERE u.sifVU = ? AND EXISTS (SELECT 1 FROM upGodSmjer g WHERE g.sifUpGod = u.sifUpGod AND g.sifSmjer = ?) "
				+ "AND u.akGodina = ? AND u.nastGodina = ? AND u.sifIndUpis = ?), n AS (SELECT COUNT(*) ukupno FROM b) ";
	}

	/** a count's share of a total in percent */
	private static String posto(String broj, String ukupno) {
		return "CAST(100.0 * " + broj + " / NULLIF(" + ukupno + ", 0) AS DECIMAL(5, 2))";
	}

	/** zagAnalizaMjesto: the enrolled students, those with a known place of residence, and both by funding basis */
	public static ResultSet zagAnalizaMjesto(Connection c, String sifVU, String sifSmjer, String akGodina, String nastGodina,
			String sifIndUpis) throws SQLException {
		return zagAnaliza(c, false, sifVU, sifSmjer, akGodina, nastGodina, sifIndUpis);
	}

	/** zagAnalizaSkola: the enrolled students, those with a known school, and both by funding basis */
	public static ResultSet zagAnalizaSkola(Connection c, String sifVU, String sifSmjer, String akGodina, String nastGodina,
			String sifIndUpis) throws SQLException {
		return zagAnaliza(c, true, sifVU, sifSmjer, akGodina, nastGodina, sifIndUpis);
	}

	private static ResultSet zagAnaliza(Connection c, boolean skola, String... upis) throws SQLException {
		return query(c, analizaUpisa(skola) + "SELECT CAST(n.ukupno AS INTEGER), (SELECT CAST(COUNT(kljuc) AS INTEGER) FROM b), b.sifTemeljFin, "
				+ "MAX(b.opisTemeljFin), CAST(COUNT(*) AS INTEGER), CAST(COUNT(b.kljuc) AS INTEGER) FROM b, n GROUP BY b.sifTemeljFin, n.ukupno "
				+ "ORDER BY 3", (Object[]) upis);
	}

	/**
	 * analizaZupanMjesto: the enrolled students by county and place of residence (those with one): each place
	 * with its county, the students of the county and of the place, and their shares of all enrolled
	 */
	public static ResultSet analizaZupanMjesto(Connection c, String sifVU, String sifSmjer, String akGodina, String nastGodina,
			String sifIndUpis) throws SQLException {
		return analizaZupan(c, false, sifVU, sifSmjer, akGodina, nastGodina, sifIndUpis);
	}

	/** analizaZupanSkola: as analizaZupanMjesto, by the county of the school and the school, with the school's place */
	public static ResultSet analizaZupanSkola(Connection c, String sifVU, String sifSmjer, String akGodina, String nastGodina,
			String sifIndUpis) throws SQLException {
		return analizaZupan(c, true, sifVU, sifSmjer, akGodina, nastGodina, sifIndUpis);
	}

	private static ResultSet analizaZupan(Connection c, boolean skola, String... upis) throws SQLException {
		return query(c, analizaUpisa(skola) + ", zc AS (SELECT sifZupanija, COUNT(*) broj FROM b WHERE kljuc IS NOT NULL GROUP BY sifZupanija) "
				+ "SELECT b.sifZupanija, MAX(b.nazZupanija), b.kljuc, MAX(b.naziv), " + (skola ? "MAX(b.mjesto), " : "")
				+ "CAST(zc.broj AS INTEGER), " + posto("zc.broj", "n.ukupno") + ", CAST(COUNT(*) AS INTEGER), " + posto("COUNT(*)", "n.ukupno")
				+ " FROM b JOIN zc ON zc.sifZupanija IS NOT DISTINCT FROM b.sifZupanija, n WHERE b.kljuc IS NOT NULL "
				+ "GROUP BY b.sifZupanija, b.kljuc, zc.broj, n.ukupno ORDER BY 1, 4", (Object[]) upis);
	}

	/** analizaZupanMjestoTF: the students of a county (by place of residence; NULL for places without one) by funding basis, with their share of the total given */
	public static ResultSet analizaZupanMjestoTF(Connection c, String sifVU, String sifSmjer, String akGodina, String nastGodina,
			String sifIndUpis, String sifZupanija, String ukupno) throws SQLException {
		return analizaTF(c, false, "sifZupanija IS NOT DISTINCT FROM CAST(? AS SMALLINT)", sifVU, sifSmjer, akGodina, nastGodina, sifIndUpis,
				ukupno, sifZupanija);
	}

	/** analizaZupanSkolaTF: as analizaZupanMjestoTF, by the county of the school */
	public static ResultSet analizaZupanSkolaTF(Connection c, String sifVU, String sifSmjer, String akGodina, String nastGodina,
			String sifIndUpis, String sifZupanija, String ukupno) throws SQLException {
		return analizaTF(c, true, "sifZupanija IS NOT DISTINCT FROM CAST(? AS SMALLINT)", sifVU, sifSmjer, akGodina, nastGodina, sifIndUpis,
				ukupno, sifZupanija);
	}

	/** analizaMjestoTF: the students of a place of residence of the county by funding basis, with their share of the total given */
	public static ResultSet analizaMjestoTF(Connection c, String sifVU, String sifSmjer, String akGodina, String nastGodina,
			String sifIndUpis, String sifZupanija, String postOzn, String ukupno) throws SQLException {
		return analizaTF(c, false, "sifZupanija IS NOT DISTINCT FROM CAST(? AS SMALLINT) AND TRIM(kljuc) = ?", sifVU, sifSmjer, akGodina,
				nastGodina, sifIndUpis, ukupno, sifZupanija, postOzn);
	}

	/** analizaSkolaTF: the students of a school by funding basis, with their share of the total given */
	public static ResultSet analizaSkolaTF(Connection c, String sifVU, String sifSmjer, String akGodina, String nastGodina,
			String sifIndUpis, String sifSkola, String ukupno) throws SQLException {
		return analizaTF(c, true, "kljuc = CAST(? AS INTEGER)", sifVU, sifSmjer, akGodina, nastGodina, sifIndUpis, ukupno, sifSkola);
	}

	/** the students with a known criterion that also meet the condition, by funding basis, with their share of a total (the sixth value) */
	private static ResultSet analizaTF(Connection c, boolean skola, String uvjet, String... vrijednosti) throws SQLException {
		return query(c, analizaUpisa(skola) + "SELECT MAX(opisTemeljFin), CAST(COUNT(*) AS INTEGER), " + posto("COUNT(*)", "CAST(? AS INTEGER)")
				+ " FROM b WHERE kljuc IS NOT NULL AND " + uvjet + " GROUP BY sifTemeljFin ORDER BY sifTemeljFin", (Object[]) vrijednosti);
	}
	/** getLastRokRazred: the institution's last classification period (rokRazred): its academic year and number */
	public static ResultSet getLastRokRazred(Connection c, String sifVU) throws SQLException {
		return query(c, "SELECT akGodina, rbrRok FROM rokRazred WHERE sifVU = ? ORDER BY akGodina DESC, rbrRok DESC LIMIT 1", sifVU);
	}

	/** getLastRokRazred: as with the institution alone; the source of the results is not used */
	public static ResultSet getLastRokRazred(Connection c, String sifVU, String izvorPodataka) throws SQLException {
		return getLastRokRazred(c, sifVU);
	}

	/** getLastRokRazredZaUpis: the last period with results (rezultatRazred) of the source (R classification, M matura), which students are enrolled from */
	public static ResultSet getLastRokRazredZaUpis(Connection c, String sifVU, String izvorPodataka) throws SQLException {
		return query(c, "SELECT akGodina, rbrRok FROM rezultatRazred WHERE sifVU = ? AND izvorPodataka = ? "
				+ "ORDER BY akGodina DESC, rbrRok DESC LIMIT 1", sifVU, izvorPodataka);
	}

	/** getLastRokSmjerRazred: getLastRokRazredZaUpis with the element of study of that period's results where they have only one */
	public static ResultSet getLastRokSmjerRazred(Connection c, String sifVU, String izvorPodataka) throws SQLException {
		return query(c, "SELECT akGodina, rbrRok, CASE WHEN MIN(sifSmjer) = MAX(sifSmjer) THEN MIN(sifSmjer) END FROM rezultatRazred "
				+ "WHERE sifVU = ? AND izvorPodataka = ? GROUP BY akGodina, rbrRok ORDER BY akGodina DESC, rbrRok DESC LIMIT 1", sifVU,
				izvorPodataka);
	}

	/** ponudiCentarVU: the institution's centre (centarVU) where it has only one, else NULL */
	public static ResultSet ponudiCentarVU(Connection c, String sifVU) throws SQLException {
		return query(c, "SELECT CASE WHEN COUNT(*) = 1 THEN MIN(oznCentarVU) END FROM centarVU WHERE sifVU = ?", sifVU);
	}

	/** the student (stud) at an institution (studVU) of the OIB, else of the JMBG, given as the first two values */
	private static final String STUD_RAZREDBENOG = "FROM stud s WHERE (s.OIB = ? OR s.JMBG = ?) "
			+ "AND EXISTS (SELECT 1 FROM studVU w WHERE w.JMBAG = s.JMBAG) ORDER BY CASE WHEN s.OIB = ? THEN 0 ELSE 1 END LIMIT 1";

	/**
	 * chkStudentUpisSRazredbenog: the candidate of a classification who already is a student: the JMBAG and the
	 * competent institution (stud.sifVU) of the student at an institution with the OIB, else the JMBG; no row for
	 * a new one. The institution is not used.
	 */
	public static ResultSet chkStudentUpisSRazredbenog(Connection c, String sifVU, String jmbg, String oib) throws SQLException {
		return query(c, "SELECT s.JMBAG, s.sifVU " + STUD_RAZREDBENOG, oib, jmbg, oib);
	}

	/** chkStudentSRazredbenogNaVU: chkStudentUpisSRazredbenog with the date the student came to this institution (studVU.datUpis) and 1 when the student is there already, else 0 */
	public static ResultSet chkStudentSRazredbenogNaVU(Connection c, String sifVU, String jmbg, String oib) throws SQLException {
		return query(c, "SELECT s.JMBAG, s.sifVU, (SELECT v.datUpis FROM studVU v WHERE v.JMBAG = s.JMBAG AND v.sifVU = CAST(? AS INTEGER)), "
				+ "(SELECT COUNT(*) FROM studVU v WHERE v.JMBAG = s.JMBAG AND v.sifVU = CAST(? AS INTEGER)) " + STUD_RAZREDBENOG, sifVU, sifVU,
				oib, jmbg, oib);
	}

	/**
	 * getStudIsvuUpisRazred: the data of a student (stud) that the enrolment from the classification takes over,
	 * with the citizenship (studDrzav) and the OIB. The two institutions are not used.
	 */
	public static ResultSet getStudIsvuUpisRazred(Connection c, String jmbag, String sifVU, String studSifVU) throws SQLException {
		return query(c, "SELECT s.sifStud, s.prezStud, s.imeStud, s.djevPrezime, s.spol, s.datRodj, s.oznDrzavaRodj, s.postOznRodj, "
				+ "s.sifOpcinaRodj, s.sifNarod, s.sifSkola, s.godZavSkola, s.sifStrukaZavSkola, s.sifProgIzobrazbe, s.imeMajka, s.imeOtac, "
				+ "s.sifVU, s.slobodanStud, s.sifNivoaPrava, (SELECT MIN(d.oznDrzavlj) FROM studDrzav d WHERE d.JMBAG = s.JMBAG), s.OIB "
				+ "FROM stud s WHERE s.JMBAG = ?", jmbag);
	}

	/** promijeniOIBstud: the student's new OIB (stud) */
	public static void promijeniOIBstud(Connection c, String jmbag, String oib) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE stud SET OIB = ? WHERE JMBAG = ?", oib, jmbag);
	}

	/** getSljedeciParalelniStudij: the student's next study at the institution: N for the first, then the first of 1 to 9 not yet taken (studStudijVU) */
	public static ResultSet getSljedeciParalelniStudij(Connection c, String sifVU, String jmbag) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("paralelniStudij", Types.CHAR, 40, 0);
		if (columnsOnly(c)) return rs;
		for (String studij : "N123456789".split("")) {
			if (count(c, "SELECT COUNT(*) FROM studStudijVU WHERE sifVU = ? AND JMBAG = ? AND TRIM(paralelniStudij) = ?", sifVU, jmbag, studij) == 0) {
				rs.addRow(studij);
				break;
			}
		}
		return rs;
	}

	/**
	 * createPraviloParcPlusTemp: the list of the partial enrolment rules of a head (praviloParcPlusTemp) made anew:
	 * the rules (praviloParc) of the institution's programmes of the year and semester (nasProgSmjer)
	 */
	public static void createPraviloParcPlusTemp(Connection c, String sifVU, String akGodina, String rbrElUstNastUpis) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM praviloParcPlusTemp WHERE sifVU = ? AND akGodina = ? AND rbrElUstNastUpis = ?", sifVU, akGodina, rbrElUstNastUpis);
		run(c, "INSERT INTO praviloParcPlusTemp (sifVU, sifNasProgSmjer, sifVrPravilo, akGodina, rbrElUstNastUpis) SELECT n.sifVU, "
				+ "n.sifNasProgSmjer, p.sifVrPravilo, n.akGodina, n.rbrElUstNastUpis FROM nasProgSmjer n JOIN praviloParc p "
				+ "ON p.sifNasProgSmjer = n.sifNasProgSmjer WHERE n.sifVU = ? AND n.akGodina = ? AND n.rbrElUstNastUpis = ?", sifVU, akGodina,
				rbrElUstNastUpis);
	}

	/** izPraviloParcPlusTemp: the rules of the programmes in the list of praviloParcPlusTemp, as changed there, written back into praviloParc */
	public static void izPraviloParcPlusTemp(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		pravilaParcIzListe(c, "praviloParcPlusTemp", null);
	}

	/**
	 * createPraviloParcTmp: the list of the programmes of a head with their rules (praviloParcijalaGlavaSmjer) made
	 * anew, as createPraviloParcPlusTemp, each with its element of study
	 */
	public static void createPraviloParcTmp(Connection c, String sifVU, String akGodina, String rbrElUstNastUpis) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM praviloParcijalaGlavaSmjer WHERE sifVU = ? AND akGodina = ? AND rbrElUstNastUpis = ?", sifVU, akGodina,
				rbrElUstNastUpis);
		run(c, "INSERT INTO praviloParcijalaGlavaSmjer (sifVU, sifNasProgSmjer, akGodina, rbrElUstNastUpis, sifSmjer, sifVrPravilo) "
				+ "SELECT n.sifVU, n.sifNasProgSmjer, n.akGodina, n.rbrElUstNastUpis, n.sifSmjer, p.sifVrPravilo FROM nasProgSmjer n "
				+ "JOIN praviloParc p ON p.sifNasProgSmjer = n.sifNasProgSmjer WHERE n.sifVU = ? AND n.akGodina = ? AND n.rbrElUstNastUpis = ?",
				sifVU, akGodina, rbrElUstNastUpis);
	}

	/** setSifVrPraviloParc: the programme's rules, as changed in the list of createPraviloParcTmp, written back into praviloParc */
	public static void setSifVrPraviloParc(Connection c, String sifNasProgSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		pravilaParcIzListe(c, "praviloParcijalaGlavaSmjer", sifNasProgSmjer);
	}

	/** the rules of partial enrolment (praviloParc) of the programmes of a list (of one where given) made those the list holds */
	private static void pravilaParcIzListe(Connection c, String lista, String sifNasProgSmjer) throws SQLException {
		run(c, "DELETE FROM praviloParc p WHERE p.sifNasProgSmjer IN (SELECT l.sifNasProgSmjer FROM " + lista + " l WHERE CAST(? AS INTEGER) "
				+ "IS NULL OR l.sifNasProgSmjer = ?) AND NOT EXISTS (SELECT 1 FROM " + lista + " l WHERE l.sifNasProgSmjer = p.sifNasProgSmjer "
				+ "AND l.sifVrPravilo = p.sifVrPravilo)", sifNasProgSmjer, sifNasProgSmjer);
		run(c, "INSERT INTO praviloParc (sifNasProgSmjer, sifVrPravilo, sifVrPraviloPrijenos) SELECT DISTINCT l.sifNasProgSmjer, "
				+ "l.sifVrPravilo, l.sifVrPravilo FROM " + lista + " l WHERE (CAST(? AS INTEGER) IS NULL OR l.sifNasProgSmjer = ?) "
				+ "AND NOT EXISTS (SELECT 1 FROM praviloParc p WHERE p.sifNasProgSmjer = l.sifNasProgSmjer AND p.sifVrPravilo = l.sifVrPravilo)",
				sifNasProgSmjer, sifNasProgSmjer);
	}

	/** saldoStudenta: saldoStudentaUzEuro in kuna */
	public static BigDecimal saldoStudenta(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij) throws SQLException {
		return saldoStudentaUzEuro(c, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, "kn");
	}

	/** saldoStudentaNaDan: saldoStudentaNaDanUzEuro in kuna */
	public static BigDecimal saldoStudentaNaDan(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij, Date datum) throws SQLException {
		return saldoStudentaNaDanUzEuro(c, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, datum, "kn");
	}

	/** dugovanjeGodStudij: dugovanjeGodStudijUzEuro in kuna */
	public static BigDecimal dugovanjeGodStudij(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij) throws SQLException {
		return dugovanjeGodStudijUzEuro(c, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, "kn");
	}

	/** potrazivanjeGodStudij: potrazivanjeGodStudijUzEuro in kuna */
	public static BigDecimal potrazivanjeGodStudij(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij) throws SQLException {
		return potrazivanjeGodStudijUzEuro(c, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, "kn");
	}

	/** promjenaSkolarinaRjesGodStudij: promjenaSkolarinaRjesGodStudijUzEuro in kuna */
	public static BigDecimal promjenaSkolarinaRjesGodStudij(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij) throws SQLException {
		return promjenaSkolarinaRjesGodStudijUzEuro(c, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, "kn");
	}

	/** getIznosSkolarina2: getIznosSkolarina2UzEuro in kuna */
	public static BigDecimal getIznosSkolarina2(Connection c, String sifUpGod) throws SQLException {
		return getIznosSkolarina2UzEuro(c, sifUpGod, "kn");
	}

	/** getOznValutaUpGod: the currency of a year enrolment's tuition, that of its academic year (getOznValutaAkGodina) */
	public static String getOznValutaUpGod(Connection c, String sifUpGod) throws SQLException {
		String akGodina = kept(c, "SELECT akGodina FROM upisGodine WHERE sifUpGod = ?", sifUpGod);
		return akGodina == null ? null : getOznValutaAkGodina(Integer.valueOf(akGodina));
	}

	/** what the year's records charge less what they approve (Z - O) */
	private static final String ZADUZENO = "CASE WHEN vrTran = 'Z' THEN iznDuguje ELSE -iznDuguje END";
	/** what the year's records pay less what they refund (U - P) */
	private static final String UPLACENO = "CASE WHEN vrTran = 'U' THEN iznPotrazuje ELSE -iznPotrazuje END";

	/** studentDuguje: the charges less the approvals of the year's tuition records (Z - O), in kuna, as saldoStudentaUzEuro reckons */
	public static BigDecimal studentDuguje(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij) throws SQLException {
		return skolarina(c, ZADUZENO, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null, "kn");
	}

	/** studentPotrazuje: the payments less the refunds of the year's tuition records (U - P), in kuna, as saldoStudentaUzEuro reckons */
	public static BigDecimal studentPotrazuje(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij) throws SQLException {
		return skolarina(c, UPLACENO, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null, "kn");
	}

	/**
	 * evidSkolarinaChkPrijeDel: refuses the reversal of a payment that would leave the year's refunds above its
	 * payments, and of a charge that would leave its approvals above its charges (in euro, as saldoStudentaUzEuro
	 * reckons); lets the rest through
	 */
	public static void evidSkolarinaChkPrijeDel(Connection c, String sifTran) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet r = query(c, "SELECT vrTran, COALESCE(iznPotrazuje, iznDuguje), datTran, sifVU, JMBAG, akGodina, nastGodina, paralelniStudij "
				+ "FROM evidSkolarina WHERE sifTran = ?", sifTran);
		if (!r.next()) return;
		boolean uplata = "U".equals(r.getString(1).trim());
		if (!uplata && !"Z".equals(r.getString(1).trim())) return;
		BigDecimal ostaje = skolarina(c, uplata ? UPLACENO : ZADUZENO, r.getString(4), r.getString(5), r.getString(6), r.getString(7),
				r.getString(8), null, "eur").subtract(getIznosUValuti(r.getBigDecimal(2), getOznValutaDatum(r.getDate(3)), "eur"));
		if (ostaje.signum() < 0) throw new SQLException(uplata ? "Ne mo\u017ee se stornirati uplata tako da ukupna\n"
				+ "suma povrata bude ve\u0107a od ukupne sume uplata." : "Ne mo\u017ee se stornirati zadu\u017eenje tako da ukupna\n"
				+ "suma zadu\u017eenja bude ve\u0107a od ukupne sume odobrenja.", "IX000", -746);
	}

	/** zaduzenjaOdgovaraju: 1 when the enrolment's recorded debts match its tuition, as zaduzenjaOdgovarajuAllUzEuro decides, else 0 */
	public static int zaduzenjaOdgovaraju(Connection c, String jmbag, String sifVU, String akGodina, String nastGodina,
			String paralelniStudij, String sifUpGod) throws SQLException {
		ResultSet rs = zaduzenjaOdgovarajuAllUzEuro(c, jmbag, sifVU, akGodina, nastGodina, paralelniStudij, sifUpGod);
		return rs.next() ? rs.getInt(1) : 0;
	}

	/** genBrojRjesPonUpPred: the institution's next generated number of a decision on a repeated course (rjesPonUpPred) */
	public static int genBrojRjesPonUpPred(Connection c, String sifVU) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(CAST(TRIM(genBrojRjesenje) AS INTEGER)), 0) + 1 FROM rjesPonUpPred "
				+ "WHERE sifVU = ? AND REGEXP_LIKE(TRIM(genBrojRjesenje), '^[0-9]{1,9}$')", sifVU));
	}

	/**
	 * getBrojPropustenIspit: the student's exams in the course up to the day (ispit) without a passing grade (the
	 * oral one, else the written one). The institution is not used.
	 */
	public static int getBrojPropustenIspit(Connection c, String jmbag, String sifVU, String sifPred, Date datum) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM ispit i LEFT JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) "
				+ "WHERE i.JMBAG = ? AND i.sifPred = ? AND i.datumRok <= ? AND COALESCE(o.oznProlaz, 'N') <> 'D'", jmbag, sifPred, datum);
	}

	/** zadnjiStatUpPred: the status (sifStatUpPred) of the student's last enrolment of the course component at the institution before the academic year (upPred) */
	public static ResultSet zadnjiStatUpPred(Connection c, String jmbag, String sifVU, String akGodina, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred) throws SQLException {
		return query(c, "SELECT p.sifStatUpPred FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod WHERE u.JMBAG = ? AND u.sifVU = ? "
				+ "AND u.akGodina < ? AND p.sifPred = ? AND p.rbrIzvedba = ? AND p.rbrKompIzvPred = ? ORDER BY u.akGodina DESC, u.nastGodina DESC "
				+ "LIMIT 1", jmbag, sifVU, akGodina, sifPred, rbrIzvedba, rbrKompIzvPred);
	}

	// ------------------------------------------------------------------ a course's load and performances: checks, the load written back, deletes

	/** a check's refusal, with the message its screen shows */
	private static SQLException odbijeno(String poruka) {
		return new SQLException(poruka, "IX000", -746);
	}

	/** refuses a course's performance (every one, without its number) that a programme, an elective group or an enrolment holds */
	private static void chkUpotrebaIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		String uvjet = " WHERE sifPred = ? AND rbrIzvedba = COALESCE(CAST(? AS SMALLINT), rbrIzvedba)";
		String razlog = count(c, "SELECT COUNT(*) FROM nasProgPred" + uvjet, sifPred, rbrIzvedba) > 0 ? "nalazi se u nastavnom programu"
				: count(c, "SELECT COUNT(*) FROM izbGrupaPred" + uvjet, sifPred, rbrIzvedba) > 0 ? "nalazi se u izbornoj grupi"
				: count(c, "SELECT COUNT(*) FROM upPred" + uvjet, sifPred, rbrIzvedba) > 0 ? "upisali su studenti" : null;
		if (razlog != null) throw odbijeno("Izvedba " + (rbrIzvedba == null ? "" : rbrIzvedba + " ") + "predmeta " + sifPred + " " + razlog + ".");
	}

	/** lastIzvPred: refuses the deletion of a course's only performance (izvPred); the whole course goes with its total load */
	public static void lastIzvPred(Connection c, Integer sifPred) throws SQLException {
		if (!columnsOnly(c) && count(c, "SELECT COUNT(*) FROM izvPred WHERE sifPred = ?", sifPred) <= 1)
			throw odbijeno("Nije dozvoljeno obrisati jedinu izvedbu predmeta " + sifPred + ".");
	}

	/**
	 * chkIzvPredDel1: refuses the deletion of a course's performance that a programme, an elective group or an
	 * enrolment holds; else deletes its components (kompIzvPred) with their loads (optKompIzvPred), which go with it
	 */
	public static void chkIzvPredDel1(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		if (columnsOnly(c)) return;
		chkUpotrebaIzvPred(c, sifPred, rbrIzvedba);
		for (String t : new String[] {"optKompIzvPred", "kompIzvPred"}) run(c, "DELETE FROM " + t + " WHERE sifPred = ? AND rbrIzvedba = ?", sifPred, rbrIzvedba);
	}

	/** chkDelOptIIzvPred: refuses the deletion of a course's load and performances while a programme, an elective group or an enrolment holds one */
	public static void chkDelOptIIzvPred(Connection c, Integer sifPred) throws SQLException {
		if (!columnsOnly(c)) chkUpotrebaIzvPred(c, sifPred, null);
	}

	/** delOptIIzvPred: a course's total load (optPred) deleted with its performances (izvPred), their components (kompIzvPred) and loads (optKompIzvPred) */
	public static void delOptIIzvPred(Connection c, Integer sifPred) throws SQLException {
		if (columnsOnly(c)) return;
		for (String t : new String[] {"optKompIzvPred", "kompIzvPred", "izvPred", "optPred"}) run(c, "DELETE FROM " + t + " WHERE sifPred = ?", sifPred);
	}

	/** chkPostojiStudUpisaoPred: how many students enrolled the course (upPred of upisGodine) */
	public static int chkPostojiStudUpisaoPred(Connection c, Integer sifPred) throws SQLException {
		return count(c, "SELECT COUNT(DISTINCT u.JMBAG) FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod WHERE p.sifPred = ?", sifPred);
	}

	/**
	 * the load of a course's performance by kind of teaching, of one component or of all (optKompIzvPred), as the
	 * screens show it: each kind's mark and hours, in the order of the kinds at the institution (vrNastVU.rbrVrNast)
	 */
	private static String opterecenje(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred) throws SQLException {
		ResultSet rs = query(c, "SELECT TRIM(o.oznVrNast), SUM(CAST(TRIM(o.satiUkupno) AS INTEGER)) FROM optKompIzvPred o JOIN pred p "
				+ "ON p.sifPred = o.sifPred LEFT JOIN vrNastVU v ON v.sifVU = p.sifVU AND v.oznVrNast = o.oznVrNast WHERE o.sifPred = ? "
				+ "AND o.rbrIzvedba = ? AND o.rbrKompIzvPred = COALESCE(CAST(? AS SMALLINT), o.rbrKompIzvPred) GROUP BY o.oznVrNast, "
				+ "v.rbrVrNast ORDER BY v.rbrVrNast, 1", sifPred, rbrIzvedba, rbrKompIzvPred);
		StringBuilder b = new StringBuilder();
		while (rs.next()) b.append(b.length() == 0 ? "" : ", ").append(rs.getString(1)).append(':').append(rs.getInt(2));
		return b.length() == 0 ? null : b.toString();
	}

	/** optIzvPredString: the load of a course's performance, its components' hours by kind of teaching summed; the institution is not used */
	public static String optIzvPredString(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		return opterecenje(c, sifPred, rbrIzvedba, null);
	}

	/** optKompIzvPredStr: the load of a component of a course's performance by kind of teaching; the institution is not used */
	public static String optKompIzvPredStr(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred)
			throws SQLException {
		return opterecenje(c, sifPred, rbrIzvedba, rbrKompIzvPred);
	}

	/** the components of a course's performance with their load's text (kompIzvPred.opterecenje), which the programme lists show */
	private static void opisiKompIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		ResultSet rs = query(c, "SELECT rbrKompIzvPred FROM kompIzvPred WHERE sifPred = ? AND rbrIzvedba = ?", sifPred, rbrIzvedba);
		while (rs.next()) run(c, "UPDATE kompIzvPred SET opterecenje = ? WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ?",
				opterecenje(c, sifPred, rbrIzvedba, rs.getInt(1)), sifPred, rbrIzvedba, rs.getInt(1));
	}

	/**
	 * the first kind of teaching whose hours in a course's performance (its components' loads, optKompIzvPred) differ
	 * from the course's load of that kind (optPred), as the refusal tells it; null where all agree
	 */
	private static String razlikaOptIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		ResultSet rs = query(c, "SELECT TRIM(v.oznVrNast), COALESCE((SELECT SUM(CAST(TRIM(o.satiUkupno) AS INTEGER)) FROM optKompIzvPred o "
				+ "WHERE o.sifPred = ? AND o.rbrIzvedba = ? AND o.oznVrNast = v.oznVrNast), 0), COALESCE((SELECT MAX(CAST(TRIM(p.satiUkupno) "
				+ "AS INTEGER)) FROM optPred p WHERE p.sifPred = ? AND p.oznVrNast = v.oznVrNast), 0) FROM (SELECT oznVrNast FROM optPred "
				+ "WHERE sifPred = ? UNION SELECT oznVrNast FROM optKompIzvPred WHERE sifPred = ? AND rbrIzvedba = ?) v ORDER BY 1",
				sifPred, rbrIzvedba, sifPred, sifPred, sifPred, rbrIzvedba);
		while (rs.next()) {
			if (rs.getInt(2) != rs.getInt(3)) return "Optere\u0107enje izvedbe " + rbrIzvedba + " predmeta " + sifPred + " za vrstu nastave "
					+ rs.getString(1) + " (" + rs.getInt(2) + " sati) nije jednako optere\u0107enju predmeta (" + rs.getInt(3) + " sati).";
		}
		return null;
	}

	/** chkOptIzvPred: refuses a course's performance whose components' hours of a kind of teaching do not add up to the course's load of that kind (optPred) */
	public static void chkOptIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		String razlika = columnsOnly(c) ? null : razlikaOptIzvPred(c, sifPred, rbrIzvedba);
		if (razlika != null) throw odbijeno(razlika);
	}

	/** chkKompIzvPred: refuses to leave without a load a component of a course's performance that a programme or an enrolment holds */
	public static void chkKompIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		if (columnsOnly(c)) return;
		String kljuc = "x.sifPred = k.sifPred AND x.rbrIzvedba = k.rbrIzvedba AND x.rbrKompIzvPred = k.rbrKompIzvPred";
		ResultSet rs = query(c, "SELECT k.rbrKompIzvPred FROM kompIzvPred k WHERE k.sifPred = ? AND k.rbrIzvedba = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM optKompIzvPred x WHERE " + kljuc + ") AND (EXISTS (SELECT 1 FROM nasProgPred x WHERE " + kljuc + ") OR EXISTS "
				+ "(SELECT 1 FROM upPred x WHERE " + kljuc + "))", sifPred, rbrIzvedba);
		if (rs.next()) throw odbijeno("Komponenta " + rs.getInt(1) + " izvedbe " + rbrIzvedba + " predmeta " + sifPred
				+ " nalazi se u nastavnom programu ili su je upisali studenti, pa mora imati optere\u0107enje.");
	}

	/** delKompIzvPred: the components of a course's performance left without a load deleted (kompIzvPred), the others' load texts renewed */
	public static void delKompIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM kompIzvPred k WHERE k.sifPred = ? AND k.rbrIzvedba = ? AND NOT EXISTS (SELECT 1 FROM optKompIzvPred o "
				+ "WHERE o.sifPred = k.sifPred AND o.rbrIzvedba = k.rbrIzvedba AND o.rbrKompIzvPred = k.rbrKompIzvPred)", sifPred, rbrIzvedba);
		opisiKompIzvPred(c, sifPred, rbrIzvedba);
	}

	/** insKompIzvPred: the component of a course's performance that a new load row names (kompIzvPred), with the credits given, where it is not there yet */
	public static void insKompIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, BigDecimal ECTSBod)
			throws SQLException {
		if (columnsOnly(c)) return;
		if (count(c, "SELECT COUNT(*) FROM kompIzvPred WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ?", sifPred, rbrIzvedba,
				rbrKompIzvPred) == 0) run(c, "INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, ECTSBod) VALUES (?, ?, ?, ?)",
				sifPred, rbrIzvedba, rbrKompIzvPred, ECTSBod);
	}

	/** chkECTSBodIzvPred: refuses a course's performance whose components' credits (kompIzvPred) do not add up to its own (izvPred.ECTSBod, where given) */
	public static void chkECTSBodIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet rs = query(c, "SELECT i.ECTSBod, (SELECT SUM(k.ECTSBod) FROM kompIzvPred k WHERE k.sifPred = i.sifPred AND k.rbrIzvedba = "
				+ "i.rbrIzvedba) FROM izvPred i WHERE i.sifPred = ? AND i.rbrIzvedba = ? AND i.ECTSBod IS NOT NULL", sifPred, rbrIzvedba);
		if (rs.next() && rs.getBigDecimal(1).compareTo(rs.getBigDecimal(2) == null ? BigDecimal.ZERO : rs.getBigDecimal(2)) != 0)
			throw odbijeno("Zbroj ECTS bodova komponenata izvedbe " + rbrIzvedba + " predmeta " + sifPred + " (" + rs.getBigDecimal(2)
					+ ") nije jednak ECTS bodovima izvedbe (" + rs.getBigDecimal(1) + ").");
	}

	/**
	 * chkTmpOptPredIIzv: refuses the list of a course's components (optPredIKomp, "Promjena optere\u0107enja predmeta")
	 * where a row names a performance the course does not have (izvPred) or names a component twice
	 */
	public static void chkTmpOptPredIIzv(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet rs = query(c, "SELECT o.rbrIzvedba, o.sifPred FROM optPredIKomp o WHERE o.rbrIzvedba IS NOT NULL AND NOT EXISTS "
				+ "(SELECT 1 FROM izvPred i WHERE i.sifPred = o.sifPred AND i.rbrIzvedba = o.rbrIzvedba)");
		if (rs.next()) throw odbijeno("Ne postoji izvedba " + rs.getInt(1) + " predmeta " + rs.getInt(2) + ".");
		rs = query(c, "SELECT rbrKompIzvPred, rbrIzvedba, sifPred FROM optPredIKomp WHERE rbrKompIzvPred IS NOT NULL GROUP BY sifPred, "
				+ "rbrIzvedba, rbrKompIzvPred HAVING COUNT(*) > 1");
		if (rs.next()) throw odbijeno("Komponenta " + rs.getInt(1) + " izvedbe " + rs.getInt(2) + " predmeta " + rs.getInt(3) + " navedena je vi\u0161e puta.");
	}

	/**
	 * chkOptPredIIzvCP: what a change of the list of a course's components (optPredIKomp) would leave inconsistent,
	 * which the central office's staff confirm: the students who enrolled the course, and the components whose
	 * credits change while a locked programme (nasProgSmjer.zakljucan) holds them; a row for each
	 */
	public static ResultSet chkOptPredIIzvCP(Connection c) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("poruka", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		ResultSet p = query(c, "SELECT DISTINCT sifPred FROM optPredIKomp");
		while (p.next()) {
			int broj = chkPostojiStudUpisaoPred(c, p.getInt(1));
			if (broj > 0) rs.addRow("Predmet " + p.getInt(1) + " upisalo je studenata: " + broj + ".");
		}
		p = query(c, "SELECT o.rbrKompIzvPred, o.rbrIzvedba, o.sifPred FROM optPredIKomp o JOIN kompIzvPred k ON k.sifPred = o.sifPred "
				+ "AND k.rbrIzvedba = o.rbrIzvedba AND k.rbrKompIzvPred = o.rbrKompIzvPred WHERE COALESCE(k.ECTSBod, -1) <> COALESCE(o.ECTSBod, -1) "
				+ "AND EXISTS (SELECT 1 FROM nasProgPred n JOIN nasProgSmjer s ON s.sifNasProgSmjer = n.sifNasProgSmjer WHERE s.zakljucan = 'D' "
				+ "AND n.sifPred = o.sifPred AND n.rbrIzvedba = o.rbrIzvedba AND n.rbrKompIzvPred = o.rbrKompIzvPred)");
		while (p.next()) rs.addRow("Komponenti " + p.getInt(1) + " izvedbe " + p.getInt(2) + " predmeta " + p.getInt(3)
				+ " mijenjaju se ECTS bodovi, a nalazi se u zaklju\u010danom nastavnom programu.");
		return rs;
	}

	/**
	 * azurOptPredIIzv: the list of a course's components (optPredIKomp, a row for each component with its credits
	 * and its hours in the column of each kind of teaching's rank, vrNastVU.rbrVrNast) written back: the components
	 * (kompIzvPred; those the list no longer holds deleted) with their loads (optKompIzvPred), each performance's
	 * credits as its components' sum (izvPred.ECTSBod), and the course's load by kind (optPred) as its first
	 * performance's
	 */
	public static void azurOptPredIIzv(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		String komp = " WHERE o.sifPred = ? AND o.rbrIzvedba IS NOT NULL AND o.rbrKompIzvPred IS NOT NULL";
		ResultSet p = query(c, "SELECT DISTINCT sifPred FROM optPredIKomp");
		while (p.next()) {
			int sifPred = p.getInt(1);
			run(c, "DELETE FROM optKompIzvPred WHERE sifPred = ?", sifPred);
			run(c, "DELETE FROM kompIzvPred k WHERE k.sifPred = ? AND NOT EXISTS (SELECT 1 FROM optPredIKomp o WHERE o.sifPred = k.sifPred "
					+ "AND o.rbrIzvedba = k.rbrIzvedba AND o.rbrKompIzvPred = k.rbrKompIzvPred)", sifPred);
			run(c, "MERGE INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, ECTSBod) KEY (sifPred, rbrIzvedba, rbrKompIzvPred) "
					+ "SELECT o.sifPred, o.rbrIzvedba, o.rbrKompIzvPred, o.ECTSBod FROM optPredIKomp o" + komp, sifPred);
			for (int i = 1; i <= 10; i++) {
				run(c, "INSERT INTO optKompIzvPred (rbrKompIzvPred, oznVrNast, rbrIzvedba, sifPred, satiUkupno, sifVU) SELECT o.rbrKompIzvPred, "
						+ "v.oznVrNast, o.rbrIzvedba, o.sifPred, CAST(o.satiUkupno" + i + " AS VARCHAR), v.sifVU FROM optPredIKomp o JOIN pred p "
						+ "ON p.sifPred = o.sifPred JOIN vrNastVU v ON v.sifVU = p.sifVU AND v.rbrVrNast = " + i + komp + " AND o.satiUkupno" + i
						+ " > 0", sifPred);
			}
			run(c, "UPDATE izvPred i SET ECTSBod = (SELECT SUM(k.ECTSBod) FROM kompIzvPred k WHERE k.sifPred = i.sifPred AND k.rbrIzvedba = "
					+ "i.rbrIzvedba) WHERE i.sifPred = ? AND EXISTS (SELECT 1 FROM kompIzvPred k WHERE k.sifPred = i.sifPred AND k.rbrIzvedba = "
					+ "i.rbrIzvedba)", sifPred);
			run(c, "DELETE FROM optPred WHERE sifPred = ?", sifPred);
			run(c, "INSERT INTO optPred (sifPred, oznVrNast, sifVU, satiUkupno) SELECT o.sifPred, o.oznVrNast, o.sifVU, "
					+ "CAST(SUM(CAST(TRIM(o.satiUkupno) AS INTEGER)) AS VARCHAR) FROM optKompIzvPred o WHERE o.sifPred = ? AND o.rbrIzvedba = "
					+ "(SELECT MIN(rbrIzvedba) FROM optKompIzvPred WHERE sifPred = ?) GROUP BY o.sifPred, o.oznVrNast, o.sifVU", sifPred, sifPred);
			ResultSet i = query(c, "SELECT rbrIzvedba FROM izvPred WHERE sifPred = ?", sifPred);
			while (i.next()) opisiKompIzvPred(c, sifPred, i.getInt(1));
		}
	}

	/** chkOptPredIIzvKonzistentno: refuses, after azurOptPredIIzv, a performance of the list's courses whose load by kind of teaching is not the course's (optPred) */
	public static void chkOptPredIIzvKonzistentno(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet rs = query(c, "SELECT i.sifPred, i.rbrIzvedba FROM izvPred i WHERE i.sifPred IN (SELECT sifPred FROM optPredIKomp) ORDER BY 1, 2");
		while (rs.next()) {
			String razlika = razlikaOptIzvPred(c, rs.getInt(1), rs.getInt(2));
			if (razlika != null) throw odbijeno(razlika);
		}
	}

	// ------------------------------------------------------------------ the courses of a year: compulsory, lecturers, groups offered, holders, the semester's components

	/** predJeobvezan: D when a programme of the academic year (nasProgPred of nasProgSmjer) holds the course's performance, else N; the semester is not used */
	public static String predJeobvezan(Connection c, Integer akGodina, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM nasProgPred p JOIN nasProgSmjer n ON n.sifNasProgSmjer = p.sifNasProgSmjer WHERE n.akGodina = ? "
				+ "AND p.sifPred = ? AND p.rbrIzvedba = ?", akGodina, sifPred, rbrIzvedba) > 0 ? "D" : "N";
	}

	/** the lecturers of a course's performance in an academic year (izvodjac, of every component and semester) */
	private static final String IZVODJACI = " FROM izvodjac WHERE sifPred = ? AND rbrIzvedba = ? AND akGodina = ?";

	/** getBrojIzvodjacaIzvPreduSemAkGod: how many lecturer rows a course's performance has in the year (izvodjac); the semester is not used */
	public static int getBrojIzvodjacaIzvPreduSemAkGod(Connection c, Integer sifPred, Integer rbrIzvedba, Integer akGodina,
			Integer pocRbrElUstNast) throws SQLException {
		return count(c, "SELECT COUNT(*)" + IZVODJACI, sifPred, rbrIzvedba, akGodina);
	}

	/** delIzvodjacUAkGod: the lecturers of a course's performance in the year deleted (izvodjac), as getBrojIzvodjacaIzvPreduSemAkGod counts them */
	public static void delIzvodjacUAkGod(Connection c, Integer sifPred, Integer rbrIzvedba, Integer akGodina, Integer pocRbrElUstNast)
			throws SQLException {
		if (!columnsOnly(c)) run(c, "DELETE" + IZVODJACI, sifPred, rbrIzvedba, akGodina);
	}

	/**
	 * insertIzvodjacTemp: the session's list of a course's lecturers in a year (izvodjacTemp, which the screen fills
	 * with the first components of the course's performances) completed with their further components: each kind of
	 * teaching (optKompIzvPred) in the year and semester where the component follows the first one, from the
	 * performance's first semester (pocIzvPredAkGod, else the first) and the semesters of a year (elUstNast), as far
	 * as it is taught there (kompIzvPredAkGod), with its lecturers (izvodjac) and their groups (izvodjacGrupaZaNast),
	 * or one row without a lecturer
	 */
	public static void insertIzvodjacTemp(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		String pomak = "COALESCE(p.pocRbrElUstNast, 1) + k.rbrKompIzvPred - 2";
		run(c, "INSERT INTO izvodjacTemp (sifPred, sifVU, akGodina, rbrIzvedba, rbrKompIzvPred, rbrElUstNast, akGodinaIzvKom, oznVrNast, oznOsoba, "
				+ "rbrNositelj, predajeSe, brojGrupaIzvodjac, prosjObavNastIzvodjac, ukObavNastIzvodjac) SELECT t.sifPred, t.sifVU, t.akGodina, "
				+ "t.rbrIzvedba, k.rbrKompIzvPred, k.rbrElUstNast, k.akGodina, o.oznVrNast, z.oznOsoba, z.rbrNositelj, 'D', COUNT(g.oznGrupa), "
				+ "COALESCE(AVG(g.postoObavNast), 0), COALESCE(SUM(g.postoObavNast), 0) FROM (SELECT DISTINCT sifPred, sifVU, akGodina, rbrIzvedba "
				+ "FROM izvodjacTemp) t JOIN izvPred i ON i.sifPred = t.sifPred AND i.rbrIzvedba = t.rbrIzvedba JOIN elUstNast e ON e.oznElUstNast "
				+ "= i.oznElUstNast LEFT JOIN pocIzvPredAkGod p ON p.akGodina = t.akGodina AND p.sifPred = t.sifPred AND p.rbrIzvedba = t.rbrIzvedba "
				+ "JOIN kompIzvPredAkGod k ON k.sifPred = t.sifPred AND k.rbrIzvedba = t.rbrIzvedba AND k.rbrKompIzvPred > 1 AND k.akGodina = "
				+ "t.akGodina + (" + pomak + ") / e.brojElAkGod AND k.rbrElUstNast = MOD(" + pomak + ", e.brojElAkGod) + 1 JOIN optKompIzvPred o "
				+ "ON o.sifPred = k.sifPred AND o.rbrIzvedba = k.rbrIzvedba AND o.rbrKompIzvPred = k.rbrKompIzvPred LEFT JOIN izvodjac z "
				+ "ON z.sifPred = k.sifPred AND z.rbrIzvedba = k.rbrIzvedba AND z.rbrKompIzvPred = k.rbrKompIzvPred AND z.akGodina = t.akGodina "
				+ "AND z.rbrElUstNast = k.rbrElUstNast AND z.oznVrNast = o.oznVrNast LEFT JOIN izvodjacGrupaZaNast g ON g.oznOsoba = z.oznOsoba "
				+ "AND g.sifVU = t.sifVU AND g.sifPred = z.sifPred AND g.rbrIzvedba = z.rbrIzvedba AND g.rbrKompIzvPred = z.rbrKompIzvPred "
				+ "AND g.akGodinaIzvKom = k.akGodina AND g.rbrElUstNast = z.rbrElUstNast AND g.oznVrNast = z.oznVrNast GROUP BY t.sifPred, "
				+ "t.sifVU, t.akGodina, t.rbrIzvedba, k.rbrKompIzvPred, k.rbrElUstNast, k.akGodina, o.oznVrNast, z.oznOsoba, z.rbrNositelj");
	}

	/**
	 * ponudiGrupaZaNastPred: the teaching group offered to a new lecturer of a course component's kind of teaching in a
	 * year's semester (grupaZaNastPred): the first without a lecturer yet (izvodjacGrupaZaNast), else the first
	 */
	public static String ponudiGrupaZaNastPred(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast, String oznVrNast) throws SQLException {
		ResultSet rs = query(c, "SELECT g.oznGrupa FROM grupaZaNastPred g WHERE g.sifVU = ? AND g.sifPred = ? AND g.rbrIzvedba = ? AND "
				+ "g.rbrKompIzvPred = ? AND g.akGodina = ? AND g.rbrElUstNast = ? AND g.oznVrNast = ? ORDER BY CASE WHEN EXISTS (SELECT 1 "
				+ "FROM izvodjacGrupaZaNast i WHERE i.sifVU = g.sifVU AND i.sifPred = g.sifPred AND i.rbrIzvedba = g.rbrIzvedba AND "
				+ "i.rbrKompIzvPred = g.rbrKompIzvPred AND i.akGodinaIzvKom = g.akGodina AND i.rbrElUstNast = g.rbrElUstNast AND i.oznVrNast = "
				+ "g.oznVrNast AND i.oznGrupa = g.oznGrupa) THEN 1 ELSE 0 END, g.oznGrupa", sifVU, sifPred, rbrIzvedba, rbrKompIzvPred,
				akGodina, rbrElUstNast, oznVrNast);
		return rs.next() ? rs.getString(1).trim() : null;
	}

	/**
	 * predNaOznPds: 1 when a programme (nasProgPred of nasProgSmjer), or an elective group it offers (izbGrupaPred of
	 * ponudaIzbGrupa), of a study element whose level (razStudij.oznPds) is of the subsystem (postgraduate D, else N)
	 * holds the course, else 0; the institution is not used
	 */
	public static int predNaOznPds(Connection c, Integer sifVU, Integer sifPred, String oznPds) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM nasProgSmjer n JOIN smjer s ON s.sifVU = n.sifVU AND s.sifSmjer = n.sifSmjer LEFT JOIN razStudij r "
				+ "ON r.sifRazStudij = s.sifRazStudij WHERE COALESCE(r.oznPds, 'N') = ? AND (EXISTS (SELECT 1 FROM nasProgPred p WHERE "
				+ "p.sifNasProgSmjer = n.sifNasProgSmjer AND p.sifPred = ?) OR EXISTS (SELECT 1 FROM ponudaIzbGrupa o JOIN izbGrupaPred i ON "
				+ "i.sifIzbGrupa = o.sifIzbGrupa AND i.akGodina = o.akGodina WHERE o.sifNasProgSmjer = n.sifNasProgSmjer AND i.sifPred = ?))",
				oznPds, sifPred, sifPred) > 0 ? 1 : 0;
	}

	/** predUNastPlanu: how many teaching groups the course has in the year (grupaZaNastPred), which keep it in the teaching plan; the institution is not used */
	public static int predUNastPlanu(Connection c, Integer sifVU, Integer sifPred, Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM grupaZaNastPred WHERE sifPred = ? AND akGodina = ?", sifPred, akGodina);
	}

	/** getNositeljZaNasProgPredString: the holders of a course component in the programme's year (izvodjac with rbrNositelj), first name and surname, in their order */
	public static String getNositeljZaNasProgPredString(Connection c, Integer sifNasProgSmjer, Integer sifPred, Integer rbrIzvedba,
			Integer rbrKompIzvPred) throws SQLException {
		ResultSet rs = query(c, "SELECT DISTINCT TRIM(o.imeOsoba) || ' ' || TRIM(o.prezOsoba), z.rbrNositelj FROM izvodjac z JOIN nasProgSmjer n "
				+ "ON n.akGodina = z.akGodina JOIN osoba o ON o.oznOsoba = z.oznOsoba WHERE n.sifNasProgSmjer = ? AND z.sifPred = ? AND "
				+ "z.rbrIzvedba = ? AND z.rbrKompIzvPred = ? AND z.rbrNositelj IS NOT NULL ORDER BY 2, 1", sifNasProgSmjer, sifPred, rbrIzvedba,
				rbrKompIzvPred);
		StringBuilder b = new StringBuilder();
		while (rs.next()) b.append(b.length() == 0 ? "" : ", ").append(rs.getString(1));
		return b.length() == 0 ? null : b.toString();
	}

	/**
	 * getNositeljKompIzvPredAkGodString: the holders of a course component in the year's semester (izvodjac with rbrNositelj), first
	 * name and surname, in their order
	 */
	public static String getNositeljKompIzvPredAkGodString(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast) throws SQLException {
		return prvi(c, "SELECT LISTAGG(n, ', ') WITHIN GROUP (ORDER BY r, n) FROM (SELECT TRIM(o.imeOsoba) || ' ' || TRIM(o.prezOsoba) n, "
				+ "MIN(z.rbrNositelj) r FROM izvodjac z JOIN osoba o ON o.oznOsoba = z.oznOsoba WHERE z.sifPred = ? AND z.rbrIzvedba = ? AND "
				+ "z.rbrKompIzvPred = ? AND z.akGodina = ? AND z.rbrElUstNast = ? AND z.rbrNositelj IS NOT NULL GROUP BY o.oznOsoba, o.imeOsoba, "
				+ "o.prezOsoba) x", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast);
	}

	/**
	 * sveKIPuNP: the components of the course in the study element's programmes of the academic year (nasProgPred of
	 * nasProgSmjer), which deleting one of them names: the year, the semester, the component and whether the
	 * programme is locked; the semester given is not used
	 */
	public static ResultSet sveKIPuNP(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, Integer rbrElUstNastUpis,
			Integer sifPred) throws SQLException {
		return query(c, "SELECT n.akGodina, n.rbrElUstNastUpis, p.rbrKompIzvPred, COALESCE(n.zakljucan, 'N') FROM nasProgPred p JOIN nasProgSmjer n "
				+ "ON n.sifNasProgSmjer = p.sifNasProgSmjer WHERE n.sifVU = ? AND n.sifSmjer = ? AND n.akGodina = ? AND p.sifPred = ? "
				+ "ORDER BY 2, 3", sifVU, sifSmjer, akGodina, sifPred);
	}

	// ------------------------------------------------------------------ elective groups of a year, locks of the programmes

	/** izbGrupaPredAGIns: a new year of an elective group given the group's courses (izbGrupaPred) of its nearest other year, the earlier on a tie */
	public static void izbGrupaPredAGIns(Connection c, Integer sifIzbGrupa, Integer akGodina) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO izbGrupaPred (sifIzbGrupa, akGodina, sifPred, rbrIzvedba, maxBrojStud, rbrIspis, napomenaUpisStudomat) "
				+ "SELECT p.sifIzbGrupa, ?, p.sifPred, p.rbrIzvedba, p.maxBrojStud, p.rbrIspis, p.napomenaUpisStudomat FROM izbGrupaPred p "
				+ "WHERE p.sifIzbGrupa = ? AND p.akGodina = (SELECT akGodina FROM izbGrupaPred WHERE sifIzbGrupa = ? AND akGodina <> ? "
				+ "ORDER BY ABS(akGodina - ?), akGodina LIMIT 1) AND NOT EXISTS (SELECT 1 FROM izbGrupaPred x WHERE x.sifIzbGrupa = p.sifIzbGrupa "
				+ "AND x.akGodina = ? AND x.sifPred = p.sifPred AND x.rbrIzvedba = p.rbrIzvedba)", akGodina, sifIzbGrupa, sifIzbGrupa, akGodina,
				akGodina, akGodina);
	}

	/** zakljucanNPIzbGr: D when a locked programme (nasProgSmjer.zakljucan) offers the elective group in the year (ponudaIzbGrupa), else N */
	public static String zakljucanNPIzbGr(Connection c, Integer sifIzbGrupa, Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM ponudaIzbGrupa o JOIN nasProgSmjer n ON n.sifNasProgSmjer = o.sifNasProgSmjer WHERE o.sifIzbGrupa = ? "
				+ "AND o.akGodina = ? AND n.zakljucan = 'D'", sifIzbGrupa, akGodina) > 0 ? "D" : "N";
	}

	/**
	 * the faults of the institution's programmes of a year (nasProgSmjer; of one element, and of the first year only,
	 * semesters 1 and 2, where asked) that keep them from being locked: a programme without courses and elective
	 * groups, a course whose component does not exist (kompIzvPred), an offered elective group without courses in
	 * the year (izbGrupaPred); each with the element, its name and the semester
	 */
	private static final String GRESKE_NP = "SELECT n.sifSmjer, s.nazSmjer, n.rbrElUstNastUpis, g.pogreska FROM nasProgSmjer n JOIN smjer s "
			+ "ON s.sifVU = n.sifVU AND s.sifSmjer = n.sifSmjer JOIN (SELECT x.sifNasProgSmjer, 'Nastavni program nema ni predmeta ni izbornih "
			+ "grupa.' pogreska FROM nasProgSmjer x WHERE NOT EXISTS (SELECT 1 FROM nasProgPred p WHERE p.sifNasProgSmjer = x.sifNasProgSmjer) "
			+ "AND NOT EXISTS (SELECT 1 FROM ponudaIzbGrupa i WHERE i.sifNasProgSmjer = x.sifNasProgSmjer) UNION ALL SELECT p.sifNasProgSmjer, "
			+ "'Predmet ' || p.sifPred || ' nema komponentu ' || p.rbrKompIzvPred || ' izvedbe ' || p.rbrIzvedba || '.' FROM nasProgPred p "
			+ "WHERE NOT EXISTS (SELECT 1 FROM kompIzvPred k WHERE k.sifPred = p.sifPred AND k.rbrIzvedba = p.rbrIzvedba AND k.rbrKompIzvPred "
			+ "= p.rbrKompIzvPred) UNION ALL SELECT i.sifNasProgSmjer, 'Izborna grupa ' || i.sifIzbGrupa || ' nema predmeta u akademskoj "
			+ "godini.' FROM ponudaIzbGrupa i WHERE NOT EXISTS (SELECT 1 FROM izbGrupaPred z WHERE z.sifIzbGrupa = i.sifIzbGrupa AND "
			+ "z.akGodina = i.akGodina)) g ON g.sifNasProgSmjer = n.sifNasProgSmjer WHERE n.sifVU = ? AND n.akGodina = ? AND n.sifSmjer = "
			+ "COALESCE(CAST(? AS SMALLINT), n.sifSmjer) AND (? = 0 OR n.rbrElUstNastUpis IN (1, 2)) ORDER BY 1, 3, 4";

	/** chkZakNPVUAG: the faults of the institution's programmes of the year that keep them from being locked (GRESKE_NP), a row for each */
	public static ResultSet chkZakNPVUAG(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		return query(c, GRESKE_NP, sifVU, akGodina, null, 0);
	}

	/**
	 * chkNPVUAG: the faults of a study element's programmes of the year (GRESKE_NP; of the first year only where asked,
	 * prvaGodina 1) written into the session's list that the locking screen makes (zakljucError); the year from which
	 * the institution keeps programmes and the fifth argument are not used
	 */
	public static void chkNPVUAG(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, Integer akGodinaNPOd, Integer oznaka,
			Integer prvaGodina) throws SQLException {
		if (!columnsOnly(c)) run(c, "INSERT INTO zakljucError (sifSmjer, rbrElUstNastUpis, pogreska) SELECT sifSmjer, rbrElUstNastUpis, pogreska "
				+ "FROM (" + GRESKE_NP + ")", sifVU, akGodina, sifSmjer, prvaGodina);
	}

	/** chkOtkNPVUAG: refuses to unlock the institution's programmes of a year in which students have enrolled (upisGodine) */
	public static void chkOtkNPVUAG(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		if (!columnsOnly(c) && count(c, "SELECT COUNT(*) FROM upisGodine WHERE sifVU = ? AND akGodina = ?", sifVU, akGodina) > 0)
			throw odbijeno("Nastavni program nije mogu\u0107e otklju\u010dati jer postoje studenti upisani u akademsku godinu.");
	}

	/**
	 * chkOtkNPVUAGSmjer: why a study element's programmes of a year (of the first year only, prvaGodina 1) may not be
	 * unlocked: 1 students enrolled in the element that year (upGodSmjer of upisGodine; in the first year of study),
	 * 2 for the first year, the element's programmes of the later semesters are locked too, 3 a programme of the
	 * element in a later year is locked; NULL where nothing keeps them
	 */
	public static Integer chkOtkNPVUAGSmjer(Connection c, Integer sifVU, Integer akGodina, Integer sifSmjer, Integer prvaGodina)
			throws SQLException {
		String np = "SELECT COUNT(*) FROM nasProgSmjer WHERE sifVU = ? AND sifSmjer = ? AND zakljucan = 'D' AND ";
		return count(c, "SELECT COUNT(*) FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod WHERE u.sifVU = ? AND u.akGodina = ? "
				+ "AND g.sifSmjer = ? AND (? = 0 OR u.nastGodina = 1)", sifVU, akGodina, sifSmjer, prvaGodina) > 0 ? Integer.valueOf(1)
				: prvaGodina == 1 && count(c, np + "akGodina = ? AND rbrElUstNastUpis > 2", sifVU, sifSmjer, akGodina) > 0 ? Integer.valueOf(2)
				: count(c, np + "akGodina > ?", sifVU, sifSmjer, akGodina) > 0 ? Integer.valueOf(3) : null;
	}

	// ------------------------------------------------------------------ enrolment rules, score limits, the supplement version, study parameters

	/**
	 * copyPraviloUpisSemestar: the credits a study element requires for enrolling each semester in a year
	 * (praviloUpisSemestar) copied to another element and year, keeping those already there; without the elements,
	 * each element's to its own
	 */
	public static void copyPraviloUpisSemestar(Connection c, Integer sifVU, Integer izSifSmjer, Integer izAkGodina, Integer uSifSmjer,
			Integer uAkGodina) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO praviloUpisSemestar (akGodina, sifSmjer, sifVU, rbrElUstNastUpis, minECTSBodUpis) SELECT ?, COALESCE(CAST(? AS "
				+ "SMALLINT), p.sifSmjer), p.sifVU, p.rbrElUstNastUpis, p.minECTSBodUpis FROM praviloUpisSemestar p WHERE p.sifVU = ? AND "
				+ "p.akGodina = ? AND p.sifSmjer = COALESCE(CAST(? AS SMALLINT), p.sifSmjer) AND NOT EXISTS (SELECT 1 FROM praviloUpisSemestar x "
				+ "WHERE x.sifVU = p.sifVU AND x.akGodina = ? AND x.sifSmjer = COALESCE(CAST(? AS SMALLINT), p.sifSmjer) AND x.rbrElUstNastUpis "
				+ "= p.rbrElUstNastUpis)", uAkGodina, uSifSmjer, sifVU, izAkGodina, izSifSmjer, uAkGodina, uSifSmjer);
	}

	/** copyPraviloUpisSemestarAkGod: the enrolment credits of all the institution's study elements in a year copied to another year, as copyPraviloUpisSemestar */
	public static void copyPraviloUpisSemestarAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		copyPraviloUpisSemestar(c, sifVU, null, izAkGodina, null, uAkGodina);
	}

	/**
	 * createGranicaBodSmjerTemp: the list of the credit limits that "Granica bod smjer" shows and changes
	 * (granicaBodSmjerTemp) filled anew with the institution's programmes of the year and semester (nasProgSmjer),
	 * each with its limits (granicaBodSmjer)
	 */
	public static void createGranicaBodSmjerTemp(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNastUpis) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM granicaBodSmjerTemp");
		run(c, "INSERT INTO granicaBodSmjerTemp (sifNasProgSmjer, upisECTSBodMax, upisECTSBodMin) SELECT n.sifNasProgSmjer, g.upisECTSBodMax, "
				+ "g.upisECTSBodMin FROM nasProgSmjer n LEFT JOIN granicaBodSmjer g ON g.sifNasProgSmjer = n.sifNasProgSmjer WHERE n.sifVU = ? "
				+ "AND n.akGodina = ? AND n.rbrElUstNastUpis = ?", sifVU, akGodina, rbrElUstNastUpis);
	}

	/** izGranicaBodSmjerTemp: the credit limits of the list written back (granicaBodSmjer), a programme's limits deleted where the list holds none */
	public static void izGranicaBodSmjerTemp(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM granicaBodSmjer WHERE sifNasProgSmjer IN (SELECT sifNasProgSmjer FROM granicaBodSmjerTemp)");
		run(c, "INSERT INTO granicaBodSmjer (sifNasProgSmjer, upisECTSBodMin, upisECTSBodMax) SELECT sifNasProgSmjer, CAST(TRIM(upisECTSBodMin) "
				+ "AS DECIMAL(4, 1)), CAST(TRIM(upisECTSBodMax) AS DECIMAL(4, 1)) FROM granicaBodSmjerTemp WHERE upisECTSBodMin IS NOT NULL "
				+ "OR upisECTSBodMax IS NOT NULL");
	}

	/** the texts of a supplement version in a language (supplementSmjerVerzijaML) after its key */
	private static final String SUPPLEMENT_ML_TEKSTOVI = "izvodiInstNaziv, izvodiInstPravniStatusInst, izdajeInstPravniStatusInst, "
			+ "izdajeInstPravniStatusStud, izdajeInstNaziv, izvodiInstPravniStatusStud, nacinIzvodjenjaStudija, ostaliIzvori, "
			+ "potrebnaObrazovnaRazina, predvidjenoTrajanjeStudija, razinaKvalifikacije, sustavOcjenjivanja, jeziciStudija, "
			+ "pristupDaljnjemStudiju, profesionalniStatus, zahtjeviStudija, ostaleInfo, pristupReguliranojProfesiji";

	/**
	 * kopirajSupplementSmjerVerzija: a supplement version's data copied to another version: its texts in each
	 * language (supplementSmjerVerzijaML) with D in naJeziku, its acquired knowledge (supplementSmjerVerzijaMLZnanje)
	 * with D in znanja; what the target version already has in a language, or a group of knowledge, stays
	 */
	public static void kopirajSupplementSmjerVerzija(Connection c, Integer izSifVU, Integer izSifSmjer, Integer izRbrVerzija, Integer uSifVU,
			Integer uSifSmjer, Integer uRbrVerzija, String naJeziku, String znanja) throws SQLException {
		if (columnsOnly(c)) return;
		String cilj = " WHERE s.sifVU = ? AND s.sifSmjer = ? AND s.rbrVerzija = ? AND NOT EXISTS (SELECT 1 FROM ";
		String verzija = " x WHERE x.sifVU = ? AND x.sifSmjer = ? AND x.rbrVerzija = ? AND x.oznJezik = s.oznJezik";
		if ("D".equals(naJeziku)) run(c, "INSERT INTO supplementSmjerVerzijaML (sifVU, sifSmjer, rbrVerzija, oznJezik, " + SUPPLEMENT_ML_TEKSTOVI
				+ ") SELECT ?, ?, ?, oznJezik, " + SUPPLEMENT_ML_TEKSTOVI + " FROM supplementSmjerVerzijaML s" + cilj + "supplementSmjerVerzijaML"
				+ verzija + ")", uSifVU, uSifSmjer, uRbrVerzija, izSifVU, izSifSmjer, izRbrVerzija, uSifVU, uSifSmjer, uRbrVerzija);
		if ("D".equals(znanja)) run(c, "INSERT INTO supplementSmjerVerzijaMLZnanje (oznJezik, rbrGrupaZnanje, sifSmjer, sifVU, rbrVerzija, "
				+ "sifGrupaZnanje, nazivGrupaZnanje, opisGrupaZnanje) SELECT s.oznJezik, s.rbrGrupaZnanje, ?, ?, ?, s.sifGrupaZnanje, "
				+ "s.nazivGrupaZnanje, s.opisGrupaZnanje FROM supplementSmjerVerzijaMLZnanje s" + cilj + "supplementSmjerVerzijaMLZnanje" + verzija
				+ " AND x.rbrGrupaZnanje = s.rbrGrupaZnanje AND x.sifGrupaZnanje = s.sifGrupaZnanje)", uSifSmjer, uSifVU, uRbrVerzija, izSifVU,
				izSifSmjer, izRbrVerzija, uSifVU, uSifSmjer, uRbrVerzija);
	}

	/**
	 * updateParamSmjerAkGodAdmin: the administrator's change of the number of courses a student may enrol on request
	 * up to the year (paramSmjerAkGod.dozvBrUpPredZahtDoAkGodina), written without the screen's checks
	 */
	public static void updateParamSmjerAkGodAdmin(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina,
			Integer dozvBrUpPredZahtDoAkGodina) throws SQLException {
		if (!columnsOnly(c)) run(c, "UPDATE paramSmjerAkGod SET dozvBrUpPredZahtDoAkGodina = ? WHERE sifVU = ? AND sifSmjer = ? AND akGodina = ?",
				dozvBrUpPredZahtDoAkGodina, sifVU, sifSmjer, akGodina);
	}

	/** ponudiParamSmjerAkGodAkGodina: the year offered for a study element's new parameters: after its last (paramSmjerAkGod), else the current one */
	public static Integer ponudiParamSmjerAkGodAkGodina(Connection c, Integer sifVU, Integer sifSmjer) throws SQLException {
		ResultSet rs = query(c, "SELECT MAX(akGodina) + 1 FROM paramSmjerAkGod WHERE sifVU = ? AND sifSmjer = ?", sifVU, sifSmjer);
		rs.next();
		return rs.getObject(1) != null ? rs.getInt(1) : getAktAkGodina(new Date(System.currentTimeMillis()));
	}

	/**
	 * ponudiParamSmjerAkGodDatumRokOdDo: the period of a study element's exam periods offered for a year: a year from
	 * the day after the period of the year before (paramSmjerAkGod), else 1 October to 30 September
	 */
	public static ResultSet ponudiParamSmjerAkGodDatumRokOdDo(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("datumRokOd", Types.DATE, 10, 0);
		rs.addColumn("datumRokDo", Types.DATE, 10, 0);
		if (columnsOnly(c)) return rs;
		ResultSet p = query(c, "SELECT MAX(datumRokDo) FROM paramSmjerAkGod WHERE sifVU = ? AND sifSmjer = ? AND akGodina = ?", sifVU, sifSmjer,
				akGodina - 1);
		p.next();
		java.time.LocalDate od = p.getDate(1) == null ? java.time.LocalDate.of(akGodina, 10, 1) : p.getDate(1).toLocalDate().plusDays(1);
		rs.addRow(Date.valueOf(od), Date.valueOf(od.plusYears(1).minusDays(1)));
		return rs;
	}

	/**
	 * chkPeriodParamSmjerAkGod: the days between a study element's period of exam periods in the year and those of
	 * the years before and after (paramSmjerAkGod) that no year covers, as "od - do"; NULL where none
	 */
	public static String chkPeriodParamSmjerAkGod(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, Date datumRokOd,
			Date datumRokDo) throws SQLException {
		ResultSet rs = query(c, "SELECT MAX(CASE WHEN akGodina = ? - 1 THEN datumRokDo END), MIN(CASE WHEN akGodina = ? + 1 THEN datumRokOd END) "
				+ "FROM paramSmjerAkGod WHERE sifVU = ? AND sifSmjer = ?", akGodina, akGodina, sifVU, sifSmjer);
		rs.next();
		java.time.LocalDate prije = rs.getDate(1) == null ? null : rs.getDate(1).toLocalDate(), poslije = rs.getDate(2) == null ? null
				: rs.getDate(2).toLocalDate();
		java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy");
		if (prije != null && prije.plusDays(1).isBefore(datumRokOd.toLocalDate()))
			return prije.plusDays(1).format(f) + " - " + datumRokOd.toLocalDate().minusDays(1).format(f);
		if (poslije != null && datumRokDo.toLocalDate().plusDays(1).isBefore(poslije))
			return datumRokDo.toLocalDate().plusDays(1).format(f) + " - " + poslije.minusDays(1).format(f);
		return null;
	}

	// ------------------------------------------------------------------ the ministry's study list, similar courses, study elements

	/** podaciZaIzvjestajMZOS: the institution's study elements and years of its year enrolments (upGodSmjer of upisGodine), which the ministry's reports list (podaciZaIzvjestajMinistarstvo) */
	public static void podaciZaIzvjestajMZOS(Connection c, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM podaciZaIzvjestajMinistarstvo");
		run(c, "INSERT INTO podaciZaIzvjestajMinistarstvo (sifSmjer, akGodina, nazSmjer) SELECT DISTINCT g.sifSmjer, u.akGodina, s.nazSmjer "
				+ "FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer "
				+ "WHERE u.sifVU = ?", sifVU);
	}

	/** lockSlicanPred: the lock on the institution's similar courses while they are changed; 1, the lock held */
	public static int lockSlicanPred(Connection c, Integer sifVU) {
		return 1;
	}

	/** chkSlicanPred: refuses the institution's similar courses (slicanPred) where a course is similar to itself or two are similar both ways */
	public static void chkSlicanPred(Connection c, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet rs = query(c, "SELECT s.sifPredStari, s.sifPredNovi FROM slicanPred s JOIN pred p ON p.sifPred = s.sifPredStari WHERE p.sifVU = ? "
				+ "AND (s.sifPredStari = s.sifPredNovi OR EXISTS (SELECT 1 FROM slicanPred x WHERE x.sifPredStari = s.sifPredNovi AND "
				+ "x.sifPredNovi = s.sifPredStari))", sifVU);
		if (rs.next()) throw odbijeno(rs.getInt(1) == rs.getInt(2) ? "Predmet " + rs.getInt(1) + " ne mo\u017ee biti sli\u010dan samome sebi."
				: "Predmeti " + rs.getInt(1) + " i " + rs.getInt(2) + " navedeni su kao sli\u010dni u oba smjera.");
	}

	/** maxSifSmjerZaVU: the highest code of the institution's study elements (smjer) */
	public static Integer maxSifSmjerZaVU(Connection c, Integer sifVU) throws SQLException {
		ResultSet rs = query(c, "SELECT MAX(sifSmjer) FROM smjer WHERE sifVU = ?", sifVU);
		rs.next();
		return rs.getObject(1, Integer.class);
	}

	/**
	 * provjeraZaRazinuStudija: a warning where a study element's credits for completion (smjer.zavUkupnoECTSBod) are
	 * not 60 for each year of its duration (trajeElUstNast units, elUstNast.brojElAkGod of them a year); NULL otherwise
	 */
	public static String provjeraZaRazinuStudija(Connection c, Integer sifVU, Integer sifSmjer) throws SQLException {
		ResultSet rs = query(c, "SELECT s.zavUkupnoECTSBod, 60 * s.trajeElUstNast / e.brojElAkGod FROM smjer s JOIN elUstNast e ON e.oznElUstNast "
				+ "= s.oznElUstNast WHERE s.sifVU = ? AND s.sifSmjer = ? AND s.zavUkupnoECTSBod IS NOT NULL AND e.brojElAkGod > 0", sifVU, sifSmjer);
		return rs.next() && rs.getBigDecimal(1).intValue() != rs.getInt(2) ? "Ukupno ECTS bodova za zavr\u0161etak studija (" + rs.getBigDecimal(1)
				+ ") ne odgovara trajanju studija, za koje se o\u010dekuje " + rs.getInt(2) + " ECTS bodova." : null;
	}

	/** srediSmjerStrucniNaziv: the study element's professional title (smjer.sifStrucniNaziv) as its version valid today gives it (smjerStrucniNaziv), else its last version */
	public static void srediSmjerStrucniNaziv(Connection c, Integer sifVU, Integer sifSmjer) throws SQLException {
		if (!columnsOnly(c)) run(c, "UPDATE smjer s SET sifStrucniNaziv = (SELECT v.sifStrucniNaziv FROM smjerStrucniNaziv v WHERE v.sifVU = s.sifVU "
				+ "AND v.sifSmjer = s.sifSmjer ORDER BY CASE WHEN COALESCE(v.datumOd, CURRENT_DATE) <= CURRENT_DATE AND COALESCE(v.datumDo, "
				+ "CURRENT_DATE) >= CURRENT_DATE THEN 0 ELSE 1 END, v.rbrVerzija DESC LIMIT 1) WHERE s.sifVU = ? AND s.sifSmjer = ?", sifVU, sifSmjer);
	}

	// ------------------------------------------------------------------ students and their records: personal data, general data, stays, earlier studies, groups, grades, network

	/** isVUsaStudentimauISVU: 1 when the institution keeps its students in ISVU (admParamVU.datStudUISVU set), else 0 */
	public static int isVUsaStudentimauISVU(Connection c, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM admParamVU WHERE sifVU = ? AND datStudUISVU IS NOT NULL", sifVU);
	}

	/** isVUsaPDSStudentimauISVU: as isVUsaStudentimauISVU, for its postgraduate students (admParamVU.datPDSStudUISVU) */
	public static int isVUsaPDSStudentimauISVU(Connection c, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM admParamVU WHERE sifVU = ? AND datPDSStudUISVU IS NOT NULL", sifVU);
	}

	/** brojStudVU: the student's records at institutions (studVU) other than the one responsible for the student (stud.sifVU) */
	public static int brojStudVU(Connection c, String jmbag) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studVU v JOIN stud s ON s.JMBAG = v.JMBAG WHERE v.JMBAG = ? AND v.sifVU <> COALESCE(s.sifVU, 0)", jmbag);
	}

	/** drugiStudVU: 1 when the student has a record at another institution (studVU), else 0 */
	public static int drugiStudVU(Connection c, String jmbag, Integer sifVU) throws SQLException {
		return Math.min(1, count(c, "SELECT COUNT(*) FROM studVU WHERE JMBAG = ? AND sifVU <> ?", jmbag, sifVU));
	}

	/** drugiStudVUPDS: 1 when the student is a postgraduate student at another institution (studVUPDS), else 0 */
	public static int drugiStudVUPDS(Connection c, String jmbag, Integer sifVU) throws SQLException {
		return Math.min(1, count(c, "SELECT COUNT(*) FROM studVUPDS WHERE JMBAG = ? AND sifVU <> ?", jmbag, sifVU));
	}

	/** brojStudStudijVU: the student's studies at the institution (studStudijVU): those not postgraduate and those that are (studStudijVUPDS) */
	public static ResultSet brojStudStudijVU(Connection c, String jmbag, Integer sifVU) throws SQLException {
		return query(c, "SELECT CAST(COUNT(*) - COUNT(p.JMBAG) AS SMALLINT), CAST(COUNT(p.JMBAG) AS SMALLINT) FROM studStudijVU s "
				+ "LEFT JOIN studStudijVUPDS p ON p.JMBAG = s.JMBAG AND p.sifVU = s.sifVU AND p.paralelniStudij = s.paralelniStudij "
				+ "WHERE s.JMBAG = ? AND s.sifVU = ?", jmbag, sifVU);
	}

	/** izmjStudStudVU: the institution responsible for the student (stud.sifVU) changed */
	public static void izmjStudStudVU(Connection c, String jmbag, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE stud SET sifVU = ? WHERE JMBAG = ?", sifVU, jmbag);
	}

	/** brisiStudStudVU: the student's own data deleted with the student's citizenships, ESIs and postgraduate data */
	public static void brisiStudStudVU(Connection c, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		for (String t : new String[] {"studDrzav", "studESI", "studPDS", "stud"}) run(c, "DELETE FROM " + t + " WHERE JMBAG = ?", jmbag);
	}

	/** postojiStraniESI: refuses (-746) the ESI of an incoming student that a student of ISVU already has (studESI); the institution is not used */
	public static void postojiStraniESI(Connection c, String esi, Integer sifVU) throws SQLException {
		String jmbag = kept(c, "SELECT MIN(JMBAG) FROM studESI WHERE TRIM(ESI) = TRIM(?)", esi);
		if (jmbag != null) throw new SQLException("Student s ESI-jem " + esi.trim() + " ve\u0107 je evidentiran u ISVU (JMBAG " + jmbag + ").",
				"IX000", -746);
	}

	/** provjeriEMailNiz: the fault of an e-mail address, NULL for a right one (name@domain.tld); the second argument is not used */
	public static String provjeriEMailNiz(Connection c, String email, Integer opcija) {
		return email == null || email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+") ? null : "Adresa mora biti oblika ime@domena.hr.";
	}

	/** mozePromjenaEMailStud: 1 when the student's e-mail at the institution may be changed, that is when it is not activated (studVU.emailAktivan D) */
	public static int mozePromjenaEMailStud(Connection c, String jmbag, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studVU WHERE JMBAG = ? AND sifVU = ? AND COALESCE(emailAktivan, 'N') <> 'D'", jmbag, sifVU);
	}

	/**
	 * insertStudPDSStudVUPDS: the student of the system recorded as a postgraduate student at the institution: the student
	 * there (studVU), the postgraduate data (studPDS, with the MBZ, finished programme and qualification) and the student
	 * there as a postgraduate one (studVUPDS), each where missing; whether the student was found is not used
	 */
	public static void insertStudPDSStudVUPDS(Connection c, String jmbag, Integer sifVU, String mbz, Integer sifStudProgUpisnikZavrsio,
			String opisKvalifikacije, String postojeci) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO studVU (JMBAG, sifVU) SELECT ?, ? WHERE NOT EXISTS (SELECT 1 FROM studVU WHERE JMBAG = ? AND sifVU = ?)",
				jmbag, sifVU, jmbag, sifVU);
		run(c, "INSERT INTO studPDS (JMBAG, MBZ, sifStudProgUpisnikZavrsio, opisKvalifikacije) SELECT ?, ?, ?, ? WHERE NOT EXISTS "
				+ "(SELECT 1 FROM studPDS WHERE JMBAG = ?)", jmbag, mbz, sifStudProgUpisnikZavrsio, opisKvalifikacije, jmbag);
		run(c, "INSERT INTO studVUPDS (JMBAG, sifVU) SELECT ?, ? WHERE NOT EXISTS (SELECT 1 FROM studVUPDS WHERE JMBAG = ? AND sifVU = ?)",
				jmbag, sifVU, jmbag, sifVU);
	}

	/**
	 * the courses of the student's study at the institution (t), each in its last year enrolment there (upPred of
	 * upisGodine, its first component) with the study's element, hours (optKompIzvPred of its components), ECTS credits
	 * (the course's, and the enrolment's at the institution) and whether it counts in transfer rules (D where not set):
	 * those passed (status 4 or 5) or the others; parameters: student, parallel study, institution
	 */
	private static String predmetiStudija(boolean polozeni) {
		return "(SELECT u.sifVU, u.JMBAG, TRIM(u.paralelniStudij) paralelniStudij, u.akGodina, u.nastGodina, w.sifPred, w.sifIzbGrupa, "
				+ "COALESCE(w.sifStatUpPred, 0) sifStatUpPred, COALESCE(TRIM(w.zaPraviloPrijenos), 'D') zaPraviloPrijenos, p.ulaziProsjek, "
				+ "COALESCE(w.sifSmjer, (SELECT MIN(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = w.sifUpGod)) sifSmjer, p.ECTSBod ects, "
				+ "COALESCE(w.ECTSBod, p.ECTSBod) ectsVU, (SELECT COALESCE(SUM(CAST(TRIM(k.satiUkupno) AS INTEGER)), 0) FROM optKompIzvPred k "
				+ "JOIN upPred z ON z.sifPred = k.sifPred AND z.rbrIzvedba = k.rbrIzvedba AND z.rbrKompIzvPred = k.rbrKompIzvPred "
				+ "WHERE z.sifUpGod = w.sifUpGod AND z.sifPred = w.sifPred) sati FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "JOIN pred p ON p.sifPred = w.sifPred WHERE u.JMBAG = ? AND u.paralelniStudij = ? AND u.sifVU = ? "
				+ "AND w.sifUpGod = (SELECT MAX(x.sifUpGod) FROM upPred x JOIN upisGodine v ON v.sifUpGod = x.sifUpGod WHERE x.sifPred = w.sifPred "
				+ "AND v.JMBAG = u.JMBAG AND v.sifVU = u.sifVU AND v.paralelniStudij = u.paralelniStudij) AND w.rbrKompIzvPred = "
				+ "(SELECT MIN(y.rbrKompIzvPred) FROM upPred y WHERE y.sifUpGod = w.sifUpGod AND y.sifPred = w.sifPred) "
				+ "AND (COALESCE(w.sifStatUpPred, 0) IN (4, 5)) = " + polozeni + ") t ";
	}

	/**
	 * insertPolozeniPredmeti: the session's list of the student's passed courses of the study (_polozPredTemp, the
	 * screen's): the courses of predmetiStudija passed, each with the grade of its last passing exam (ispit)
	 */
	public static void insertPolozeniPredmeti(Connection c, String jmbag, String paralelniStudij, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _polozPredTemp SELECT t.sifVU, t.JMBAG, t.paralelniStudij, t.sifSmjer, t.sifPred, t.sati, TRIM(o.kratOcjena), "
				+ "LEFT(TRIM(o.nazOcjena), 50), t.sifIzbGrupa, t.zaPraviloPrijenos, t.ulaziProsjek FROM " + predmetiStudija(true) + POLOZEN,
				jmbag, paralelniStudij, sifVU);
	}

	/** insertNepolozeniPredmeti: the session's list of the student's courses of the study not passed (_nepolozPredTemp, its list's), with their status and hours */
	public static void insertNepolozeniPredmeti(Connection c, String jmbag, String paralelniStudij, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _nepolozPredTemp (sifVU, JMBAG, paralelniStudij, sifSmjer, sifPred, sifStatUpPred, nepolozenoSati, sifIzbGrupa, "
				+ "zaPraviloPrijenos) SELECT t.sifVU, t.JMBAG, t.paralelniStudij, t.sifSmjer, t.sifPred, t.sifStatUpPred, t.sati, t.sifIzbGrupa, "
				+ "t.zaPraviloPrijenos FROM " + predmetiStudija(false), jmbag, paralelniStudij, sifVU);
	}

	/**
	 * the courses of predmetiStudija passed or not that count in transfer rules or not (zaPraviloPrijenos) added to the
	 * session's list by academic or teaching year: hours, courses, ECTS credits (and at the institution, for passed ones)
	 */
	private static void poGodinama(Connection c, String lista, String godina, boolean polozeni, String jmbag, String paralelniStudij,
			Integer sifVU, String zaPraviloPrijenos) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO " + lista + " SELECT MAX(t.sifVU), MAX(t.JMBAG), MAX(t.paralelniStudij), t." + godina + ", SUM(t.sati), COUNT(*), "
				+ "SUM(t.ects), " + (polozeni && godina.equals("akGodina") ? "SUM(t.ectsVU), " : "") + "MAX(t.zaPraviloPrijenos) FROM "
				+ predmetiStudija(polozeni) + "WHERE t.zaPraviloPrijenos = ? GROUP BY t." + godina, jmbag, paralelniStudij, sifVU,
				zaPraviloPrijenos);
	}

	/** getPolozenoUAkGod: the passed courses by academic year of their enrolment (_polozenoUAkGodTemp, poGodinama) */
	public static void getPolozenoUAkGod(Connection c, String jmbag, String paralelniStudij, Integer sifVU, String zaPraviloPrijenos)
			throws SQLException {
		poGodinama(c, "_polozenoUAkGodTemp", "akGodina", true, jmbag, paralelniStudij, sifVU, zaPraviloPrijenos);
	}

	/** getNepolozenoUAkGod: the courses not passed by academic year of their enrolment (_nepolozenoUAkGodTemp, poGodinama) */
	public static void getNepolozenoUAkGod(Connection c, String jmbag, String paralelniStudij, Integer sifVU, String zaPraviloPrijenos)
			throws SQLException {
		poGodinama(c, "_nepolozenoUAkGodTemp", "akGodina", false, jmbag, paralelniStudij, sifVU, zaPraviloPrijenos);
	}

	/** getPolozenoUNastGod: the passed courses by teaching year of their enrolment (_polozenoUNastGodTemp, poGodinama) */
	public static void getPolozenoUNastGod(Connection c, String jmbag, String paralelniStudij, Integer sifVU, String zaPraviloPrijenos)
			throws SQLException {
		poGodinama(c, "_polozenoUNastGodTemp", "nastGodina", true, jmbag, paralelniStudij, sifVU, zaPraviloPrijenos);
	}

	/** getNepolozenoUNastGod: the courses not passed by teaching year of their enrolment (_nepolozenoUNastGodTemp, poGodinama) */
	public static void getNepolozenoUNastGod(Connection c, String jmbag, String paralelniStudij, Integer sifVU, String zaPraviloPrijenos)
			throws SQLException {
		poGodinama(c, "_nepolozenoUNastGodTemp", "nastGodina", false, jmbag, paralelniStudij, sifVU, zaPraviloPrijenos);
	}

	/**
	 * trenutnoPravoNaPrehranu: the student's right to meals now (_pravoNaPrehranuTemp): the institution responsible for the
	 * student (stud.sifVU) with its name, the student's day of enrolment there (studVU) and the level and days of the right
	 * (stud); the parallel study is not used
	 */
	public static void trenutnoPravoNaPrehranu(Connection c, String jmbag, String paralelniStudij) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _pravoNaPrehranuTemp SELECT s.sifVU, LEFT(TRIM(o.nazOrgJed), 75), v.datUpis, s.sifNivoaPrava, s.datPravaOd, "
				+ "s.datPravaDo FROM stud s LEFT JOIN orgJed o ON o.sifOrgJed = s.sifVU LEFT JOIN studVU v ON v.JMBAG = s.JMBAG "
				+ "AND v.sifVU = s.sifVU WHERE s.JMBAG = ?", jmbag);
	}

	/**
	 * insertRazinaPravaNaPrehranu: the kinds of special rights to meals (vrPosPravoPreh) with Da where the student has one
	 * in the academic year (posPravoPreh) and the right has not ended (prestanak 0), else Ne (_razinaPravoNaPrehranuTemp)
	 */
	public static void insertRazinaPravaNaPrehranu(Connection c, String jmbag, Integer akGodina, Integer prestanak) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _razinaPravoNaPrehranuTemp SELECT ?, LEFT(TRIM(v.nazVrPosPravoPreh), 60), CASE WHEN ? = 0 AND EXISTS (SELECT 1 "
				+ "FROM posPravoPreh p WHERE p.JMBAG = ? AND p.akGodina = ? AND p.sifVrPosPravoPreh = v.sifVrPosPravoPreh) THEN 'Da' "
				+ "ELSE 'Ne' END FROM vrPosPravoPreh v", jmbag, prestanak, jmbag, akGodina);
	}

	/** getRbrBoravak: the number of the student's next stay outside the home institution (studBoravakIzvanMatVU) */
	public static int getRbrBoravak(Connection c, String jmbag, Integer sifVU, String paralelniStudij) throws SQLException {
		return count(c, "SELECT COALESCE(MAX(rbrBoravak), 0) + 1 FROM studBoravakIzvanMatVU WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?",
				jmbag, sifVU, paralelniStudij);
	}

	/** chkDatumiAkGodina: 1 when both days fall in the academic year (getAktAkGodina), else 0 */
	public static int chkDatumiAkGodina(Connection c, Integer akGodina, Date datumOd, Date datumDo) {
		return akGodina.equals(getAktAkGodina(datumOd)) && akGodina.equals(getAktAkGodina(datumDo)) ? 1 : 0;
	}

	/**
	 * the components of a course's delivery (kompIzvPred, all or the one given) enrolled in a year enrolment (upPred, with
	 * the semester, element and their credits) where it does not hold them yet; answers 1 when it holds the course, else 0
	 */
	private static int upisiPredmet(Connection c, Object sifUpGod, Object sifPred, Object rbrIzvedba, Object rbrKompIzvPred,
			Object rbrElUstNastSlusa, Object sifSmjer, Object sifVU) throws SQLException {
		run(c, "INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifSmjer, sifVU, ECTSBod) "
				+ "SELECT ?, k.sifPred, k.rbrIzvedba, k.rbrKompIzvPred, ?, ?, ?, k.ECTSBod FROM kompIzvPred k WHERE k.sifPred = ? "
				+ "AND k.rbrIzvedba = ? AND (CAST(? AS SMALLINT) IS NULL OR k.rbrKompIzvPred = ?) AND NOT EXISTS (SELECT 1 FROM upPred x "
				+ "WHERE x.sifUpGod = ? AND x.sifPred = k.sifPred AND x.rbrIzvedba = k.rbrIzvedba AND x.rbrKompIzvPred = k.rbrKompIzvPred)",
				sifUpGod, rbrElUstNastSlusa, sifSmjer, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, rbrKompIzvPred, sifUpGod);
		return Math.min(1, count(c, "SELECT COUNT(*) FROM upPred WHERE sifUpGod = ? AND sifPred = ?", sifUpGod, sifPred));
	}

	/**
	 * insStudPredIzvanMatVUUpPred: a course taken during a stay outside the home institution enrolled in the study's year
	 * enrolment of the stay's academic year (upisiPredmet, in the period's semester), which the stay's course then names
	 * (studPredIzvanMatVU.sifUpGod, rbrElUstNastSlusa); 0 without such an enrolment
	 */
	public static int insStudPredIzvanMatVUUpPred(Connection c, String jmbag, Integer sifVU, String paralelniStudij, Integer akGodina,
			Integer rbrElustNast, Integer sifPred, Integer sifSmjer, Integer rbrIzvedba, Integer rbrKompIzvPred) throws SQLException {
		int sifUpGod = count(c, "SELECT COALESCE(MAX(sifUpGod), 0) FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
				+ "AND akGodina = ?", jmbag, sifVU, paralelniStudij, akGodina);
		if (sifUpGod == 0) return 0;
		run(c, "UPDATE studPredIzvanMatVU SET sifUpGod = ?, rbrElUstNastSlusa = ? WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
				+ "AND akGodina = ? AND rbrElustNast = ? AND sifPred = ? AND sifSmjer = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ?", sifUpGod,
				rbrElustNast, jmbag, sifVU, paralelniStudij, akGodina, rbrElustNast, sifPred, sifSmjer, rbrIzvedba, rbrKompIzvPred);
		return upisiPredmet(c, sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElustNast, sifSmjer, sifVU);
	}

	/**
	 * chkStudPredIzvanMatVUDel: the course of a stay taken out of the year enrolment that holds it (upPred); a course
	 * passed there (status 4 or 5) is refused (-746)
	 */
	public static void chkStudPredIzvanMatVUDel(Connection c, Integer sifVU, Integer sifSmjer, Integer sifPred, Integer rbrKompIzvPred,
			Integer rbrElUstNastSlusa, Integer sifUpGod) throws SQLException {
		if (columnsOnly(c)) return;
		String upPred = " FROM upPred WHERE sifUpGod = ? AND sifPred = ? AND rbrKompIzvPred = ?";
		if (count(c, "SELECT COUNT(*)" + upPred + " AND sifStatUpPred IN (4, 5)", sifUpGod, sifPred, rbrKompIzvPred) > 0)
			throw new SQLException("Predmet " + sifPred + " je polo\u017een i ne mo\u017ee se obrisati s liste upisanih predmeta.", "IX000", -746);
		run(c, "DELETE" + upPred, sifUpGod, sifPred, rbrKompIzvPred);
	}

	/** getRbrStudPrijeStudijVU: the number of the student's next activity before the study (studPrijeStudijVU) */
	public static int getRbrStudPrijeStudijVU(Connection c, String jmbag, Integer sifVU, String paralelniStudij) throws SQLException {
		return count(c, "SELECT COALESCE(MAX(rbrStudPrijeStudijVU), 0) + 1 FROM studPrijeStudijVU WHERE JMBAG = ? AND sifVU = ? "
				+ "AND paralelniStudij = ?", jmbag, sifVU, paralelniStudij);
	}

	/**
	 * insStudPredPrijeStudijVUUpPred: a course passed before the study enrolled in the study's last year enrolment with
	 * the element (upisiPredmet, all the components of the delivery), whose year the course then names
	 * (studPredPrijeStudijVU.akGodinaUpis); 0 without such an enrolment
	 */
	public static int insStudPredPrijeStudijVUUpPred(Connection c, String jmbag, Integer sifVU, String paralelniStudij, Integer sifPred,
			Integer rbrIzvedba, Integer sifSmjer) throws SQLException {
		int sifUpGod = count(c, "SELECT COALESCE(MAX(u.sifUpGod), 0) FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "AND g.sifSmjer = ? WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ?", sifSmjer, jmbag, sifVU, paralelniStudij);
		if (sifUpGod == 0 || upisiPredmet(c, sifUpGod, sifPred, rbrIzvedba, null, null, sifSmjer, sifVU) == 0) return 0;
		run(c, "UPDATE studPredPrijeStudijVU SET akGodinaUpis = (SELECT akGodina FROM upisGodine WHERE sifUpGod = ?) WHERE JMBAG = ? "
				+ "AND sifVU = ? AND paralelniStudij = ? AND sifPred = ? AND rbrIzvedba = ? AND sifSmjer = ?", sifUpGod, jmbag, sifVU,
				paralelniStudij, sifPred, rbrIzvedba, sifSmjer);
		return 1;
	}

	/** getNacinIzvedbeStudija: how the element of the student's last year enrolment in the study is run (smjer.nacinIzvedbe, zadnjiSmjer) */
	public static String getNacinIzvedbeStudija(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		return zadnjiSmjer(c, "nacinIzvedbe", sifVU, jmbag, paralelniStudij);
	}

	/** createUvjetiDohvataTemp: the session's list of conditions for fetching students to place in groups emptied (uvjetiDohvataTemp) */
	public static void createUvjetiDohvataTemp(Connection c) throws SQLException {
		if (!columnsOnly(c)) run(c, "DELETE FROM uvjetiDohvataTemp");
	}

	/** createNastGodinaTemp: the session's list of teaching years that those conditions offer emptied (nastGodinaTemp) */
	public static void createNastGodinaTemp(Connection c) throws SQLException {
		if (!columnsOnly(c)) run(c, "DELETE FROM nastGodinaTemp");
	}

	/** loadNastGodinaTemp: the teaching years of the year enrolments that hold the course (upPred, upisGodine) into nastGodinaTemp */
	public static void loadNastGodinaTemp(Connection c, Integer sifPred) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO nastGodinaTemp SELECT DISTINCT u.nastGodina FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "WHERE w.sifPred = ? AND u.nastGodina IS NOT NULL", sifPred);
	}

	/**
	 * smjestiUGrupu: the student placed in the group of the kind of teaching of the course component in the year's semester
	 * (studGrupaZaNast2), out of any other group of it; without a group, out of them all
	 */
	public static void smjestiUGrupu(Connection c, String jmbag, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast, String oznVrNast, String oznGrupa) throws SQLException {
		if (columnsOnly(c)) return;
		Object[] kljuc = {jmbag, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa};
		run(c, "DELETE FROM studGrupaZaNast2 WHERE JMBAG = ? AND sifVU = ? AND sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ? "
				+ "AND akGodina = ? AND rbrElUstNast = ? AND oznVrNast = ?", Arrays.copyOf(kljuc, 8));
		if (oznGrupa != null) run(c, "INSERT INTO studGrupaZaNast2 (JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, "
				+ "oznVrNast, oznGrupa) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", kljuc);
	}

	/** izvodjacGrupaZaNastString: the lecturers of the group (izvodjacGrupaZaNast) by name, joined with commas */
	public static String izvodjacGrupaZaNastString(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, Integer akGodina,
			Integer rbrElUstNast, String oznVrNast, String oznGrupa) throws SQLException {
		ResultSet rs = query(c, "SELECT LISTAGG(TRIM(o.imeOsoba) || ' ' || TRIM(o.prezOsoba), ', ') WITHIN GROUP (ORDER BY o.prezOsoba, o.imeOsoba) "
				+ "FROM izvodjacGrupaZaNast i JOIN osoba o ON o.oznOsoba = i.oznOsoba WHERE i.sifPred = ? AND i.rbrIzvedba = ? "
				+ "AND i.rbrKompIzvPred = ? AND i.akGodinaPoc = ? AND i.rbrElUstNast = ? AND i.oznVrNast = ? AND i.oznGrupa = ?",
				sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa);
		rs.next();
		String izvodjaci = rs.getString(1);
		rs.getStatement().close();
		return izvodjaci;
	}

	/** createStudOdslPredTemp: the session's list of the courses whose grades are being entered emptied (studOdslPredTemp) */
	public static void createStudOdslPredTemp(Connection c) throws SQLException {
		if (!columnsOnly(c)) run(c, "DELETE FROM studOdslPredTemp");
	}

	/** uStudOdslPredTemp: the student's courses at the institution without a passing grade (priznatiIspit2) into studOdslPredTemp */
	public static void uStudOdslPredTemp(Connection c, Integer sifVU, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO studOdslPredTemp (JMBAG, sifVU, sifPred) SELECT JMBAG, sifVU, sifPred FROM priznatiIspit2 WHERE sifVU = ? AND JMBAG = ?",
				sifVU, jmbag);
	}

	/**
	 * izStudOdslPredTempN: each grade entered later (naknEvid2, written into studOdslPredTemp) recorded as the student's
	 * exam on the day of the exam (ispit, in a period of kind N, rok, made where the course has none that day), and the
	 * list emptied
	 */
	public static void izStudOdslPredTempN(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO rok (sifPred, datumRok, oznZakljuc, oznVrstaRok, oznPismeni) SELECT DISTINCT t.sifPred, t.datumIspit, 'N', 'N', 'N' "
				+ "FROM studOdslPredTemp t WHERE t.sifOcjenaUsmeni IS NOT NULL AND NOT EXISTS (SELECT 1 FROM rok r WHERE r.sifPred = t.sifPred "
				+ "AND r.datumRok = t.datumIspit)");
		run(c, "MERGE INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, sifOcjenaUsmeni, datumIspit, oznDjelUsmeni, rbrIzlaz) "
				+ "KEY (JMBAG, sifPred, datumRok) SELECT t.JMBAG, t.sifPred, t.datumIspit, 'N', t.sifVU, t.sifOcjenaUsmeni, t.datumIspit, "
				+ "t.oznDjelUsmeni, (SELECT COUNT(*) + 1 FROM ispit x WHERE x.JMBAG = t.JMBAG AND x.sifPred = t.sifPred AND x.datumRok < t.datumIspit) "
				+ "FROM studOdslPredTemp t WHERE t.sifOcjenaUsmeni IS NOT NULL");
		run(c, "DELETE FROM studOdslPredTemp");
	}

	/** izStudOdslPredTempP: the list emptied after recognitions, which priznatiIspit2 records as they are saved (PriznajIspit) */
	public static void izStudOdslPredTempP(Connection c) throws SQLException {
		createStudOdslPredTemp(c);
	}

	/** chkPriznatiIspit: refuses (-746) a grade of a student withdrawn from the institution (studVU.datIspis up to today) */
	public static void chkPriznatiIspit(Connection c, String jmbag, Integer sifVU, Integer sifPred) throws SQLException {
		if (count(c, "SELECT COUNT(*) FROM studVU WHERE JMBAG = ? AND sifVU = ? AND datIspis <= CURRENT_DATE", jmbag, sifVU) > 0)
			throw new SQLException("Student je ispisan s visokog u\u010dili\u0161ta: ispit se ne mo\u017ee evidentirati.", "IX000", -746);
	}

	/** chkIspitPriznatiIspit: refuses (-746) a recognised exam whose day of the exam is after the day of recognition */
	public static void chkIspitPriznatiIspit(Connection c, Integer sifVU, Integer sifPred, Date datumPriznat, Date datumIspit, String oznDjelUsmeni)
			throws SQLException {
		if (datumPriznat != null && datumIspit != null && datumIspit.after(datumPriznat))
			throw new SQLException("Datum ispita ne mo\u017ee biti nakon datuma priznavanja.", "IX000", -746);
	}

	/** getRbPonudaPredMrezaUni: the number of the course's next offer in the university network (ponudaPredOrgJedMrezaUni); the unit is not used */
	public static int getRbPonudaPredMrezaUni(Connection c, Integer sifOrgJed, Integer sifMrezaUni, Integer sifPred) throws SQLException {
		return count(c, "SELECT COALESCE(MAX(rbrPonudaPred), 0) + 1 FROM ponudaPredOrgJedMrezaUni WHERE sifMrezaUni = ? AND sifPred = ?",
				sifMrezaUni, sifPred);
	}

	/**
	 * predZaMrezaUni: 1 for a course of the institution (pred.sifVU) taught in the academic year (pocIzvPredAkGod, not
	 * predajeSE N), which the network may offer, else 0; the last argument is not used
	 */
	public static int predZaMrezaUni(Connection c, Integer sifVU, Integer sifPred, Integer akGodina, String opcija) throws SQLException {
		return Math.min(1, count(c, "SELECT COUNT(*) FROM pred p JOIN pocIzvPredAkGod a ON a.sifPred = p.sifPred AND a.akGodina = ? "
				+ "AND COALESCE(a.predajeSE, 'D') <> 'N' WHERE p.sifPred = ? AND p.sifVU = ?", akGodina, sifPred, sifVU));
	}

	/**
	 * provjeriStudMrezaUniOIB: the warning on enrolling a network student whose OIB a student of the system has (stud):
	 * the student's JMBAG and name, and whether the student is at the institution already (studVU); NULL for none
	 */
	public static String provjeriStudMrezaUniOIB(Connection c, String sifVU, String oib) throws SQLException {
		return kept(c, "SELECT 'Student s OIB-om ' || TRIM(s.OIB) || ' ve\u0107 postoji u ISVU: ' || s.JMBAG || ', ' || TRIM(s.imeStud) || ' ' "
				+ "|| TRIM(s.prezStud) || '.' || CASE WHEN EXISTS (SELECT 1 FROM studVU v WHERE v.JMBAG = s.JMBAG AND v.sifVU = ?) "
				+ "THEN '\\nStudent je ve\u0107 upisan na ovo visoko u\u010dili\u0161te.' ELSE '' END FROM stud s WHERE TRIM(s.OIB) = TRIM(?) "
				+ "ORDER BY s.JMBAG LIMIT 1", sifVU, oib);
	}

	/** mozeBrisanjeStudESI: the network courses of the student with the ESI at the institution (studMrezaUniUpPred) */
	public static int mozeBrisanjeStudESI(Connection c, String esi, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studMrezaUniUpPred WHERE TRIM(ESI) = TRIM(?) AND sifVU = ?", esi, sifVU);
	}

	/**
	 * brojUpGodStudUAkGodina: the student's year enrolments at the institution in the academic year (upisGodine), those of
	 * postgraduate studies (studStudijVUPDS) for D, the others for N, all for NULL
	 */
	public static int brojUpGodStudUAkGodina(Connection c, String jmbag, Integer akGodina, Integer sifVU, String oznPds) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM upisGodine u WHERE u.JMBAG = ? AND u.akGodina = ? AND u.sifVU = ? AND (CAST(? AS CHAR(1)) IS NULL "
				+ "OR ? = CASE WHEN EXISTS (SELECT 1 FROM studStudijVUPDS p WHERE p.JMBAG = u.JMBAG AND p.sifVU = u.sifVU "
				+ "AND p.paralelniStudij = u.paralelniStudij) THEN 'D' ELSE 'N' END)", jmbag, akGodina, sifVU, oznPds, oznPds);
	}

	/** chkPostojiPrekidUSemestru: D when a break of the study in the academic year applies to a semester (prekidElUstNast), else N; the last argument is not used */
	public static String chkPostojiPrekidUSemestru(Connection c, String jmbag, Integer sifVU, String paralelniStudij, Integer akGodina,
			Integer opcija) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM prekidElUstNast WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? AND akGodina = ?", jmbag,
				sifVU, paralelniStudij, akGodina) > 0 ? "D" : "N";
	}

	/**
	 * chkStudStudijVUPPUDelMsg: the warning on deleting a student's study under a programme agreement: the studies at the
	 * institution (studStudijVU) and the participations computed (izracunPartStudAkGodPPU) that name it; NULL for none
	 */
	public static String chkStudStudijVUPPUDelMsg(Connection c, String jmbag, Integer sifVU, Integer sifRazStudij, Integer rbrStudijPPU)
			throws SQLException {
		String kljuc = " WHERE JMBAG = ? AND sifVU = ? AND sifRazStudij = ? AND rbrStudijPPU = ?";
		int studiji = count(c, "SELECT COUNT(*) FROM studStudijVU" + kljuc, jmbag, sifVU, sifRazStudij, rbrStudijPPU);
		int izracuni = count(c, "SELECT COUNT(*) FROM izracunPartStudAkGodPPU" + kljuc, jmbag, sifVU, sifRazStudij, rbrStudijPPU);
		return studiji + izracuni == 0 ? null : "Na studij je vezano studija studenta: " + studiji + ",\\nizra\u010duna participacije: " + izracuni + ".";
	}

	/**
	 * getPrisustvoNastaviStud: the student's attendance of the course component in the year's semester: the hours its plan
	 * sets (optKompIzvPred) and those the student attended at its held lessons (odrzanaNastavaStud of odrzanaNastava,
	 * odrzanaNastavaPred), also within the period (NULL ends open), first in all and then, where asked (1), by kind of teaching
	 */
	public static ResultSet getPrisustvoNastaviStud(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast, String oznElUstNast, String jmbag, String datumOd, String datumDo, Integer poVrsti)
			throws SQLException {
		Date od = "NULL".equals(datumOd) ? null : dan(datumOd), doDatuma = "NULL".equals(datumDo) ? null : dan(datumDo);
		return query(c, "WITH v (oznVrNast, sati) AS (SELECT oznVrNast, CAST(TRIM(satiUkupno) AS INTEGER) FROM optKompIzvPred "
				+ "WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ?), n (oznVrNast, prisutan, uPeriodu) AS (SELECT o.oznVrNast, "
				+ "SUM(s.brSatiPrisutan), SUM(CASE WHEN CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN COALESCE(?, DATE '0001-01-01') "
				+ "AND COALESCE(?, DATE '9999-12-31') THEN s.brSatiPrisutan END) FROM odrzanaNastava o JOIN odrzanaNastavaPred p "
				+ "ON p.sifOdrzanaNastava = o.sifOdrzanaNastava JOIN odrzanaNastavaStud s ON s.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.rbrElUstNast = ? AND o.oznElUstNast = ? AND p.sifPred = ? AND p.rbrIzvedba = ? "
				+ "AND p.rbrKompIzvPred = ? AND s.JMBAG = ? GROUP BY o.oznVrNast) SELECT * FROM (SELECT CAST(NULL AS CHAR(3)) oznVrNast, "
				+ "(SELECT SUM(sati) FROM v) sati, (SELECT SUM(prisutan) FROM n) prisutan, (SELECT SUM(uPeriodu) FROM n) uPeriodu "
				+ "UNION ALL SELECT v.oznVrNast, v.sati, n.prisutan, n.uPeriodu FROM v LEFT JOIN n ON n.oznVrNast = v.oznVrNast WHERE ? = 1) x "
				+ "ORDER BY oznVrNast NULLS FIRST", sifPred, rbrIzvedba, rbrKompIzvPred, od, doDatuma, sifVU, akGodina, rbrElUstNast, oznElUstNast,
				sifPred, rbrIzvedba, rbrKompIzvPred, jmbag, poVrsti);
	}

	/** getRbrPrelazStudVU: the number of the student's next transfer at the institution (prelazStudVU) */
	public static int getRbrPrelazStudVU(Connection c, String jmbag, Integer sifVU) throws SQLException {
		return count(c, "SELECT COALESCE(MAX(rbrPrelaz), 0) + 1 FROM prelazStudVU WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
	}

	/** getSifSmjerZaStipendiju: the element of study of the student's year enrolment at the institution in the academic year (upGodSmjer) */
	public static Integer getSifSmjerZaStipendiju(Connection c, Integer sifVU, String jmbag, Integer akGodina) throws SQLException {
		int sifSmjer = count(c, "SELECT COALESCE(MIN(g.sifSmjer), 0) FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "WHERE u.sifVU = ? AND u.JMBAG = ? AND u.akGodina = ?", sifVU, jmbag, akGodina);
		return sifSmjer == 0 ? null : sifSmjer;
	}

	/** getStudentGost: whether the student's last year enrolment in the study is a guest one (upisGodine.studentGost, N where none) */
	public static String getStudentGost(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		String gost = kept(c, "SELECT studentGost FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
				+ "ORDER BY akGodina DESC, sifUpGod DESC LIMIT 1", jmbag, sifVU, paralelniStudij);
		return gost == null ? "N" : gost;
	}

	/** getVrUpisniListZaParalelniStudij: the enrolment sheet of the study: P for a postgraduate one (jePDSparalelniStudij), else S */
	public static String getVrUpisniListZaParalelniStudij(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		return jePDSparalelniStudij(c, jmbag, sifVU, paralelniStudij) == 1 ? "P" : "S";
	}

	/** isObvezaNaStudijuStudenta: 1 when a rule of the category of obligation (praviloKategorijaObvezeStudij) names an element of the student's year enrolments in the study, else 0 */
	public static int isObvezaNaStudijuStudenta(Connection c, String jmbag, Integer sifVU, String paralelniStudij, Integer sifKategorijaObveze)
			throws SQLException {
		return Math.min(1, count(c, "SELECT COUNT(*) FROM praviloKategorijaObvezeStudij k JOIN upGodSmjer g ON g.sifVU = k.sifVU "
				+ "AND g.sifSmjer = k.sifSmjer JOIN upisGodine u ON u.sifUpGod = g.sifUpGod WHERE u.JMBAG = ? AND u.sifVU = ? "
				+ "AND u.paralelniStudij = ? AND k.sifKategorijaObveze = ?", jmbag, sifVU, paralelniStudij, sifKategorijaObveze));
	}

	/** kopiranjeSkolarine2: the institution's tuition fees of an element of study in the academic year (skolarinaVU) copied to another element, keeping those there */
	public static void kopiranjeSkolarine2(Connection c, Integer sifVU, Integer izSmjer, Integer uSmjer, Integer akGodina) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO skolarinaVU SELECT s.sifVU, s.akGodina, ?, s.sifTemeljFin, s.oznCentarVU, s.oznElUstNast, s.sifIndUpis, s.brElUstNast, "
				+ "s.iznosSkolarina, s.maxBrojRata, s.nastGodina, s.skolarinaPoECTS, s.elUstNast, s.sifGrupaStudij FROM skolarinaVU s "
				+ "WHERE s.sifVU = ? AND s.sifSmjer = ? AND s.akGodina = ? AND NOT EXISTS (SELECT 1 FROM skolarinaVU t WHERE t.sifVU = s.sifVU "
				+ "AND t.akGodina = s.akGodina AND t.sifSmjer = ? AND t.sifTemeljFin = s.sifTemeljFin AND t.oznCentarVU = s.oznCentarVU "
				+ "AND t.oznElUstNast = s.oznElUstNast AND t.sifIndUpis = s.sifIndUpis AND t.nastGodina = s.nastGodina "
				+ "AND t.brElUstNast = s.brElUstNast)", uSmjer, sifVU, izSmjer, akGodina, uSmjer);
	}

	/**
	 * napuniStudPredZaIspitTemp: the session's list of students of a course (studPredZaIspitTemp) with their last exam of
	 * it and its attempt (ispit), the course's next exam period from today (rok) and attempt, and whether the student's
	 * study at the institution is still active (studStudijVU without a reason its right ended)
	 */
	public static void napuniStudPredZaIspitTemp(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE studPredZaIspitTemp t SET zadnjiDatumRok = (SELECT MAX(i.datumRok) FROM ispit i WHERE i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred), "
				+ "zadnjiRbRIzlaz = (SELECT MAX(i.rbrIzlaz) FROM ispit i WHERE i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred), "
				+ "sljedeciDatumRok = (SELECT MIN(r.datumRok) FROM rok r WHERE r.sifPred = t.sifPred AND r.datumRok >= CURRENT_DATE), "
				+ "sljedeciRbRIzlaz = (SELECT COALESCE(MAX(i.rbrIzlaz), 0) + 1 FROM ispit i WHERE i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred), "
				+ "postojiAktivanParaleniStudij = (SELECT CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END FROM studStudijVU s WHERE s.JMBAG = t.JMBAG "
				+ "AND s.sifVU = t.sifVU AND s.razlogPrestanakPrava IS NULL)");
	}

	/**
	 * postojiUpGodZaIzracunPPU: 1 when the student has a year enrolment in the academic year (upisGodine) on a study at the
	 * institution of the programme agreement's level and number (studStudijVU), else 0, which the screen shows as a mismatch
	 */
	public static int postojiUpGodZaIzracunPPU(Connection c, String jmbag, Integer sifVU, Integer sifRazStudij, Integer rbrStudijPPU,
			Integer akGodina) throws SQLException {
		return Math.min(1, count(c, "SELECT COUNT(*) FROM upisGodine u JOIN studStudijVU s ON s.JMBAG = u.JMBAG AND s.sifVU = u.sifVU "
				+ "AND s.paralelniStudij = u.paralelniStudij WHERE u.JMBAG = ? AND u.sifVU = ? AND s.sifRazStudij = ? AND s.rbrStudijPPU = ? "
				+ "AND u.akGodina = ?", jmbag, sifVU, sifRazStudij, rbrStudijPPU, akGodina));
	}

	// ------------------------------------------------------------------ decisions, theses, completion of studies and certificates

	/**
	 * The next generated number of a decision at the institution: one above the highest plain number in
	 * genBrojRjesenje of the decisions of its table (or join) with that sifVU
	 */
	private static int brojRjesenja(Connection c, String rjesenja, String sifVU) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(CAST(TRIM(genBrojRjesenje) AS INTEGER)), 0) + 1 FROM " + rjesenja
				+ " WHERE sifVU = ? AND REGEXP_LIKE(TRIM(genBrojRjesenje), '^[0-9]{1,9}$')", sifVU));
	}

	/** genBrojRjesCentarVU: the next number of a decision on a change of the institution's centre (rjesCentarVU) */
	public static int genBrojRjesCentarVU(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesCentarVU", sifVU);
	}

	/**
	 * genBrojRjesenjePrelazStudVU: the next number of a decision on a student's transfer to the institution
	 * (prelazStudVU), as text, which its screen reads into the decision's text field
	 */
	public static String genBrojRjesenjePrelazStudVU(Connection c, String sifVU) throws SQLException {
		return String.valueOf(brojRjesenja(c, "prelazStudVU", sifVU));
	}

	/** genBrojRjesenjePVU: the next number of a decision on a transfer to the institution (prelazVU) */
	public static int genBrojRjesenjePVU(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "prelazVU", sifVU);
	}

	/** genBrojRjesGlavniStudij: the next number of a decision on a change of the student's main study (rjesGlavniStudij) */
	public static int genBrojRjesGlavniStudij(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesGlavniStudij", sifVU);
	}

	/** genBrojRjesOslobDipl: the next number of a decision on an exemption from the thesis (rjesOslobDipl) */
	public static int genBrojRjesOslobDipl(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesOslobDipl", sifVU);
	}

	/** genBrojRjesOslobStudIspitPov: the next number of a decision on an exemption from an exam before a committee (rjesOslobStudIspitPov) */
	public static int genBrojRjesOslobStudIspitPov(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesOslobStudIspitPov", sifVU);
	}

	/** genBrojRjesOslobStudStudijPPU: the next number of a decision on an exemption from the participation (rjesOslobStudPPU) */
	public static int genBrojRjesOslobStudStudijPPU(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesOslobStudPPU", sifVU);
	}

	/** genBrojRjesPocElUstNast: the next number of a decision on the start of a unit of teaching (rjesPocElUstNast) */
	public static int genBrojRjesPocElUstNast(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesPocElUstNast", sifVU);
	}

	/** genBrojRjesPromSkolarina: the next number of a decision on a change of the tuition (rjesPromSkolarina) */
	public static int genBrojRjesPromSkolarina(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesPromSkolarina", sifVU);
	}

	/** genBrojRjesRjesFin: the next number of a decision on a change of the funding basis (rjesFin, of the enrolments at the institution) */
	public static int genBrojRjesRjesFin(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesFin JOIN upisGodine ON sifUpGod = sifUpGodStari", sifVU);
	}

	/** genBrojRjesRNRP: the next number of a decision on a repetition that does not count (rjesNeRacunaPon) */
	public static int genBrojRjesRNRP(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesNeRacunaPon", sifVU);
	}

	/** genBrojRjesSmSkolarina: the next number of a decision on a reduction of the tuition (rjesSmSkolarina) */
	public static int genBrojRjesSmSkolarina(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesSmSkolarina", sifVU);
	}

	/** genBrojRjesUpisPredBezPreduvjet: the next number of a decision on enrolling a course without its prerequisite (rjesUpisPredBezPreduvjet) */
	public static int genBrojRjesUpisPredBezPreduvjet(Connection c, String sifVU) throws SQLException {
		return brojRjesenja(c, "rjesUpisPredBezPreduvjet", sifVU);
	}

	/**
	 * trebaGenBrojVrDokumSmjer: D, the number of a kind of document of a study element (the thesis task 12,
	 * the defence record 13) is generated: no table of the program says that an institution numbers them by hand
	 */
	public static String trebaGenBrojVrDokumSmjer(Connection c, String sifVU, String sifSmjer, String sifVrDokum) {
		return "D";
	}

	/**
	 * genBrojVrDokumSmjer: the next number of a kind of document of the study element at the institution, one above
	 * the highest plain number so far: of the thesis tasks (12, diplStud.rbrDiplZadatak), else of the defence
	 * records (diplStudObrana.brZapisnik)
	 */
	public static int genBrojVrDokumSmjer(Connection c, String sifVU, String sifSmjer, String sifVrDokum) throws SQLException {
		String broj = "12".equals(sifVrDokum) ? "CAST(rbrDiplZadatak AS VARCHAR(15)) b FROM diplStud" : "brZapisnik b FROM diplStudObrana";
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(CAST(TRIM(b) AS INTEGER)), 0) + 1 FROM (SELECT " + broj
				+ " WHERE sifVU = ? AND sifSmjer = ?) x WHERE REGEXP_LIKE(TRIM(b), '^[0-9]{1,9}$')", sifVU, sifSmjer));
	}

	/**
	 * trebaGenBrojVrDokumStudStudijVU: D, the number of the document of the student's completion of the study is
	 * generated, while the completion has none (zavrsetakStudijStud.brDokum); N once it has one, which stays editable
	 */
	public static String trebaGenBrojVrDokumStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String sifVrDokum) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM zavrsetakStudijStud WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
				+ "AND brDokum IS NOT NULL", jmbag, sifVU, paralelniStudij) == 0 ? "D" : "N";
	}

	/**
	 * genBrojVrDokumStudStudijVU: the next number of the document of a completion of studies: one above the highest
	 * plain number of the institution's completions with that kind of document (zavrsetakStudijStud.brDokum)
	 */
	public static int genBrojVrDokumStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifVrDokum)
			throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(CAST(TRIM(brDokum) AS INTEGER)), 0) + 1 FROM zavrsetakStudijStud "
				+ "WHERE sifVU = ? AND sifVrDokum = ? AND REGEXP_LIKE(TRIM(brDokum), '^[0-9]{1,9}$')", sifVU, sifVrDokum));
	}

	/**
	 * getTekstBrDokumUniqueRazStudij: the warning that another student's completion at the institution has a
	 * document of that kind with that number (zavrsetakStudijStud), with line breaks written as \n; NULL when none has
	 */
	public static String getTekstBrDokumUniqueRazStudij(Connection c, String sifVU, String jmbag, String paralelniStudij,
			String sifVrDokum, String brDokum) throws SQLException {
		String drugi = kept(c, "SELECT MIN(TRIM(z.JMBAG) || ' ' || TRIM(s.imeStud) || ' ' || TRIM(s.prezStud)) FROM zavrsetakStudijStud z "
				+ "JOIN stud s ON s.JMBAG = z.JMBAG WHERE z.sifVU = ? AND z.sifVrDokum = ? AND TRIM(z.brDokum) = TRIM(?) "
				+ "AND NOT (z.JMBAG = ? AND z.paralelniStudij = ?)", sifVU, sifVrDokum, brDokum, jmbag, paralelniStudij);
		return drugi == null ? null : "Broj dokumenta " + brDokum.trim() + " već ima završetak studija studenta " + drugi + ".\\n"
				+ "Provjerite broj dokumenta.";
	}

	/**
	 * brisiZavrsetakStudijStud: a completion of studies deleted with its study elements (zavrsetakStudijStud,
	 * zavrsetakStudijStudSmjer, zavrsetakStudijStudSmjerPDS); the student's withdrawal and rights, which a
	 * completion entered here does not change, stay as they are
	 */
	public static void brisiZavrsetakStudijStud(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		for (String tablica : new String[] { "zavrsetakStudijStudSmjer", "zavrsetakStudijStudSmjerPDS", "zavrsetakStudijStud" }) {
			run(c, "DELETE FROM " + tablica + " WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?", jmbag, sifVU, paralelniStudij);
		}
	}

	/**
	 * chkDatZavrsetakStudij: the warning that the completion's date lies before the academic year of the student's
	 * last enrolment in the study (upisGodine, from 1 October); NULL otherwise
	 */
	public static String chkDatZavrsetakStudij(Connection c, String sifVU, String jmbag, String paralelniStudij, Date datum)
			throws SQLException {
		String akGodina = kept(c, "SELECT MAX(akGodina) FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?",
				jmbag, sifVU, paralelniStudij);
		if (datum == null || akGodina == null || getAktAkGodina(datum) >= Integer.parseInt(akGodina)) return null;
		int g = Integer.parseInt(akGodina);
		return "Datum završetka studija " + new SimpleDateFormat("dd.MM.yyyy").format(datum) + " prethodi akademskoj godini "
				+ g + "./" + (g + 1) + ". zadnjeg upisnog lista studenta na paralelnom studiju.";
	}

	/** ponudiDatZavrsetakStudij: the date of the last defence of the student's thesis in the study (diplStudObrana of diplStud) */
	public static Date ponudiDatZavrsetakStudij(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		ResultSet rs = query(c, "SELECT MAX(o.datumObrana) FROM diplStudObrana o JOIN diplStud d ON d.JMBAG = o.JMBAG AND d.sifVU = o.sifVU "
				+ "AND d.sifSmjer = o.sifSmjer WHERE d.JMBAG = ? AND d.sifVU = ? AND d.paralelniStudij = ?", jmbag, sifVU, paralelniStudij);
		rs.next();
		return rs.getDate(1);
	}

	/** get1ZadnjiSmjerNaParalelniStudij: the (first) study element of the student's last enrolment in the study (zadnjiSmjeroviStudStudijVU) */
	public static Integer get1ZadnjiSmjerNaParalelniStudij(Connection c, String sifVU, String jmbag, String paralelniStudij)
			throws SQLException {
		ResultSet rs = zadnjiSmjeroviStudStudijVU(c, jmbag, sifVU, paralelniStudij);
		return rs.next() ? rs.getInt(1) : null;
	}

	/**
	 * The average of the numeric grades of the passed courses of the student's study (the courses of its enrolments,
	 * upPred, and the last passing exam of each) that count in the average (pred.ulaziProsjek not N), as the
	 * expression over the grade o and the course's credits b reckons it
	 */
	private static BigDecimal prosjek(Connection c, String izraz, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		ResultSet rs = query(c, "SELECT CAST(" + izraz + " AS DECIMAL(9, 3)) FROM (SELECT COALESCE(t.ECTSBod, q.ECTSBod, 0) b, "
				+ "CAST(TRIM(o.kratOcjena) AS DECIMAL(9, 3)) o FROM " + upisaniPred("1 = 1") + POLOZEN + "WHERE COALESCE(q.ulaziProsjek, 'D') <> 'N' "
				+ "AND REGEXP_LIKE(TRIM(o.kratOcjena), '^[0-9]+(\\.[0-9]+)?$')) x", sifVU, paralelniStudij, jmbag);
		rs.next();
		BigDecimal p = rs.getBigDecimal(1);
		rs.getStatement().close();
		return p;
	}

	/** prosjekOcjenaZaStudij: the plain average of the grades of the student's study (prosjek) */
	public static BigDecimal prosjekOcjenaZaStudij(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		return prosjek(c, "AVG(o)", jmbag, sifVU, paralelniStudij);
	}

	/** tezinskiProsjekOcjenaZaStudij: the average of the grades of the student's study weighted by the courses' credits (prosjek) */
	public static BigDecimal tezinskiProsjekOcjenaZaStudij(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		return prosjek(c, "SUM(o * b) / NULLIF(SUM(b), 0)", jmbag, sifVU, paralelniStudij);
	}

	/** saldoUkStudStudij: the balance of all the tuition records of the student's study in kuna (saldoStudentaUzEuro) */
	public static BigDecimal saldoUkStudStudij(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		return saldoStudentaUzEuro(c, sifVU, jmbag, null, null, paralelniStudij, "kn");
	}

	/**
	 * ponudiUkOcjenaStudij: the overall grade of the study offered: the weighted average of its grades
	 * (tezinskiProsjekOcjenaZaStudij) with the decimals that the element of the last enrolment sets
	 * (smjer.brojDecimalaUkOcjenaStudij, three without)
	 */
	public static BigDecimal ponudiUkOcjenaStudij(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		BigDecimal prosjek = tezinskiProsjekOcjenaZaStudij(c, jmbag, sifVU, paralelniStudij);
		ResultSet rs = query(c, "SELECT brojDecimalaUkOcjenaStudij FROM smjer WHERE sifVU = ? AND sifSmjer = ?", sifVU,
				get1ZadnjiSmjerNaParalelniStudij(c, sifVU, jmbag, paralelniStudij));
		String decimale = rs.next() ? rs.getString(1) : null;
		return prosjek == null ? null : prosjek.setScale(decimale == null ? 3 : Integer.parseInt(decimale), java.math.RoundingMode.HALF_UP);
	}

	/**
	 * imaECTSZaZavrsetak: 1 when the student has the credits that the element of the last enrolment, or its study,
	 * asks for a completion (smjer.zavUkupnoECTSBod, for completions from zavECTSOdAkGodina on): those of the courses
	 * passed by the completion's date and the extra credits of the study (dodECTSStudStudijVU); 0 when short of them
	 */
	public static int imaECTSZaZavrsetak(Connection c, String sifVU, String jmbag, Date datum, String paralelniStudij)
			throws SQLException {
		Integer smjer = get1ZadnjiSmjerNaParalelniStudij(c, sifVU, jmbag, paralelniStudij);
		ResultSet rs = query(c, "SELECT MAX(zavUkupnoECTSBod) FROM smjer WHERE sifVU = ? AND sifSmjer IN (?, getStudijZaSmjer(?, ?)) "
				+ "AND (zavECTSOdAkGodina IS NULL OR zavECTSOdAkGodina <= ?)", sifVU, smjer, sifVU, smjer,
				getAktAkGodina(datum == null ? new Date(System.currentTimeMillis()) : datum));
		rs.next();
		BigDecimal potrebno = rs.getBigDecimal(1);
		if (potrebno == null) return 1;
		rs = query(c, "SELECT COALESCE(SUM(COALESCE(t.ECTSBod, q.ECTSBod, 0)), 0) + COALESCE((SELECT SUM(d.ECTSBod) FROM dodECTSStudStudijVU d "
				+ "WHERE d.JMBAG = ? AND d.sifVU = ? AND d.paralelniStudij = ?), 0) FROM " + upisaniPred("1 = 1") + POLOZEN
				+ "WHERE i.JMBAG IS NOT NULL AND COALESCE(i.datumIspit, i.datumRok) <= COALESCE(CAST(? AS DATE), CURRENT_DATE)",
				jmbag, sifVU, paralelniStudij, sifVU, paralelniStudij, jmbag, datum);
		rs.next();
		return rs.getBigDecimal(1).compareTo(potrebno) >= 0 ? 1 : 0;
	}

	/**
	 * ponudiParalelniStudijPremaKriteriju: the student's study at the institution offered (studStudijVU): the main
	 * one, else the one enrolled last; of the postgraduate studies (studStudijVUPDS) where the first figure of the
	 * criterion is 1, of the others where the second is (the third is not used)
	 */
	public static String ponudiParalelniStudijPremaKriteriju(Connection c, String sifVU, String jmbag, String kriterij) throws SQLException {
		return kept(c, "SELECT s.paralelniStudij FROM studStudijVU s WHERE s.sifVU = ? AND s.JMBAG = ? AND CASE WHEN EXISTS (SELECT 1 FROM "
				+ "studStudijVUPDS p WHERE p.JMBAG = s.JMBAG AND p.sifVU = s.sifVU AND p.paralelniStudij = s.paralelniStudij) "
				+ "THEN SUBSTRING(?, 1, 1) ELSE SUBSTRING(?, 2, 1) END = '1' ORDER BY CASE WHEN s.oznGlavniStudij = 'D' THEN 0 ELSE 1 END, "
				+ "(SELECT MAX(u.akGodina) FROM upisGodine u WHERE u.JMBAG = s.JMBAG AND u.sifVU = s.sifVU AND u.paralelniStudij = s.paralelniStudij) "
				+ "DESC NULLS LAST, s.paralelniStudij LIMIT 1", sifVU, jmbag, kriterij, kriterij);
	}

	/** ponudiParalelniStudij: the student's study at the institution offered, of any kind (ponudiParalelniStudijPremaKriteriju) */
	public static String ponudiParalelniStudij(Connection c, String sifVU, String jmbag) throws SQLException {
		return ponudiParalelniStudijPremaKriteriju(c, sifVU, jmbag, "11");
	}

	/**
	 * getOstaliZavRadoviAll: the other theses of a completion of studies in the study element: those of the
	 * completion's elements that lie under it (zavrsetakStudijStudSmjer completed with a thesis, smjerIz 1), as
	 * getSuppZavrsetakStudijaAll gives a thesis (its mentors with their OIBs, the title in the language, the defence)
	 */
	public static ResultSet getOstaliZavRadoviAll(Connection c, String jmbag, String sifVU, String sifSmjer, String paralelniStudij,
			String oznJezik) throws SQLException {
		return query(c, "SELECT (SELECT o.OIB FROM osoba o WHERE o.oznOsoba = s.oznOsoba), getOsobaTitula(s.oznOsoba, s.sifVU, '0', '0'), "
				+ "(SELECT o.OIB FROM osoba o WHERE o.oznOsoba = s.oznOsoba2), getOsobaTitula(s.oznOsoba2, s.sifVU, '0', '0'), s.ulogaOsoba2, "
				+ "COALESCE(n.naslovTema, t.naslovTema), s.datumObrana, s.kratOcjenaDiplRadZaVU, s.kratOcjenaDiplObranaUkZaVU, s.brZapisnik "
				+ "FROM zavrsetakStudijStudSmjer s LEFT JOIN diplTemaNaslov n ON n.sifVU = s.sifVU AND n.oznOsoba = s.oznOsoba "
				+ "AND n.rbrTema = s.rbrTema AND n.oznJezik = ? LEFT JOIN diplTema t ON t.sifVU = s.sifVU AND t.oznOsoba = s.oznOsoba "
				+ "AND t.rbrTema = s.rbrTema WHERE s.JMBAG = ? AND s.sifVU = ? AND s.paralelniStudij = ? AND s.sifSmjer <> ? AND s.smjerIz = 1 "
				+ "AND dioSmjer(s.sifSmjer, ?, s.sifVU) = 1 ORDER BY s.sifSmjer", oznJezik, jmbag, sifVU, paralelniStudij, sifSmjer, sifSmjer);
	}

	/**
	 * getRazStudijPadezNaJeziku: the level of the student's study, of the element of its last enrolment
	 * (razStudij), named in the case and the language (nazRazStudij; the default language without one, its own
	 * name without a name there). The last two arguments are not used.
	 */
	public static String getRazStudijPadezNaJeziku(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznPadez,
			String oznJezik, String datum, String oznaka) throws SQLException {
		Integer smjer = get1ZadnjiSmjerNaParalelniStudij(c, sifVU, jmbag, paralelniStudij);
		return smjer == null ? null : kept(c, "SELECT COALESCE(n.nazRazStudij, r.nazRazStudij) FROM smjer s JOIN razStudij r "
				+ "ON r.sifRazStudij = s.sifRazStudij LEFT JOIN nazRazStudij n ON n.sifRazStudij = r.sifRazStudij AND n.oznPadez = ? "
				+ "AND n.oznJezik = ? WHERE s.sifVU = ? AND s.sifSmjer = ?", oznPadez, oznJezik == null ? getDefaultJezik(c) : oznJezik,
				sifVU, smjer.toString());
	}

	/**
	 * getRazStudijVerzija: the version of a level of study valid on a day (razStudijVerzija): the first whose end
	 * (datumRazStudijDo) is not before it, else the last
	 */
	public static Integer getRazStudijVerzija(Connection c, Integer sifRazStudij, Date datum) throws SQLException {
		ResultSet rs = query(c, "SELECT COALESCE(MIN(CASE WHEN datumRazStudijDo IS NULL OR datumRazStudijDo >= ? THEN rbrVerzija END), "
				+ "MAX(rbrVerzija)) FROM razStudijVerzija WHERE sifRazStudij = ?", datum, sifRazStudij);
		rs.next();
		return rs.getObject(1, Integer.class);
	}

	/**
	 * getIspisRazStudij: whether the level of study is printed (D/N, as razStudij.ispisRazStudij) by a version's way of
	 * making its long name (razStudijVerzija.nacGenDugiNaz): every way, 1 to 3, names the level
	 */
	public static String getIspisRazStudij(Integer nacGenDugiNaz) {
		return nacGenDugiNaz != null && nacGenDugiNaz >= 1 && nacGenDugiNaz <= 3 ? "D" : "N";
	}

	/** getImeOsoba: the first name of the person of a login (osoba.login_name, else rtOrgJed.oznOsoba) */
	public static String getImeOsoba(Connection c, String login) throws SQLException {
		return osobaLogina(c, "imeOsoba", login);
	}

	/** getPrezOsoba: the surname of the person of a login, as getImeOsoba */
	public static String getPrezOsoba(Connection c, String login) throws SQLException {
		return osobaLogina(c, "prezOsoba", login);
	}

	private static String osobaLogina(Connection c, String stupac, String login) throws SQLException {
		return kept(c, "SELECT MAX(" + stupac + ") FROM osoba WHERE login_name = ? OR oznOsoba IN (SELECT oznOsoba FROM rtOrgJed "
				+ "WHERE login_name = ?)", login, login);
	}

	/** the course w.sifPred passed by the student u.JMBAG: an exam with a passing grade (ispit, ocjena.oznProlaz D) */
	private static final String POLOZIO = "EXISTS (SELECT 1 FROM ispit i JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, "
			+ "i.sifOcjenaPismeni) WHERE i.JMBAG = u.JMBAG AND i.sifPred = w.sifPred AND o.oznProlaz = 'D')";

	/**
	 * checkDiplStudIzborPredUpisniNaUpList: how the student stands with a course of the enrolments (upPred of
	 * upisGodine): -1 not enrolled, 0 exempt from its exam (oslPolaganja D), 1 enrolled and not passed, 2 passed
	 */
	public static int checkDiplStudIzborPredUpisniNaUpList(Connection c, String jmbag, Integer sifPred) throws SQLException {
		return count(c, "SELECT CASE WHEN COUNT(*) = 0 THEN -1 WHEN MAX(CASE WHEN w.oslPolaganja = 'D' THEN 1 ELSE 0 END) = 1 THEN 0 "
				+ "WHEN MAX(CASE WHEN " + POLOZIO + " THEN 1 ELSE 0 END) = 1 THEN 2 ELSE 1 END FROM upPred w "
				+ "JOIN upisGodine u ON u.sifUpGod = w.sifUpGod WHERE u.JMBAG = ? AND w.sifPred = ?", jmbag, sifPred);
	}

	/**
	 * obavioSveNaSmjeru: the obligations the student has not met on the study element, one row each: the courses of
	 * the enrolments with the element (upPred, upGodSmjer) neither passed nor exempt, as code and name. The last
	 * argument is not used.
	 */
	public static ResultSet obavioSveNaSmjeru(Connection c, String sifVU, String jmbag, String sifSmjer, String oznaka) throws SQLException {
		return query(c, "SELECT DISTINCT CAST(w.sifPred AS VARCHAR(10)) || ' ' || TRIM(q.nazPred) FROM upPred w "
				+ "JOIN upisGodine u ON u.sifUpGod = w.sifUpGod JOIN upGodSmjer e ON e.sifUpGod = u.sifUpGod AND e.sifSmjer = ? "
				+ "JOIN pred q ON q.sifPred = w.sifPred WHERE u.sifVU = ? AND u.JMBAG = ? AND COALESCE(w.oslPolaganja, 'N') <> 'D' "
				+ "AND NOT " + POLOZIO + " ORDER BY 1", sifSmjer, sifVU, jmbag);
	}

	/**
	 * ponudiIzDiplStudIzbor: what the student's valid choices in the study element offer a thesis (the latest of
	 * each, ...Vazi D): the mentor of the topic (diplStudIzborTema), else the chosen mentor (diplStudIzborMentor), the
	 * topic, the course (diplStudIzborPred), the study of the choices and the day the topic was given
	 */
	public static ResultSet ponudiIzDiplStudIzbor(Connection c, String jmbag, String sifVU, String sifSmjer) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("oznOsoba", Types.CHAR, 5, 0);
		rs.addColumn("rbrTema", Types.SMALLINT, 5, 0);
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("paralelniStudij", Types.CHAR, 40, 0);
		rs.addColumn("datumDodjelaTema", Types.DATE, 0, 0);
		if (columnsOnly(c)) return rs;
		String izbor = " WHERE JMBAG = ? AND sifVU = ? AND sifSmjer = ? AND %sVazi = 'D' ORDER BY akGodina DESC, rbrIzbor DESC LIMIT 1";
		ResultSet t = query(c, "SELECT oznOsoba, rbrTema, paralelniStudij, datDodjelaTema FROM diplStudIzborTema"
				+ String.format(izbor, "tema"), jmbag, sifVU, sifSmjer);
		ResultSet m = query(c, "SELECT oznOsoba, paralelniStudij FROM diplStudIzborMentor" + String.format(izbor, "mentor"), jmbag, sifVU, sifSmjer);
		ResultSet p = query(c, "SELECT sifPred, paralelniStudij FROM diplStudIzborPred" + String.format(izbor, "pred"), jmbag, sifVU, sifSmjer);
		boolean tema = t.next(), mentor = m.next(), pred = p.next();
		rs.addRow(tema && t.getString(1) != null ? t.getString(1) : mentor ? m.getString(1) : null, tema ? t.getObject(2) : null,
				pred ? p.getObject(1) : null, tema ? t.getString(3) : mentor ? m.getString(2) : pred ? p.getString(2) : null,
				tema ? t.getDate(4) : null);
		return rs;
	}

	/** getOznOsobaLogiran: the person of the login the session works as (rtOrgJed.oznOsoba, else osoba.login_name) */
	public static String getOznOsobaLogiran(Connection c) throws SQLException {
		return value(c, "SELECT COALESCE((SELECT MAX(oznOsoba) FROM rtOrgJed WHERE login_name = @login), "
				+ "(SELECT MAX(oznOsoba) FROM osoba WHERE login_name = @login))");
	}

	/** ponudiMentorDipl: the mentor offered: the person of the session's login, where employed at the institution (osobaUst) */
	public static String ponudiMentorDipl(Connection c, String sifVU) throws SQLException {
		String osoba = getOznOsobaLogiran(c);
		return osoba == null ? null : kept(c, "SELECT MAX(oznOsoba) FROM osobaUst WHERE oznOsoba = ? AND sifUstanova = ?", osoba, sifVU);
	}

	/** getLastMentorZaStudStudijVU: the mentor of the student's latest valid choice of mentor in the study (diplStudIzborMentor) */
	public static String getLastMentorZaStudStudijVU(Connection c, String sifVU, String paralelniStudij, String jmbag) throws SQLException {
		return kept(c, "SELECT oznOsoba FROM diplStudIzborMentor WHERE sifVU = ? AND paralelniStudij = ? AND JMBAG = ? AND mentorVazi = 'D' "
				+ "ORDER BY akGodina DESC, rbrIzbor DESC LIMIT 1", sifVU, paralelniStudij, jmbag);
	}

	/** getNazSmjerOnParalelStudij: the name of the study element of the student's last enrolment in the study (getSmjerOnParalelStudij) */
	public static String getNazSmjerOnParalelStudij(Connection c, String sifVU, String jmbag, String paralelniStudij) throws SQLException {
		return getSmjerOnParalelStudij(c, sifVU, jmbag, paralelniStudij);
	}

	/** paralelniStudijStudZaSmjer: the study in which the student last enrolled the study element (upisGodine, upGodSmjer) */
	public static String paralelniStudijStudZaSmjer(Connection c, String jmbag, String sifVU, String sifSmjer) throws SQLException {
		return kept(c, "SELECT u.paralelniStudij FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod WHERE u.JMBAG = ? "
				+ "AND u.sifVU = ? AND g.sifSmjer = ? ORDER BY u.akGodina DESC, u.sifUpGod DESC LIMIT 1", jmbag, sifVU, sifSmjer);
	}

	/** getStudijZaSmjer: the study that a study element belongs to, the top of its chain of parents (getKorijenStudijZaSmjer) */
	public static Integer getStudijZaSmjer(Connection c, Integer sifVU, Integer sifSmjer) throws SQLException {
		return getKorijenStudijZaSmjer(c, sifVU, sifSmjer);
	}

	/**
	 * zadnjaNastGodinaZaSmjer: the last teaching year of the study element: its length in units of teaching
	 * (smjer.trajeElUstNast) over those of a year (elUstNast.brojElAkGod), rounded up
	 */
	public static Integer zadnjaNastGodinaZaSmjer(Connection c, String sifVU, String sifSmjer) throws SQLException {
		String godina = kept(c, "SELECT CEILING(CAST(s.trajeElUstNast AS DECIMAL(5, 1)) / e.brojElAkGod) FROM smjer s JOIN elUstNast e "
				+ "ON e.oznElUstNast = s.oznElUstNast WHERE s.sifVU = ? AND s.sifSmjer = ?", sifVU, sifSmjer);
		return godina == null ? null : new BigDecimal(godina).intValue();
	}

	/**
	 * upisanZavrsniDiplomski: 1 when the student enrolled the last teaching year of the study element in the study
	 * (upisGodine with the element in upGodSmjer, zadnjaNastGodinaZaSmjer), else 0
	 */
	public static int upisanZavrsniDiplomski(Connection c, String sifVU, String jmbag, String paralelniStudij, String sifSmjer)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod WHERE u.sifVU = ? AND u.JMBAG = ? "
				+ "AND u.paralelniStudij = ? AND g.sifSmjer = ? AND u.nastGodina >= ?", sifVU, jmbag, paralelniStudij, sifSmjer,
				zadnjaNastGodinaZaSmjer(c, sifVU, sifSmjer)) > 0 ? 1 : 0;
	}

	/** getDatPocAkGodina: the first day of an academic year, 1 October */
	public static Date getDatPocAkGodina(Integer akGodina) {
		return akGodina == null ? null : mdy(10, 1, akGodina);
	}

	/**
	 * copyDiplRok: a thesis period of a study element (diplRok) with its days (diplRokVrDan) copied to another
	 * element; one already there is refused as a duplicate
	 */
	public static void copyDiplRok(Connection c, Date datumDiplRok, String sifVU, String sifSmjer, String sifVUNovi, String sifSmjerNovi)
			throws SQLException {
		run(c, "INSERT INTO diplRok (sifSmjer, sifVU, datumDiplRok) VALUES (?, ?, ?)", sifSmjerNovi, sifVUNovi, datumDiplRok);
		run(c, "INSERT INTO diplRokVrDan (sifDiplVrDan, sifSmjer, sifVU, datumDiplRok, datumDiplVrDan, vrijemeDiplVrDan) SELECT sifDiplVrDan, "
				+ "?, ?, datumDiplRok, datumDiplVrDan, vrijemeDiplVrDan FROM diplRokVrDan WHERE sifVU = ? AND sifSmjer = ? AND datumDiplRok = ?",
				sifSmjerNovi, sifVUNovi, sifVU, sifSmjer, datumDiplRok);
	}

	/**
	 * getStudIspitPovZaRjes: the student's exam before a committee of the course in the period (studIspitPov): the
	 * reason, the rule's element and the decision's number (where it is a plain number) and generated number
	 */
	public static ResultSet getStudIspitPovZaRjes(Connection c, String jmbag, String sifPred, Date datumRok) throws SQLException {
		return query(c, "SELECT oznRazlog, sifElemPraviloIspitPov, CASE WHEN REGEXP_LIKE(TRIM(brojRjesenje), '^[0-9]{1,4}$') "
				+ "THEN CAST(TRIM(brojRjesenje) AS SMALLINT) END, genBrojRjesenje FROM studIspitPov WHERE JMBAG = ? AND sifPred = ? "
				+ "AND datumRok = ?", jmbag, sifPred, datumRok);
	}

	/**
	 * generacijaIspitPovSSVDefault: the generation of the rules for exams before a committee that a student's study
	 * takes by default: the academic year of its first enrolment (upisGodine)
	 */
	public static Integer generacijaIspitPovSSVDefault(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		String godina = kept(c, "SELECT MIN(akGodina) FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?", jmbag, sifVU,
				paralelniStudij);
		return godina == null ? null : Integer.valueOf(godina);
	}

	/** ponudiDatumPriznat: the day offered for a recognised exam: that of the enrolment that holds the course (upisGodine.datUpis), else today */
	public static Date ponudiDatumPriznat(Connection c, String sifVU, String jmbag, String sifPred) throws SQLException {
		ResultSet rs = query(c, "SELECT COALESCE(MAX(u.datUpis), CURRENT_DATE) FROM upisGodine u JOIN upPred w ON w.sifUpGod = u.sifUpGod "
				+ "WHERE u.sifVU = ? AND u.JMBAG = ? AND w.sifPred = ?", sifVU, jmbag, sifPred);
		rs.next();
		return rs.getDate(1);
	}

	/**
	 * chkObavioSve: a certificate is refused (-746) while the student has no enrolment of the study in the academic
	 * year, or one marked as not completed in full (upisGodine.obavioSve N)
	 */
	public static void chkObavioSve(Connection c, String jmbag, String sifVU, String paralelniStudij, Integer akGodina) throws SQLException {
		if (!columnsOnly(c) && count(c, "SELECT COUNT(*) FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
				+ "AND akGodina = ? AND COALESCE(obavioSve, 'D') <> 'N'", jmbag, sifVU, paralelniStudij, akGodina) == 0) {
			throw new SQLException("Upis studenta u akademsku godinu " + akGodina + "./" + (akGodina == null ? "" : akGodina + 1)
					+ ". nije obavljen u cijelosti.", "IX000", -746);
		}
	}

	/** the number of certificates of a kind the student may get in a year: the student's limit (limitPotvrdeStud), else the institution's (svrhaPotvrdeVU) */
	private static final String DOZVOLJENO = "COALESCE((SELECT MAX(CAST(TRIM(dozvBroj) AS INTEGER)) FROM limitPotvrdeStud WHERE JMBAG = ? "
			+ "AND sifPotvrda = ? AND sifVU = ? AND sifSvrhaPotvrde %1$s), (SELECT MAX(CAST(TRIM(dozvBroj) AS INTEGER)) FROM svrhaPotvrdeVU "
			+ "WHERE sifPotvrda = ? AND sifVU = ? AND sifSvrhaPotvrde %1$s))";

	/**
	 * cntIzdanoPotvrdaStud: the certificates of a kind and purpose issued to the student at the institution in the
	 * academic year (izdanaPotvrda) and the number the student may get in a year (for the purpose)
	 */
	public static ResultSet cntIzdanoPotvrdaStud(Connection c, String sifVU, String sifPotvrda, String sifSvrhaPotvrde, String jmbag,
			String akGodina) throws SQLException {
		return query(c, "SELECT (SELECT COUNT(*) FROM izdanaPotvrda WHERE sifVU = ? AND sifPotvrda = ? AND sifSvrhaPotvrde = ? AND JMBAG = ? "
				+ "AND akGodina = ?), " + String.format(DOZVOLJENO, "= ?"), sifVU, sifPotvrda, sifSvrhaPotvrde, jmbag, akGodina, jmbag, sifPotvrda,
				sifVU, sifSvrhaPotvrde, sifPotvrda, sifVU, sifSvrhaPotvrde);
	}

	/**
	 * cntIzdanoEPotvrdaStud: the certificates with the electronic seal of a kind issued to the student for the study in
	 * the academic year (requests that are not trials, zahtjevIzdavanjeEPotvrda, with their document in izdanaEPotvrda),
	 * the number the student may get in a year (as cntIzdanoPotvrdaStud, for any purpose) and the requests. The
	 * language is not used.
	 */
	public static ResultSet cntIzdanoEPotvrdaStud(Connection c, String sifVU, String jmbag, String paralelniStudij, String akGodina,
			String sifPotvrda, String oznJezik) throws SQLException {
		String zahtjevi = "FROM zahtjevIzdavanjeEPotvrda z WHERE z.sifVU = ? AND z.JMBAG = ? AND z.paralelniStudij = ? AND z.akGodina = ? "
				+ "AND z.sifPotvrda = ? AND COALESCE(z.probnaPotvrda, 'N') <> 'D'";
		return query(c, "SELECT (SELECT COUNT(*) " + zahtjevi + " AND EXISTS (SELECT 1 FROM izdanaEPotvrda e WHERE e.idZahtjev = z.idZahtjev)), "
				+ String.format(DOZVOLJENO, "IS NOT NULL") + ", (SELECT COUNT(*) " + zahtjevi + ")", sifVU, jmbag, paralelniStudij, akGodina,
				sifPotvrda, jmbag, sifPotvrda, sifVU, sifPotvrda, sifVU, sifVU, jmbag, paralelniStudij, akGodina, sifPotvrda);
	}

	/**
	 * listaZabranaStud: the student's bans of an action (zabranaStud: 3 certificates, 2 year enrolment) at the
	 * institution in force on the day, those of Studomat alone (samoStudomat D) or the others, for the study given or,
	 * without one, for the institution as a whole: the reason's name in the language (nazRazlogZabranaStudomat),
	 * else its description. The last argument is not used.
	 */
	public static ResultSet listaZabranaStud(Connection c, String sifVU, String jmbag, String sifAkcija, String samoStudomat, Date datum,
			String oznJezik, String paralelniStudij, String oznaka) throws SQLException {
		return query(c, "SELECT COALESCE(n.nazRazlogZabranaStudomat, r.nazRazlogZabranaStudomat, z.opisRazlogZabranaStudomat) FROM zabranaStud z "
				+ "LEFT JOIN razlogZabranaStudomat r ON r.sifRazlogZabranaStudomat = z.sifRazlogZabranaStudomat LEFT JOIN nazRazlogZabranaStudomat n "
				+ "ON n.sifRazlogZabranaStudomat = z.sifRazlogZabranaStudomat AND n.oznJezik = ? WHERE z.sifVU = ? AND z.JMBAG = ? "
				+ "AND z.sifAkcijaZabrana = ? AND COALESCE(z.samoStudomat, 'N') = ? AND (z.datumZabranaOd IS NULL OR z.datumZabranaOd <= ?) "
				+ "AND (z.datumZabranaDo IS NULL OR z.datumZabranaDo >= ?) AND COALESCE(z.paralelniStudij, '-') = COALESCE(CAST(? AS VARCHAR(40)), '-') "
				+ "ORDER BY z.datumZabranaOd", oznJezik, sifVU, jmbag, sifAkcija, samoStudomat, datum, datum, paralelniStudij);
	}

	/**
	 * negativanSaldoStudentaNaDan: the balance of the tuition of the student's study up to the day, in euro
	 * (saldoStudentaNaDanUzEuro, a debt negative), its currency and a tolerance of none. The academic and teaching
	 * years are not used: the study's balance is checked.
	 */
	public static ResultSet negativanSaldoStudentaNaDan(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij, Date datum) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("saldo", Types.DECIMAL, 10, 2);
		rs.addColumn("oznValuta", Types.CHAR, 3, 0);
		rs.addColumn("tolerancijaEUR", Types.DECIMAL, 10, 2);
		if (columnsOnly(c)) return rs;
		rs.addRow(saldoStudentaNaDanUzEuro(c, sifVU, jmbag, null, null, paralelniStudij, datum, "eur"), "eur", BigDecimal.ZERO);
		return rs;
	}

	/**
	 * fillIzdanaPotvrdaParametriTMP: the parameters of a new certificate (izdanaPotvrdaParametriTMP), each chosen (1) or
	 * not (0): 5, the teaching years named with the academic year of their enrolment, chosen
	 */
	public static void fillIzdanaPotvrdaParametriTMP(Connection c) throws SQLException {
		parametriPotvrde(c, "1");
	}

	/**
	 * fillIzdanaPotvrdaParametriTMPWithValues: the parameters of an issued certificate, as fillIzdanaPotvrdaParametriTMP:
	 * 5 chosen where it names teaching years (izdanaPotvrdaNastGodina)
	 */
	public static void fillIzdanaPotvrdaParametriTMPWithValues(Connection c, String jmbag, String rbrPotvrda) throws SQLException {
		parametriPotvrde(c, count(c, "SELECT COUNT(*) FROM izdanaPotvrdaNastGodina WHERE JMBAG = ? AND rbrPotvrda = ?", jmbag, rbrPotvrda) > 0
				? "1" : "0");
	}

	private static void parametriPotvrde(Connection c, String odabrano) throws SQLException {
		run(c, "DELETE FROM izdanaPotvrdaParametriTMP");
		run(c, "INSERT INTO izdanaPotvrdaParametriTMP VALUES (5, 'Nast. godina s upisnog lista', ?)", odabrano);
	}

	/**
	 * getBrojDokumentaIKontrolniBroj: the number of the document of a certificate with the electronic seal, one above
	 * the highest plain number of those issued at the request's institution (izdanaEPotvrda), and a control number
	 * of ten random digits
	 */
	public static ResultSet getBrojDokumentaIKontrolniBroj(Connection c, String idZahtjev) throws SQLException {
		return query(c, "SELECT CAST(COALESCE(MAX(CAST(TRIM(e.brojDokumenta) AS INTEGER)), 0) + 1 AS VARCHAR(15)), ? FROM izdanaEPotvrda e "
				+ "JOIN zahtjevIzdavanjeEPotvrda z ON z.idZahtjev = e.idZahtjev WHERE z.sifVU = (SELECT sifVU FROM zahtjevIzdavanjeEPotvrda "
				+ "WHERE idZahtjev = ?) AND REGEXP_LIKE(TRIM(e.brojDokumenta), '^[0-9]{1,9}$')",
				String.format("%010d", Math.floorMod(RANDOM.nextLong(), 10000000000L)), idZahtjev);
	}

	/** generirajUniqueIDModulEPotvrda: the identifier of a new module for certificates with the electronic seal, one above the highest (modulEPotvrda) */
	public static int generirajUniqueIDModulEPotvrda(Connection c) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(IDmodulEPotvrda), 0) + 1 FROM modulEPotvrda"));
	}

	/** skolarinaSeVodiKrozIsvu: 1 when the institution keeps its tuition in the program in the academic year (paramVU.skolarinaKrozISVU D from skolarinaOd), else 0 */
	public static int skolarinaSeVodiKrozIsvu(Connection c, String sifVU, String akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM paramVU WHERE sifVU = ? AND skolarinaKrozISVU = 'D' AND (skolarinaOd IS NULL OR skolarinaOd <= ?)",
				sifVU, akGodina) > 0 ? 1 : 0;
	}

	/**
	 * setPotvrdjenoBrisanjeVrZabranaVsVU: 1 marks for the session that the deletion of an institution's kind of ban
	 * is confirmed; 0 ends it, and after a confirmed deletion the students' bans of the kinds the institution no
	 * longer has go with it (zabranaVS, vrZabranaVSVU)
	 */
	public static void setPotvrdjenoBrisanjeVrZabranaVsVU(Connection c, int potvrdjeno) throws SQLException {
		if (potvrdjeno == 0 && "1".equals(value(c, "SELECT @ifx_brisanjeVrZabranaVs"))) {
			run(c, "DELETE FROM zabranaVS z WHERE NOT EXISTS (SELECT 1 FROM vrZabranaVSVU v WHERE v.sifVU = z.sifVU "
					+ "AND v.sifVrZabranaVs = z.sifVrZabranaVs)");
		}
		set(c, "@ifx_brisanjeVrZabranaVs", String.valueOf(potvrdjeno));
	}

	/** the completions of studies (zavrsetakStudijStud z) with the student (stud s) and the element of the last enrolment (smjer e) */
	private static final String DIPLOMIRANI = "FROM zavrsetakStudijStud z JOIN stud s ON s.JMBAG = z.JMBAG LEFT JOIN smjer e ON e.sifVU = z.sifVU "
			+ "AND e.sifSmjer = get1ZadnjiSmjerNaParalelniStudij(z.sifVU, z.JMBAG, z.paralelniStudij) ";

	/**
	 * izvjestajBrStudDiplomirani: the graduates of the institution in the academic year (izvjestajBrStudDiplomiraniTmp):
	 * the completions of that year (zavrsetakStudijStud) by the study of the element of the last enrolment
	 * (getStudijZaSmjer) and its programme of the register (upisnikSmjer), with the years studied, from the first
	 * enrolment, against the element's (zadnjaNastGodinaZaSmjer): up to 100 %, 150 %, 200 % or more; the women and
	 * the foreigners (citizens of other countries than HR alone, studDrzav)
	 */
	public static void izvjestajBrStudDiplomirani(Connection c, String sifVU, String akGodina) throws SQLException {
		run(c, "DELETE FROM izvjestajBrStudDiplomiraniTmp");
		run(c, "INSERT INTO izvjestajBrStudDiplomiraniTmp SELECT x.studij, x.upisnik, MAX(t.nazSmjer), MAX(t.nacinIzvedbe), COUNT(*), "
				+ "SUM(CASE WHEN x.godine <= x.traje THEN 1 ELSE 0 END), SUM(CASE WHEN x.godine > x.traje AND 2 * x.godine <= 3 * x.traje THEN 1 ELSE 0 END), "
				+ "SUM(CASE WHEN 2 * x.godine > 3 * x.traje AND x.godine <= 2 * x.traje THEN 1 ELSE 0 END), SUM(CASE WHEN x.godine > 2 * x.traje "
				+ "THEN 1 ELSE 0 END), SUM(x.zensko), SUM(x.stranac) FROM (SELECT getStudijZaSmjer(z.sifVU, e.sifSmjer) studij, "
				+ "COALESCE((SELECT MIN(p.sifStudProgUpisnik) FROM upisnikSmjer p WHERE p.sifVU = z.sifVU AND p.sifSmjer = "
				+ "getStudijZaSmjer(z.sifVU, e.sifSmjer)), 0) upisnik, getAktAkGodina(z.datZavrsetakStudij) - (SELECT MIN(u.akGodina) FROM "
				+ "upisGodine u WHERE u.JMBAG = z.JMBAG AND u.sifVU = z.sifVU AND u.paralelniStudij = z.paralelniStudij) + 1 godine, "
				+ "zadnjaNastGodinaZaSmjer(z.sifVU, e.sifSmjer) traje, CASE WHEN s.spol IN ('Z', 'Ž') THEN 1 ELSE 0 END zensko, "
				+ "CASE WHEN EXISTS (SELECT 1 FROM studDrzav d WHERE d.JMBAG = z.JMBAG) AND NOT EXISTS (SELECT 1 FROM studDrzav d "
				+ "WHERE d.JMBAG = z.JMBAG AND d.oznDrzavlj = 'HR') THEN 1 ELSE 0 END stranac "
				+ DIPLOMIRANI + "WHERE z.sifVU = ? AND getAktAkGodina(z.datZavrsetakStudij) = ? AND e.sifSmjer IS NOT NULL) x "
				+ "JOIN smjer t ON t.sifVU = ? AND t.sifSmjer = x.studij GROUP BY x.studij, x.upisnik", sifVU, akGodina, sifVU);
	}

	/**
	 * napuniIzvjestajDiplomiraniStudentiDZSTemp: the graduates of the institution in the calendar year for the
	 * statistics office (izvjestajDiplomiraniStudentiDZSTemp): each completion of that year (zavrsetakStudijStud)
	 * with the element of the last enrolment and its level of study, the first year of enrolment, the student's
	 * name, OIB, sex (1 male, 2 female), year of birth, citizenship (studDrzav) and nationality (narod); the
	 * office's own codes of places and mobility, which no table of the program holds, are 0
	 */
	public static void napuniIzvjestajDiplomiraniStudentiDZSTemp(Connection c, String sifVU, String godina) throws SQLException {
		run(c, "DELETE FROM izvjestajDiplomiraniStudentiDZSTemp WHERE sifVU = ?", sifVU);
		run(c, "INSERT INTO izvjestajDiplomiraniStudentiDZSTemp (JMBAG, sifVU, sifOpcinaDZSVU, sifSmjer1, sifSmjer2, sifRazStudij, sifSpol, "
				+ "sifNaseljeDZSPreb, sifDrzavaDZSPreb, sifNarod, sifDrzavaDZSSkola, sifMobilnostDZS, sifDrzavaMobilnostDZS, pkey, godinaDiplomiranja, "
				+ "nazSmjer1, nazivRazinaStudija, godinaUpisa, imePrezStud, OIB, godRod, oznDrzavlj, nazNarod) SELECT z.JMBAG, z.sifVU, 0, "
				+ "COALESCE(e.sifSmjer, 0), 0, COALESCE(e.sifRazStudij, 0), CASE WHEN s.spol IN ('Z', 'Ž') THEN 2 ELSE 1 END, 0, 0, "
				+ "COALESCE(s.sifNarod, 0), 0, 0, 0, ROW_NUMBER() OVER (ORDER BY s.prezStud, s.imeStud, z.JMBAG), YEAR(z.datZavrsetakStudij), "
				+ "e.nazSmjer, r.nazRazStudij, (SELECT CAST(MIN(u.akGodina) AS VARCHAR(4)) FROM upisGodine u WHERE u.JMBAG = z.JMBAG "
				+ "AND u.sifVU = z.sifVU AND u.paralelniStudij = z.paralelniStudij), TRIM(s.imeStud) || ' ' || TRIM(s.prezStud), s.OIB, "
				+ "CAST(YEAR(s.datRodj) AS VARCHAR(4)), (SELECT MIN(d.oznDrzavlj) FROM studDrzav d WHERE d.JMBAG = z.JMBAG), n.nazNarod "
				+ DIPLOMIRANI + "LEFT JOIN razStudij r ON r.sifRazStudij = e.sifRazStudij LEFT JOIN narod n ON n.sifNarod = s.sifNarod "
				+ "WHERE z.sifVU = ? AND YEAR(z.datZavrsetakStudij) = ?", sifVU, godina);
	}

	// ------------------------------------------------------------------ the timetable editor, its copy, dates and halls

	/** the weekly terms of the teaching reservations (rezervacija with rezervacijaNast and its weeks, rezervacijaNastTjedan) */
	private static final String TERMIN_NAST = "SELECT r.sifRezervacija, r.sifDvorana, r.VrijemeOd vrijemeOd, r.trajanje, "
			+ "t.rbrTjedan, t.rbrDan, n.sifVU, n.akGodina, n.rbrElUstNast, n.sifPred, n.rbrIzvedba, n.rbrKompIzvPred, n.oznVrNast, "
			+ "n.oznGrupa FROM rezervacija r JOIN rezervacijaNast n ON n.sifRezervacija = r.sifRezervacija "
			+ "JOIN rezervacijaNastTjedan t ON t.sifRezervacija = r.sifRezervacija";

	/** the lecturers of the teaching group of x (izvodjacGrupaZaNast, of the group's year) */
	private static final String IZVODJAC_GRUPE = "FROM izvodjacGrupaZaNast i WHERE i.sifVU = x.sifVU AND i.sifPred = x.sifPred "
			+ "AND i.rbrIzvedba = x.rbrIzvedba AND i.rbrKompIzvPred = x.rbrKompIzvPred AND i.akGodinaIzvKom = x.akGodina "
			+ "AND i.rbrElUstNast = x.rbrElUstNast AND i.oznVrNast = x.oznVrNast AND i.oznGrupa = x.oznGrupa";

	/** the day of week rbrDan (1 Monday) of the teaching week w (tjedanNastava) */
	private static final String DATUM_TJEDNA = "DATEADD(DAY, MOD(%s - ISO_DAY_OF_WEEK(w.datumOd) + 7, 7), w.datumOd)";

	/** the term of a lesson being placed: one row for each of its weeks, as chkInsertSatRaspored records it */
	private static final String SAT_TMP = "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS satRasporedTMP (sifRezervacija INTEGER, "
			+ "sifVU INTEGER, akGodina SMALLINT, rbrElUstNast SMALLINT, sifPred INTEGER, rbrIzvedba SMALLINT, rbrKompIzvPred SMALLINT, "
			+ "oznVrNast CHAR(3), oznGrupa CHAR(10), sifDvorana INTEGER, vrijemeOd SMALLINT, trajanje SMALLINT, rbrDan SMALLINT, "
			+ "rbrTjedan SMALLINT) TRANSACTIONAL";

	/** the teaching terms x that meet the recorded term k: the same week and day, the times overlapping, another reservation */
	private static final String SUDAR = "FROM satRasporedTMP k JOIN (" + TERMIN_NAST + ") x ON x.sifVU = k.sifVU "
			+ "AND x.akGodina = k.akGodina AND x.rbrElUstNast = k.rbrElUstNast AND x.rbrTjedan = k.rbrTjedan AND x.rbrDan = k.rbrDan "
			+ "AND x.vrijemeOd < k.vrijemeOd + k.trajanje AND k.vrijemeOd < x.vrijemeOd + x.trajanje "
			+ "AND x.sifRezervacija <> COALESCE(k.sifRezervacija, 0)";

	/** a colliding reservation x as a collision's message shows it: course, kind, group, hall and the weeks */
	private static final String OPIS_SUDARA = "COALESCE(TRIM(MIN(p.nazPred)), CAST(x.sifPred AS VARCHAR)) || ' ' || TRIM(x.oznVrNast) "
			+ "|| ', grupa ' || TRIM(x.oznGrupa) || ', dvorana ' || COALESCE(TRIM(MIN(d.oznDvorana)), CAST(x.sifDvorana AS VARCHAR)) "
			+ "|| ', tjedni ' || LISTAGG(DISTINCT x.rbrTjedan, ', ') WITHIN GROUP (ORDER BY x.rbrTjedan)";

	/** the length of a lesson in the institution's basic intervals (raspParamVU.trajeSatNastava, 3 without it) */
	private static int trajanjeSata(Connection c, Object sifVU) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(trajeSatNastava), 3) FROM raspParamVU WHERE sifVU = ?", String.valueOf(sifVU)));
	}

	/** the weeks of a lesson as the editor writes them, two digits each ("0102...") */
	private static List<Integer> tjedni(String tjedni) {
		List<Integer> list = new java.util.ArrayList<Integer>();
		for (int i = 0; tjedni != null && i + 1 < tjedni.trim().length(); i += 2) list.add(Integer.valueOf(tjedni.trim().substring(i, i + 2)));
		return list;
	}

	/** a check's answer: 1 and no text where nothing collides, else 0 and the text with the colliding terms */
	private static ResultSet provjera(Connection c, String naslov, String sql, Object... values) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rezultat", Types.SMALLINT, 5, 0);
		rs.addColumn("tekst", Types.VARCHAR, 2000, 0);
		if (columnsOnly(c)) return rs;
		update(c, SAT_TMP);
		ResultSet r = query(c, sql, values);
		StringBuilder tekst = new StringBuilder();
		while (r.next()) tekst.append(tekst.length() == 0 ? naslov + " " : "; ").append(r.getString(1));
		rs.addRow(tekst.length() == 0 ? 1 : 0, tekst.length() == 0 ? null : tekst.toString());
		return rs;
	}

	/**
	 * chkInsertSatRaspored: records for the checks that follow (chkKolizijaDvorana, chkKolizijaDatum, chkOgranIstovNast,
	 * chkKolizijaNastavnik) the term of the lesson being placed (unos 1) or moved (0, its reservation sifRezervacija): its
	 * hall, start (the basic interval of the day), length (trajanjeSata), day and each of its weeks; answers 1
	 */
	public static ResultSet chkInsertSatRaspored(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNast, Integer sifDvorana,
			Integer vrijemeOd, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, String oznVrNast, String oznGrupa, Integer rbrDan,
			String tjedni, Integer unos, Integer sifRezervacija) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rezultat", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		update(c, SAT_TMP);
		run(c, "DELETE FROM satRasporedTMP");
		for (int tjedan : tjedni(tjedni)) {
			run(c, "INSERT INTO satRasporedTMP VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", sifRezervacija, sifVU, akGodina, rbrElUstNast,
					sifPred, rbrIzvedba, rbrKompIzvPred, oznVrNast.trim(), oznGrupa.trim(), sifDvorana, vrijemeOd, trajanjeSata(c, sifVU), rbrDan,
					tjedan);
		}
		rs.addRow(1);
		return rs;
	}

	/** chkKolizijaDvorana: 0 and the terms where the hall already has teaching in a week and at a time of the recorded term, else 1 */
	public static ResultSet chkKolizijaDvorana(Connection c, Integer sifDvorana) throws SQLException {
		return provjera(c, "Dvorana je u tom terminu zauzeta:", "SELECT " + OPIS_SUDARA + " " + SUDAR + " LEFT JOIN pred p "
				+ "ON p.sifPred = x.sifPred LEFT JOIN dvorana d ON d.sifDvorana = x.sifDvorana WHERE x.sifDvorana = ? "
				+ "GROUP BY x.sifRezervacija, x.sifPred, x.oznVrNast, x.oznGrupa, x.sifDvorana ORDER BY x.sifRezervacija", sifDvorana);
	}

	/**
	 * chkKolizijaNastavnik: 0 and the terms where a lecturer of the group (izvodjacGrupaZaNast) already teaches another group in
	 * another hall in a week and at a time of the recorded term, else 1
	 */
	public static ResultSet chkKolizijaNastavnik(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNast, Integer sifPred,
			Integer rbrIzvedba, Integer rbrKompIzvPred, String oznVrNast, String oznGrupa, Integer sifDvorana) throws SQLException {
		return provjera(c, "Nastavnik u tom terminu ima drugu nastavu:", "SELECT TRIM(o.imeOsoba) || ' ' || TRIM(o.prezOsoba) || ': ' || "
				+ OPIS_SUDARA + " " + SUDAR + " JOIN izvodjacGrupaZaNast i ON i.sifVU = x.sifVU AND i.sifPred = x.sifPred "
				+ "AND i.rbrIzvedba = x.rbrIzvedba AND i.rbrKompIzvPred = x.rbrKompIzvPred AND i.akGodinaIzvKom = x.akGodina "
				+ "AND i.rbrElUstNast = x.rbrElUstNast AND i.oznVrNast = x.oznVrNast AND i.oznGrupa = x.oznGrupa JOIN osoba o "
				+ "ON o.oznOsoba = i.oznOsoba LEFT JOIN pred p ON p.sifPred = x.sifPred LEFT JOIN dvorana d ON d.sifDvorana = x.sifDvorana "
				+ "WHERE x.sifDvorana <> ? AND i.oznOsoba IN (SELECT j.oznOsoba FROM izvodjacGrupaZaNast j WHERE j.sifVU = ? AND j.akGodinaIzvKom = ? "
				+ "AND j.rbrElUstNast = ? AND j.sifPred = ? AND j.rbrIzvedba = ? AND j.rbrKompIzvPred = ? AND j.oznVrNast = ? AND j.oznGrupa = ?) "
				+ "GROUP BY i.oznOsoba, o.imeOsoba, o.prezOsoba, x.sifRezervacija, x.sifPred, x.oznVrNast, x.oznGrupa, x.sifDvorana "
				+ "ORDER BY i.oznOsoba, x.sifRezervacija", sifDvorana, sifVU, akGodina, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred,
				oznVrNast, oznGrupa);
	}

	/**
	 * chkKolizijaDatum: 0 and the reservations of the hall by date (rezervacijaStavke of a reservation that is not teaching) that
	 * fall on a day of the recorded term's weeks (tjedanNastava) and overlap its hours (start and length in basic intervals), else 1
	 */
	public static ResultSet chkKolizijaDatum(Connection c, Integer sifVU, Integer akGodina, String oznElUstNast, Integer rbrElUstNast,
			Integer sifDvorana, Integer vrijemeOd, Integer trajanje, Integer rbrDan) throws SQLException {
		return provjera(c, "Dvorana je rezervirana:", "SELECT FORMATDATETIME(s.datumRezervacija, 'dd.MM.yyyy') || ' ' "
				+ "|| FORMATDATETIME(r.satOd, 'HH:mm') || '-' || FORMATDATETIME(r.satDo, 'HH:mm') || COALESCE(' ' || TRIM(r.napomena), '') "
				+ "FROM (SELECT DISTINCT rbrTjedan FROM satRasporedTMP) k JOIN tjedanNastava w ON w.sifVU = ? AND w.akGodina = ? "
				+ "AND w.oznElUstNast = ? AND w.rbrElUstNast = ? AND w.rbrTjedan = k.rbrTjedan JOIN rezervacijaStavke s "
				+ "ON s.datumRezervacija = " + String.format(DATUM_TJEDNA, "?") + " JOIN rezervacija r ON r.sifRezervacija = s.sifRezervacija "
				+ "WHERE r.sifDvorana = ? AND r.satOd < ? AND r.satDo > ? AND NOT EXISTS (SELECT 1 FROM rezervacijaNast n "
				+ "WHERE n.sifRezervacija = r.sifRezervacija) ORDER BY s.datumRezervacija, r.satOd", sifVU, akGodina, oznElUstNast,
				rbrElUstNast, rbrDan, sifDvorana, getIntUSat(c, String.valueOf(vrijemeOd + trajanje), sifVU),
				getIntUSat(c, String.valueOf(vrijemeOd), sifVU));
	}

	/**
	 * chkOgranIstovNast: refuses a lesson of a course component that a rule of simultaneous teaching of the year's semester
	 * names (ogranIstovNast, ogranIstovNastPred) where, in a week of the recorded term, more lessons of the rule's components
	 * would be held at once than the rule allows (maxBrojIstovNast)
	 */
	public static void chkOgranIstovNast(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNast, Integer sifPred,
			Integer rbrIzvedba, Integer rbrKompIzvPred, String oznVrNast) throws SQLException {
		if (columnsOnly(c)) return;
		update(c, SAT_TMP);
		String komponenta = "FROM ogranIstovNastPred p WHERE p.sifOgran = o.sifOgran AND p.sifPred = %s AND p.rbrIzvedba = %s "
				+ "AND p.rbrKompIzvPred = %s AND COALESCE(TRIM(p.oznVrNast), %s) = %s";
		ResultSet r = query(c, "SELECT TRIM(o.opisOgran), o.maxBrojIstovNast FROM ogranIstovNast o WHERE o.sifVU = ? AND o.akGodina = ? "
				+ "AND o.rbrElUstNast = ? AND EXISTS (SELECT 1 " + String.format(komponenta, "?", "?", "?", "?", "?") + ") "
				+ "AND o.maxBrojIstovNast < 1 + (SELECT COUNT(DISTINCT x.sifRezervacija) " + SUDAR + " WHERE EXISTS (SELECT 1 "
				+ String.format(komponenta, "x.sifPred", "x.rbrIzvedba", "x.rbrKompIzvPred", "x.oznVrNast", "x.oznVrNast")
				+ ") GROUP BY k.rbrTjedan ORDER BY 1 DESC LIMIT 1)", sifVU, akGodina, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred,
				oznVrNast, oznVrNast);
		if (r.next()) throw new SQLException("Prekora\u010deno je ograni\u010denje istovremene nastave " + r.getString(1)
				+ ": istovremeno smije biti najvi\u0161e " + r.getInt(2) + " sati nastave.", "IX000", -746);
	}

	/**
	 * insertSatRaspored: a lesson placed (unos 1: a new reservation, rezervacija of the hall from its start for trajanjeSata
	 * basic intervals, with its course group, rezervacijaNast, and its weeks on its day, rezervacijaNastTjedan) or moved (0: the
	 * reservation sifRezervacija gets the new hall, time, day and weeks, and its dates again where it had them); answers the
	 * reservation's key. Whether collisions were allowed (the two flags) is not kept.
	 */
	public static ResultSet insertSatRaspored(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNast, String oznVrRezervacija,
			Integer sifDvorana, Integer vrijemeOd, String oznVlasnik, String samoZaVlasnika, Integer sifPred, Integer rbrIzvedba,
			Integer rbrKompIzvPred, String oznVrNast, String oznGrupa, Integer rbrDan, String tjedni, Integer dvoranaDozvoljena,
			Integer nastavnikDozvoljen, Integer unos, Integer sifRezervacija) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifRezervacija", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		int trajanje = trajanjeSata(c, sifVU);
		java.sql.Time od = getIntUSat(c, String.valueOf(vrijemeOd), sifVU), kraj = getIntUSat(c, String.valueOf(vrijemeOd + trajanje), sifVU);
		if (Integer.valueOf(1).equals(unos)) {
			run(c, "INSERT INTO rezervacija (sifVU, sifDvorana, satOd, satDo, oznVrRezervacija, oznVlasnik, samoZaVlasnika, VrijemeOd, "
					+ "trajanje, sifUstanova) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", sifVU, sifDvorana, od, kraj, oznVrRezervacija, oznVlasnik,
					samoZaVlasnika, vrijemeOd, trajanje, sifVU);
			sifRezervacija = Integer.valueOf(value(c, "SELECT @ifx_serial"));
			run(c, "INSERT INTO rezervacijaNast (sifRezervacija, akGodina, oznGrupa, oznVrNast, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, "
					+ "sifPred, sifVU) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", sifRezervacija, akGodina, oznGrupa.trim(), oznVrNast.trim(),
					rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU);
		} else {
			run(c, "UPDATE rezervacija SET sifDvorana = ?, satOd = ?, satDo = ?, VrijemeOd = ?, trajanje = ? WHERE sifRezervacija = ?",
					sifDvorana, od, kraj, vrijemeOd, trajanje, sifRezervacija);
			run(c, "DELETE FROM rezervacijaNastTjedan WHERE sifRezervacija = ?", sifRezervacija);
		}
		for (int tjedan : tjedni(tjedni)) {
			run(c, "INSERT INTO rezervacijaNastTjedan (sifRezervacija, rbrTjedan, rbrDan) VALUES (?, ?, ?)", sifRezervacija, tjedan, rbrDan);
		}
		if (count(c, "SELECT COUNT(*) FROM rezervacijaStavke WHERE sifRezervacija = ?", sifRezervacija) > 0) {
			genDatumRezervacijaNast(c, sifRezervacija);
		}
		rs.addRow(sifRezervacija);
		return rs;
	}

	/** deleteSatRaspored: a lesson taken out of the timetable: its reservation with its course group, weeks and dates */
	public static void deleteSatRaspored(Connection c, Integer sifRezervacija) throws SQLException {
		if (columnsOnly(c)) return;
		for (String t : new String[] {"rezervacijaNastTjedan", "rezervacijaStavke", "rezervacijaNast", "rezervacija"}) {
			run(c, "DELETE FROM " + t + " WHERE sifRezervacija = ?", sifRezervacija);
		}
	}

	/**
	 * genDatumRezervacijaNast: the dates of a teaching reservation (rezervacijaStavke), made anew: the day of each of its
	 * weeks (rezervacijaNastTjedan) in that week of its year's semester (tjedanNastava); refuses a reservation with a week
	 * that has no dates
	 */
	public static void genDatumRezervacijaNast(Connection c, Integer sifRezervacija) throws SQLException {
		if (columnsOnly(c)) return;
		String tjedan = "FROM rezervacijaNastTjedan t JOIN rezervacijaNast n ON n.sifRezervacija = t.sifRezervacija LEFT JOIN "
				+ "tjedanNastava w ON w.sifVU = n.sifVU AND w.akGodina = n.akGodina AND w.rbrElUstNast = n.rbrElUstNast "
				+ "AND w.rbrTjedan = t.rbrTjedan WHERE t.sifRezervacija = ?";
		String bez = kept(c, "SELECT LISTAGG(DISTINCT t.rbrTjedan, ', ') WITHIN GROUP (ORDER BY t.rbrTjedan) " + tjedan
				+ " AND w.datumOd IS NULL", String.valueOf(sifRezervacija));
		if (bez != null) throw new SQLException("Tjedni nastave " + bez + " nemaju datume (Tjedan nastava).", "IX000", -746);
		run(c, "DELETE FROM rezervacijaStavke WHERE sifRezervacija = ?", sifRezervacija);
		run(c, "INSERT INTO rezervacijaStavke (sifRezervacija, datumRezervacija, rbrTjedan, rbrDan) SELECT DISTINCT t.sifRezervacija, "
				+ String.format(DATUM_TJEDNA, "t.rbrDan") + ", t.rbrTjedan, t.rbrDan " + tjedan, sifRezervacija);
	}

	/**
	 * pregRaspored: the lessons of the institution's timetable in a year's semester (TERMIN_NAST) in the hall, of the lecturer
	 * (of the group, izvodjacGrupaZaNast), group, course component and kind given (any where NULL): the reservation, hall,
	 * start and length (basic intervals), day, course component, kind, group and lecturer (the one given, else the group's first)
	 */
	public static ResultSet pregRaspored(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNast, Integer sifDvorana,
			String oznOsoba, String oznGrupa, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, String oznVrNast)
			throws SQLException {
		return query(c, "SELECT DISTINCT x.sifRezervacija, x.sifDvorana, x.vrijemeOd, x.trajanje, x.rbrDan, x.sifPred, x.rbrIzvedba, "
				+ "x.rbrKompIzvPred, x.oznVrNast, x.oznGrupa, COALESCE(CAST(? AS VARCHAR), (SELECT MIN(i.oznOsoba) " + IZVODJAC_GRUPE
				+ ")) FROM (" + TERMIN_NAST + ") x WHERE x.sifVU = ? AND x.akGodina = ? AND x.rbrElUstNast = ? "
				+ "AND x.sifDvorana = COALESCE(CAST(? AS INTEGER), x.sifDvorana) AND x.oznGrupa = COALESCE(CAST(? AS VARCHAR), x.oznGrupa) "
				+ "AND x.sifPred = COALESCE(CAST(? AS INTEGER), x.sifPred) AND x.rbrIzvedba = COALESCE(CAST(? AS SMALLINT), x.rbrIzvedba) "
				+ "AND x.rbrKompIzvPred = COALESCE(CAST(? AS SMALLINT), x.rbrKompIzvPred) AND x.oznVrNast = COALESCE(CAST(? AS VARCHAR), "
				+ "x.oznVrNast) AND (CAST(? AS VARCHAR) IS NULL OR EXISTS (SELECT 1 " + IZVODJAC_GRUPE + " AND i.oznOsoba = ?)) "
				+ "ORDER BY x.sifRezervacija", oznOsoba, sifVU, akGodina, rbrElUstNast, sifDvorana, oznGrupa, sifPred, rbrIzvedba,
				rbrKompIzvPred, oznVrNast, oznOsoba, oznOsoba);
	}

	/**
	 * kompRaspZaGrupu: the teaching groups of the label in a year's semester (grupaZaNastPred), each with its first lecturer
	 * (izvodjacGrupaZaNast), its hours (optKompIzvPred.satiUkupno) and the hours placed (a lesson in a week of its reservations)
	 */
	public static ResultSet kompRaspZaGrupu(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNast, String oznGrupa)
			throws SQLException {
		return query(c, "SELECT x.sifPred, x.rbrIzvedba, x.rbrKompIzvPred, x.oznVrNast, x.oznGrupa, (SELECT MIN(i.oznOsoba) "
				+ IZVODJAC_GRUPE + "), COALESCE(CAST(CAST(TRIM(o.satiUkupno) AS DECIMAL(10, 1)) AS INTEGER), 0), (SELECT COUNT(*) "
				+ "FROM rezervacijaNast n JOIN rezervacijaNastTjedan t ON t.sifRezervacija = n.sifRezervacija WHERE n.sifVU = x.sifVU "
				+ "AND n.sifPred = x.sifPred AND n.rbrIzvedba = x.rbrIzvedba AND n.rbrKompIzvPred = x.rbrKompIzvPred "
				+ "AND n.akGodina = x.akGodina AND n.rbrElUstNast = x.rbrElUstNast AND n.oznVrNast = x.oznVrNast AND n.oznGrupa = x.oznGrupa) "
				+ "FROM grupaZaNastPred x LEFT JOIN optKompIzvPred o ON o.sifPred = x.sifPred AND o.rbrIzvedba = x.rbrIzvedba "
				+ "AND o.rbrKompIzvPred = x.rbrKompIzvPred AND o.oznVrNast = x.oznVrNast WHERE x.sifVU = ? AND x.akGodina = ? "
				+ "AND x.rbrElUstNast = ? AND x.oznGrupa = ? ORDER BY x.sifPred, x.rbrIzvedba, x.rbrKompIzvPred, x.oznVrNast",
				sifVU, akGodina, rbrElUstNast, oznGrupa);
	}

	/** izvodjaciSviZaGrupu: the lecturers of a teaching group (izvodjacGrupaZaNast): code, surname, first name */
	public static ResultSet izvodjaciSviZaGrupu(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNast, Integer sifPred,
			Integer rbrIzvedba, Integer rbrKompIzvPred, String oznVrNast, String oznGrupa) throws SQLException {
		return query(c, "SELECT i.oznOsoba, o.prezOsoba, o.imeOsoba FROM izvodjacGrupaZaNast i JOIN osoba o ON o.oznOsoba = i.oznOsoba "
				+ "WHERE i.sifVU = ? AND i.akGodinaIzvKom = ? AND i.rbrElUstNast = ? AND i.sifPred = ? AND i.rbrIzvedba = ? "
				+ "AND i.rbrKompIzvPred = ? AND i.oznVrNast = ? AND i.oznGrupa = ? ORDER BY o.prezOsoba, o.imeOsoba", sifVU, akGodina,
				rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred, oznVrNast, oznGrupa);
	}

	/**
	 * pregPredIzvanGrupeZaStud: the lessons of other groups of the year's semester that students of the group label attend
	 * (studGrupaZaNast2): as pregRaspored gives them, with the number of the group's students in each
	 */
	public static ResultSet pregPredIzvanGrupeZaStud(Connection c, Integer sifVU, Integer akGodina, Integer rbrElUstNast, String oznGrupa)
			throws SQLException {
		return query(c, "SELECT x.sifPred, x.rbrIzvedba, x.rbrKompIzvPred, x.oznVrNast, x.oznGrupa, (SELECT MIN(i.oznOsoba) "
				+ IZVODJAC_GRUPE + "), x.sifRezervacija, x.sifDvorana, x.vrijemeOd, x.trajanje, x.rbrDan, COUNT(DISTINCT s.JMBAG) "
				+ "FROM (" + TERMIN_NAST + ") x JOIN studGrupaZaNast2 s ON s.sifVU = x.sifVU AND s.sifPred = x.sifPred "
				+ "AND s.rbrIzvedba = x.rbrIzvedba AND s.rbrKompIzvPred = x.rbrKompIzvPred AND s.akGodina = x.akGodina "
				+ "AND s.rbrElUstNast = x.rbrElUstNast AND s.oznVrNast = x.oznVrNast AND s.oznGrupa = x.oznGrupa "
				+ "WHERE x.sifVU = ? AND x.akGodina = ? AND x.rbrElUstNast = ? AND x.oznGrupa <> ? AND s.JMBAG IN (SELECT g.JMBAG "
				+ "FROM studGrupaZaNast2 g WHERE g.sifVU = x.sifVU AND g.akGodina = x.akGodina AND g.rbrElUstNast = x.rbrElUstNast "
				+ "AND g.oznGrupa = ?) GROUP BY x.sifPred, x.rbrIzvedba, x.rbrKompIzvPred, x.oznVrNast, x.oznGrupa, x.sifVU, x.akGodina, "
				+ "x.rbrElUstNast, x.sifRezervacija, x.sifDvorana, x.vrijemeOd, x.trajanje, x.rbrDan", sifVU, akGodina, rbrElUstNast,
				oznGrupa, oznGrupa);
	}

	/**
	 * sveRezZaDvoranu: the reservations of a hall on the days between two dates (rezervacija, rezervacijaStavke), once for each
	 * day of the week: the reservation, day (1 Monday), start and length in basic intervals, institution, owner and kind
	 */
	public static ResultSet sveRezZaDvoranu(Connection c, Integer sifDvorana, Date od, Date doDatuma) throws SQLException {
		return query(c, "SELECT DISTINCT r.sifRezervacija, ISO_DAY_OF_WEEK(s.datumRezervacija), getSatUInt(r.satOd, r.sifVU), "
				+ "getSatUInt(r.satDo, r.sifVU) - getSatUInt(r.satOd, r.sifVU), r.sifVU, r.oznVlasnik, r.oznVrRezervacija FROM rezervacija r "
				+ "JOIN rezervacijaStavke s ON s.sifRezervacija = r.sifRezervacija WHERE r.sifDvorana = ? AND s.datumRezervacija "
				+ "BETWEEN ? AND ? ORDER BY 1, 2", sifDvorana, od, doDatuma);
	}

	// ------------------------------------------------------------------ held lessons, the teaching weeks, exam periods' rules, the calendar's days, realised teaching

	/** the held lessons o that overlap the time from od for trajanje school hours of 45 minutes (odrzanaNastava) */
	private static final String PREKLOP = "FROM odrzanaNastava o WHERE o.vrijemeOdrzavanja < DATEADD(MINUTE, CAST(? * 45 AS INTEGER), CAST(? AS TIMESTAMP)) "
			+ "AND CAST(? AS TIMESTAMP) < DATEADD(MINUTE, CAST(o.trajanjeNastave * 45 AS INTEGER), o.vrijemeOdrzavanja)";

	/** a held lesson o as an overlap's message names it: its time, kind and place */
	private static final String OPIS_NASTAVE = "SELECT FORMATDATETIME(o.vrijemeOdrzavanja, 'dd.MM.yyyy HH:mm') || ' ' || TRIM(o.oznVrNast) "
			+ "|| COALESCE(', ' || (SELECT TRIM(d.oznDvorana) FROM dvorana d WHERE d.sifDvorana = o.sifDvorana), '') "
			+ "|| COALESCE(', ' || TRIM(o.opisMjesto), '') ";

	/** refuses with the message and the held lessons the query lists, where it lists one */
	private static void preklapanje(Connection c, String poruka, String sql, Object... values) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet r = query(c, sql + " ORDER BY 1", values);
		StringBuilder opis = new StringBuilder();
		while (r.next()) opis.append(opis.length() == 0 ? "" : "; ").append(r.getString(1));
		if (opis.length() > 0) throw new SQLException(poruka + " " + opis + ".", "IX000", -746);
	}

	/** the start and length of a held lesson (odrzanaNastava) */
	private static Object[] nastava(Connection c, Integer sifOdrzanaNastava) throws SQLException {
		ResultSet r = query(c, "SELECT trajanjeNastave, vrijemeOdrzavanja FROM odrzanaNastava WHERE sifOdrzanaNastava = ?", sifOdrzanaNastava);
		return r.next() ? new Object[] {r.getBigDecimal(1), r.getTimestamp(2), r.getTimestamp(2)} : new Object[] {0, null, null};
	}

	/**
	 * chkPreklapanjeNastave: refuses a lesson entered from a time for a number of school hours where a held lesson
	 * (odrzanaNastava) overlaps it in the same hall or place, or of the same course (odrzanaNastavaPred) and kind
	 */
	public static void chkPreklapanjeNastave(Connection c, java.sql.Timestamp vrijeme, java.math.BigDecimal trajanje, Integer sifPred,
			String oznVrNast, Integer sifDvorana, String opisMjesto) throws SQLException {
		preklapanje(c, "Nastava se preklapa s odr\u017eanom nastavom:", OPIS_NASTAVE + PREKLOP + " AND (o.sifDvorana = ? "
				+ "OR TRIM(o.opisMjesto) = ? OR o.oznVrNast = ? AND EXISTS (SELECT 1 FROM odrzanaNastavaPred p "
				+ "WHERE p.sifOdrzanaNastava = o.sifOdrzanaNastava AND p.sifPred = ?))", trajanje, vrijeme, vrijeme, sifDvorana,
				opisMjesto, oznVrNast, sifPred);
	}

	/** chkPreklapanjeNastaveGrupe: refuses a group of a held lesson where another lesson of that group (odrzanaNastavaGrupaZaNastPred) overlaps it */
	public static void chkPreklapanjeNastaveGrupe(Connection c, Integer sifOdrzanaNastava, String oznGrupa) throws SQLException {
		preklapanje(c, "Grupa " + oznGrupa.trim() + " u to vrijeme ima drugu nastavu:", OPIS_NASTAVE + PREKLOP
				+ " AND o.sifOdrzanaNastava <> ? AND EXISTS (SELECT 1 FROM odrzanaNastavaGrupaZaNastPred g WHERE g.sifOdrzanaNastava = "
				+ "o.sifOdrzanaNastava AND g.oznGrupa = ?)", vrijednosti(nastava(c, sifOdrzanaNastava), sifOdrzanaNastava, oznGrupa));
	}

	/** chkPreklapanjeNastaveStud: refuses a student at a held lesson where the student is at another lesson (odrzanaNastavaStud) that overlaps it */
	public static void chkPreklapanjeNastaveStud(Connection c, Integer sifOdrzanaNastava, String jmbag) throws SQLException {
		preklapanje(c, "Student je u to vrijeme na drugoj nastavi:", OPIS_NASTAVE + PREKLOP + " AND o.sifOdrzanaNastava <> ? "
				+ "AND EXISTS (SELECT 1 FROM odrzanaNastavaStud s WHERE s.sifOdrzanaNastava = o.sifOdrzanaNastava AND s.JMBAG = ?)",
				vrijednosti(nastava(c, sifOdrzanaNastava), sifOdrzanaNastava, jmbag));
	}

	/** brojPredZaOdrzanaNastava: the number of courses a held lesson is for (odrzanaNastavaPred) */
	public static int brojPredZaOdrzanaNastava(Connection c, Integer sifOdrzanaNastava) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM odrzanaNastavaPred WHERE sifOdrzanaNastava = ?", sifOdrzanaNastava);
	}

	/** getBrojRasporedjenihStudenata: the students placed (studGrupaZaNast2) in the groups of a course component that a held lesson is for */
	public static int getBrojRasporedjenihStudenata(Connection c, Integer sifOdrzanaNastava, Integer sifPred, Integer rbrIzvedba,
			Integer rbrKompIzvPred) throws SQLException {
		return count(c, "SELECT COUNT(DISTINCT s.JMBAG) FROM odrzanaNastavaGrupaZaNastPred g JOIN studGrupaZaNast2 s ON s.sifVU = g.sifVU "
				+ "AND s.sifPred = g.sifPred AND s.rbrIzvedba = g.rbrIzvedba AND s.rbrKompIzvPred = g.rbrKompIzvPred AND s.akGodina = g.akGodina "
				+ "AND s.rbrElUstNast = g.rbrElUstNast AND s.oznVrNast = g.oznVrNast AND s.oznGrupa = g.oznGrupa WHERE g.sifOdrzanaNastava = ? "
				+ "AND g.sifPred = ? AND g.rbrIzvedba = ? AND g.rbrKompIzvPred = ?", sifOdrzanaNastava, sifPred, rbrIzvedba, rbrKompIzvPred);
	}

	/** getNullChar: an empty text (NULL) */
	public static String getNullChar() {
		return null;
	}

	/** osobaUstAktivnaNaDan: D when the person is active at the institution on the day (osobaUst.aktivna D, valid until then), else N */
	public static String osobaUstAktivnaNaDan(Connection c, String oznOsoba, Integer sifUstanova, Date dan) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM osobaUst WHERE oznOsoba = ? AND sifUstanova = ? AND aktivna = 'D' "
				+ "AND (datVrijediDo IS NULL OR datVrijediDo >= ?)", oznOsoba, sifUstanova, dan) > 0 ? "D" : "N";
	}

	/**
	 * mozeOtkljucatiTjedanNastava: refuses to unlock the teaching weeks of a year's semester where lessons held in it are
	 * already recorded (odrzanaNastava), whose weeks they name
	 */
	public static void mozeOtkljucatiTjedanNastava(Connection c, Integer sifVU, Integer akGodina, String oznElUstNast, Integer rbrElUstNast)
			throws SQLException {
		if (columnsOnly(c)) return;
		int n = count(c, "SELECT COUNT(*) FROM odrzanaNastava WHERE sifVU = ? AND akGodinaIzvKom = ? AND oznElUstNast = ? AND rbrElUstNast = ?",
				sifVU, akGodina, oznElUstNast, rbrElUstNast);
		if (n > 0) throw new SQLException("Tjedni nastave ne mogu se otklju\u010dati: u semestru je evidentirana odr\u017eana nastava ("
				+ n + ").", "IX000", -746);
	}

	/**
	 * napraviTjedneZaSemestar: the teaching weeks of a year's semester (tjedanNastava), from Monday to Sunday, from the week of
	 * the semester's first day to that of its last (danRbrUstrojNast, kind of day 2); refused where the semester has weeks or no days
	 */
	public static void napraviTjedneZaSemestar(Connection c, Integer sifVU, Integer akGodina, String oznElUstNast, Integer rbrElUstNast)
			throws SQLException {
		if (columnsOnly(c)) return;
		Object[] kljuc = {sifVU, akGodina, oznElUstNast, rbrElUstNast};
		if (count(c, "SELECT COUNT(*) FROM tjedanNastava WHERE sifVU = ? AND akGodina = ? AND oznElUstNast = ? AND rbrElUstNast = ?", kljuc) > 0) {
			throw new SQLException("Tjedni nastave za semestar ve\u0107 su definirani.", "IX000", -746);
		}
		ResultSet r = query(c, "SELECT datumOd, datumDo FROM danRbrUstrojNast WHERE sifVU = ? AND akGodina = ? AND oznElUstNast = ? "
				+ "AND rbrElUstNast = ? AND sifVrDan = 2 AND datumOd IS NOT NULL AND datumDo IS NOT NULL", kljuc);
		if (!r.next()) throw new SQLException("Za semestar nisu definirani datumi po\u010detka i kraja.", "IX000", -746);
		java.time.LocalDate od = r.getDate(1).toLocalDate().with(java.time.DayOfWeek.MONDAY);
		for (int tjedan = 1; !od.isAfter(r.getDate(2).toLocalDate()); tjedan++, od = od.plusWeeks(1)) {
			run(c, "INSERT INTO tjedanNastava (sifVU, akGodina, oznElUstNast, rbrElUstNast, rbrTjedan, datumOd, datumDo) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?)", vrijednosti(kljuc, tjedan, Date.valueOf(od), Date.valueOf(od.plusDays(6))));
		}
	}

	/**
	 * svePrijaveZadovoljavajuPravilaRoka: 1 when each registration of the institution's students for an exam period (ispit)
	 * meets a rule of the period (praviloRok2): the way its element of study is run (smjer.nacinIzvedbe) and the centre of an
	 * enrolment of the student at the institution (upisGodine, upGodSmjer), each where the rule names one; else 0
	 */
	public static int svePrijaveZadovoljavajuPravilaRoka(Connection c, Integer sifVU, Integer sifPred, Date datumRok, String oznVrstaRok)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM ispit i WHERE i.sifVU = ? AND i.sifPred = ? AND i.datumRok = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM praviloRok2 p JOIN upisGodine u ON u.JMBAG = i.JMBAG AND u.sifVU = p.sifVU JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer WHERE p.sifVU = i.sifVU AND p.sifPred = i.sifPred "
				+ "AND p.datumRok = i.datumRok AND p.oznVrstaRok = ? AND (p.nacinIzvedbe IS NULL OR p.nacinIzvedbe = s.nacinIzvedbe) "
				+ "AND (p.oznCentarVU IS NULL OR p.oznCentarVU = u.oznCentarVU))", sifVU, sifPred, datumRok, oznVrstaRok) > 0 ? 0 : 1;
	}

	/**
	 * chkPostojiRok: 1 when the day lies in an interval of the calendar of the course's institution (danGeneralno, danUstrojNast,
	 * danRbrUstrojNast) of a working kind of day without teaching (vrDan: oznRadni R, odrzNastava N), as the exam periods are; else 0
	 */
	public static int chkPostojiRok(Connection c, Date datumRok, Integer sifPred) throws SQLException {
		String dani = "SELECT sifVU, sifVrDan, datumOd, datumDo FROM %s";
		return count(c, "SELECT COUNT(*) FROM (" + String.format(dani, "danGeneralno") + " UNION ALL " + String.format(dani, "danUstrojNast")
				+ " UNION ALL " + String.format(dani, "danRbrUstrojNast") + ") d JOIN vrDan v ON v.sifVrDan = d.sifVrDan JOIN pred p "
				+ "ON p.sifVU = d.sifVU WHERE p.sifPred = ? AND ? BETWEEN d.datumOd AND d.datumDo AND v.oznRadni = 'R' AND v.odrzNastava = 'N'",
				sifPred, datumRok) > 0 ? 1 : 0;
	}

	/** vrDanZaSmjer: 1 for a kind of day (vrDan), which the calendar of a study element may set as the institution's may */
	public static int vrDanZaSmjer(Connection c, Integer sifVrDan) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM vrDan WHERE sifVrDan = ?", sifVrDan) > 0 ? 1 : 0;
	}

	/**
	 * getOpciPodaciOsobeZaIzvjestajRealiziranaNastava: the lecturer's data on the realised-teaching reports: OIB (osoba), whether
	 * active and the status at the institution (osobaUst), the rank's name (zvanje) and the name with titles (getOsobaTitula)
	 */
	public static ResultSet getOpciPodaciOsobeZaIzvjestajRealiziranaNastava(Connection c, Integer sifVU, String oznOsoba)
			throws SQLException {
		return query(c, "SELECT NULLIF(TRIM(o.OIB), ''), u.aktivna, u.statOsobaUst, z.nazZvanje, getOsobaTitula(o.oznOsoba, ?, '0', '0') "
				+ "FROM osoba o LEFT JOIN osobaUst u ON u.oznOsoba = o.oznOsoba AND u.sifUstanova = ? LEFT JOIN zvanje z "
				+ "ON z.sifZvanje = u.sifZvanje WHERE o.oznOsoba = ?", sifVU, sifVU, oznOsoba);
	}

	/**
	 * getProsjecnoPrisustvoStudNastaviPred: the students' average attendance of a course component's lessons held in a year's
	 * semester (odrzanaNastava of odrzanaNastavaPred), in per cent: the hours the students recorded were present
	 * (odrzanaNastavaStud) over the hours held times the number of those students; and the same within the period (either end
	 * open when NULL); NULL without students
	 */
	public static ResultSet getProsjecnoPrisustvoStudNastaviPred(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer sifVU, Integer akGodina, Integer rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("prisustvo", Types.DECIMAL, 10, 2);
		rs.addColumn("prisustvoPeriod", Types.DECIMAL, 10, 2);
		if (columnsOnly(c)) return rs;
		String nastava = "FROM odrzanaNastava o JOIN odrzanaNastavaPred p ON p.sifOdrzanaNastava = o.sifOdrzanaNastava WHERE p.sifPred = ? "
				+ "AND p.rbrIzvedba = ? AND p.rbrKompIzvPred = ? AND o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.rbrElUstNast = ? "
				+ "AND o.oznElUstNast = ? AND CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN COALESCE(?, DATE '0001-01-01') "
				+ "AND COALESCE(?, DATE '9999-12-31')";
		String studenti = "FROM odrzanaNastavaStud s WHERE s.sifOdrzanaNastava IN (SELECT o.sifOdrzanaNastava " + nastava + ")";
		Object[] prisustvo = new Object[2];
		for (int i = 0; i < 2; i++) {
			Object[] kljuc = {sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast, oznElUstNast, i == 0 ? null : od,
					i == 0 ? null : doDatuma};
			ResultSet r = query(c, "SELECT (SELECT SUM(o.trajanjeNastave) " + nastava + "), (SELECT SUM(s.brSatiPrisutan) " + studenti
					+ "), (SELECT COUNT(DISTINCT s.JMBAG) " + studenti + ")", vrijednosti(kljuc, kljuc, kljuc));
			r.next();
			if (r.getInt(3) > 0 && r.getBigDecimal(1).signum() > 0) {
				prisustvo[i] = new BigDecimal(100 * r.getDouble(2) / r.getInt(3) / r.getDouble(1)).setScale(2, java.math.RoundingMode.HALF_UP);
			}
		}
		rs.addRow(prisustvo);
		return rs;
	}

	// ------------------------------------------------------------------ the status of an enrolled course

	/**
	 * The status set for a student's course (statusNaOdslusanStud2) reaches the course of the student's
	 * enrolment of that year (upPred, upisGodine at the institution): enrolled (1) becomes attended (3), or
	 * done (5) where the course has no exam (pred.polazeSe N); a deleted row sets it back to enrolled; an
	 * AFTER INSERT, DELETE trigger of statusNaOdslusanStud2 (schema.sql)
	 */
	public static final class StatusUpPred implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			// rbrIzvedba, rbrKompIzvPred, sifPred, sifVU, JMBAG, akGodina, ...
			Object[] r = newRow != null ? newRow : oldRow;
			run(conn, "UPDATE upPred p SET sifStatUpPred = " + (newRow != null
					? "CASE WHEN (SELECT polazeSe FROM pred WHERE sifPred = p.sifPred) = 'N' THEN 5 ELSE 3 END WHERE sifStatUpPred = 1"
					: "1 WHERE sifStatUpPred IN (3, 5)") + " AND sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ? AND sifUpGod IN "
					+ "(SELECT sifUpGod FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND akGodina = ?)", r[2], r[0], r[1], r[4], r[3], r[5]);
		}
	}

	// ------------------------------------------------------------------ exam schedules: placing in terms, publishing, the groups' checks

	/** a check's refusal with the message the screen shows, as the server raises it */
	private static SQLException odbij(String poruka) {
		return new SQLException(poruka, "IX000", -746);
	}

	/** the first column of the first row of a query with its parameters; null for none */
	private static String prvi(Connection c, String sql, Object... values) throws SQLException {
		ResultSet rs = query(c, sql, values);
		return rs.next() ? rs.getString(1) : null;
	}

	/** the students placed in each term of an exam group counted again into the term (ukStudTermin) */
	private static void prebroji(Connection c, String termin, String raspored, String kljuc, Integer sifIspitGrupa) throws SQLException {
		run(c, "UPDATE " + termin + " t SET ukStudTermin = (SELECT COUNT(*) FROM " + raspored + " s WHERE s." + kljuc + " = t." + kljuc
				+ ") WHERE t.sifIspitGrupa = ?", sifIspitGrupa);
	}

	/** the students of an exam group not yet placed (the view's daRasp N), in the order of their names */
	private static String neRasporedjeni(String view) {
		return "FROM " + view + " z LEFT JOIN stud s ON s.JMBAG = z.JMBAG WHERE z.sifIspitGrupa = ? AND z.daRasp = 'N' ";
	}

	/** deleteStaristudRaspPismeni: the students of a written exam group taken out of its terms (studRaspPismeni) */
	public static void deleteStaristudRaspPismeni(Connection c, Integer sifIspitGrupa) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM studRaspPismeni WHERE sifTerminPismeni IN (SELECT sifTerminPismeni FROM terminPismeni WHERE sifIspitGrupa = ?)",
				sifIspitGrupa);
		prebroji(c, "terminPismeni", "studRaspPismeni", "sifTerminPismeni", sifIspitGrupa);
	}

	/**
	 * raspPismeniTermin: the next n students of a written exam group who are not placed and not exempt from part of
	 * the exam (studZaPismeni), by surname and name, placed in its term (studRaspPismeni)
	 */
	public static void raspPismeniTermin(Connection c, Integer sifIspitGrupa, Integer sifTerminPismeni, Integer n) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO studRaspPismeni (JMBAG, sifTerminPismeni, sifPred, datumRok) SELECT z.JMBAG, ?, z.sifPred, z.datumRok "
				+ neRasporedjeni("studZaPismeni") + "AND z.oznVrOslob = '' ORDER BY s.prezStud, s.imeStud, z.JMBAG LIMIT ?",
				sifTerminPismeni, sifIspitGrupa, n);
		prebroji(c, "terminPismeni", "studRaspPismeni", "sifTerminPismeni", sifIspitGrupa);
	}

	/** deleteStaristudRaspUsmeni: the students of an oral exam group taken out of its terms not yet published (studRaspUsmeni) */
	public static void deleteStaristudRaspUsmeni(Connection c, Integer sifIspitGrupa) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM studRaspUsmeni WHERE sifTerminUsmeni IN (SELECT sifTerminUsmeni FROM terminUsmeni WHERE sifIspitGrupa = ? "
				+ "AND COALESCE(objavRaspUsmeni, 'N') = 'N')", sifIspitGrupa);
		prebroji(c, "terminUsmeni", "studRaspUsmeni", "sifTerminUsmeni", sifIspitGrupa);
	}

	/** raspUsmeniTermin: the next n students of an oral exam group who are not placed (studZaUsmeni) placed in its term (studRaspUsmeni) */
	public static void raspUsmeniTermin(Connection c, Integer sifIspitGrupa, Integer sifTerminUsmeni, Integer n) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO studRaspUsmeni (JMBAG, sifTerminUsmeni, sifPred, datumRok) SELECT z.JMBAG, ?, z.sifPred, z.datumRok "
				+ neRasporedjeni("studZaUsmeni") + "ORDER BY s.prezStud, s.imeStud, z.JMBAG LIMIT ?", sifTerminUsmeni, sifIspitGrupa, n);
		prebroji(c, "terminUsmeni", "studRaspUsmeni", "sifTerminUsmeni", sifIspitGrupa);
	}

	/** raspIspitPovTermin: the next n committee exam decisions of the group without a term (studZaIspitPov) given its term */
	public static void raspIspitPovTermin(Connection c, Integer sifIspitGrupa, Integer sifTerminIspitPov, Integer n) throws SQLException {
		raspPov(c, "studZaIspitPov", sifIspitGrupa, sifTerminIspitPov, n);
	}

	/** raspIspitZalbaTermin: as raspIspitPovTermin, the decisions after an appeal (studZaIspitZalba) */
	public static void raspIspitZalbaTermin(Connection c, Integer sifIspitGrupa, Integer sifTerminIspitPov, Integer n) throws SQLException {
		raspPov(c, "studZaIspitZalba", sifIspitGrupa, sifTerminIspitPov, n);
	}

	private static void raspPov(Connection c, String view, Integer sifIspitGrupa, Integer sifTerminIspitPov, Integer n) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE studIspitPov SET sifTerminIspitPov = ? WHERE (JMBAG, sifPred, datumRok) IN (SELECT z.JMBAG, z.sifPred, z.datumRok "
				+ neRasporedjeni(view) + "ORDER BY s.prezStud, s.imeStud, z.JMBAG LIMIT ?)", sifTerminIspitPov, sifIspitGrupa, n);
		run(c, "UPDATE terminIspitPov t SET ukStudTermin = (SELECT COUNT(*) FROM studIspitPov s WHERE s.sifTerminIspitPov = "
				+ "t.sifTerminIspitPov) WHERE t.sifIspitGrupa = ?", sifIspitGrupa);
	}

	/** whether a period of the exam group's courses is locked (rok.oznZakljuc D) */
	private static final String GRUPA_ZAKLJUCANA = "EXISTS (SELECT 1 FROM predIspitGrupa p JOIN rok r ON r.sifPred = p.sifPred "
			+ "AND r.datumRok = p.datumRok WHERE p.sifIspitGrupa = g.sifIspitGrupa AND r.oznZakljuc = 'D')";

	/**
	 * mozeRasporedPismUsm: 1 while the students of an exam group of any kind may be placed in its terms: none of the
	 * periods of its courses is locked and its written schedule is not withdrawn (objavRaspPismeni P); else 0
	 */
	public static int mozeRasporedPismUsm(Connection c, Integer sifIspitGrupa) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM ispitGrupa g WHERE g.sifIspitGrupa = ? AND COALESCE(g.objavRaspPismeni, 'N') <> 'P' AND NOT "
				+ GRUPA_ZAKLJUCANA, sifIspitGrupa) > 0 ? 1 : 0;
	}

	/**
	 * msgNeUpdateIspitGrupa: refuses a change of an exam group of an institution the login does not work for
	 * (mozePrikazIspitGrupa) or one with a locked period among its courses' periods
	 */
	public static void msgNeUpdateIspitGrupa(Connection c, Integer sifIspitGrupa) throws SQLException {
		if (columnsOnly(c) || sifIspitGrupa == null) return;
		if (mozePrikazIspitGrupa(c, sifIspitGrupa) == 0) throw odbij("Nemate dozvolu za izmjenu ispitne grupe " + sifIspitGrupa + ".");
		if (count(c, "SELECT COUNT(*) FROM ispitGrupa g WHERE g.sifIspitGrupa = ? AND " + GRUPA_ZAKLJUCANA, sifIspitGrupa) > 0) {
			throw odbij("Ispitni rok predmeta iz ispitne grupe je zaklju\u010dan. Ispitna grupa ne mo\u017ee se mijenjati.");
		}
	}

	/** deleteIspitGrupa: an exam group deleted with its terms, their placements and committees (the decisions keep no term) */
	public static void deleteIspitGrupa(Connection c, Integer sifIspitGrupa) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM studRaspPismeni WHERE sifTerminPismeni IN (SELECT sifTerminPismeni FROM terminPismeni WHERE sifIspitGrupa = ?)",
				sifIspitGrupa);
		run(c, "DELETE FROM studRaspUsmeni WHERE sifTerminUsmeni IN (SELECT sifTerminUsmeni FROM terminUsmeni WHERE sifIspitGrupa = ?)",
				sifIspitGrupa);
		String pov = " IN (SELECT sifTerminIspitPov FROM terminIspitPov WHERE sifIspitGrupa = ?)";
		run(c, "UPDATE studIspitPov SET sifTerminIspitPov = NULL WHERE sifTerminIspitPov" + pov, sifIspitGrupa);
		run(c, "DELETE FROM djelIspitPov WHERE sifTerminIspitPov" + pov, sifIspitGrupa);
		for (String t : new String[] {"terminPismeni", "terminUsmeni", "terminIspitPov", "predIspitGrupaPismeni", "predIspitGrupaUsmeni",
				"predIspitGrupaIspitPov", "predIspitGrupaIspitZalba", "ispitGrupa"}) {
			run(c, "DELETE FROM " + t + " WHERE sifIspitGrupa = ?", sifIspitGrupa);
		}
	}

	/**
	 * the change of a schedule's publication from staro to novo (N not published, D published, P withdrawn): a
	 * withdrawn one stays so, only a published one is withdrawn, a published one does not go back, and one is
	 * published only with all its students placed (neRasporedjeno 0, of rasporedjeno placed at all)
	 */
	private static void objava(String novo, String staro, int neRasporedjeno, int rasporedjeno) throws SQLException {
		novo = novo == null ? "N" : novo.trim();
		staro = staro == null ? "N" : staro.trim();
		if (novo.equals(staro)) return;
		if (staro.equals("P")) throw odbij("Povu\u010deni raspored vi\u0161e se ne mo\u017ee mijenjati.");
		if (novo.equals("P") && !staro.equals("D")) throw odbij("Povu\u0107i se mo\u017ee samo objavljeni raspored.");
		if (novo.equals("N")) throw odbij("Objavljeni raspored ne mo\u017ee se vratiti u neobjavljeni, mo\u017ee se samo povu\u0107i.");
		if (novo.equals("D") && rasporedjeno == 0) throw odbij("Raspored se ne mo\u017ee objaviti: nema raspore\u0111enih studenata.");
		if (novo.equals("D") && neRasporedjeno > 0) {
			throw odbij("Raspored se ne mo\u017ee objaviti: " + neRasporedjeno + " student(a) nije raspore\u0111eno u termine.");
		}
	}

	/** mozeObjavRaspPismeniUpd: refuses a change of the written group's publication that objava does not allow; the kind is not used */
	public static void mozeObjavRaspPismeniUpd(Connection c, Integer sifIspitGrupa, String vrstaIspita, String novo, String staro)
			throws SQLException {
		if (columnsOnly(c)) return;
		String grupa = "SELECT COUNT(*) FROM studZaPismeni WHERE sifIspitGrupa = ? AND oznVrOslob = '' AND daRasp = ";
		objava(novo, staro, count(c, grupa + "'N'", sifIspitGrupa), count(c, grupa + "'D'", sifIspitGrupa));
	}

	/** mozeObjavRaspUsmeniUpd: as mozeObjavRaspPismeniUpd, for an oral term, published with students placed in it */
	public static void mozeObjavRaspUsmeniUpd(Connection c, Integer sifTerminUsmeni, Integer sifIspitGrupa, String novo, String staro)
			throws SQLException {
		if (columnsOnly(c)) return;
		objava(novo, staro, 0, count(c, "SELECT COUNT(*) FROM studRaspUsmeni WHERE sifTerminUsmeni = ?", sifTerminUsmeni));
	}

	/**
	 * mozeObjavRaspIspitPovUpd: as mozeObjavRaspUsmeniUpd, for a committee term (studIspitPov), which is published only
	 * with its committee (djelIspitPov) and the decision's date and signer
	 */
	public static void mozeObjavRaspIspitPovUpd(Connection c, Integer sifTerminIspitPov, Integer sifIspitGrupa, String novo, Date datumOdluka,
			String oznOsobaOdluka, String staro) throws SQLException {
		if (columnsOnly(c)) return;
		if ("D".equals(novo) && !"D".equals(staro)) {
			if (count(c, "SELECT COUNT(*) FROM djelIspitPov WHERE sifTerminIspitPov = ?", sifTerminIspitPov) == 0) {
				throw odbij("Raspored se ne mo\u017ee objaviti: terminu nisu odre\u0111eni \u010dlanovi povjerenstva.");
			}
			if (datumOdluka == null || oznOsobaOdluka == null) throw odbij("Raspored se ne mo\u017ee objaviti: nisu upisani datum i potpisnik odluke.");
		}
		objava(novo, staro, 0, count(c, "SELECT COUNT(*) FROM studIspitPov WHERE sifTerminIspitPov = ?", sifTerminIspitPov));
	}

	/** mozeObjavaRaspProvjeraKPUpd: as mozeObjavRaspUsmeniUpd, for a term of an assessment check (studRaspProvjeraKP); the check is not used */
	public static void mozeObjavaRaspProvjeraKPUpd(Connection c, Integer sifTerminProvjeraKP, String novo, String staro, Integer sifPred,
			Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina, Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera)
			throws SQLException {
		if (columnsOnly(c)) return;
		objava(novo, staro, 0, count(c, "SELECT COUNT(*) FROM studRaspProvjeraKP WHERE sifTerminProvjeraKP = ?", sifTerminProvjeraKP));
	}

	/**
	 * jeStudZaRaspUsmeni: D when a registration is one for the oral exam (as studZaUsmeni takes them): no committee
	 * exam, not exempt from the oral part, and the written part passed, exempt or not held in the period; else N
	 */
	public static String jeStudZaRaspUsmeni(Connection c, String jmbag, Integer sifPred, Date datumRok, String oznVrstaRok,
			Integer sifOcjenaPismeni, String oznReklam) throws SQLException {
		String oslob = getOslobDioIspit(c, sifPred, jmbag, datumRok);
		if ("U".equals(oslob) || razlogStudIspitPov(c, jmbag, sifPred, datumRok) != null) return "N";
		return "P".equals(oslob) || count(c, "SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ? AND oznPismeni = 'D'", sifPred,
				datumRok) == 0 || count(c, "SELECT COUNT(*) FROM ocjena WHERE sifOcjena = ? AND oznProlaz = 'D'", sifOcjenaPismeni) > 0 ? "D" : "N";
	}

	/** osobaZaRaspUsmeni: 1 for a person who teaches (izvodjac) a course of the exam group, whom its oral terms offer; else 0 */
	public static int osobaZaRaspUsmeni(Connection c, Integer sifIspitGrupa, String oznOsoba) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM izvodjac i JOIN predIspitGrupa p ON p.sifPred = i.sifPred WHERE p.sifIspitGrupa = ? "
				+ "AND i.oznOsoba = ?", sifIspitGrupa, oznOsoba) > 0 ? 1 : 0;
	}

	/** osobaZaRaspPov: as osobaZaRaspUsmeni, the members offered to a committee */
	public static int osobaZaRaspPov(Connection c, Integer sifIspitGrupa, String oznOsoba) throws SQLException {
		return osobaZaRaspUsmeni(c, sifIspitGrupa, oznOsoba);
	}

	/** the duties that sign a kind of document of the institution on the day (vrDokumVU valid from its latest date up to the day) */
	private static final String DUZNOST_POTPISNIKA = "SELECT d.oznOsoba FROM obavljaDuznost d JOIN vrDokumVU v ON v.sifVU = d.sifVU "
			+ "AND d.sifDuznost IN (v.sifDuznost1, v.sifDuznost2) WHERE v.sifVU = ? AND v.sifVrDokum = ? AND (v.datumOd IS NULL OR v.datumOd = "
			+ "(SELECT MAX(w.datumOd) FROM vrDokumVU w WHERE w.sifVU = v.sifVU AND w.sifVrDokum = v.sifVrDokum AND w.datumOd <= ?)) "
			+ "AND (d.datumOd IS NULL OR d.datumOd <= ?) AND (d.datumDo IS NULL OR d.datumDo >= ?)";

	/** mozeBitiPotpisnikVrDokum: 1 for a person who performs (obavljaDuznost) on the day a duty that signs the kind of document; else 0 */
	public static int mozeBitiPotpisnikVrDokum(Connection c, Integer sifVU, Integer sifVrDokum, String oznOsoba, Date datum)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM (" + DUZNOST_POTPISNIKA + ") x WHERE x.oznOsoba = ?", sifVU, sifVrDokum, datum, datum, datum,
				oznOsoba) > 0 ? 1 : 0;
	}

	/** defPotpisnikVrDokum: the person who signs the kind of document by default on the day, the first of mozeBitiPotpisnikVrDokum */
	public static String defPotpisnikVrDokum(Connection c, Integer sifVU, Integer sifVrDokum, Date datum) throws SQLException {
		return prvi(c, "SELECT MIN(x.oznOsoba) FROM (" + DUZNOST_POTPISNIKA + ") x", sifVU, sifVrDokum, datum, datum, datum);
	}

	/**
	 * mozeRasporedProvjera: 1 while the students of an assessment check may be placed in its terms: its course's
	 * assessment is not locked (izvPredSemAG.zakljucanoPracenje) and its day has not passed; else 0
	 */
	public static int mozeRasporedProvjera(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM provjeraKP t WHERE " + PROVJERA + " AND (t.datumProvjera IS NULL OR t.datumProvjera >= "
				+ "CURRENT_DATE) AND NOT EXISTS (SELECT 1 FROM izvPredSemAG a WHERE a.sifPred = t.sifPred AND a.rbrIzvedba = t.rbrIzvedba "
				+ "AND a.rbrElUstNast = t.rbrElUstNast AND a.akGodina = t.akGodina AND a.zakljucanoPracenje = 'D')", sifPred, rbrIzvedba,
				rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera) > 0 ? 1 : 0;
	}

	/** deleteStariRaspProvjeraKPTermin: the students taken out of a term of an assessment check (studRaspProvjeraKP) */
	public static void deleteStariRaspProvjeraKPTermin(Connection c, Integer sifTerminProvjeraKP) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM studRaspProvjeraKP WHERE sifTerminProvjeraKP = ?", sifTerminProvjeraKP);
	}

	/**
	 * raspProvjeraKPTermin: the next n students of an assessment check who are in none of its terms, by surname and
	 * name, placed in the term (studRaspProvjeraKP): those signed up and not signed off (prijavaProvjeraKP) for a
	 * check with its own sign-up (explPrijava D), else those who may sit it (moguciKandidatProvjeraKP)
	 */
	public static void raspProvjeraKPTermin(Connection c, Integer sifTerminProvjeraKP, Integer n, Integer sifPred, Integer rbrIzvedba,
			Integer rbrElUstNast, Integer akGodina, Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, String explPrijava)
			throws SQLException {
		if (columnsOnly(c)) return;
		String studenti = "D".equals(explPrijava) ? "prijavaProvjeraKP" : "moguciKandidatProvjeraKP";
		run(c, "INSERT INTO studRaspProvjeraKP (sifTerminProvjeraKP, JMBAG) SELECT ?, t.JMBAG FROM " + studenti + " t LEFT JOIN stud s "
				+ "ON s.JMBAG = t.JMBAG WHERE " + PROVJERA + ("D".equals(explPrijava) ? " AND t.vrijemeOdjavaProvjeraKP IS NULL" : "")
				+ " AND NOT EXISTS (SELECT 1 FROM studRaspProvjeraKP r JOIN terminProvjeraKP m ON m.sifTerminProvjeraKP = "
				+ "r.sifTerminProvjeraKP WHERE r.JMBAG = t.JMBAG AND m.sifPred = t.sifPred AND m.rbrIzvedba = t.rbrIzvedba AND m.rbrElUstNast = "
				+ "t.rbrElUstNast AND m.akGodina = t.akGodina AND m.sifVrProvjera = t.sifVrProvjera AND m.rbrVrProvjera = t.rbrVrProvjera "
				+ "AND m.rbrOdrzProvjera = t.rbrOdrzProvjera) ORDER BY s.prezStud, s.imeStud, t.JMBAG LIMIT ?", sifTerminProvjeraKP, sifPred,
				rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, n);
	}

	// ------------------------------------------------------------------ exemptions from part of an exam, committee decisions, locking a period's checks

	/** the exemption from part of the exam (oslobDioIspit2) of the student and course that holds on the day (?, ?, ?, ?) */
	private static final String OSLOB = "FROM oslobDioIspit2 x WHERE x.JMBAG = ? AND x.sifPred = ? AND x.datumAktiviranja <= ? "
			+ "AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= ?)";

	/** getOslobDioIspit: the kind of the student's exemption from part of the course's exam on the period's date (P written, U oral); NULL for none */
	public static String getOslobDioIspit(Connection c, Integer sifPred, String jmbag, Date datumRok) throws SQLException {
		return prvi(c, "SELECT MIN(x.oznVrOslob) " + OSLOB, jmbag, sifPred, datumRok, datumRok);
	}

	/** getOcjenaOslobDioIspit: the grade of that exemption (getOslobDioIspit), the part's grade */
	public static Integer getOcjenaOslobDioIspit(Connection c, Integer sifPred, String jmbag, Date datumRok) throws SQLException {
		String sifOcjena = prvi(c, "SELECT x.sifOcjena " + OSLOB + " ORDER BY x.oznVrOslob LIMIT 1", jmbag, sifPred, datumRok, datumRok);
		return sifOcjena == null ? null : Integer.valueOf(sifOcjena);
	}

	/** the registrations (ispit) of the student for the course in the periods from od up to do (any later one when do is NULL) */
	private static final String U_INTERVALU = "i.JMBAG = ? AND i.sifPred = ? AND i.datumRok >= ? AND (CAST(? AS DATE) IS NULL OR i.datumRok <= ?)";

	/**
	 * ocjenaPUIntervaluOslob: the registrations of the student for the course in the periods within an exemption's days
	 * (U_INTERVALU) of periods not locked get the grade of the exempt part where they have none: the written one
	 * (of a period with a written part) from an exemption from it, the oral one from an exemption from that
	 */
	public static void ocjenaPUIntervaluOslob(Connection c, String jmbag, Integer sifPred, Date od, Date doDana) throws SQLException {
		if (columnsOnly(c)) return;
		String oslob = "(SELECT MIN(x.sifOcjena) FROM oslobDioIspit2 x WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred AND x.oznVrOslob = '%s' "
				+ "AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= i.datumRok))";
		String rok = "EXISTS (SELECT 1 FROM rok r WHERE r.sifPred = i.sifPred AND r.datumRok = i.datumRok AND COALESCE(r.oznZakljuc, 'N') <> 'D'";
		run(c, "UPDATE ispit i SET sifOcjenaPismeni = " + String.format(oslob, "P") + " WHERE " + U_INTERVALU + " AND i.sifOcjenaPismeni IS NULL "
				+ "AND " + String.format(oslob, "P") + " IS NOT NULL AND " + rok + " AND r.oznPismeni = 'D')", jmbag, sifPred, od, doDana, doDana);
		run(c, "UPDATE ispit i SET sifOcjenaUsmeni = " + String.format(oslob, "U") + " WHERE " + U_INTERVALU + " AND i.sifOcjenaUsmeni IS NULL "
				+ "AND " + String.format(oslob, "U") + " IS NOT NULL AND " + rok + ")", jmbag, sifPred, od, doDana, doDana);
	}

	/**
	 * rasporedPUIntervaluOslob: the student's places in the written terms (studRaspPismeni) of the course's periods
	 * within an exemption's days taken away, the terms counted again; answers those periods' dates (dd.MM.yyyy, by commas),
	 * else an empty text
	 */
	public static String rasporedPUIntervaluOslob(Connection c, String jmbag, Integer sifPred, Date od, Date doDana) throws SQLException {
		if (columnsOnly(c)) return "";
		String u = U_INTERVALU.replace("i.", "s.");
		String datumi = prvi(c, "SELECT LISTAGG(DISTINCT FORMATDATETIME(s.datumRok, 'dd.MM.yyyy'), ', ') FROM studRaspPismeni s WHERE " + u,
				jmbag, sifPred, od, doDana, doDana);
		List<Integer> grupe = new ArrayList<>();
		ResultSet rs = query(c, "SELECT DISTINCT t.sifIspitGrupa FROM studRaspPismeni s JOIN terminPismeni t ON t.sifTerminPismeni = s.sifTerminPismeni "
				+ "WHERE " + u, jmbag, sifPred, od, doDana, doDana);
		while (rs.next()) grupe.add(rs.getInt(1));
		run(c, "DELETE FROM studRaspPismeni s WHERE " + u, jmbag, sifPred, od, doDana, doDana);
		for (Integer grupa : grupe) prebroji(c, "terminPismeni", "studRaspPismeni", "sifTerminPismeni", grupa);
		return datumi == null ? "" : datumi;
	}

	/** imaOslobDioIspitTerminUsmeni: how many students placed in an oral term have an exemption of the kind (getOslobDioIspit) */
	public static int imaOslobDioIspitTerminUsmeni(Connection c, Integer sifTerminUsmeni, String oznVrOslob) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studRaspUsmeni s WHERE s.sifTerminUsmeni = ? AND getOslobDioIspit(s.sifPred, s.JMBAG, s.datumRok) = ?",
				sifTerminUsmeni, oznVrOslob);
	}

	/** imaOslobDioIspitTerminPov: the same for the committee decisions given a committee term (studIspitPov) */
	public static int imaOslobDioIspitTerminPov(Connection c, Integer sifTerminIspitPov, String oznVrOslob) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studIspitPov s WHERE s.sifTerminIspitPov = ? AND getOslobDioIspit(s.sifPred, s.JMBAG, s.datumRok) = ?",
				sifTerminIspitPov, oznVrOslob);
	}

	/** razlogStudIspitPov: the reason of the registration's committee exam decision (studIspitPov.oznRazlog: P, R, Ž); NULL for none */
	public static String razlogStudIspitPov(Connection c, String jmbag, Integer sifPred, Date datumRok) throws SQLException {
		return prvi(c, "SELECT oznRazlog FROM studIspitPov WHERE JMBAG = ? AND sifPred = ? AND datumRok = ?", jmbag, sifPred, datumRok);
	}

	/** chkRjesStudIspitPov: the decision on a committee exam recorded for the registration (studIspitPov), named with its number; NULL for none */
	public static String chkRjesStudIspitPov(Connection c, String jmbag, Integer sifPred, Date datumRok) throws SQLException {
		return prvi(c, "SELECT 'rje\u0161enje o ispitu pred povjerenstvom' || COALESCE(' broj ' || TRIM(COALESCE(brojRjesenje, genBrojRjesenje)), '') "
				+ "FROM studIspitPov WHERE JMBAG = ? AND sifPred = ? AND datumRok = ?", jmbag, sifPred, datumRok);
	}

	/** mozeOcjenaStudIspitPov: 1 while the committee may grade the decision's exam (its period is not locked), else 0 */
	public static int mozeOcjenaStudIspitPov(Connection c, String jmbag, Integer sifPred, Date datumRok) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ? AND oznZakljuc = 'D'", sifPred, datumRok) > 0 ? 0 : 1;
	}

	/**
	 * updStudIspitPovTempZaTerminClan: the session's list of a committee term's students (studIspitPovTemp) takes the
	 * grades of the committee's member n (djelIspitPov.rbrIspitPov, ocjenaIspitPov) into its columns sifOcjena<n> and,
	 * in the institution's grading, kratOcjenaZaVU<n>
	 */
	public static void updStudIspitPovTempZaTerminClan(Connection c, Integer sifTerminIspitPov, Integer rbrIspitPov) throws SQLException {
		if (columnsOnly(c) || rbrIspitPov < 1 || rbrIspitPov > 10) return;
		String ocjena = "(SELECT o.sifOcjena FROM ocjenaIspitPov o JOIN djelIspitPov d ON d.sifTerminIspitPov = o.sifTerminIspitPov AND "
				+ "d.oznOsoba = o.oznOsoba WHERE o.sifTerminIspitPov = ? AND d.rbrIspitPov = ? AND o.JMBAG = t.JMBAG AND o.sifPred = t.sifPred)";
		run(c, "UPDATE studIspitPovTemp t SET sifOcjena" + rbrIspitPov + " = " + ocjena + ", kratOcjenaZaVU" + rbrIspitPov
				+ " = vratiLokalnuOcjenu(" + ocjena + ", (SELECT p.sifVU FROM pred p WHERE p.sifPred = t.sifPred)) WHERE t.sifTerminIspitPov = ?",
				sifTerminIspitPov, rbrIspitPov, sifTerminIspitPov, rbrIspitPov, sifTerminIspitPov);
	}

	/**
	 * chkOcjenaUsmeni: the warning on an oral grade given to a student whose written part of a period with one is
	 * graded and not passed, and who is not exempt from it; NULL for none
	 */
	public static String chkOcjenaUsmeni(Connection c, String jmbag, Integer sifPred, Date datumRok, Integer sifOcjenaUsmeni) throws SQLException {
		if (sifOcjenaUsmeni == null || "P".equals(getOslobDioIspit(c, sifPred, jmbag, datumRok))) return null;
		return count(c, "SELECT COUNT(*) FROM ispit i JOIN rok r ON r.sifPred = i.sifPred AND r.datumRok = i.datumRok AND r.oznPismeni = 'D' "
				+ "JOIN ocjena o ON o.sifOcjena = i.sifOcjenaPismeni AND o.oznProlaz <> 'D' WHERE i.JMBAG = ? AND i.sifPred = ? AND i.datumRok = ?",
				jmbag, sifPred, datumRok) > 0 ? "Student nije polo\u017eio pismeni dio ispita,\\na upisana mu je ocjena usmenog dijela." : null;
	}

	/** the period's registrations (ispit i, its period rok r) with the students' names, in their order */
	private static final String ROK_STUDENTI = "SELECT i.JMBAG, s.imeStud, s.prezStud FROM ispit i JOIN rok r ON r.sifPred = i.sifPred "
			+ "AND r.datumRok = i.datumRok LEFT JOIN stud s ON s.JMBAG = i.JMBAG WHERE i.sifPred = ? AND i.datumRok = ? AND ";

	/** whether the registration i is one of a committee exam (studIspitPov v) */
	private static final String POV = "EXISTS (SELECT 1 FROM studIspitPov v WHERE v.JMBAG = i.JMBAG AND v.sifPred = i.sifPred AND v.datumRok = i.datumRok";

	/**
	 * mozeZakljucatiRokPismeni: the students of a period with a written part (rok.oznPismeni D) who have an oral grade
	 * and no written one and are not exempt from the written part, which keep the period from being locked; the kind
	 * of period is not used (nor by the other checks of locking)
	 */
	public static ResultSet mozeZakljucatiRokPismeni(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		return query(c, ROK_STUDENTI + "r.oznPismeni = 'D' AND i.sifOcjenaUsmeni IS NOT NULL AND i.sifOcjenaPismeni IS NULL AND "
				+ "COALESCE(getOslobDioIspit(i.sifPred, i.JMBAG, i.datumRok), '') <> 'P' ORDER BY 3, 2", sifPred, datumRok);
	}

	/** mozeZakljucatiRokUsmeni: the students who passed the period's written part and have no oral grade, save those of a committee */
	public static ResultSet mozeZakljucatiRokUsmeni(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		return query(c, ROK_STUDENTI + "i.sifOcjenaUsmeni IS NULL AND EXISTS (SELECT 1 FROM ocjena o WHERE o.sifOcjena = i.sifOcjenaPismeni "
				+ "AND o.oznProlaz = 'D') AND NOT " + POV + ") ORDER BY 3, 2", sifPred, datumRok);
	}

	/** mozeZakljucatiRokTerminPov: the students with a committee exam decision in the period without a published term (terminIspitPov) */
	public static ResultSet mozeZakljucatiRokTerminPov(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		return query(c, ROK_STUDENTI + POV + " AND NOT EXISTS (SELECT 1 FROM terminIspitPov t WHERE t.sifTerminIspitPov = v.sifTerminIspitPov "
				+ "AND t.objavRaspIspitPov = 'D')) ORDER BY 3, 2", sifPred, datumRok);
	}

	/** mozeZakljucatiRokOcjenaPov: the students with a committee exam in a published term of the period and no grade of it */
	public static ResultSet mozeZakljucatiRokOcjenaPov(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		return query(c, ROK_STUDENTI + "i.sifOcjenaUsmeni IS NULL AND " + POV + " AND EXISTS (SELECT 1 FROM terminIspitPov t WHERE "
				+ "t.sifTerminIspitPov = v.sifTerminIspitPov AND t.objavRaspIspitPov = 'D')) ORDER BY 3, 2", sifPred, datumRok);
	}

	/** zaZakljucavanjeProvjeriPrethRok: the period's students registered on an earlier period of the course that is not locked, each with it */
	public static ResultSet zaZakljucavanjeProvjeriPrethRok(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		return query(c, "SELECT i.JMBAG, 'Prijavljen je na prethodni rok ' || FORMATDATETIME(b.datumRok, 'dd.MM.yyyy') || ' koji nije zaklju\u010dan' "
				+ "FROM ispit i JOIN ispit b ON b.JMBAG = i.JMBAG AND b.sifPred = i.sifPred AND b.datumRok < i.datumRok JOIN rok r ON "
				+ "r.sifPred = b.sifPred AND r.datumRok = b.datumRok AND COALESCE(r.oznZakljuc, 'N') <> 'D' WHERE i.sifPred = ? AND i.datumRok = ? "
				+ "ORDER BY i.JMBAG, b.datumRok", sifPred, datumRok);
	}

	/** getBuducaPrijava: the registrations on later periods of the students who passed the course in the period, with their dates */
	public static ResultSet getBuducaPrijava(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		return query(c, "SELECT b.JMBAG, s.imeStud, s.prezStud, b.datumRok " + BUDUCE_PRIJAVE.replace("WHERE", "LEFT JOIN stud s ON s.JMBAG = "
				+ "b.JMBAG WHERE") + " ORDER BY s.prezStud, s.imeStud, b.datumRok", sifPred, datumRok);
	}

	/** the exemptions that hold on the period's date of its students whose oral grade is (or is not) passing: deactivated on that date */
	private static void prekiniOslobodjenja(Connection c, Integer sifPred, Date datumRok, String prolaz) throws SQLException {
		run(c, "UPDATE oslobDioIspit2 x SET datumDeaktiviranja = ? WHERE x.sifPred = ? AND x.datumAktiviranja <= ? AND (x.datumDeaktiviranja "
				+ "IS NULL OR x.datumDeaktiviranja > ?) AND x.JMBAG IN (SELECT i.JMBAG FROM ispit i JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni "
				+ "WHERE i.sifPred = ? AND i.datumRok = ? AND o.oznProlaz " + prolaz + ")", datumRok, sifPred, datumRok, datumRok, sifPred, datumRok);
	}

	/** brisiOslobodjenjeProsli: the exemptions of the students who passed the course in the period end on its date */
	public static void brisiOslobodjenjeProsli(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		if (!columnsOnly(c)) prekiniOslobodjenja(c, sifPred, datumRok, "= 'D'");
	}

	/** brisiOslobodjenjePali: the exemptions of the students who failed the period's oral part end on its date */
	public static void brisiOslobodjenjePali(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		if (!columnsOnly(c)) prekiniOslobodjenja(c, sifPred, datumRok, "<> 'D'");
	}

	/** ubaciOslobodjenjePali: the students who passed the period's written part and failed the oral one exempted (ubaciOslobodjenjePaliUzInfo) */
	public static void ubaciOslobodjenjePali(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		if (!columnsOnly(c)) ubaciOslobodjenjePaliUzInfo(c, sifPred, datumRok, oznVrstaRok).close();
	}

	/** getRbrMatKnjStudVU: the student's number in the institution's register of students (studVU.rbrMatKnj) */
	public static Integer getRbrMatKnjStudVU(Connection c, String jmbag, Integer sifVU) throws SQLException {
		String rbr = prvi(c, "SELECT rbrMatKnj FROM studVU WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
		return rbr == null ? null : Integer.valueOf(rbr);
	}

	// ------------------------------------------------------------------ registering for an exam: bans and exit rules; dates of periods

	/**
	 * postojiZabranaIspitZaDatum: 1 when the student has a ban on sitting the course's exam (zabranaIspit) in force on
	 * the day, of the kind of application given (samoStudomat D: on Studomat alone), else 0; the second argument is not used
	 */
	public static int postojiZabranaIspitZaDatum(Connection c, String jmbag, Integer sifPred, String vrsta, String samoStudomat, Date datum)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM zabranaIspit WHERE JMBAG = ? AND sifPred = ? AND COALESCE(samoStudomat, 'N') = ? "
				+ "AND datumZabranaOd <= ? AND (datumZabranaDo IS NULL OR datumZabranaDo > ?)", jmbag, sifPred, samoStudomat, datum, datum) > 0 ? 1 : 0;
	}

	/** brojIspitPredStud: the student's registrations for the course (ispit) in the periods from od to do */
	public static int brojIspitPredStud(Connection c, String jmbag, Integer sifPred, Date od, Date doDana) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumRok BETWEEN ? AND ?", jmbag, sifPred, od, doDana);
	}

	/**
	 * postojiZabranaStudZaPrijavuIspita: 1 with its text when the student has a ban at the institution on registering
	 * for exams (zabranaStud, action 4) in force today, of the kind of application given (samoStudomat); else 0; the
	 * course is not used
	 */
	public static ResultSet postojiZabranaStudZaPrijavuIspita(Connection c, Integer sifVU, String jmbag, Integer sifPred, String samoStudomat)
			throws SQLException {
		return query(c, "SELECT CAST(COUNT(z.JMBAG) AS SMALLINT), MIN('Student ' || TRIM(z.JMBAG) || ' ima zabranu prijave ispita od ' "
				+ "|| FORMATDATETIME(z.datumZabranaOd, 'dd.MM.yyyy') || COALESCE(' do ' || FORMATDATETIME(z.datumZabranaDo, 'dd.MM.yyyy'), '') "
				+ "|| COALESCE(': ' || TRIM(z.opisRazlogZabranaStudomat), '') || '.') FROM (VALUES (1)) x LEFT JOIN zabranaStud z ON z.sifVU = ? "
				+ "AND z.JMBAG = ? AND z.sifAkcijaZabrana = 4 AND COALESCE(z.samoStudomat, 'N') = ? AND z.datumZabranaOd <= CURRENT_DATE "
				+ "AND (z.datumZabranaDo IS NULL OR z.datumZabranaDo >= CURRENT_DATE)", sifVU, jmbag, samoStudomat);
	}

	/**
	 * the registrations (ispit i) of the student at the institution that count for the exit rule r: in the periods
	 * from its first to its last date, of its kinds of period (praviloIzlazRokVrstaRok, all when it names none)
	 */
	private static final String PRAVILO = "i.sifVU = r.sifVU AND i.datumRok BETWEEN r.datumRokOd AND r.datumRokDo AND (NOT EXISTS (SELECT 1 "
			+ "FROM praviloIzlazRokVrstaRok k WHERE k.sifPraviloIzlazRok = r.sifPraviloIzlazRok) OR i.oznVrstaRok IN (SELECT k.oznVrstaRok "
			+ "FROM praviloIzlazRokVrstaRok k WHERE k.sifPraviloIzlazRok = r.sifPraviloIzlazRok))";

	/**
	 * narusenoPraviloIzlazRokZaIspit: the exit rule of the institution (praviloIzlazRok, of the kind of application
	 * given) for the period's date and kind that the student would break with the registration, having the most
	 * exams the rule allows already (PRAVILO): its key, dates, limit and the student's number of exams; no row for
	 * none. The sixth and the last argument are not used.
	 */
	public static ResultSet narusenoPraviloIzlazRokZaIspit(Connection c, Integer sifVU, String jmbag, Integer sifPred, Date datumRok,
			String oznVrstaRok, String vrsta, String samoStudomat, Integer x) throws SQLException {
		return query(c, "SELECT r.sifPraviloIzlazRok, r.datumRokOd, r.datumRokDo, r.maxBrIzlazRok, CAST(COUNT(*) AS SMALLINT) FROM praviloIzlazRok r "
				+ "JOIN ispit i ON i.JMBAG = ? AND NOT (i.sifPred = ? AND i.datumRok = ?) AND " + PRAVILO + " WHERE r.sifVU = ? AND ? BETWEEN "
				+ "r.datumRokOd AND r.datumRokDo AND COALESCE(r.samoStudomat, 'N') = ? AND (NOT EXISTS (SELECT 1 FROM praviloIzlazRokVrstaRok k "
				+ "WHERE k.sifPraviloIzlazRok = r.sifPraviloIzlazRok) OR ? IN (SELECT k.oznVrstaRok FROM praviloIzlazRokVrstaRok k WHERE "
				+ "k.sifPraviloIzlazRok = r.sifPraviloIzlazRok)) GROUP BY r.sifPraviloIzlazRok, r.datumRokOd, r.datumRokDo, r.maxBrIzlazRok "
				+ "HAVING COUNT(*) >= r.maxBrIzlazRok ORDER BY r.sifPraviloIzlazRok LIMIT 1", jmbag, sifPred, datumRok, sifVU, datumRok,
				samoStudomat, oznVrstaRok);
	}

	/** the students with more exams in the rule's periods than it allows (PRAVILO), of the rule r given */
	private static final String NARUSAVAJU = "SELECT i.JMBAG FROM ispit i WHERE " + PRAVILO + " GROUP BY i.JMBAG HAVING COUNT(*) > r.maxBrIzlazRok";

	/**
	 * postojiStudentNarusavaPraviloIzlazRok: 1 when a student of the institution has more exams in the periods from
	 * the first to the last date than the limit (of the rule's kinds of period where the rule is saved), else 0
	 */
	public static int postojiStudentNarusavaPraviloIzlazRok(Connection c, Integer sifPraviloIzlazRok, Integer sifVU, Date datumRokOd,
			Date datumRokDo, Integer maxBrIzlazRok) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM (SELECT CAST(? AS INTEGER) sifPraviloIzlazRok, CAST(? AS INTEGER) sifVU, CAST(? AS DATE) datumRokOd, "
				+ "CAST(? AS DATE) datumRokDo, CAST(? AS INTEGER) maxBrIzlazRok) r WHERE EXISTS (" + NARUSAVAJU + ")", sifPraviloIzlazRok, sifVU,
				datumRokOd, datumRokDo, maxBrIzlazRok) > 0 ? 1 : 0;
	}

	/**
	 * listaStudentPredNarusavaPraviloIzlazRok: the registrations in the rule's periods (PRAVILO) of the students who
	 * break the exit rule, each with the course, the period's date and kind; the other arguments are not used
	 */
	public static ResultSet listaStudentPredNarusavaPraviloIzlazRok(Connection c, Integer sifPraviloIzlazRok, String jmbag, Integer sifPred,
			Date datumRok) throws SQLException {
		return query(c, "SELECT i.JMBAG, i.sifPred, i.datumRok, i.oznVrstaRok FROM praviloIzlazRok r JOIN ispit i ON " + PRAVILO
				+ " WHERE r.sifPraviloIzlazRok = ? AND i.JMBAG IN (" + NARUSAVAJU + ") ORDER BY i.JMBAG, i.datumRok, i.sifPred", sifPraviloIzlazRok);
	}

	/** chkDatumRokUProslosti: 0 for a day more than a year ago, else 1 */
	public static int chkDatumRokUProslosti(Date datum) {
		return datum != null && datum.toLocalDate().isBefore(java.time.LocalDate.now().minusYears(1)) ? 0 : 1;
	}

	/** chkDatumRokUProslosti with a second argument: 0 for a day before today, else 1 */
	public static int chkDatumRokUProslosti(Date datum, Integer x) {
		return datum != null && datum.toLocalDate().isBefore(java.time.LocalDate.now()) ? 0 : 1;
	}

	/** chkRadniDanSubota: 0 for a Sunday, else 1 (Saturday is a working day for exams) */
	public static int chkRadniDanSubota(Date datum) {
		return datum != null && datum.toLocalDate().getDayOfWeek() == java.time.DayOfWeek.SUNDAY ? 0 : 1;
	}

	/**
	 * upPredNaAktivnomStudiju: 1 when the student enrolled the course (upPred, the year and delivery where given) in a
	 * study at the institution that has not ended (studStudijVU without a reason for the end of the rights), else 0
	 */
	public static int upPredNaAktivnomStudiju(Connection c, String jmbag, Integer sifVU, Integer akGodina, Integer sifPred, Integer rbrIzvedba,
			Integer rbrKompIzvPred) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod JOIN studStudijVU s ON s.JMBAG = u.JMBAG "
				+ "AND s.sifVU = u.sifVU AND s.paralelniStudij = u.paralelniStudij WHERE u.JMBAG = ? AND u.sifVU = ? AND p.sifPred = ? "
				+ "AND COALESCE(?, u.akGodina) = u.akGodina AND COALESCE(?, p.rbrIzvedba) = p.rbrIzvedba AND COALESCE(?, p.rbrKompIzvPred) = "
				+ "p.rbrKompIzvPred AND s.razlogPrestanakPrava IS NULL", jmbag, sifVU, sifPred, akGodina, rbrIzvedba, rbrKompIzvPred) > 0 ? 1 : 0;
	}

	/** getAkGodPrviUpisNaVU: the academic year of the student's first enrolment at the institution (upisGodine) */
	public static Integer getAkGodPrviUpisNaVU(Connection c, String jmbag, Integer sifVU) throws SQLException {
		String godina = prvi(c, "SELECT MIN(akGodina) FROM upisGodine WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
		return godina == null ? null : Integer.valueOf(godina);
	}

	/** brIzlazAkGodina: the student's attempt at the course within the period's academic year (getAktAkGodina), up to the period; the last argument is not used */
	public static int brIzlazAkGodina(Connection c, Integer sifVU, String jmbag, Integer sifPred, Date datumRok, Integer x) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumRok <= ? AND getAktAkGodina(datumRok) = ?",
				jmbag, sifPred, datumRok, getAktAkGodina(datumRok));
	}

	// ------------------------------------------------------------------ continuous assessment: sign-up, results, goals, locking

	/** the key of a course's delivery in a year's semester (izvPredSemAG) in the columns of the table t */
	private static final String IZVEDBA = "t.sifPred = ? AND t.rbrIzvedba = ? AND t.rbrElUstNast = ? AND t.akGodina = ?";

	/** prebaciStudUKandidatProvjeraKP: a student who may sit an assessment check (moguciKandidatProvjeraKP) made its candidate (kandidatProvjeraKP) */
	public static void prebaciStudUKandidatProvjeraKP(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "MERGE INTO kandidatProvjeraKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG) "
				+ "KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, jmbag);
		run(c, "DELETE FROM moguciKandidatProvjeraKP t WHERE " + PROVJERA + " AND t.JMBAG = ?", sifPred, rbrIzvedba, rbrElUstNast, akGodina,
				sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, jmbag);
	}

	/**
	 * prijaviStudentaKP: a student signed up for an assessment check (prijavaProvjeraKP, the next number, by the login,
	 * now) unless signed up already, and no longer among its candidates or those who may sit it
	 */
	public static void prijaviStudentaKP(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		Object[] kljuc = {sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, jmbag};
		if (count(c, "SELECT COUNT(*) FROM prijavaProvjeraKP t WHERE " + PROVJERA + " AND t.JMBAG = ? AND t.vrijemeOdjavaProvjeraKP IS NULL", kljuc) == 0) {
			run(c, "INSERT INTO prijavaProvjeraKP (sifPrijavaProvjeraKP, sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, "
					+ "rbrOdrzProvjera, JMBAG, loginPrijavaProvjeraKP, vrijemePrijavaProvjeraKP) SELECT COALESCE(MAX(sifPrijavaProvjeraKP), 0) + 1, "
					+ "?, ?, ?, ?, ?, ?, ?, ?, @login, LOCALTIMESTAMP(0) FROM prijavaProvjeraKP", kljuc);
		}
		for (String t : new String[] {"kandidatProvjeraKP", "moguciKandidatProvjeraKP"}) {
			run(c, "DELETE FROM " + t + " t WHERE " + PROVJERA + " AND t.JMBAG = ?", kljuc);
		}
	}

	/**
	 * insertCiljProvjeraKPTemp: the session's list of an assessment check's goals (_ciljProvjeraKPTemp): each goal of
	 * the course's delivery (izvPredSemAGCiljKP) with the least points the check asks for it (ciljProvjeraKP)
	 */
	public static void insertCiljProvjeraKPTemp(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _ciljProvjeraKPTemp SELECT t.sifPred, t.rbrIzvedba, t.rbrElUstNast, t.akGodina, ?, ?, ?, t.sifCiljKP, (SELECT "
				+ "CAST(MIN(p.minBrojBod) AS DECIMAL(8, 2)) FROM ciljProvjeraKP p WHERE p.sifCiljKP = t.sifCiljKP AND p.sifPred = t.sifPred "
				+ "AND p.rbrIzvedba = t.rbrIzvedba AND p.rbrElUstNast = t.rbrElUstNast AND p.akGodina = t.akGodina AND p.sifVrProvjera = ? "
				+ "AND p.rbrVrProvjera = ? AND p.rbrOdrzProvjera = ?) FROM izvPredSemAGCiljKP t WHERE " + IZVEDBA, sifVrProvjera, rbrVrProvjera,
				rbrOdrzProvjera, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, sifPred, rbrIzvedba, rbrElUstNast, akGodina);
	}

	/**
	 * maxBrojBodPonovljenaProvjera: the most points of a check (provjeraKP) given to its later holdings (rbrOdrzProvjera
	 * above the one given) in the course's delivery
	 */
	public static void maxBrojBodPonovljenaProvjera(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, BigDecimal maxBrojBod) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE provjeraKP t SET maxBrojBod = ? WHERE " + PROVJERA.replace("t.rbrOdrzProvjera = ?", "t.rbrOdrzProvjera > ?"), maxBrojBod,
				sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera);
	}

	/**
	 * maxBrojBodPonovljenaProvjera without the delivery (the second schedule screen): the same for each delivery whose
	 * holding given has just taken those points
	 */
	public static void maxBrojBodPonovljenaProvjera(Connection c, Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera,
			BigDecimal maxBrojBod) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE provjeraKP t SET maxBrojBod = ? WHERE t.sifVrProvjera = ? AND t.rbrVrProvjera = ? AND t.rbrOdrzProvjera > ? AND EXISTS "
				+ "(SELECT 1 FROM provjeraKP f WHERE f.sifPred = t.sifPred AND f.rbrIzvedba = t.rbrIzvedba AND f.rbrElUstNast = t.rbrElUstNast "
				+ "AND f.akGodina = t.akGodina AND f.sifVrProvjera = t.sifVrProvjera AND f.rbrVrProvjera = t.rbrVrProvjera AND f.rbrOdrzProvjera = ? "
				+ "AND f.maxBrojBod = ?)", maxBrojBod, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, rbrOdrzProvjera, maxBrojBod);
	}

	/**
	 * The assessment results of a course's delivery reckoned again (studRezultatProvjeraKP): a row for each student with
	 * a result, the points of all the checks, each by its last holding (rezultatProvjeraKP), and the goal of the first
	 * priority (ciljKP.prioritet) among the delivery's goals (izvPredSemAGCiljKP) whose least points the points of the
	 * goal's kinds of check (vrProvjeraKP) reach, none where no goal is reached, with those points and the grade whose
	 * least points (izvPredSemAGCiljKPOcjena) they reach
	 */
	private static void obracunajKP(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina) throws SQLException {
		String zadnji = "FROM rezultatProvjeraKP r WHERE r.sifPred = j.sifPred AND r.rbrIzvedba = j.rbrIzvedba AND r.rbrElUstNast = j.rbrElUstNast "
				+ "AND r.akGodina = j.akGodina AND r.JMBAG = j.JMBAG AND r.rbrOdrzProvjera = (SELECT MAX(x.rbrOdrzProvjera) FROM rezultatProvjeraKP x "
				+ "WHERE x.sifPred = r.sifPred AND x.rbrIzvedba = r.rbrIzvedba AND x.rbrElUstNast = r.rbrElUstNast AND x.akGodina = r.akGodina "
				+ "AND x.JMBAG = r.JMBAG AND x.sifVrProvjera = r.sifVrProvjera AND x.rbrVrProvjera = r.rbrVrProvjera)";
		String bodovi = "COALESCE((SELECT SUM(r.brojBodProvjera) " + zadnji + " AND r.sifVrProvjera IN (SELECT v.sifVrProvjera FROM vrProvjeraKP v "
				+ "WHERE v.sifPred = g.sifPred AND v.rbrIzvedba = g.rbrIzvedba AND v.rbrElUstNast = g.rbrElUstNast AND v.akGodina = g.akGodina "
				+ "AND v.sifCiljKP = g.sifCiljKP)), 0)";
		String ciljevi = " FROM izvPredSemAGCiljKP g JOIN ciljKP k ON k.sifCiljKP = g.sifCiljKP WHERE g.sifPred = j.sifPred AND g.rbrIzvedba = "
				+ "j.rbrIzvedba AND g.rbrElUstNast = j.rbrElUstNast AND g.akGodina = j.akGodina";
		run(c, "DELETE FROM studRezultatProvjeraKP t WHERE " + IZVEDBA, sifPred, rbrIzvedba, rbrElUstNast, akGodina);
		run(c, "INSERT INTO studRezultatProvjeraKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, JMBAG, sifCiljKP, sumaBodova) SELECT j.sifPred, "
				+ "j.rbrIzvedba, j.rbrElUstNast, j.akGodina, j.JMBAG, (SELECT g.sifCiljKP" + ciljevi + " AND " + bodovi + " >= COALESCE(g.minBrojBod, 0) "
				+ "ORDER BY k.prioritet LIMIT 1), (SELECT SUM(r.brojBodProvjera) " + zadnji
				+ ") FROM (SELECT DISTINCT t.sifPred, t.rbrIzvedba, t.rbrElUstNast, t.akGodina, t.JMBAG FROM rezultatProvjeraKP t WHERE " + IZVEDBA
				+ ") j", sifPred, rbrIzvedba, rbrElUstNast, akGodina);
		run(c, "UPDATE studRezultatProvjeraKP j SET brBodovaZaCilj = (SELECT " + bodovi + ciljevi + " AND g.sifCiljKP = j.sifCiljKP) WHERE j.sifPred = ? "
				+ "AND j.rbrIzvedba = ? AND j.rbrElUstNast = ? AND j.akGodina = ? AND j.sifCiljKP IS NOT NULL", sifPred, rbrIzvedba, rbrElUstNast,
				akGodina);
		run(c, "UPDATE studRezultatProvjeraKP t SET sifOcjena = (SELECT o.sifOcjena FROM izvPredSemAGCiljKPOcjena o WHERE o.sifPred = t.sifPred "
				+ "AND o.rbrIzvedba = t.rbrIzvedba AND o.rbrElUstNast = t.rbrElUstNast AND o.akGodina = t.akGodina AND o.sifCiljKP = t.sifCiljKP "
				+ "AND o.minBrojBod <= t.brBodovaZaCilj ORDER BY o.minBrojBod DESC LIMIT 1) WHERE " + IZVEDBA, sifPred, rbrIzvedba, rbrElUstNast,
				akGodina);
	}

	/**
	 * insertRezultatProvjeraKP: a student's points of an assessment check (rezultatProvjeraKP, with the examiner) and by
	 * its tasks as the session's list holds them (_rezultatProvjeraKPZadatakTemp into rezultatProvjeraKPZadatak), the
	 * results reckoned again (obracunajKP); a student below the least points the check asks for (ciljProvjeraKP) is
	 * signed up for its next holding (prijaviStudentaKP) where there is one
	 */
	public static void insertRezultatProvjeraKP(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, String jmbag, BigDecimal brojBodProvjera, String oznOsoba)
			throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "MERGE INTO rezultatProvjeraKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG, "
				+ "brojBodProvjera, oznOsoba) KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera,
				jmbag, brojBodProvjera, oznOsoba);
		run(c, "MERGE INTO rezultatProvjeraKPZadatak (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, "
				+ "rbrZadatak, JMBAG, brojBodZadatak, oznOsoba) KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, "
				+ "rbrOdrzProvjera, rbrZadatak, JMBAG) SELECT t.sifPred, t.rbrIzvedba, t.rbrElUstNast, t.akGodina, t.sifVrProvjera, t.rbrVrProvjera, "
				+ "t.rbrOdrzProvjera, t.rbrZadatak, t.JMBAG, t.brojBodZadatak, t.oznOsoba FROM _rezultatProvjeraKPZadatakTemp t WHERE " + PROVJERA
				+ " AND t.JMBAG = ?", sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, jmbag);
		String min = prvi(c, "SELECT MAX(CAST(t.minBrojBod AS DECIMAL(8, 2))) FROM ciljProvjeraKP t WHERE " + PROVJERA, sifPred, rbrIzvedba,
				rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera);
		if (min != null && brojBodProvjera != null && brojBodProvjera.compareTo(new BigDecimal(min)) < 0 && count(c, "SELECT COUNT(*) FROM "
				+ "provjeraKP t WHERE " + PROVJERA, sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera + 1) > 0) {
			prijaviStudentaKP(c, sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera + 1, jmbag);
		}
		obracunajKP(c, sifPred, rbrIzvedba, rbrElUstNast, akGodina);
	}

	/**
	 * insertStudRezultatProvjeraKP3Temp: the session's list of a kind of check's results (_studRezultatProvjeraKP3Temp):
	 * a row for each student with a result, the points of check n (rbrVrProvjera, 1 to 15) by its last holding in
	 * brojBodProvjera<n> and that holding in rbrOdrzProvjera<n>
	 */
	public static void insertStudRezultatProvjeraKP3Temp(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _studRezultatProvjeraKP3Temp (sifPred, rbrIzvedba, rbrElUstNast, akGodina, JMBAG, sifVrProvjera) SELECT DISTINCT "
				+ "t.sifPred, t.rbrIzvedba, t.rbrElUstNast, t.akGodina, t.JMBAG, t.sifVrProvjera FROM rezultatProvjeraKP t WHERE " + IZVEDBA
				+ " AND t.sifVrProvjera = ?", sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera);
		String zadnja = "FROM rezultatProvjeraKP r WHERE r.sifPred = t.sifPred AND r.rbrIzvedba = t.rbrIzvedba AND r.rbrElUstNast = t.rbrElUstNast "
				+ "AND r.akGodina = t.akGodina AND r.JMBAG = t.JMBAG AND r.sifVrProvjera = t.sifVrProvjera AND r.rbrVrProvjera = ?";
		for (int n = 1; n <= 15; n++) {
			run(c, "UPDATE _studRezultatProvjeraKP3Temp t SET rbrOdrzProvjera" + n + " = (SELECT MAX(r.rbrOdrzProvjera) " + zadnja + "), brojBodProvjera"
					+ n + " = (SELECT r.brojBodProvjera " + zadnja + " ORDER BY r.rbrOdrzProvjera DESC LIMIT 1)", n, n);
		}
	}

	/** azurMinBrojBodZaCilj: the least points of a goal of the delivery (izvPredSemAGCiljKP), the results reckoned again (CiljKPObracun) */
	public static void azurMinBrojBodZaCilj(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifCiljKP, BigDecimal minBrojBod) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE izvPredSemAGCiljKP t SET minBrojBod = ? WHERE " + IZVEDBA + " AND t.sifCiljKP = ?", minBrojBod, sifPred, rbrIzvedba,
				rbrElUstNast, akGodina, sifCiljKP);
	}

	/**
	 * A delivery's results reckoned again (obracunajKP) when a goal's least points change, as the goals' limits set them
	 * (KonacniRezultatKPMDFrame) or azurMinBrojBodZaCilj; an AFTER UPDATE trigger of izvPredSemAGCiljKP (schema.sql)
	 */
	public static final class CiljKPObracun implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			obracunajKP(conn, ((Number) newRow[0]).intValue(), ((Number) newRow[1]).intValue(), ((Number) newRow[2]).intValue(),
					((Number) newRow[3]).intValue());
		}
	}

	/**
	 * azurMinBrojBodZaOcjenu: the least points of a grade of a goal (izvPredSemAGCiljKPOcjena, its row entered where the grade
	 * has none yet), the results reckoned again (obracunajKP)
	 */
	public static void azurMinBrojBodZaOcjenu(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifCiljKP, Integer sifOcjena, BigDecimal minBrojBod) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "MERGE INTO izvPredSemAGCiljKPOcjena (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP, sifOcjena, minBrojBod) KEY (sifPred, "
				+ "rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP, sifOcjena) VALUES (?, ?, ?, ?, ?, ?, ?)", sifPred, rbrIzvedba, rbrElUstNast, akGodina,
				sifCiljKP, sifOcjena, minBrojBod);
		obracunajKP(c, sifPred, rbrIzvedba, rbrElUstNast, akGodina);
	}

	/**
	 * zakljucajKP: the continuous assessment of a course's delivery locked (izvPredSemAG.zakljucanoPracenje D), its
	 * results copied into achieved goals: each student's grade of a goal that results in a grade (ciljKP.rezultiraOcjenom
	 * D) becomes the grade of the student's exam (ispit) in the course's period of the day given, a registration made
	 * where there is none; refused without such a period
	 */
	public static void zakljucajKP(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina, Date datumRok)
			throws SQLException {
		if (columnsOnly(c)) return;
		String ocjena = "SELECT t.JMBAG, MAX(t.sifOcjena) sifOcjena FROM studRezultatProvjeraKP t JOIN ciljKP k ON k.sifCiljKP = t.sifCiljKP "
				+ "AND k.rezultiraOcjenom = 'D' WHERE " + IZVEDBA + " AND t.sifOcjena IS NOT NULL GROUP BY t.JMBAG";
		Object[] v = {sifPred, rbrIzvedba, rbrElUstNast, akGodina};
		if (count(c, "SELECT COUNT(*) FROM (" + ocjena + ") o", v) > 0 && count(c, "SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ?",
				sifPred, datumRok) == 0) {
			throw odbij("Za predmet ne postoji ispitni rok " + new SimpleDateFormat("dd.MM.yyyy").format(datumRok) + ".");
		}
		run(c, "UPDATE izvPredSemAG t SET zakljucanoPracenje = 'D' WHERE " + IZVEDBA, v);
		run(c, "INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, rbrIzlaz) SELECT o.JMBAG, r.sifPred, r.datumRok, r.oznVrstaRok, "
				+ "p.sifVU, (SELECT COUNT(*) + 1 FROM ispit i WHERE i.JMBAG = o.JMBAG AND i.sifPred = r.sifPred AND i.datumRok < r.datumRok) FROM ("
				+ ocjena + ") o JOIN rok r ON r.sifPred = ? AND r.datumRok = ? JOIN pred p ON p.sifPred = r.sifPred WHERE NOT EXISTS (SELECT 1 "
				+ "FROM ispit i WHERE i.JMBAG = o.JMBAG AND i.sifPred = r.sifPred AND i.datumRok = r.datumRok)", sifPred, rbrIzvedba, rbrElUstNast,
				akGodina, sifPred, datumRok);
		run(c, "UPDATE ispit i SET sifOcjenaUsmeni = (SELECT o.sifOcjena FROM (" + ocjena + ") o WHERE o.JMBAG = i.JMBAG), datumIspit = ? "
				+ "WHERE i.sifPred = ? AND i.datumRok = ? AND i.JMBAG IN (SELECT o.JMBAG FROM (" + ocjena + ") o)", sifPred, rbrIzvedba, rbrElUstNast,
				akGodina, datumRok, sifPred, datumRok, sifPred, rbrIzvedba, rbrElUstNast, akGodina);
	}

	/** getBrojIzvPreduSemAkGod: how many deliveries (rbrIzvedba) of the course are given in the year's semester (kompIzvPredAkGod) */
	public static int getBrojIzvPreduSemAkGod(Connection c, Integer sifPred, Integer akGodina, Integer rbrElUstNast) throws SQLException {
		return count(c, "SELECT COUNT(DISTINCT rbrIzvedba) FROM kompIzvPredAkGod WHERE sifPred = ? AND akGodina = ? AND rbrElUstNast = ?",
				sifPred, akGodina, rbrElUstNast);
	}

	// ------------------------------------------------------------------ the exam lists' added columns: centres, ways of study, elements of study, teaching groups

	/** getZadnjaAkGodSlusa: the last academic year, up to the period's, in which the student attended the course (getZadnjaAkGodUpis) */
	public static Integer getZadnjaAkGodSlusa(Connection c, String jmbag, Integer sifPred, Date datumRok) throws SQLException {
		return getZadnjaAkGodUpis(c, jmbag, sifPred, datumRok);
	}

	/** the student's enrolments at the institution holding the course (upisGodine u, upPred p), in the year where one is given */
	private static final String UPIS_PREDMETA = "FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod WHERE u.JMBAG = ? AND u.sifVU = ? "
			+ "AND p.sifPred = ? AND COALESCE(CAST(? AS SMALLINT), u.akGodina) = u.akGodina";

	/**
	 * centriVUINacinIzvedbeUpPred: the institution's centres of the student's enrolments holding the course in the year
	 * (upisGodine.oznCentarVU, '-' for the seat), each with the way its element of study is run (smjer.nacinIzvedbe),
	 * such as "ZD(izvanredni)", by commas; the last argument is not used
	 */
	public static String centriVUINacinIzvedbeUpPred(Connection c, String jmbag, Integer sifVU, Integer akGodina, Integer sifPred, Integer x)
			throws SQLException {
		return prvi(c, "SELECT LISTAGG(DISTINCT COALESCE(TRIM(u.oznCentarVU), '-') || '(' || COALESCE(TRIM(s.nacinIzvedbe), '') || ')', ', ') "
				+ UPIS_PREDMETA.replace("WHERE", "LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod LEFT JOIN smjer s ON s.sifVU = g.sifVU "
				+ "AND s.sifSmjer = COALESCE(p.sifSmjer, g.sifSmjer) WHERE"), jmbag, sifVU, sifPred, akGodina);
	}

	/**
	 * smjeroviOdslusZadnjaAkGodSlusa: the elements of study on which the student enrolled the course in the last year
	 * attended (getZadnjaAkGodSlusa): the course's own (upPred.sifSmjer), else the enrolment's, with its group of
	 * electives in brackets, by commas
	 */
	public static String smjeroviOdslusZadnjaAkGodSlusa(Connection c, Integer sifVU, String jmbag, Integer sifPred, Date datumRok)
			throws SQLException {
		Integer akGodina = getZadnjaAkGodSlusa(c, jmbag, sifPred, datumRok);
		if (akGodina == null) return null;
		return prvi(c, "SELECT LISTAGG(DISTINCT TRIM(s.nazSmjer) || COALESCE(' (' || TRIM(z.nazIzbGrupa) || ')', ''), ', ') " + UPIS_PREDMETA
				.replace("WHERE", "LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod JOIN smjer s ON s.sifVU = u.sifVU AND s.sifSmjer = "
				+ "COALESCE(p.sifSmjer, g.sifSmjer) LEFT JOIN izbGrupa z ON z.sifIzbGrupa = p.sifIzbGrupa WHERE"), jmbag, sifVU, sifPred, akGodina);
	}

	/**
	 * getStatIspitNacIzv: the period's registrations counted by the centres and ways of study of the course's last
	 * enrolment (centriVUINacinIzvedbeUpPred); the kind and the last argument are not used
	 */
	public static ResultSet getStatIspitNacIzv(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok, Integer x) throws SQLException {
		return query(c, "SELECT n, CAST(COUNT(*) AS SMALLINT) FROM (SELECT centriVUINacinIzvedbeUpPred(i.JMBAG, i.sifVU, getZadnjaAkGodSlusa(i.JMBAG, "
				+ "i.sifPred, i.datumRok), i.sifPred, 1) n FROM ispit i WHERE i.sifPred = ? AND i.datumRok = ?) z GROUP BY n ORDER BY n", sifPred, datumRok);
	}

	/** the student's teaching group of the kind in the course's last year with groups (studGrupaZaNast g), with its teacher (izvodjacGrupaZaNast) */
	private static final String GRUPA_STUDENTA = "SELECT g.oznGrupa, (SELECT MIN(z.oznOsoba) FROM izvodjacGrupaZaNast z WHERE z.sifVU = g.sifVU "
			+ "AND z.sifPred = g.sifPred AND z.rbrIzvedba = g.rbrIzvedba AND z.rbrKompIzvPred = g.rbrKompIzvPred AND z.akGodinaPoc = g.akGodina "
			+ "AND z.rbrElUstNast = g.rbrElUstNast AND z.oznVrNast = g.oznVrNast AND z.oznGrupa = g.oznGrupa) FROM studGrupaZaNast g "
			+ "WHERE g.JMBAG = ? AND g.sifPred = ? AND g.oznVrNast = ? ORDER BY g.akGodina DESC, g.rbrElUstNast DESC, g.oznGrupa LIMIT 1";

	/**
	 * studGrupaZaNastRasp: the student's teaching group of the kind of teaching of the course and its teacher
	 * (GRUPA_STUDENTA), two values, which an UPDATE's SET (a, b, c) = (x, studGrupaZaNastRasp(...)) takes apart (IfxSql)
	 */
	public static String[] studGrupaZaNastRasp(Connection c, String jmbag, Integer sifPred, String oznVrNast) throws SQLException {
		ResultSet rs = query(c, GRUPA_STUDENTA, jmbag, sifPred, oznVrNast);
		return rs.next() ? new String[] {rs.getString(1), rs.getString(2)} : new String[] {null, null};
	}

	/** nastStudGrupaZaNastRasp: the teacher of the student's teaching group of the kind (GRUPA_STUDENTA) */
	public static String nastStudGrupaZaNastRasp(Connection c, String jmbag, Integer sifPred, String oznVrNast) throws SQLException {
		return studGrupaZaNastRasp(c, jmbag, sifPred, oznVrNast)[1];
	}

	/** nastStudGrupaZaNastRasp on the period's date: the same; the date is not used */
	public static String nastStudGrupaZaNastRasp(Connection c, String jmbag, Integer sifPred, String oznVrNast, Date datum) throws SQLException {
		return nastStudGrupaZaNastRasp(c, jmbag, sifPred, oznVrNast);
	}

	// ------------------------------------------------------------------ persons, electronic identities, catalogues, statistics reports, ISeVO requests, the euro, news

	/** the persons with the OIB, else the JMBG, else the foreign ID and country given (osoba) */
	private static ResultSet osobe(Connection c, String stupci, String oib, String jmbg, String idStranac, String oznDrzavaID)
			throws SQLException {
		if (oib != null) return query(c, "SELECT " + stupci + " FROM osoba WHERE oib = ?", oib);
		if (jmbg != null) return query(c, "SELECT " + stupci + " FROM osoba WHERE jmbg = ?", jmbg);
		return query(c, "SELECT " + stupci + " FROM osoba WHERE CAST(IDstranac AS VARCHAR) = ? AND oznDrzavaID = ?", idStranac, oznDrzavaID);
	}

	/** chkPostojiOsoba: how many persons already have the OIB, else the JMBG, else the foreign ID and country given (osoba) */
	public static int chkPostojiOsoba(Connection c, String oib, String jmbg, String idStranac, String oznDrzavaID) throws SQLException {
		ResultSet rs = osobe(c, "COUNT(*)", oib, jmbg, idStranac, oznDrzavaID);
		rs.next();
		return rs.getInt(1);
	}

	/**
	 * insertTmpOsoba: the persons chkPostojiOsoba counts, in the session's tmpOsoba, made again with the columns of osoba that the
	 * Osoba screen reads back through it
	 */
	public static void insertTmpOsoba(Connection c, String oib, String jmbg, String idStranac, String oznDrzavaID) throws SQLException {
		run(c, "DROP TABLE IF EXISTS tmpOsoba");
		run(c, "CREATE LOCAL TEMPORARY TABLE tmpOsoba AS SELECT * FROM osoba WITH NO DATA");
		ResultSet rs = osobe(c, "*", oib, jmbg, idStranac, oznDrzavaID);
		int n = rs.getMetaData().getColumnCount();
		PreparedStatement ps = c.prepareStatement("INSERT INTO tmpOsoba VALUES (?" + ", ?".repeat(n - 1) + ")");
		while (rs.next()) {
			for (int i = 1; i <= n; i++) ps.setObject(i, rs.getObject(i));
			ps.executeUpdate();
		}
		ps.close();
	}

	/**
	 * srediZvanjeOsobaUst: the person's rank at the institution (osobaUst.sifZvanje) is the one of the person's ranks there
	 * (w1osobaUstZvanje) in force today, the latest one; none without it
	 */
	public static void srediZvanjeOsobaUst(Connection c, String oznOsoba, Integer sifUstanova) throws SQLException {
		run(c, "UPDATE osobaUst u SET sifZvanje = (SELECT z.sifZvanje FROM w1osobaUstZvanje z WHERE z.oznOsoba = u.oznOsoba "
				+ "AND z.sifUstanova = u.sifUstanova AND z.datumOd <= CURRENT_DATE AND (z.datumDo IS NULL OR z.datumDo >= CURRENT_DATE) "
				+ "ORDER BY z.datumOd DESC LIMIT 1) WHERE u.oznOsoba = ? AND u.sifUstanova = ?", oznOsoba, sifUstanova);
	}

	/**
	 * getAAIMatUstanova: the institution whose AAI directory the institution's identities are kept in (AAIImenik.sifOrgJedMatAAI
	 * of the directories its kinds of affiliation use, orgJedAAIImenikVrPovezanost), else the institution itself
	 */
	public static Integer getAAIMatUstanova(Connection c, Integer sifOrgJed) throws SQLException {
		ResultSet rs = query(c, "SELECT COALESCE(MIN(i.sifOrgJedMatAAI), ?) FROM orgJedAAIImenikVrPovezanost v JOIN AAIImenik i "
				+ "ON i.sifAAIImenik = v.sifAAIImenik WHERE v.sifOrgJed = ?", sifOrgJed, sifOrgJed);
		rs.next();
		return rs.getObject(1, Integer.class);
	}

	/** the most frequent domain (after the @) of the values x a query with its parameters gives */
	private static String domena(Connection c, String vrijednosti, Object... values) throws SQLException {
		ResultSet rs = query(c, "SELECT d FROM (SELECT SUBSTRING(TRIM(x), LOCATE('@', x) + 1) d FROM (" + vrijednosti + ") WHERE x LIKE '%@_%') "
				+ "GROUP BY d ORDER BY COUNT(*) DESC, d LIMIT 1", values);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * the domain of the institution's AAI logins: its directory domain (orgJed.AAIDNSDomena), else that of its existing
	 * identities and logins (studVU, osobaUst, rtOrgJed)
	 */
	private static String domenaAAI(Connection c, Integer sifVU) throws SQLException {
		String domena = kept(c, "SELECT AAIDNSDomena FROM orgJed WHERE sifOrgJed = ?", String.valueOf(sifVU));
		return domena != null && !domena.isEmpty() ? domena : domena(c, "SELECT AAIkorisnickaOznaka x FROM studVU WHERE sifVU = ? "
				+ "UNION ALL SELECT AAIkorisnickaOznaka FROM osobaUst WHERE sifUstanova = ? UNION ALL SELECT login_name FROM rtOrgJed WHERE sifOrgJed = ?", sifVU, sifVU, sifVU);
	}

	/**
	 * generirajAAIUidVrPovezanost: a new electronic identity's UID, made from the names as the user-management stand-in makes a
	 * login (ihorvat), followed by 2, 3, ... where an identity of the institution has it (studVU, osobaUst), and its AAI login,
	 * the UID in the domain of the institution's logins (domenaAAI); the student, person and kind of affiliation are not used
	 */
	public static ResultSet generirajAAIUidVrPovezanost(Connection c, String ime, String prez, Integer sifVU, String jmbag, String oznOsoba,
			Integer sifVrPovezanost) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("AAIuid", Types.VARCHAR, 100, 0);
		rs.addColumn("AAIkorisnickaOznaka", Types.VARCHAR, 100, 0);
		if (columnsOnly(c)) return rs;
		String osnova = standin.usermanagement.UserManagementServer.login(ime, prez), uid = osnova;
		for (int i = 2; count(c, "SELECT (SELECT COUNT(*) FROM studVU WHERE sifVU = ? AND AAIuid = ?) "
				+ "+ (SELECT COUNT(*) FROM osobaUst WHERE sifUstanova = ? AND AAIuid = ?)", sifVU, uid, sifVU, uid) > 0; i++) {
			uid = osnova + i;
		}
		String domena = domenaAAI(c, sifVU);
		rs.addRow(uid, domena == null ? uid : uid + "@" + domena);
		return rs;
	}

	/**
	 * generirajAAIEmailVrPovezanost: the e-mail of a new electronic identity: its UID in the domain of the institution's e-mails
	 * of students (studVU, for a student) or persons (osobaUst), else in that of its logins under the institution's subdomain
	 * of e-mail for the kind of affiliation (AAIParamVUVrPovezanost.poddomenaMail)
	 */
	public static String generirajAAIEmailVrPovezanost(Connection c, String ime, String prez, Integer sifVU, String jmbag, String oznOsoba,
			Integer sifVrPovezanost, String uid) throws SQLException {
		String domena = domena(c, jmbag != null ? "SELECT emailNaVU x FROM studVU WHERE sifVU = ?"
				: "SELECT emailOsobaUst x FROM osobaUst WHERE sifUstanova = ?", sifVU);
		String poddomena = kept(c, "SELECT MAX(poddomenaMail) FROM AAIParamVUVrPovezanost WHERE sifVU = ? AND sifVrPovezanost = ?",
				String.valueOf(sifVU), String.valueOf(sifVrPovezanost));
		if (domena == null) {
			domena = domenaAAI(c, sifVU);
			if (domena != null && poddomena != null && !poddomena.isEmpty()) domena = poddomena + "." + domena;
		}
		return uid == null || domena == null ? uid : uid.trim() + "@" + domena;
	}

	/** postaviAAIUidZaOsobu: the person's AAI login at the institution (osobaUst) becomes the person's login there (srediLoginVUZaOsobu) */
	public static void postaviAAIUidZaOsobu(Connection c, String oznOsoba, String sifUstanova) throws SQLException {
		String login = kept(c, "SELECT AAIkorisnickaOznaka FROM osobaUst WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova);
		if (login != null) srediLoginVUZaOsobu(c, oznOsoba, login, sifUstanova);
	}

	/**
	 * popraviVirtualIDStatusOsobaAdmin: the status of the person's electronic identity at the institution after the directory has
	 * carried out its request (osobaUst.virtualIDstatus), as popraviVirtualIDStatusStudAdmin for a student
	 */
	public static void popraviVirtualIDStatusOsobaAdmin(Connection c, Integer sifUstanova, String oznOsoba, String status, String oznaka,
			String uid, String email, String oznDrzava, String postOzn, String ulicaBr) throws SQLException {
		run(c, "UPDATE osobaUst SET virtualIDstatus = CASE virtualIDstatus WHEN 'Z' THEN 'K' WHEN 'B' THEN 'N' ELSE virtualIDstatus END "
				+ "WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova);
	}

	/** postaviAAIOznakuZaTestiranje: the AAI login typed for testing becomes the person's at the institution (osobaUst) */
	public static void postaviAAIOznakuZaTestiranje(Connection c, Integer sifUstanova, String oznOsoba, String oznaka) throws SQLException {
		run(c, "UPDATE osobaUst SET AAIkorisnickaOznaka = ? WHERE oznOsoba = ? AND sifUstanova = ?", oznaka, oznOsoba, sifUstanova);
	}

	/**
	 * dioOrgJed: 1 when the unit is the institution or lies under it (orgJed.sifNadOrgJed, level by level, or its home
	 * institution, sifMatOrgJed, on the way), else 0
	 */
	public static int dioOrgJed(Connection c, Integer sifOrgJed, Integer sifUstanova) throws SQLException {
		Integer jedinica = sifOrgJed;
		for (int razina = 0; jedinica != null && sifUstanova != null && razina < 100; razina++) {
			if (jedinica.equals(sifUstanova)) return 1;
			ResultSet rs = query(c, "SELECT sifNadOrgJed, sifMatOrgJed FROM orgJed WHERE sifOrgJed = ? AND sifNadOrgJed <> sifOrgJed", jedinica);
			if (!rs.next()) break;
			if (sifUstanova.equals(rs.getObject(2, Integer.class))) return 1;
			jedinica = rs.getObject(1, Integer.class);
		}
		return 0;
	}

	/** jeUstanovaZaPonudaRIS: 1 for an institution that works in the system (isAktivanVUuISVU), to which an information system may be offered */
	public static int jeUstanovaZaPonudaRIS(Connection c, String sifOrgJed) throws SQLException {
		return isAktivanVUuISVU(c, sifOrgJed);
	}

	/**
	 * fetchTemUstanovaAdmin: the institutions the connected user may work for (fetchTemUstanova) where the person of the login
	 * holds the coordinator's function today (cPOsobaUstFunkcija, as isKoordinator)
	 */
	public static ResultSet fetchTemUstanovaAdmin(Connection c) throws SQLException {
		return query(c, TEM_USTANOVA + " AND EXISTS (SELECT 1 FROM cPOsobaUstFunkcija f WHERE f.oznOsoba = r.oznOsoba AND f.sifOrgJed = r.sifOrgJed "
				+ "AND f.sifFunkcijaUISVU = ? AND (f.datumOd IS NULL OR f.datumOd <= CURRENT_DATE) AND (f.datumDo IS NULL OR f.datumDo >= CURRENT_DATE)) "
				+ "ORDER BY 1", FUNKCIJA_KOORDINATOR);
	}

	/** the lecturers of a course component in an academic year and in the semesters of its half of the year (izvodjac), with their titles */
	private static ResultSet izvodjaci(Connection c, String uvjet, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, Integer akGodina,
			Integer semestar) throws SQLException {
		return query(c, "SELECT i.oznOsoba, getOsobaTitula(i.oznOsoba, p.sifVU, NULL, NULL) FROM izvodjac i JOIN pred p ON p.sifPred = i.sifPred "
				+ "WHERE i.sifPred = ? AND i.rbrIzvedba = ? AND i.rbrKompIzvPred = ? AND i.akGodina = ? AND MOD(i.rbrElUstNast, 2) = MOD(?, 2) " + uvjet
				+ " GROUP BY i.oznOsoba, p.sifVU ORDER BY MIN(COALESCE(i.rbrNositelj, 99)), 2", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, semestar);
	}

	/** getNositeljPredIndex: the holders (izvodjac.rbrNositelj) of a course component in the year and semester, for the index booklet */
	public static ResultSet getNositeljPredIndex(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, Integer akGodina,
			Integer semestar) throws SQLException {
		return izvodjaci(c, "AND i.rbrNositelj IS NOT NULL", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, semestar);
	}

	/** getIzvodjacPredIndex: the lecturers of a course component in the year and semester, the holders first; the enrolment is not used */
	public static ResultSet getIzvodjacPredIndex(Connection c, Integer sifUpGod, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer semestar) throws SQLException {
		return izvodjaci(c, "", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, semestar);
	}

	/**
	 * optPredZaTipIndeks: a course component's hours in the three columns of the index type (rubrikaUIndeksu 1 to 3 of
	 * vrNastVUIndeks): the hours (optKompIzvPred) of the institution's kinds of teaching printed in each
	 */
	public static ResultSet optPredZaTipIndeks(Connection c, Integer sifVU, String oznTipIndeks, Integer sifPred, Integer rbrIzvedba,
			Integer rbrKompIzvPred) throws SQLException {
		return query(c, "SELECT (SELECT SUM(CAST(TRIM(o.satiUkupno) AS INTEGER)) FROM optKompIzvPred o JOIN vrNastVUIndeks v ON v.sifVU = ? "
				+ "AND v.oznVrNast = o.oznVrNast AND TRIM(v.oznTipIndeks) = ? AND TRIM(v.rubrikaUIndeksu) = r.x "
				+ "WHERE o.sifPred = ? AND o.rbrIzvedba = ? AND o.rbrKompIzvPred = ?) FROM (VALUES ('1'), ('2'), ('3')) r(x) ORDER BY r.x",
				sifVU, oznTipIndeks, sifPred, rbrIzvedba, rbrKompIzvPred);
	}

	/**
	 * getPocAkGodZaAkGodIzv: the academic year in which a delivery of a course whose component is taught in a unit of teaching of
	 * the year began, its earlier components in the units before it (of the kind's units in a year, elUstNast.brojElAkGod)
	 */
	public static Integer getPocAkGodZaAkGodIzv(Connection c, Integer rbrKompIzvPred, Integer rbrElUstNast, String oznElUstNast,
			Integer akGodina) throws SQLException {
		String broj = kept(c, "SELECT brojElAkGod FROM elUstNast WHERE oznElUstNast = ?", oznElUstNast);
		int n = broj == null ? 2 : Integer.parseInt(broj);
		return akGodina + Math.floorDiv(rbrElUstNast - rbrKompIzvPred, n);
	}

	/**
	 * provjeriPostoObavNast: 1 when the shares of the teaching of a group that its lecturers hold (izvodjacGrupaZaNast.postoObavNast)
	 * add up to more than 100, else 0; the person and the share given are those already written
	 */
	public static int provjeriPostoObavNast(Connection c, Integer sifPred, String oznOsoba, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodinaIzvKom, Integer rbrElUstNast, String oznVrNast, String oznGrupa, BigDecimal postoObavNast) throws SQLException {
		return count(c, "SELECT CASE WHEN SUM(postoObavNast) > 100 THEN 1 ELSE 0 END FROM izvodjacGrupaZaNast WHERE sifPred = ? AND rbrIzvedba = ? "
				+ "AND rbrKompIzvPred = ? AND akGodinaIzvKom = ? AND rbrElUstNast = ? AND oznVrNast = ? AND oznGrupa = ?",
				sifPred, rbrIzvedba, rbrKompIzvPred, akGodinaIzvKom, rbrElUstNast, oznVrNast, oznGrupa);
	}

	/**
	 * chkPdsTemaAktivanStudij: refuses (-746) a change of the title of a topic whose study has ended: completed
	 * (zavrsetakStudijStud) or its rights expired (studStudijVU.datPravaDo)
	 */
	public static void chkPdsTemaAktivanStudij(Connection c, String jmbag, Integer sifPDSTema, Integer sifVU) throws SQLException {
		if (count(c, "SELECT COUNT(*) FROM pdsTema t JOIN studStudijVU s ON s.JMBAG = t.JMBAG AND s.sifVU = t.sifVU AND s.paralelniStudij = t.paralelniStudij "
				+ "WHERE t.JMBAG = ? AND t.sifPDSTema = ? AND t.sifVU = ? AND (s.datPravaDo < CURRENT_DATE OR EXISTS (SELECT 1 FROM zavrsetakStudijStud z "
				+ "WHERE z.JMBAG = s.JMBAG AND z.sifVU = s.sifVU AND z.paralelniStudij = s.paralelniStudij))", jmbag, sifPDSTema, sifVU) > 0) {
			throw new SQLException("Studij teme nije aktivan.", "IX000", -746);
		}
	}

	/** the euro's day, from which amounts are in euro */
	private static final Date DATUM_EURO = Date.valueOf("2023-01-01");

	/** getDatumEuro: the day of the changeover to the euro */
	public static Date getDatumEuro() {
		return DATUM_EURO;
	}

	/** setPrijeEura: whether the session works as before the euro (1) or not (0) */
	public static void setPrijeEura(Connection c, Integer prijeEura) throws SQLException {
		if (!columnsOnly(c)) set(c, "@prije_eura", String.valueOf(prijeEura));
	}

	/** getPrijeEura: what setPrijeEura set for the session, else 1 before the euro's day and 0 from it */
	public static int getPrijeEura(Connection c) throws SQLException {
		String prije = value(c, "SELECT @prije_eura");
		return prije != null ? Integer.parseInt(prije) : new Date(System.currentTimeMillis()).before(DATUM_EURO) ? 1 : 0;
	}

	/** getInitCapNiz: a text with each word's first letter in upper case (INITCAP) */
	public static String getInitCapNiz(String niz) {
		return initcap(niz);
	}

	/** fUPPER: a text in upper case */
	public static String fupper(String niz) {
		return niz == null ? null : niz.toUpperCase(Locale.ROOT);
	}

	/** getLoginZaPrikaz: a login as the notes show who entered or changed them */
	public static String getLoginZaPrikaz(String login) {
		return login == null ? null : login.trim();
	}

	/** azurNovostAppLoginCitanje: the user has now read the news of an application (_novostAppLogin), which getLastViewedNews gives */
	public static void azurNovostAppLoginCitanje(Connection c, String app) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "MERGE INTO _novostAppLogin (login_name, appName, vrijemeCitanje) KEY (login_name, appName) VALUES (@ifx_user, ?, LOCALTIMESTAMP(0))", app);
	}

	/**
	 * insertZahtjevSlanjeUISeVOX: a new request to send a student's study to ISeVO, in place of the one there was
	 * (zahtjevSlanjeUISeVOX, one per study): the next number, the time it is made and the status and operation given; answers its number
	 */
	public static Integer insertZahtjevSlanjeUISeVOX(Connection c, String jmbag, Integer sifVU, String paralelniStudij, Integer sifStudStudijVUZaISeVO,
			String status, String operation) throws SQLException {
		if (columnsOnly(c)) return null;
		int id = count(c, "SELECT COALESCE(MAX(idZahtjev), 0) + 1 FROM zahtjevSlanjeUISeVOX");
		run(c, "MERGE INTO zahtjevSlanjeUISeVOX (JMBAG, sifVU, paralelniStudij, sifStudStudijVUZaISeVO, idZahtjev, vrijemePostavljanje, vrijemeObrada, "
				+ "vrijemePromjenaStatusa, status, operation, komentar) KEY (JMBAG, sifVU, paralelniStudij, sifStudStudijVUZaISeVO) "
				+ "VALUES (?, ?, ?, ?, ?, LOCALTIMESTAMP(0), NULL, LOCALTIMESTAMP(0), ?, ?, NULL)",
				jmbag, sifVU, paralelniStudij, sifStudStudijVUZaISeVO, id, status, operation);
		return id;
	}

	/**
	 * obradiZahtjevSlanjeUISeVOX: a request handed over for sending (status T, in progress, with the time of processing); the
	 * sending itself is the ISeVO exchange service's, outside the program
	 */
	public static void obradiZahtjevSlanjeUISeVOX(Connection c, Integer idZahtjev) throws SQLException {
		run(c, "UPDATE zahtjevSlanjeUISeVOX SET status = 'T', vrijemeObrada = LOCALTIMESTAMP(0), vrijemePromjenaStatusa = LOCALTIMESTAMP(0) "
				+ "WHERE idZahtjev = ?", idZahtjev);
	}

	/**
	 * the year enrolments of an institution in an academic year (upisGodine) with their study, the top element (getKorijenStudijZaSmjer)
	 * of their elements (upGodSmjer), and their student (stud)
	 */
	private static final String UPISANI = " FROM (SELECT DISTINCT y.JMBAG, y.sifVU, y.paralelniStudij, y.akGodina, y.nastGodina, y.sifTemeljFin, "
			+ "y.sifIndUpis, getKorijenStudijZaSmjer(y.sifVU, g.sifSmjer) sifStudij FROM upisGodine y JOIN upGodSmjer g ON g.sifUpGod = y.sifUpGod "
			+ "WHERE y.sifVU = ? AND y.akGodina = ?) u JOIN stud st ON st.JMBAG = u.JMBAG JOIN smjer s ON s.sifVU = u.sifVU AND s.sifSmjer = u.sifStudij ";

	/** a report's study (with its code in the register of study programmes, upisnikSmjer, else 0), year of study, name and kind */
	private static final String STUDIJ = "SELECT u.sifStudij, COALESCE((SELECT MIN(p.sifStudProgUpisnik) FROM upisnikSmjer p WHERE p.sifVU = u.sifVU "
			+ "AND p.sifSmjer = u.sifStudij), 0), u.nastGodina, s.nazSmjer, s.nacinIzvedbe";

	private static final String PO_STUDIJU = " GROUP BY u.sifVU, u.sifStudij, u.nastGodina, s.nazSmjer, s.nacinIzvedbe";

	/** a foreign student: with a citizenship (studDrzav), none of them Croatian */
	private static final String STRANAC = "NOT EXISTS (SELECT 1 FROM studDrzav d WHERE d.JMBAG = u.JMBAG AND d.oznDrzavlj = 'HR') "
			+ "AND EXISTS (SELECT 1 FROM studDrzav d WHERE d.JMBAG = u.JMBAG)";

	private static final String DRZAVLJANSTVO = "(SELECT MIN(d.oznDrzavlj) FROM studDrzav d WHERE d.JMBAG = u.JMBAG)";

	/** the number of rows of a group that meet a condition */
	private static String broj(String uvjet) {
		return ", SUM(CASE WHEN " + uvjet + " THEN 1 ELSE 0 END)";
	}

	/**
	 * izvjestajBrStudUpisani: the report's list of enrolled students (izvjestajBrStudUpisaniTmp, refilled) by study and year of study:
	 * all, women, paying (temeljFinStudij.placanje), at rest (prekid), away on exchange (studPeriodBoravakIzvanMatVU of an outgoing
	 * stay), repeating (sifIndUpis 2, 3), with a special status (studStudijVU.sifPosStat: 11 and 12 children of killed defenders,
	 * 7 defenders, 2 disabled veterans; a disability of 60% as the participation's calculation uses it, izracunPartStudAkGodPPU)
	 * and foreign (STRANAC, of them from the EU, drzava.clanEU)
	 */
	public static void izvjestajBrStudUpisani(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		String zena = "st.spol = 'Ž'", placa = "t.placanje = 'D'", ponavlja = "u.sifIndUpis IN (2, 3)";
		run(c, "DELETE FROM izvjestajBrStudUpisaniTmp");
		run(c, "INSERT INTO izvjestajBrStudUpisaniTmp " + STUDIJ + ", COUNT(*)" + broj(zena) + broj(placa) + broj(placa + " AND " + zena)
				+ broj("EXISTS (SELECT 1 FROM prekid p WHERE p.JMBAG = u.JMBAG AND p.sifVU = u.sifVU AND p.paralelniStudij = u.paralelniStudij "
						+ "AND p.akGodina = u.akGodina)")
				+ broj("EXISTS (SELECT 1 FROM studPeriodBoravakIzvanMatVU p JOIN studBoravakIzvanMatVU b ON b.JMBAG = p.JMBAG AND b.sifVU = p.sifVU "
						+ "AND b.paralelniStudij = p.paralelniStudij AND b.rbrBoravak = p.rbrBoravak WHERE p.JMBAG = u.JMBAG AND p.sifVU = u.sifVU "
						+ "AND p.akGodina = u.akGodina AND b.dolazniOdlazni = 'O')")
				+ broj(ponavlja) + broj(ponavlja + " AND " + zena) + broj("v.sifPosStat IS NOT NULL")
				+ broj("EXISTS (SELECT 1 FROM izracunPartStudAkGodPPU z WHERE z.JMBAG = u.JMBAG AND z.sifVU = u.sifVU AND z.akGodina = u.akGodina "
						+ "AND z.koristiInvaliditet = 'D')")
				+ broj("v.sifPosStat IN (11, 12)") + broj("v.sifPosStat = 7") + broj("v.sifPosStat = 2") + broj(STRANAC)
				+ broj(STRANAC + " AND EXISTS (SELECT 1 FROM drzava e WHERE e.oznDrzava = " + DRZAVLJANSTVO + " AND e.clanEU = 'D')") + UPISANI
				+ "LEFT JOIN temeljFinStudij t ON t.sifTemeljFin = u.sifTemeljFin LEFT JOIN studStudijVU v ON v.JMBAG = u.JMBAG AND v.sifVU = u.sifVU "
				+ "AND v.paralelniStudij = u.paralelniStudij" + PO_STUDIJU, sifVU, akGodina);
	}

	/**
	 * izvjestajBrStudManjine: the report's list of the students with Croatian citizenship (studDrzav) of another nationality
	 * (stud.sifNarod, narod) by study, year of study and nationality (izvjestajBrStudManjineTmp, refilled)
	 */
	public static void izvjestajBrStudManjine(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		run(c, "DELETE FROM izvjestajBrStudManjineTmp");
		run(c, "INSERT INTO izvjestajBrStudManjineTmp " + STUDIJ + ", n.nazNarod, COUNT(*)" + UPISANI + "JOIN narod n ON n.sifNarod = st.sifNarod "
				+ "WHERE EXISTS (SELECT 1 FROM studDrzav d WHERE d.JMBAG = u.JMBAG AND d.oznDrzavlj = 'HR') AND UPPER(n.nazNarod) NOT LIKE 'HRVAT%'"
				+ PO_STUDIJU + ", n.nazNarod", sifVU, akGodina);
	}

	/** izvjestajBrStudStranci: the report's list of the foreign students (STRANAC) by study, year of study and country (izvjestajBrStudStranciTmp, refilled) */
	public static void izvjestajBrStudStranci(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		run(c, "DELETE FROM izvjestajBrStudStranciTmp");
		run(c, "INSERT INTO izvjestajBrStudStranciTmp " + STUDIJ + ", e.nazDrzava, e.clanEU, COUNT(*)" + UPISANI + "JOIN drzava e ON e.oznDrzava = "
				+ DRZAVLJANSTVO + " WHERE " + STRANAC + PO_STUDIJU + ", e.nazDrzava, e.clanEU", sifVU, akGodina);
	}

	/**
	 * the counts of the ministry's report of the number of students (IzvjestajOBrojuStudenataUAkGodini): a list (refilled) of the
	 * students not written off (studVU.datIspis) enrolled at the institution in the year in a centre (upisGodine.oznCentarVU) in an
	 * element of the study (dioSmjer), by year of study and the columns given
	 */
	private static void izbroji(Connection c, String tablica, String stupci, String join, Integer sifVU, Integer sifSmjer, Integer akGodina,
			String mjesto) throws SQLException {
		run(c, "DELETE FROM " + tablica);
		run(c, "INSERT INTO " + tablica + " SELECT y.nastGodina, " + stupci + ", COUNT(DISTINCT y.JMBAG) FROM upisGodine y JOIN studVU w "
				+ "ON w.JMBAG = y.JMBAG AND w.sifVU = y.sifVU " + join + " WHERE y.sifVU = ? AND y.akGodina = ? AND y.oznCentarVU = ? "
				+ "AND w.datIspis IS NULL AND EXISTS (SELECT 1 FROM upGodSmjer g WHERE g.sifUpGod = y.sifUpGod AND dioSmjer(g.sifSmjer, ?, y.sifVU) = 1) "
				+ "GROUP BY y.nastGodina, " + stupci, sifVU, akGodina, mjesto, sifSmjer);
	}

	/** izbrojiSudentePremaTemeljuFinanciranja: the students by year of study and basis of funding (izvjMZOSstudAkGodTmp) */
	public static void izbrojiSudentePremaTemeljuFinanciranja(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, String mjesto)
			throws SQLException {
		izbroji(c, "izvjMZOSstudAkGodTmp", "y.sifTemeljFin", "", sifVU, sifSmjer, akGodina, mjesto);
	}

	/** izbrojiStudenteIndikatorUpisa: the students by year of study and enrolment indicator (izvjMZOSstudIndUpisTmp) */
	public static void izbrojiStudenteIndikatorUpisa(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, String mjesto)
			throws SQLException {
		izbroji(c, "izvjMZOSstudIndUpisTmp", "y.sifIndUpis", "", sifVU, sifSmjer, akGodina, mjesto);
	}

	/**
	 * izbrojiStudenteSPosebnimPravom: the students with a special status on the study (studStudijVU.sifPosStat) by year of study,
	 * status and whether they use it (izvjMZOSStudPosStatTmp)
	 */
	public static void izbrojiStudenteSPosebnimPravom(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, String mjesto)
			throws SQLException {
		izbroji(c, "izvjMZOSStudPosStatTmp", "v.sifPosStat, v.koristiPosStat", "JOIN studStudijVU v ON v.JMBAG = y.JMBAG AND v.sifVU = y.sifVU "
				+ "AND v.paralelniStudij = y.paralelniStudij AND v.sifPosStat IS NOT NULL", sifVU, sifSmjer, akGodina, mjesto);
	}

	/** createIzvjestajPrijavniListoviTemp: an empty list of the registration sheets (izvjestajPrijavniListoviTemp) */
	public static void createIzvjestajPrijavniListoviTemp(Connection c) throws SQLException {
		if (!columnsOnly(c)) run(c, "DELETE FROM izvjestajPrijavniListoviTemp");
	}

	/**
	 * napuniIzvjestajPrijavniListoviTemp: the registration sheets of the year enrolments of the institution in the year (upisGodine), each
	 * with its centre, first and second element of study (upGodSmjer) with its level, the student's name, sex (1 M, 2 Ž), year of birth,
	 * citizenship (studDrzav), nationality, secondary school, kind of study, whether repeating (sifIndUpis 2, 3), the year of the study's
	 * first enrolment and whether it is a parallel study
	 */
	public static void napuniIzvjestajPrijavniListoviTemp(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		run(c, "INSERT INTO izvjestajPrijavniListoviTemp (sifVU, akGodina, sifUpGod, JMBAG, pkey, nazCentarVU, sifSmjer1, nazSmjer1, sifSmjer2, "
				+ "nazSmjer2, sifRazStudij, nazivRazinaStudija, imePrezStud, sifSpol, godRod, oznDrzavlj, sifNarod, nazNarod, sifStrukaZavSkola, "
				+ "godZavSkola, nacinStudiranja, ponovniUpis, godPrvogUpisa, paralelnoStudiranje, studentGost) "
				+ "SELECT u.sifVU, u.akGodina, u.sifUpGod, u.JMBAG, ROW_NUMBER() OVER (ORDER BY st.prezStud, st.imeStud, u.sifUpGod), z.nazCentarVU, "
				+ "s1.sifSmjer, s1.nazSmjer, s2.sifSmjer, s2.nazSmjer, s1.sifRazStudij, r.nazRazStudij, LEFT(TRIM(st.imeStud) || ' ' || TRIM(st.prezStud), 40), "
				+ "CASE st.spol WHEN 'M' THEN 1 WHEN 'Ž' THEN 2 END, CAST(YEAR(st.datRodj) AS VARCHAR), " + DRZAVLJANSTVO + ", st.sifNarod, n.nazNarod, "
				+ "st.sifStrukaZavSkola, st.godZavSkola, s1.nacinIzvedbe, CASE WHEN u.sifIndUpis IN (2, 3) THEN 'D' ELSE 'N' END, "
				+ "CAST((SELECT MIN(x.akGodina) FROM upisGodine x WHERE x.JMBAG = u.JMBAG AND x.sifVU = u.sifVU AND x.paralelniStudij = u.paralelniStudij) "
				+ "AS VARCHAR), CASE WHEN u.paralelniStudij = 'N' THEN 'N' ELSE 'D' END, u.studentGost "
				+ "FROM upisGodine u JOIN stud st ON st.JMBAG = u.JMBAG LEFT JOIN centarVU z ON z.sifVU = u.sifVU AND z.oznCentarVU = u.oznCentarVU "
				+ "LEFT JOIN smjer s1 ON s1.sifVU = u.sifVU AND s1.sifSmjer = (SELECT MIN(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = u.sifUpGod) "
				+ "LEFT JOIN smjer s2 ON s2.sifVU = u.sifVU AND s2.sifSmjer = (SELECT MAX(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = u.sifUpGod) "
				+ "AND s2.sifSmjer <> s1.sifSmjer LEFT JOIN razStudij r ON r.sifRazStudij = s1.sifRazStudij LEFT JOIN narod n ON n.sifNarod = st.sifNarod "
				+ "WHERE u.sifVU = ? AND u.akGodina = ?", sifVU, akGodina);
	}
}
