-- Schema of the stand-in Informix database (see IfxDriver), loaded into an empty database.
-- Informix SQL, run through the driver's rewriting. One block per table: the tables of the table
-- classes in the build (columns in the order of the table class's fields, the class's other
-- object names as synonyms), the system tables the program reads, and the tables the start path
-- reads that have no table class yet (marked "no table class yet": their columns are those the
-- start path uses; the table class, when it comes, decides them).

-- system catalog: systables has the row tabid = 1 that queries use as a one-row table
CREATE VIEW systables (tabid, tabname, owner, tabtype) AS
  SELECT 1, 'systables', 'informix', 'T'
  UNION ALL
  SELECT 99 + ROW_NUMBER() OVER (ORDER BY table_name), table_name, 'informix',
         CASE table_type WHEN 'VIEW' THEN 'V' ELSE 'T' END
  FROM information_schema.tables WHERE table_schema = 'public';

CREATE VIEW syscolumns (tabid, colname, colno, collength) AS
  SELECT t.tabid, c.column_name, c.ordinal_position,
         COALESCE(c.character_maximum_length, c.numeric_precision)
  FROM systables t, information_schema.columns c
  WHERE c.table_schema = 'public' AND c.table_name = t.tabname;

CREATE VIEW sysprocedures (procid, procname) AS
  SELECT ROW_NUMBER() OVER (ORDER BY routine_name), routine_name
  FROM information_schema.routines WHERE routine_schema = 'public';

CREATE TABLE sysprocauth (
  grantee CHAR(32),
  procid INTEGER,
  procauth CHAR(1)
);

CREATE TABLE sysroleauth (
  rolename CHAR(32),
  grantee CHAR(32),
  is_grantable CHAR(1)
);

CREATE TABLE sysusers (
  username CHAR(32) NOT NULL,
  usertype CHAR(1),
  priority SMALLINT,
  password CHAR(16),
  defrole CHAR(32),
  PRIMARY KEY (username)
);

-- the program's own catalog of users, tables, columns and constraints
CREATE TABLE _sysuser (
  login_name CHAR(32) NOT NULL,
  description CHAR(100),
  rolename CHAR(32),
  PRIMARY KEY (login_name)
);

CREATE TABLE _systable (
  tabname CHAR(128),
  syscatalogtabname CHAR(128),
  longTabname CHAR(200),
  comment LVARCHAR(2000)
);

CREATE TABLE _syscolumn (
  syscatalogtabname CHAR(128),
  colname CHAR(128),
  longColname CHAR(200),
  comment LVARCHAR(2000),
  defaultPreLabel CHAR(100),
  defaultPostLabel CHAR(100)
);

CREATE TABLE _sysForeignKey (
  fkName CHAR(128),
  longFkName CHAR(200),
  sysCatalogFkName CHAR(128)
);

CREATE TABLE _syscheck (
  cName CHAR(128),
  errorText TEXT
);

-- database properties read by _getProperty
CREATE TABLE _property (
  propertyName VARCHAR(128) NOT NULL,
  propertyValue VARCHAR(255),
  PRIMARY KEY (propertyName)
);

-- sessions recorded by azurConnectAppLogin/Logout
CREATE TABLE _connectApp (
  connectId SERIAL NOT NULL,
  login_name CHAR(32),
  appName CHAR(30),
  osArch VARCHAR(100),
  osName VARCHAR(100),
  osVersion VARCHAR(100),
  osUser VARCHAR(100),
  hostName VARCHAR(100),
  appVersion VARCHAR(100),
  javaVersion VARCHAR(100),
  vrijemePrijava DATETIME YEAR TO SECOND,
  vrijemeOdjava DATETIME YEAR TO SECOND,
  PRIMARY KEY (connectId)
);

-- errors written by GUIErrorWriter
CREATE TABLE _unhErrorLog (
  errorId SERIAL NOT NULL,
  login_name CHAR(32),
  errorTime DATETIME YEAR TO FRACTION(3),
  appName CHAR(30),
  frame VARCHAR(255),
  form VARCHAR(255),
  formState VARCHAR(255),
  data TEXT,
  errorText TEXT,
  PRIMARY KEY (errorId)
);

-- links of the context help of the windows (FormFrame)
CREATE TABLE contextHelp (
  className CHAR(200) NOT NULL,
  alternateID CHAR(100) DEFAULT 'default' NOT NULL,
  windowDescription CHAR(200),
  helpTopicLink CHAR(255),
  PRIMARY KEY (className, alternateID)
);

-- news of the applications (AppNews)
CREATE TABLE _novost (
  rbrNovost SERIAL NOT NULL,
  naslov CHAR(200),
  datVrijemeNovost DATETIME YEAR TO SECOND,
  opis TEXT,
  samostalno CHAR(1),
  vrstaNovost CHAR(1),
  PRIMARY KEY (rbrNovost)
);

CREATE TABLE _novostApplication (
  rbrNovost INTEGER NOT NULL,
  appName CHAR(30) NOT NULL,
  PRIMARY KEY (rbrNovost, appName)
);

-- no table class yet
CREATE TABLE jezik (
  oznJezik CHAR(2) NOT NULL,
  nazJezik CHAR(30),
  defJezik CHAR(1),
  rbr SMALLINT,
  PRIMARY KEY (oznJezik)
);

-- no table class yet
CREATE TABLE drzava (
  oznDrzava CHAR(2) NOT NULL,
  nazDrzava CHAR(60),
  PRIMARY KEY (oznDrzava)
);

-- no table class yet
CREATE TABLE orgJed (
  sifOrgJed INTEGER NOT NULL,
  kratOrgJed CHAR(20),
  sifVrOrgJed SMALLINT,
  sifNadOrgJed INTEGER,
  sifGenOrgJed INTEGER,
  sifMatOrgJed INTEGER,
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  ulicaBr CHAR(60),
  aktivna CHAR(1),
  PRIMARY KEY (sifOrgJed)
);
CREATE SYNONYM vOrgJed FOR orgJed;

-- no table class yet
CREATE TABLE nazOrgJed (
  sifOrgJed INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazOrgJed CHAR(150),
  PRIMARY KEY (sifOrgJed, oznJezik, oznPadez)
);

-- no table class yet
CREATE TABLE admParamVU (
  sifVU INTEGER NOT NULL,
  AAIenabled CHAR(1),
  AAIAuthEnabled CHAR(1),
  aktivanVU CHAR(1),
  PRIMARY KEY (sifVU)
);

-- no table class yet
CREATE TABLE rtOrgJed (
  login_name CHAR(32) NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  oznOsoba CHAR(5),
  opisFunkcija CHAR(100),
  defLogin_name CHAR(32),
  datumLoginOd DATE,
  datumLoginDo DATE,
  PRIMARY KEY (login_name, sifOrgJed)
);

-- the owners marked for the postgraduate subsystem (VlasnikWrapper); no table class yet
CREATE TABLE _vlasnikPDS (
  JMBAG CHAR(10) NOT NULL,
  PRIMARY KEY (JMBAG)
);

-- Tables of the table classes: generated from the classes, do not edit by hand.
-- isvu.db.table.koordinator.FinancijePPUTempTable: _financijePPUTemp is a temporary table the screens create
-- isvu.db.table.mrezauni.StudMrezaUniPriznIspitTempTable: _studMrezaUniPriznIspitTemp is a temporary table the screens create
-- isvu.db.table.mrezauni.StudMrezaUniUpisVUTempTable: _studMrezaUniUpisVUTemp is a temporary table the screens create
-- isvu.db.table.nasplan.RealiziranaNastavaIzvodjacTempTable: realiziranaNastavaIzvodjacTemp is a temporary table the screens create
-- isvu.db.table.nasplan.RealiziranaNastavaIzvodjacZbirnoTempTable: realiziranaNastavaIzvodjacZbirnoTemp is a temporary table the screens create

-- isvu.db.table.anketa.AnketaTable
CREATE TABLE anketa (
  sifAnketa INTEGER NOT NULL,
  vrIspitanik SMALLINT NOT NULL,
  grupaIspitanik SMALLINT NOT NULL,
  anonimna CHAR(1) NOT NULL,
  objavljena CHAR(1) NOT NULL,
  objavljenaNaEng CHAR(1) NOT NULL,
  PRIMARY KEY (sifAnketa)
);
CREATE SYNONYM _anketa FOR anketa;
CREATE SYNONYM anketaZaVU FOR anketa;
CREATE SYNONYM uAnketaZaVU FOR anketa;

-- isvu.db.table.anketa.AnketaNastavnikTable
CREATE TABLE anketaNastavnik (
  sifAnketa INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElustNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifNajuzaOrgJed INTEGER NOT NULL,
  PRIMARY KEY (sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast, oznOsoba)
);

-- isvu.db.table.anketa.AnketniObrazacGlavaTable
CREATE TABLE anketniObrazacGlava (
  sifElement SERIAL NOT NULL,
  nazElement TEXT NOT NULL,
  sifObjektProcjena SMALLINT NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  vrIspitanik SMALLINT NOT NULL,
  grupaIspitanik SMALLINT NOT NULL,
  anonimna CHAR(1) NOT NULL,
  objavljena CHAR(1) NOT NULL,
  objavljenaNaEng CHAR(1) NOT NULL,
  PRIMARY KEY (sifElement)
);
CREATE SYNONYM _anketniObrazacGlava FOR anketniObrazacGlava;
CREATE SYNONYM anketniObrazacGlavaZaVU FOR anketniObrazacGlava;

-- isvu.db.table.anketa.ElementTable
CREATE TABLE element (
  sifElement SERIAL NOT NULL,
  tipElement SMALLINT NOT NULL,
  komentarElement TEXT,
  sifObjektProcjena SMALLINT NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  nazElement TEXT NOT NULL,
  opisElementPrije TEXT,
  opisElementPoslije TEXT,
  PRIMARY KEY (sifElement)
);
CREATE SYNONYM _element FOR element;
CREATE SYNONYM _vElement FOR element;
CREATE SYNONYM _yElement FOR element;
CREATE SYNONYM uElementZaVU FOR element;
CREATE SYNONYM vElementZaVU FOR element;
CREATE SYNONYM yElementZaVU FOR element;

-- isvu.db.table.anketa.ElementMLTable
CREATE TABLE elementML (
  sifElement INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazElement TEXT NOT NULL,
  opisElementPrije TEXT,
  opisElementPoslije TEXT,
  PRIMARY KEY (sifElement, oznJezik)
);
CREATE SYNONYM _elementML FOR elementML;
CREATE SYNONYM elementMLZaVU FOR elementML;
CREATE SYNONYM uElementMLZaVU FOR elementML;

-- isvu.db.table.anketa.ElementPitanjeTable
CREATE TABLE elementPitanje (
  sifElement SERIAL NOT NULL,
  tipElement SMALLINT NOT NULL,
  nazElement TEXT NOT NULL,
  opisElementPrije TEXT,
  opisElementPoslije TEXT,
  komentarElement TEXT,
  sifObjektProcjena SMALLINT NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  sifNadElement INTEGER NOT NULL,
  rbrElement SMALLINT NOT NULL,
  prefiks CHAR(10) NOT NULL,
  sifTipOdgovor SMALLINT NOT NULL,
  odgovorObavezan CHAR(1) NOT NULL,
  pozicijaOdgovor SMALLINT NOT NULL,
  poredakOdgovor SMALLINT,
  pozicijaTekstOdgovor SMALLINT NOT NULL,
  dozvBrOdgovor SMALLINT,
  vidljivo CHAR(1) NOT NULL,
  PRIMARY KEY (sifElement)
);
CREATE SYNONYM _elementPitanje FOR elementPitanje;
CREATE SYNONYM elementPitanjeZaVU FOR elementPitanje;

-- isvu.db.table.anketa.OdgovorPitanjeAnketaMLTable
CREATE TABLE odgovorPitanjeAnketaML (
  sifPitanje INTEGER NOT NULL,
  rbrOdgovor SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  tekstPonudjeniOdgovor VARCHAR(255),
  PRIMARY KEY (sifPitanje, rbrOdgovor, oznJezik)
);
CREATE SYNONYM _odgovorPitanjeAnketaML FOR odgovorPitanjeAnketaML;
CREATE SYNONYM odgovorPitanjeAnketaMLZaVU FOR odgovorPitanjeAnketaML;
CREATE SYNONYM uOdgovorPitanjeAnketaMLZaVU FOR odgovorPitanjeAnketaML;

-- isvu.db.table.nasplan.OdrzanaNastavaTable
CREATE TABLE odrzanaNastava (
  sifOdrzanaNastava SERIAL NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodinaIzvKom SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  vrijemeOdrzavanja DATETIME YEAR TO MINUTE NOT NULL,
  trajanjeNastave DECIMAL(5, 1) NOT NULL,
  rbrTjedan SMALLINT,
  sifDvorana INTEGER,
  opisMjesto CHAR(50),
  sifKategorijaNastava SMALLINT,
  oznENastava CHAR(1) NOT NULL,
  oznIsplacenaSredstva CHAR(1) NOT NULL,
  origNastava CHAR(1) NOT NULL,
  napomena CHAR(255),
  PRIMARY KEY (sifOdrzanaNastava)
);
CREATE SYNONYM _odrzanaNastava FOR odrzanaNastava;
CREATE SYNONYM odrzanaNastavaZaPds FOR odrzanaNastava;
CREATE SYNONYM odrzanaNastavaZaVU FOR odrzanaNastava;
CREATE SYNONYM odrzanaNastavaZaZav FOR odrzanaNastava;

-- isvu.db.table.nasplan.OdrzanaNastavaIshodUcenjaTable
CREATE TABLE odrzanaNastavaIshodUcenja (
  sifOdrzanaNastava INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIshodUcenja SMALLINT NOT NULL,
  PRIMARY KEY (sifOdrzanaNastava, sifPred, akGodina, rbrIshodUcenja)
);
CREATE SYNONYM _odrzanaNastavaIshodUcenja FOR odrzanaNastavaIshodUcenja;

-- isvu.db.table.mrezauni.PonudaPredOrgJedMrezaUniTable
CREATE TABLE ponudaPredOrgJedMrezaUni (
  sifVU INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  sifMrezaUni SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrPonudaPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  datumOd DATE NOT NULL,
  datumDo DATE NOT NULL,
  maxBrStud SMALLINT,
  sifPredMrezaUni INTEGER,
  PRIMARY KEY (sifMrezaUni, sifPred, rbrPonudaPred)
);
CREATE SYNONYM _ponudaPredOrgJedMrezaUni FOR ponudaPredOrgJedMrezaUni;
CREATE SYNONYM ponudaPredOrgJedMrezaUniZaSiS FOR ponudaPredOrgJedMrezaUni;
CREATE SYNONYM uPonudaPredOrgJedMrezaUniZaSiS FOR ponudaPredOrgJedMrezaUni;

-- isvu.db.table.mrezauni.PonudaPredOrgJedMrezaUniAkGodTable
CREATE TABLE ponudaPredOrgJedMrezaUniAkGod (
  sifVU INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  sifMrezaUni SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, sifOrgJed, sifMrezaUni, akGodina)
);
CREATE SYNONYM _ponudaPredOrgJedMrezaUniAkGod FOR ponudaPredOrgJedMrezaUniAkGod;
CREATE SYNONYM ponudaPredOrgJedMrezaUniAkGodZaVU FOR ponudaPredOrgJedMrezaUniAkGod;

-- isvu.db.table.koordinator.PredlozakPorukaZavDokumTable
CREATE TABLE predlozakPorukaZavDokum (
  sifVrDokum SMALLINT NOT NULL,
  oznJezikPoruka CHAR(2) NOT NULL,
  tekstSubject CHAR(256) NOT NULL,
  tekstPredlozakPoruka CHAR(2000) NOT NULL,
  PRIMARY KEY (sifVrDokum, oznJezikPoruka)
);

-- isvu.db.table.admin.ReportTable
CREATE TABLE report (
  reportID SERIAL NOT NULL,
  urlIzvjestaj CHAR(100) NOT NULL,
  aktivanIzvjestaj CHAR(1) NOT NULL,
  nazivIzvjestaj CHAR(100) NOT NULL,
  nazivUrlIzvjestaj CHAR(100) NOT NULL,
  opisIzvjestaj CHAR(8000),
  opisIzvjestajShiny CHAR(3000),
  PRIMARY KEY (reportID)
);

-- isvu.db.table.admin.ReportAttributeMetadataTable
CREATE TABLE reportAttributeMetadata (
  reportTabID INTEGER NOT NULL,
  attributeName CHAR(64) NOT NULL,
  attributeIndex SMALLINT,
  attributeLabel CHAR(127) NOT NULL,
  useForPivot CHAR(1) NOT NULL,
  useAsFilter CHAR(1),
  useAsMeasure CHAR(1),
  measureFunction CHAR(10),
  PRIMARY KEY (reportTabID, attributeName)
);
CREATE SYNONYM _reportAttributeMetadata FOR reportAttributeMetadata;

-- isvu.db.table.admin.ReportCubeMetadataTable
CREATE TABLE reportCubeMetadata (
  reportTabID SERIAL NOT NULL,
  reportID INTEGER NOT NULL,
  tabIndex SMALLINT NOT NULL,
  tabName CHAR(64) NOT NULL,
  description CHAR(127) NOT NULL,
  byLeftVar CHAR(127) NOT NULL,
  byRightVar CHAR(127) NOT NULL,
  filterLeftVar CHAR(512),
  filterRightVar CHAR(512),
  renameSuffix CHAR(32),
  selectVar CHAR(127),
  tabVisibility CHAR(1) NOT NULL,
  PRIMARY KEY (reportTabID)
);
CREATE SYNONYM _reportCubeMetadata FOR reportCubeMetadata;

-- isvu.db.table.admin.ReportCubeMetadataGlavaTable
CREATE TABLE reportCubeMetadataGlava (
  reportID INTEGER NOT NULL,
  PRIMARY KEY (reportID)
);
CREATE SYNONYM _reportCubeMetadataGlava FOR reportCubeMetadataGlava;

-- isvu.db.table.admin.ReportFunkcijaTable
CREATE TABLE reportFunkcija (
  reportID INTEGER NOT NULL,
  sifFunkcijaUISVU SMALLINT NOT NULL,
  PRIMARY KEY (reportID, sifFunkcijaUISVU)
);
CREATE SYNONYM _reportFunkcija FOR reportFunkcija;

-- isvu.db.table.admin.ReportFunkcijaGlavaTable
CREATE TABLE reportFunkcijaGlava (
  reportID INTEGER NOT NULL,
  PRIMARY KEY (reportID)
);
CREATE SYNONYM _reportFunkcijaGlava FOR reportFunkcijaGlava;

-- isvu.db.table.koordinator.RestInfSustavTable
CREATE TABLE restInfSustav (
  sifRIS SERIAL NOT NULL,
  nazivRIS CHAR(60) NOT NULL,
  tipRIS CHAR(1) NOT NULL,
  kraticaRIS CHAR(15) NOT NULL,
  kratkiOpisRIS CHAR(120) NOT NULL,
  dugiOpisRIS CHAR(1000) NOT NULL,
  infoURLRIS CHAR(70),
  sifVlasnikRIS INTEGER NOT NULL,
  loginRIS CHAR(32),
  rasponiIP CHAR(64),
  emailKontakt CHAR(100),
  telKontakt CHAR(30),
  omogucenOdVlasnika CHAR(1) NOT NULL,
  omogucenOdCP CHAR(1) NOT NULL,
  objavljen CHAR(1) NOT NULL,
  PRIMARY KEY (sifRIS)
);
CREATE SYNONYM _restInfSustav FOR restInfSustav;
CREATE SYNONYM uRestInfSustav FOR restInfSustav;

-- isvu.db.table.mrezauni.StudMrezaUniAkGodVUTable
CREATE TABLE studMrezaUniAkGodVU (
  ESI CHAR(255) NOT NULL,
  sifStudMrezaUni INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifOrgJedPartner INTEGER NOT NULL,
  sifMrezaUni SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  dolazniOdlazni CHAR(1) NOT NULL,
  virtUpis CHAR(1) NOT NULL,
  datUpis DATE,
  datIspis DATE,
  brojUpisAkGod SMALLINT NOT NULL,
  brojAktivanUpisAkGod SMALLINT NOT NULL,
  brojUpisGostAkGod SMALLINT NOT NULL,
  brojAktivanUpisGostAkGod SMALLINT NOT NULL,
  brojBoravak SMALLINT NOT NULL,
  aktAkGodina SMALLINT,
  PRIMARY KEY (sifStudMrezaUni, sifVU, sifOrgJedPartner, sifMrezaUni, akGodina, virtUpis)
);
CREATE SYNONYM _studMrezaUniAkGodVU FOR studMrezaUniAkGodVU;
CREATE SYNONYM studMrezaUniAkGodVUZaSiS FOR studMrezaUniAkGodVU;

-- isvu.db.table.mrezauni.StudMrezaUniStudTable
CREATE TABLE studMrezaUniStud (
  sifStudMrezaUni SERIAL NOT NULL,
  ESI CHAR(255) NOT NULL,
  prezStud CHAR(40) NOT NULL,
  imeStud CHAR(40) NOT NULL,
  spol CHAR(1),
  datRodj DATE,
  JMBAG CHAR(10),
  OIB CHAR(11),
  prezStudStud CHAR(40),
  imeStudStud CHAR(40),
  spolStud CHAR(1),
  datRodjStud DATE,
  sifVUStud INTEGER,
  PRIMARY KEY (sifStudMrezaUni)
);
CREATE SYNONYM _studMrezaUni FOR studMrezaUniStud;
CREATE SYNONYM _studMrezaUniStud FOR studMrezaUniStud;
CREATE SYNONYM studMrezaUniStudZaSiS FOR studMrezaUniStud;

-- isvu.db.table.mrezauni.StudMrezaUniUpPredTable
CREATE TABLE studMrezaUniUpPred (
  ESI CHAR(255) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifOrgJedPartner INTEGER NOT NULL,
  dolazniOdlazni CHAR(1) NOT NULL,
  sifMrezaUni SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrPonudaPred SMALLINT NOT NULL,
  virtUpis CHAR(1) NOT NULL,
  ocjenaMrezaUni CHAR(2),
  datumOcjenaMrezaUni DATE,
  PRIMARY KEY (ESI, sifMrezaUni, sifPred, rbrPonudaPred)
);
CREATE SYNONYM _studMrezaUniUpPred FOR studMrezaUniUpPred;
CREATE SYNONYM studMrezaUniUpPredZaSiS FOR studMrezaUniUpPred;

-- isvu.db.table.mrezauni.StudMrezaUniUpPredAkGodTable
CREATE TABLE studMrezaUniUpPredAkGod (
  ESI CHAR(255) NOT NULL,
  sifStudMrezaUni INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifOrgJedPartner INTEGER NOT NULL,
  dolazniOdlazni CHAR(1) NOT NULL,
  sifMrezaUni SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrPonudaPred SMALLINT NOT NULL,
  virtUpis CHAR(1) NOT NULL,
  ocjenaMrezaUni CHAR(2),
  datumOcjenaMrezaUni DATE,
  akGodina SMALLINT NOT NULL,
  brojUpPred SMALLINT NOT NULL,
  brojPredBoravak SMALLINT NOT NULL,
  kratOcjenaZaVU CHAR(5),
  datumIspit DATE,
  PRIMARY KEY (sifStudMrezaUni, sifMrezaUni, sifPred, rbrPonudaPred)
);
CREATE SYNONYM _studMrezaUniUpPredAkGod FOR studMrezaUniUpPredAkGod;
CREATE SYNONYM studMrezaUniUpPredAkGodZaSiS FOR studMrezaUniUpPredAkGod;

-- isvu.db.table.admin.VlasnikTable
CREATE TABLE Vlasnik (
  JMBG CHAR(13),
  OIB CHAR(11),
  JMBAG CHAR(10) NOT NULL,
  prezStud CHAR(40) NOT NULL,
  imeStud CHAR(40) NOT NULL,
  spol CHAR(1),
  datRodj DATE,
  oznDrzavlj CHAR(2),
  sifNivoaPrava SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  datPravaOd DATE NOT NULL,
  datPravaDo DATE NOT NULL,
  PRIMARY KEY (JMBAG)
);

-- isvu.db.table.kadrovska.OsobaUstZvanjeTable
CREATE TABLE w1osobaUstZvanje (
  oznOsoba CHAR(5) NOT NULL,
  sifUstanova INTEGER NOT NULL,
  sifZvanje SMALLINT NOT NULL,
  sifZnanstvenoPodrucje INTEGER,
  datumOd DATE NOT NULL,
  datumDo DATE,
  PRIMARY KEY (oznOsoba, sifUstanova, sifZvanje)
);
CREATE SYNONYM _osobaUstZvanje FOR w1osobaUstZvanje;
