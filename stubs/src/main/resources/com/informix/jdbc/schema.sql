-- Schema of the stand-in Informix database (see IfxDriver), loaded into an empty database.
-- Informix SQL, run through the driver's rewriting. One block per table: the tables of the table
-- classes in the build (columns in the order of the table class's fields, the class's other
-- object names as synonyms), the system tables the program reads, and the tables the start path
-- and the screens read that have no table class yet (marked "no table class yet": their columns
-- are those the code uses; the table class, when it comes, decides them). The server's views and
-- heads are views of the rows they show, at the end (columns in the table class's order too).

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

-- when a user last read the news of an application (AppNews, azurNovostAppLoginCitanje)
CREATE TABLE _novostAppLogin (
  login_name CHAR(32) NOT NULL,
  appName CHAR(30) NOT NULL,
  vrijemeCitanje DATETIME YEAR TO SECOND,
  PRIMARY KEY (login_name, appName)
);

-- the owners marked for the postgraduate subsystem (VlasnikWrapper); no table class yet
CREATE TABLE _vlasnikPDS (
  JMBAG CHAR(10) NOT NULL,
  PRIMARY KEY (JMBAG)
);

-- Tables of the table classes: generated from the classes, do not edit by hand.
-- isvu.db.table.basic.IsevoDiplomeTmpTable: isevoDiplomeTmp is a temporary table the screens create
-- isvu.db.table.basic.IzdanaPotvrdaTMPTable: izdanaPotvrdaTMP is a temporary table the screens create
-- isvu.db.table.basic.MjestoPadezTempTable: mjestoPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.NacIzvStudijPadezTempTable: nacIzvStudijPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.NazRazStudijVerzijaTempTable: nazRazStudijVerzijaTemp is a temporary table the screens create
-- isvu.db.table.basic.NazZnanstvenoPodrucjeTempTable: nazZnanstvenoPodrucjeTemp is a temporary table the screens create
-- isvu.db.table.basic.OrgJedPadezTempTable: orgJedPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.ProgramLLPadezTable: programLLPadez is a temporary table the screens create
-- isvu.db.table.basic.RazStudijPadezTempTable: razStudijPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.SmjerPadezTempTable: smjerPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.SmjerTerminalTable: vSmjer already names smjer, no synonym
-- isvu.db.table.basic.SmjerTerminalTable: ySmjer already names smjer, no synonym
-- isvu.db.table.basic.StudPredZaIspitTempTable: studPredZaIspitTemp is a temporary table the screens create
-- isvu.db.table.basic.TipSmjerPadezTempTable: tipSmjerPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.VrStudijPadezTempTable: vrStudijPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.ZahtjevIzdavanjeEPotvrdaTMPTable: zahtjevIzdavanjeEPotvrdaTMP is a temporary table the screens create
-- isvu.db.table.basic.ZnanstvenoPodrucjeTerminalTable: vZnanstvenoPodrucje already names znanstvenoPodrucje, no synonym
-- isvu.db.table.basic.ZnanstvenoPodrucjeTerminalTable: yZnanstvenoPodrucje already names znanstvenoPodrucje, no synonym
-- isvu.db.table.ispit.StudIspitPovTempTable: studIspitPovTemp is a temporary table the screens create
-- isvu.db.table.koordinator.FinancijePPUTempTable: _financijePPUTemp is a temporary table the screens create
-- isvu.db.table.mrezauni.StudMrezaUniPriznIspitTempTable: _studMrezaUniPriznIspitTemp is a temporary table the screens create
-- isvu.db.table.mrezauni.StudMrezaUniUpisVUTempTable: _studMrezaUniUpisVUTemp is a temporary table the screens create
-- isvu.db.table.nasplan.RealiziranaNastavaIzvodjacTempTable: realiziranaNastavaIzvodjacTemp is a temporary table the screens create
-- isvu.db.table.nasplan.RealiziranaNastavaIzvodjacZbirnoTempTable: realiziranaNastavaIzvodjacZbirnoTemp is a temporary table the screens create
-- isvu.db.table.nasprog.IzvodjacTempTable: izvodjacTemp is a temporary table the screens create
-- isvu.db.table.stud.OsvojeniECTSTempTable: osvojeniECTSTemp is a temporary table the screens create

-- isvu.db.table.basic.OcjenaUOcjenaTable: the translations of grades entered ("Pretvorba ocjena iz jednog
-- sustava u drugi"); ocjenaUOcjena is a view of them after ocjena
CREATE TABLE ocjenaUOcjenaUnos (
  sifOcjenaIz SMALLINT NOT NULL,
  sifOcjenaU SMALLINT,
  PRIMARY KEY (sifOcjenaIz)
);

-- Tables of the table classes: generated from the classes, do not edit by hand.
-- isvu.db.table.basic.IsevoDiplomeTmpTable: isevoDiplomeTmp is a temporary table the screens create
-- isvu.db.table.basic.IzdanaPotvrdaTMPTable: izdanaPotvrdaTMP is a temporary table the screens create
-- isvu.db.table.basic.MjestoPadezTempTable: mjestoPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.NacIzvStudijPadezTempTable: nacIzvStudijPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.NazRazStudijVerzijaTempTable: nazRazStudijVerzijaTemp is a temporary table the screens create
-- isvu.db.table.basic.NazZnanstvenoPodrucjeTempTable: nazZnanstvenoPodrucjeTemp is a temporary table the screens create
-- isvu.db.table.basic.OrgJedPadezTempTable: orgJedPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.ProgramLLPadezTable: programLLPadez is a temporary table the screens create
-- isvu.db.table.basic.RazStudijPadezTempTable: razStudijPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.SmjerPadezTempTable: smjerPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.SmjerTerminalTable: vSmjer already names smjer, no synonym
-- isvu.db.table.basic.SmjerTerminalTable: ySmjer already names smjer, no synonym
-- isvu.db.table.basic.StudPredZaIspitTempTable: studPredZaIspitTemp is a temporary table the screens create
-- isvu.db.table.basic.TipSmjerPadezTempTable: tipSmjerPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.VrStudijPadezTempTable: vrStudijPadezTemp is a temporary table the screens create
-- isvu.db.table.basic.ZahtjevIzdavanjeEPotvrdaTMPTable: zahtjevIzdavanjeEPotvrdaTMP is a temporary table the screens create
-- isvu.db.table.basic.ZnanstvenoPodrucjeTerminalTable: vZnanstvenoPodrucje already names znanstvenoPodrucje, no synonym
-- isvu.db.table.basic.ZnanstvenoPodrucjeTerminalTable: yZnanstvenoPodrucje already names znanstvenoPodrucje, no synonym
-- isvu.db.table.koordinator.FinancijePPUTempTable: _financijePPUTemp is a temporary table the screens create
-- isvu.db.table.mrezauni.StudMrezaUniPriznIspitTempTable: _studMrezaUniPriznIspitTemp is a temporary table the screens create
-- isvu.db.table.mrezauni.StudMrezaUniUpisVUTempTable: _studMrezaUniUpisVUTemp is a temporary table the screens create
-- isvu.db.table.nasplan.RealiziranaNastavaIzvodjacTempTable: realiziranaNastavaIzvodjacTemp is a temporary table the screens create
-- isvu.db.table.nasplan.RealiziranaNastavaIzvodjacZbirnoTempTable: realiziranaNastavaIzvodjacZbirnoTemp is a temporary table the screens create
-- isvu.db.table.nasprog.IzvodjacTempTable: izvodjacTemp is a temporary table the screens create
-- isvu.db.table.stud.OsvojeniECTSTempTable: osvojeniECTSTemp is a temporary table the screens create

-- isvu.db.table.basic._SysuserTable
CREATE TABLE _sysuser (
  login_name CHAR(32) NOT NULL,
  description CHAR(127),
  rolename CHAR(40),
  commentUser CHAR(40),
  PRIMARY KEY (login_name)
);

-- isvu.db.table.basic.AAIAlgoritamTable
CREATE TABLE AAIAlgoritam (
  sifAAIAlgoritam INTEGER NOT NULL,
  opis CHAR(30),
  vrAlgoritam CHAR(40),
  sifVrAlgoritam INTEGER,
  PRIMARY KEY (sifAAIAlgoritam)
);

-- isvu.db.table.koordinator.AAIImenikTable
CREATE TABLE AAIImenik (
  sifAAIImenik INTEGER NOT NULL,
  sifOrgJedMatAAI INTEGER,
  dc CHAR(40),
  dnsDomena CHAR(40),
  imenikDostupan CHAR(150),
  imenikPostojiUAAI CHAR(150),
  kriptiranjeLozinkiPriIzmjeni CHAR(40),
  viseUstanovaNaImenik CHAR(40),
  PRIMARY KEY (sifAAIImenik)
);

-- isvu.db.table.koordinator.AAIParamVUSmjerTable
CREATE TABLE AAIParamVUSmjer (
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  vrijednostZaAAIAtributOu CHAR(40),
  PRIMARY KEY (sifSmjer, sifVU)
);

-- isvu.db.table.basic.AAIParamVUVrPovezanostTable
CREATE TABLE AAIParamVUVrPovezanost (
  sifVrPovezanost INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifAAIAlgoritamMail INTEGER NOT NULL,
  sifAAIAlgoritamUID INTEGER NOT NULL,
  autoBrisanjeEI CHAR(40),
  autoKreiranjeEI CHAR(40),
  autoBrisanjeNakonBrDana CHAR(40),
  poddomenaMail CHAR(40),
  PRIMARY KEY (sifVrPovezanost, sifVU, sifAAIAlgoritamMail, sifAAIAlgoritamUID)
);

-- isvu.db.table.basic.AAIPovezanostTable
CREATE TABLE AAIPovezanost (
  sifVU INTEGER NOT NULL,
  sifVrPovezanost INTEGER NOT NULL,
  AAIkorisnickaOznaka CHAR(40) NOT NULL,
  temeljnaPovezanost CHAR(1),
  datIstekaTemPov DATE,
  sifVUZaZahtjev INTEGER,
  PRIMARY KEY (sifVU, sifVrPovezanost, AAIkorisnickaOznaka)
);

-- isvu.db.table.basic.AAIVrAlgoritamTable
CREATE TABLE AAIVrAlgoritam (
  sifVrAlgoritam INTEGER NOT NULL,
  opisVrAlgoritam CHAR(255),
  PRIMARY KEY (sifVrAlgoritam)
);

-- isvu.db.table.basic.AAIVrstaPovezanostTable
CREATE TABLE AAIVrstaPovezanost (
  sifVrPovezanost INTEGER NOT NULL,
  nazivPovezanost CHAR(150),
  podrzanaUISVU CHAR(1),
  PRIMARY KEY (sifVrPovezanost)
);

-- isvu.db.table.basic.AdmParamVUTable
CREATE TABLE admParamVU (
  sifVU INTEGER NOT NULL,
  datPDSStudUISVU DATE,
  datStudUISVU DATE,
  AAIAuthEnabled CHAR(1),
  AAIenabled CHAR(1),
  aktivanVU CHAR(1),
  datISVU DATE,
  datPrestanakKoristenjaISVU DATE,
  datRaskidUgovorISVU DATE,
  datUgovorISVU DATE,
  napomena CHAR(255),
  prefixJMBAG CHAR(40),
  urBrojUgovorISVU CHAR(40),
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.basic.AkGodinaListTable
CREATE TABLE akGodinaList (
  akGodina SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (akGodina, sifVU)
);

-- isvu.db.table.basic.AkStupTable
CREATE TABLE akStup (
  sifAkStup INTEGER NOT NULL,
  kratAkStup CHAR(30),
  nazAkStup CHAR(150),
  PRIMARY KEY (sifAkStup)
);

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

-- isvu.db.table.koordinator.BrojRestZahtjevaOgranicenjaTable
CREATE TABLE brojRestZahtjevaOgranicenja (
  sifVU INTEGER NOT NULL,
  maxBrojZahtjeva SMALLINT,
  trenutniBrojZahtjeva CHAR(40),
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.koordinator.BrojUpisnihListovaPPUTempTable
CREATE TABLE brojUpisnihListovaPPUTemp (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  opis CHAR(30),
  broj INTEGER,
  PRIMARY KEY (akGodina, sifVU)
);

-- isvu.db.table.basic.CentarVUTable
CREATE TABLE centarVU (
  sifVU INTEGER NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  nazCentarVU CHAR(150),
  udaljenOdVU CHAR(40),
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  ulicaBr CHAR(40),
  PRIMARY KEY (sifVU, oznCentarVU)
);

-- isvu.db.table.zavrsetakstudijpds.ClanRadnoTijeloTable
CREATE TABLE clanRadnoTijelo (
  rbrClanRadnoTijelo SMALLINT NOT NULL,
  uloga CHAR(40),
  datumDo DATE,
  datumOd DATE,
  napomena CHAR(255),
  oznOsoba CHAR(5),
  sifRadnoTijelo INTEGER NOT NULL,
  PRIMARY KEY (sifRadnoTijelo, rbrClanRadnoTijelo)
);

-- isvu.db.table.admin.ClientVUTable
CREATE TABLE clientVU (
  sifVU INTEGER NOT NULL,
  IP CHAR(40) NOT NULL,
  opis CHAR(30),
  status CHAR(40),
  PRIMARY KEY (sifVU, IP)
);

-- isvu.db.table.basic.CPFunkcijaUISVUTable
CREATE TABLE CPFunkcijaUISVU (
  sifFunkcijaUISVU SMALLINT NOT NULL,
  opisFunkcijaUISVU CHAR(255),
  javnaFunkcijaUISVU CHAR(40),
  PRIMARY KEY (sifFunkcijaUISVU)
);

-- isvu.db.table.admin.CPRacunaloTable
CREATE TABLE CPRacunalo (
  IP CHAR(40) NOT NULL,
  OS CHAR(40),
  vncPwd CHAR(40),
  PRIMARY KEY (IP)
);

-- isvu.db.table.basic.CumLaudeTable
CREATE TABLE cumLaude (
  oznCumLaude SMALLINT NOT NULL,
  latNazCumLaude CHAR(40),
  nazCumLaude CHAR(150),
  PRIMARY KEY (oznCumLaude)
);

-- isvu.db.table.basic.DanRbrUstrojNastTable
CREATE TABLE danRbrUstrojNast (
  rbrElUstNast SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrDan INTEGER NOT NULL,
  rbrEUNast SMALLINT NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (rbrElUstNast, oznElUstNast, akGodina, sifVU, sifVrDan, rbrEUNast)
);

-- isvu.db.table.nasplan.DanRbrUstrojNastSmjerTable
CREATE TABLE danRbrUstrojNastSmjer (
  rbrElUstNast SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrDan INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (rbrElUstNast, oznElUstNast, akGodina, sifSmjer, sifVU, sifVrDan)
);

-- isvu.db.table.basic.DanUstrojNastTable
CREATE TABLE danUstrojNast (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrDan INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (akGodina, oznElUstNast, sifVU, sifVrDan)
);

-- isvu.db.table.nasplan.DanUstrojNastSmjerTable
CREATE TABLE danUstrojNastSmjer (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrDan INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (akGodina, oznElUstNast, sifSmjer, sifVU, sifVrDan)
);

-- isvu.db.table.basic.DiplomaJezikTable
CREATE TABLE diplomaJezik (
  sifDiplomaJezik SERIAL NOT NULL,
  oznJezik CHAR(2),
  sifVrDokum SMALLINT,
  XSL TEXT,
  PRIMARY KEY (sifDiplomaJezik)
);

-- isvu.db.table.basic.DiplomaJezikDodTable
CREATE TABLE diplomaJezikDod (
  sifDiplomaJezik INTEGER NOT NULL,
  template TEXT,
  PRIMARY KEY (sifDiplomaJezik)
);

-- isvu.db.table.basic.DiplRokTable
CREATE TABLE diplRok (
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  datumDiplRok DATE,
  PRIMARY KEY (sifSmjer, sifVU)
);

-- isvu.db.table.basic.DiplRokVrDanTable
CREATE TABLE diplRokVrDan (
  sifDiplVrDan INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  datumDiplRok DATE,
  datumDiplVrDan DATE,
  vrijemeDiplVrDan DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifDiplVrDan, sifSmjer, sifVU)
);

-- isvu.db.table.stud.DiplSmjer2Table
CREATE TABLE diplSmjer2 (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNastIzbor SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  izborZakljucen CHAR(40),
  kolicinaBira CHAR(40),
  stoBira CHAR(40),
  PRIMARY KEY (sifVU, akGodina, rbrElUstNastIzbor, sifSmjer)
);

-- isvu.db.table.basic.DiplSmjerGlavaTable: a view of diplSmjer2 and ponudaMentorSmjer (the heads that their forms never write, further on)

-- isvu.db.table.stud.DiplStudTable
CREATE TABLE diplStud (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifPred INTEGER,
  nazPred CHAR(150),
  datumDiplRok DATE,
  kratOcjenaDiplRadZaVU CHAR(30),
  oznOsoba CHAR(5),
  rbrDiplZadatak SMALLINT,
  rbrTema SMALLINT,
  ulogaOsoba2 CHAR(40),
  datumDodjelaTema DATE,
  sifOcjenaDiplRad SMALLINT,
  datumPredajaRad DATE,
  oznJezikRad CHAR(10),
  datumDiplZadatak DATE,
  napomenaDiplRad CHAR(255),
  oznOsoba2 CHAR(5),
  sifZnanstvenoPodrucje INTEGER,
  kratPred CHAR(30),
  ECTSBodUkupno DECIMAL(4, 1),
  brDokum CHAR(40),
  datPravaDo DATE,
  datZavrsetakStudij DATE,
  prosjekOcjenaZaStudij DECIMAL(4, 3),
  sifVrDokum SMALLINT,
  ukOcjenaStudij DECIMAL(4, 3),
  oznJezikKat CHAR(10),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifSmjer)
);

-- isvu.db.table.stud.DiplStudIzborMentorTable
CREATE TABLE diplStudIzborMentor (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIzbor SMALLINT NOT NULL,
  mentorVazi CHAR(40),
  datDodjelaMentor DATE,
  napomena CHAR(255),
  oznOsoba CHAR(5),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina, rbrIzbor)
);

-- isvu.db.table.stud.DiplStudIzborPredTable
CREATE TABLE diplStudIzborPred (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIzbor SMALLINT NOT NULL,
  sifPred INTEGER,
  predVazi CHAR(40),
  datDodjelaPred DATE,
  napomena CHAR(255),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina, rbrIzbor)
);

-- isvu.db.table.stud.DiplStudIzborTemaTable
CREATE TABLE diplStudIzborTema (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIzbor SMALLINT NOT NULL,
  oznOsoba CHAR(5),
  temaVazi CHAR(40),
  datDodjelaTema DATE,
  napomena CHAR(255),
  rbrTema SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina, rbrIzbor)
);

-- isvu.db.table.basic.DiplStudIzborGlavaTable: the students' choices of mentor, course and topic
-- (diplStudIzborMentor, diplStudIzborPred, diplStudIzborTema), one row per student's study element;
-- its form writes no row of its own
CREATE VIEW diplStudIzborGlava AS
  SELECT JMBAG, sifVU, paralelniStudij, sifSmjer, CAST(NULL AS DECIMAL(4, 3)) prosjek FROM diplStudIzborMentor
  UNION SELECT JMBAG, sifVU, paralelniStudij, sifSmjer, NULL FROM diplStudIzborPred
  UNION SELECT JMBAG, sifVU, paralelniStudij, sifSmjer, NULL FROM diplStudIzborTema;

-- isvu.db.table.stud.DiplStudIzborUpisTable
CREATE TABLE diplStudIzborUpis (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  nastGodina SMALLINT,
  sifUpGod INTEGER,
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina)
);

-- isvu.db.table.stud.DiplStudObranaTable
CREATE TABLE diplStudObrana (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrObrana SMALLINT NOT NULL,
  kratOcjenaDiplObranaUkZaVU CHAR(30),
  sifOcjenaDiplObranaUk SMALLINT,
  datumObrana DATE,
  datumDiplRok DATE,
  opisMjestoObrana CHAR(255),
  satObranaOd CHAR(40),
  brZapisnik CHAR(15),
  napomenaDiplObrana CHAR(255),
  sifDvoranaObrana INTEGER,
  paralelniStudij CHAR(40),
  sifOcjenaStudij SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, sifSmjer, rbrObrana)
);

-- isvu.db.table.basic.DiplStudObranaPovTable
CREATE TABLE diplStudObranaPov (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrObrana SMALLINT NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  funkcijaOsoba CHAR(40),
  rbrObranaPov SMALLINT,
  sifOcjenaDiplObranaPov INTEGER,
  datumDiplRok DATE,
  kratOcjenaDiplObranaPovZaVU CHAR(30),
  PRIMARY KEY (JMBAG, sifVU, sifSmjer, rbrObrana, oznOsoba)
);

-- isvu.db.table.basic.DiplStudObranaPovPitanjeTable
CREATE TABLE diplStudObranaPovPitanje (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrObrana SMALLINT NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrPitanje SMALLINT NOT NULL,
  datumDiplRok DATE,
  napomenaPitanje CHAR(255),
  tekstPitanje CHAR(2000),
  PRIMARY KEY (JMBAG, sifVU, sifSmjer, rbrObrana, oznOsoba, rbrPitanje)
);

-- isvu.db.table.basic.DiplTemaTable
CREATE TABLE diplTema (
  sifVU INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrTema SMALLINT NOT NULL,
  akGodina SMALLINT,
  datumOdobrTema DATE,
  oznVrTema CHAR(10),
  naslovTema CHAR(150),
  opisTema TEXT,
  PRIMARY KEY (sifVU, oznOsoba, rbrTema)
);
CREATE SYNONYM _vDiplTema FOR diplTema;
CREATE SYNONYM _yDiplTema FOR diplTema;
CREATE SYNONYM uDiplTemaZaZav FOR diplTema;
CREATE SYNONYM vDiplTema FOR diplTema;
CREATE SYNONYM vDiplTemaZaZav FOR diplTema;
CREATE SYNONYM yDiplTema FOR diplTema;
CREATE SYNONYM yDiplTemaZaZav FOR diplTema;

-- isvu.db.table.stud.DiplTemaAllTable: the thesis topics (diplTema) with their titles
CREATE VIEW diplTemaAll AS
  SELECT sifVU, oznOsoba, rbrTema, naslovTema FROM diplTema;

-- isvu.db.table.stud.DiplTemaMLTable
CREATE TABLE diplTemaML (
  sifVU INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrTema SMALLINT NOT NULL,
  akGodina SMALLINT,
  opisTema TEXT,
  datumOdobrTema DATE,
  naslovTema CHAR(150),
  oznVrTema CHAR(10),
  PRIMARY KEY (sifVU, oznOsoba, rbrTema)
);

-- isvu.db.table.basic.DiplTemaNaslovTable
CREATE TABLE diplTemaNaslov (
  sifVU INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrTema SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  naslovTema CHAR(150),
  opisTema TEXT,
  PRIMARY KEY (sifVU, oznOsoba, rbrTema, oznJezik)
);

-- isvu.db.table.basic.DiplTemaPrijedlogSmjerTable
CREATE TABLE diplTemaPrijedlogSmjer (
  sifVU INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrTema SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, oznOsoba, rbrTema, sifSmjer)
);

-- isvu.db.table.basic.DiplVrDanTable
CREATE TABLE diplVrDan (
  sifDiplVrDan INTEGER NOT NULL,
  opisDiplVrDan CHAR(255),
  PRIMARY KEY (sifDiplVrDan)
);

-- isvu.db.table.nasplan.DjelatDozvMentorTable
CREATE TABLE djelatDozvMentor (
  oznMentor CHAR(10) NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifVU INTEGER NOT NULL,
  mozeMijenjati CHAR(1),
  PRIMARY KEY (oznMentor, oznOsoba, sifVU)
);

-- isvu.db.table.nasplan.DjelatDozvMentorGlavaTable: the head of the permissions for a mentor, which its
-- form never writes, is each institution and mentor that has permissions (djelatDozvMentor); a head
-- deleted deletes them (IfxView)
CREATE VIEW djelatDozvMentorGlava AS
  SELECT DISTINCT sifVU, oznMentor FROM djelatDozvMentor;
CREATE TRIGGER djelatDozvMentorGlava_djelatDozvMentor INSTEAD OF INSERT, UPDATE, DELETE ON djelatDozvMentorGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.DjelatDozvPredTable
CREATE TABLE djelatDozvPred (
  oznOsoba CHAR(5) NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  mozeMijenjati CHAR(1),
  PRIMARY KEY (oznOsoba, sifPred, sifVU)
);

-- isvu.db.table.basic.DjelatDozvPredGlavaTable: the head of the permissions for a course, which its
-- form never writes, is each course and institution that has permissions (djelatDozvPred); a head
-- deleted deletes them (IfxView)
CREATE VIEW djelatDozvPredGlava AS
  SELECT DISTINCT sifPred, sifVU, CAST(NULL AS CHAR(5)) oznOsoba FROM djelatDozvPred;
CREATE TRIGGER djelatDozvPredGlava_djelatDozvPred INSTEAD OF INSERT, UPDATE, DELETE ON djelatDozvPredGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.nasplan.DjelatDozvSmjerTable
CREATE TABLE djelatDozvSmjer (
  oznOsoba CHAR(5) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  mozeMijenjati CHAR(1),
  PRIMARY KEY (oznOsoba, sifSmjer, sifVU)
);

-- the heads of djelatDozvSmjerGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE djelatDozvSmjerGlavaUnos (
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (sifSmjer, sifVU)
);

-- isvu.db.table.nasplan.DjelatDozvSmjerGlavaTable: the head of the permissions for a study element, which
-- its form never writes, is each study element and institution that has permissions (djelatDozvSmjer); a
-- new head is entered under its study element, which its lock procedure _3djelatDozvSmjerGlava takes
CREATE VIEW djelatDozvSmjerGlava AS
  SELECT DISTINCT sifSmjer, sifVU FROM djelatDozvSmjer
  UNION
  SELECT sifSmjer, sifVU FROM djelatDozvSmjerGlavaUnos;
CREATE TRIGGER djelatDozvSmjerGlava_djelatDozvSmjerGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON djelatDozvSmjerGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.DjelIspitPovTable
CREATE TABLE djelIspitPov (
  rbrIspitPov SMALLINT NOT NULL,
  sifTerminIspitPov INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifAkStup INTEGER,
  sifUstanova INTEGER,
  sifStrucniNaziv INTEGER,
  JMBAG CHAR(10),
  sifPred INTEGER,
  datumRok DATE,
  PRIMARY KEY (rbrIspitPov, sifTerminIspitPov, oznOsoba)
);

-- isvu.db.table.basic.DodECTSStudStudijVUTable
CREATE TABLE dodECTSStudStudijVU (
  paralelniStudij CHAR(40) NOT NULL,
  rbrDodECTS SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  kratOcjenaZaVU CHAR(5),
  sifOcjena SMALLINT,
  ECTSBod DECIMAL(4, 1),
  gdjeDodECTS CHAR(150),
  kadaDodECTS CHAR(50),
  nazDodECTS CHAR(150),
  ulaziProsjek CHAR(1),
  PRIMARY KEY (paralelniStudij, rbrDodECTS, sifVU, JMBAG)
);

-- isvu.db.table.koordinator.DozvolaVUZaRestInfSustavTable
CREATE TABLE dozvolaVUZaRestInfSustav (
  sifRIS INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (sifRIS, sifVU)
);

-- isvu.db.table.koordinator.DozvolaVUZaRestInfSustavFunkcijaTable
CREATE TABLE dozvolaVUZaRestInfSustavFunkcija (
  sifFunkcijaUISVU SMALLINT NOT NULL,
  sifRIS INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVlasnikRIS INTEGER,
  PRIMARY KEY (sifFunkcijaUISVU, sifRIS, sifVU)
);

-- isvu.db.table.koordinator.DozvoleZaNISpVUTable
CREATE TABLE dozvoleZaNISpVU (
  akGodina SMALLINT NOT NULL,
  sifFunkcijaServisaUISVU INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (akGodina, sifFunkcijaServisaUISVU, sifVU)
);

-- isvu.db.table.basic.DozvVrDanTable
CREATE TABLE dozvVrDan (
  sifVrOrgJed INTEGER NOT NULL,
  sifVrDan INTEGER NOT NULL,
  PRIMARY KEY (sifVrOrgJed, sifVrDan)
);

-- isvu.db.table.basic.DrzavaTable
CREATE TABLE drzava (
  oznDrzava CHAR(2) NOT NULL,
  nazDrzava CHAR(150),
  clanEU CHAR(40),
  PRIMARY KEY (oznDrzava)
);

-- isvu.db.table.basic.DugiRazStudijTable
CREATE TABLE dugiRazStudij (
  sifRazStudij SMALLINT NOT NULL,
  dugiNazivRazStudij CHAR(40),
  PRIMARY KEY (sifRazStudij)
);

-- isvu.db.table.basic.DuznostTable
CREATE TABLE duznost (
  sifDuznost INTEGER NOT NULL,
  nazDuznostM CHAR(150),
  kratNazDuznostM CHAR(30),
  PRIMARY KEY (sifDuznost)
);

-- isvu.db.table.basic.DvoranaTable
CREATE TABLE dvorana (
  sifDvorana INTEGER NOT NULL,
  sifVU INTEGER,
  oznDvorana CHAR(10),
  oznTipDvorana CHAR(10),
  kapacitetPred SMALLINT,
  kapacitetIspit SMALLINT,
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  ulicaBr CHAR(40),
  komentar CHAR(255),
  oznJavna CHAR(10),
  oznCentarVU CHAR(10),
  PRIMARY KEY (sifDvorana)
);

-- isvu.db.table.nasprog.EkvivIzbGrupaStavkeTable
CREATE TABLE ekvivIzbGrupaStavke (
  sifIzbGrupaNova INTEGER NOT NULL,
  sifIzbGrupaStara INTEGER NOT NULL,
  PRIMARY KEY (sifIzbGrupaNova, sifIzbGrupaStara)
);

-- isvu.db.table.nasprog.EkvivPred2Table
CREATE TABLE ekvivPred2 (
  sifPredNovi INTEGER NOT NULL,
  sifPredStari INTEGER NOT NULL,
  PRIMARY KEY (sifPredNovi, sifPredStari)
);

-- isvu.db.table.basic.EkvivPredAllTable: a view of pred and ekvivPred (the views of the exam menus, further on)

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

-- isvu.db.table.basic.ElemPraviloIspitPovTable
CREATE TABLE elemPraviloIspitPov (
  sifElemPraviloIspitPov SERIAL NOT NULL,
  rbrIzlazNaIspit SMALLINT,
  oznAkcija CHAR(10),
  sifPraviloIspitPov INTEGER,
  PRIMARY KEY (sifElemPraviloIspitPov)
);

-- isvu.db.table.basic.ElPredGrupaIzbGrupaTable
CREATE TABLE elPredGrupaIzbGrupa (
  sifIzbGrupa INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  pocRbrElUstNast SMALLINT,
  rbr SMALLINT,
  PRIMARY KEY (sifIzbGrupa, akGodina, rbrIzvedba, sifPred)
);

-- isvu.db.table.basic.ElUstNastTable
CREATE TABLE elUstNast (
  oznElUstNast CHAR(1) NOT NULL,
  nazElUstNast CHAR(150),
  brojElAkGod SMALLINT NOT NULL,
  brojTjedana SMALLINT,
  PRIMARY KEY (oznElUstNast)
);

-- isvu.db.table.basic.ElUstNastVUTable
CREATE TABLE elUstNastVU (
  oznElUstNast CHAR(1) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodinaDo SMALLINT,
  akGodinaOd SMALLINT,
  PRIMARY KEY (oznElUstNast, sifVU)
);

-- isvu.db.table.basic.EvidPIspitGlavaTable: a view of ispit (the views of the exam chain, further on)

-- isvu.db.table.stud.EvidSkolarinaTable
CREATE TABLE evidSkolarina (
  sifTran SERIAL NOT NULL,
  sifVU INTEGER,
  JMBAG CHAR(10),
  sifUpGod INTEGER,
  akGodina SMALLINT,
  nastGodina SMALLINT,
  paralelniStudij CHAR(40),
  rbrTran SMALLINT,
  vrTran CHAR(40),
  datTran DATE,
  brDokument CHAR(40),
  sifVrPlacanje SMALLINT,
  iznDuguje DECIMAL(10, 2),
  iznPotrazuje DECIMAL(10, 2),
  oznKnjiz CHAR(10),
  komentar CHAR(255),
  oznStorno CHAR(10),
  datStorno DATE,
  komentarStorno CHAR(255),
  PRIMARY KEY (sifTran)
);

-- isvu.db.table.basic.EvidSkolarinaUpPredTable
CREATE TABLE evidSkolarinaUpPred (
  sifTranUpPred INTEGER NOT NULL,
  sifUpGod INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifStatUpPred SMALLINT,
  nacUpPred CHAR(40),
  oslPolaganja CHAR(40),
  datumEvidencije DATETIME YEAR TO SECOND,
  vrTran CHAR(40),
  iznDuguje DECIMAL(10, 2),
  operacija CHAR(40),
  PRIMARY KEY (sifTranUpPred, sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNast)
);

-- isvu.db.table.basic.EvidSkolarinaZaRjesPromSkolarinaTable
CREATE TABLE evidSkolarinaZaRjesPromSkolarina (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  datumRjesenje DATE NOT NULL,
  sifTran INTEGER NOT NULL,
  nastGodina SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, akGodina, paralelniStudij, datumRjesenje, sifTran)
);

-- isvu.db.table.basic.FunkcijaServisaUISVUTable
CREATE TABLE funkcijaServisaUISVU (
  sifFunkcijaServisaUISVU INTEGER NOT NULL,
  nazFunkcijaServisaUISVU CHAR(150),
  PRIMARY KEY (sifFunkcijaServisaUISVU)
);

-- isvu.db.table.basic.GradOpcinaDGUTable
CREATE TABLE gradOpcinaDGU (
  jedIdZupanija CHAR(40),
  nazivOpcine CHAR(150),
  idOpcina INTEGER,
  jedIdOpcina CHAR(40) NOT NULL,
  PRIMARY KEY (jedIdOpcina)
);

-- isvu.db.table.basic.GrupaStudijTable
CREATE TABLE grupaStudij (
  sifGrupaStudij INTEGER NOT NULL,
  komentar CHAR(255),
  nazGrupaStudij CHAR(150),
  PRIMARY KEY (sifGrupaStudij)
);

-- isvu.db.table.basic.GrupaZaNastPredTable
CREATE TABLE grupaZaNastPred (
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  oznGrupa CHAR(10) NOT NULL,
  oznGrupaNad CHAR(10),
  oznVrNastNad CHAR(10),
  kapacitetGrupe CHAR(40),
  oznJezik CHAR(2),
  grupaZaNastPredNad CHAR(40),
  brojStudGrupaZaNast SMALLINT,
  PRIMARY KEY (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa)
);

-- isvu.db.table.nasprog.GrupaZaNastPred2Table: a view of grupaZaNastPred (further on)

-- isvu.db.table.basic.IndUpisTable
CREATE TABLE indUpis (
  sifIndUpis SMALLINT NOT NULL,
  opisIndUpis CHAR(255),
  PRIMARY KEY (sifIndUpis)
);

-- isvu.db.table.basic.IndUpisaGodinePTable
CREATE TABLE indUpisaGodineP (
  sifIndUpis SMALLINT NOT NULL,
  sifIndikatoraUpisa CHAR(2) NOT NULL,
  opisIndikatora CHAR(255),
  pravoPrehrane CHAR(40),
  PRIMARY KEY (sifIndikatoraUpisa)
);

-- isvu.db.table.basic.InfoZaUplatuTable
CREATE TABLE infoZaUplatu (
  sifInfoZaUplatu SERIAL NOT NULL,
  sifVU INTEGER,
  sifSmjer SMALLINT,
  prikazStudomat CHAR(40),
  brojRacun CHAR(40),
  model CHAR(40),
  predlozakPozivNaBroj CHAR(40),
  kzPozivNaBroj CHAR(40),
  sifNamjena CHAR(40),
  predlozakSvrha CHAR(40),
  napomena CHAR(255),
  PRIMARY KEY (sifInfoZaUplatu)
);

-- isvu.db.table.nasprog.ISCEDPoljeTable
CREATE TABLE ISCEDPolje (
  sifISCEDPolje INTEGER NOT NULL,
  nazISCEDPolje CHAR(150),
  oznISCEDPolje CHAR(10),
  sifNadISCEDPolje INTEGER,
  sifVrISCEDPolje INTEGER,
  PRIMARY KEY (sifISCEDPolje)
);


-- isvu.db.table.basic.IshodUcenjaTable
CREATE TABLE ishodUcenja (
  sifIshodUcenja INTEGER NOT NULL,
  sifVU INTEGER,
  labela CHAR(40),
  opisIshodUcenja CHAR(255),
  PRIMARY KEY (sifIshodUcenja)
);
CREATE SYNONYM _vIshodUcenja FOR ishodUcenja;
CREATE SYNONYM _yIshodUcenja FOR ishodUcenja;
CREATE SYNONYM vIshodUcenjaZaVU FOR ishodUcenja;
CREATE SYNONYM yIshodUcenjaZaVU FOR ishodUcenja;

-- isvu.db.table.stud.IspisPrivrLozinkiStud1Table
CREATE TABLE ispisPrivrLozinkiStud1 (
  JMBAG CHAR(10) NOT NULL,
  sifTemeljFin SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifIndUpis SMALLINT NOT NULL,
  sifUpGod INTEGER NOT NULL,
  datUpis DATE,
  nastGodina SMALLINT,
  obavioSve CHAR(1),
  PRIMARY KEY (JMBAG, sifTemeljFin, sifVU, akGodina, oznCentarVU, paralelniStudij, sifIndUpis, sifUpGod)
);

-- isvu.db.table.stud.IspisPrivrLozinkiStud2Table
CREATE TABLE ispisPrivrLozinkiStud2 (
  sifSmjer SMALLINT NOT NULL,
  sifUpGod INTEGER NOT NULL,
  sifVU INTEGER,
  JMBAG CHAR(10),
  sifTemeljFin SMALLINT,
  akGodina SMALLINT,
  oznCentarVU CHAR(10),
  paralelniStudij CHAR(40),
  sifIndUpis SMALLINT,
  PRIMARY KEY (sifSmjer, sifUpGod)
);

-- isvu.db.table.koordinator.IspisTituleParamTable
CREATE TABLE ispisTituleParam (
  sifVU INTEGER NOT NULL,
  inicijali CHAR(40),
  jeKratAkStup CHAR(1),
  jeKratStrucniNaziv CHAR(40),
  jeKratZvanje CHAR(1),
  neIspisAkStup CHAR(40),
  neIspisStrucniNaziv CHAR(40),
  neIspisZvanje CHAR(40),
  pocVelikoSlovo CHAR(40),
  pozAkStup CHAR(40),
  pozZvanje CHAR(40),
  pozZvanjeOstalo CHAR(40),
  razmak CHAR(40),
  svrha CHAR(40),
  zarezAkStup CHAR(40),
  zarezImePrez CHAR(40),
  zarezStrucniNaziv CHAR(40),
  zarezZvanje CHAR(40),
  zvanjePoSpolu CHAR(40),
  pozStrucniNaziv CHAR(40),
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.basic.IspitTable
CREATE TABLE ispit (
  JMBAG CHAR(10) NOT NULL,
  sifPred INTEGER NOT NULL,
  datumRok DATE NOT NULL,
  oznVrstaRok CHAR(10),
  sifVU INTEGER,
  oznDjelPismeni CHAR(10),
  sifOcjenaPismeni SMALLINT,
  oznReklam CHAR(10),
  sifOcjenaUsmeni SMALLINT,
  datumIspit DATE,
  oznDjelUsmeni CHAR(5),
  ispitVazi CHAR(40),
  rbrIzlaz SMALLINT,
  datumPriznat DATE,
  komentar CHAR(255),
  PRIMARY KEY (JMBAG, sifPred, datumRok)
);
CREATE SYNONYM ispitAllZaZav FOR ispit;
CREATE SYNONYM ispitZaPDS FOR ispit;
CREATE SYNONYM ispitZaSiS FOR ispit;
CREATE SYNONYM uIspitZaPDS FOR ispit;
CREATE SYNONYM uIspitZaSiS FOR ispit;
CREATE SYNONYM uIspitZaZav FOR ispit;
CREATE SYNONYM zakljucRokLista FOR ispit;
CREATE SYNONYM naknEvid1 FOR ispit;
CREATE SYNONYM priznatiIspit1 FOR ispit;

-- isvu.db.table.ispit.Ispit2Table: a view of ispit (the views of the exam chain, further on)

-- isvu.db.table.ispit.IspitEvidPismTable: a view of ispit (the views of the exam chain, further on)

-- isvu.db.table.ispit.IspitEvidUsmTable: a view of ispit (the views of the exam chain, further on)

-- isvu.db.table.basic.IspitGlavaTable: a view of rok (the views of the exam chain, further on)

-- isvu.db.table.basic.IspitGrupaTable
CREATE TABLE ispitGrupa (
  sifIspitGrupa SERIAL NOT NULL,
  vrstaIspita CHAR(40),
  objavRaspPismeni CHAR(40),
  datumRok DATE,
  komentar CHAR(255),
  sifVU INTEGER,
  PRIMARY KEY (sifIspitGrupa)
);

-- isvu.db.table.ispit.IspitGrupaIspitPovTable: a view of ispitGrupa (the views of the exam chain, further on)

-- isvu.db.table.ispit.IspitGrupaPismeniTable: a view of ispitGrupa (the views of the exam chain, further on)

-- isvu.db.table.ispit.IspitGrupaUsmeniTable: a view of ispitGrupa (the views of the exam chain, further on)

-- isvu.db.table.basic.IspitZalbaTable
CREATE TABLE ispitZalba (
  sifPred INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  oznVrstaRok CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  datumRok DATE,
  datumIspit DATE,
  datumZalba DATE,
  oznDjelPismeni CHAR(5),
  oznDjelUsmeni CHAR(5),
  oznReklam CHAR(10),
  sifOcjenaPismeni SMALLINT,
  sifOcjenaUsmeni SMALLINT,
  ispitVazi CHAR(40),
  kratOcjenaPZaVU CHAR(30),
  kratOcjenaUZaVU CHAR(30),
  razlogZalba CHAR(40),
  PRIMARY KEY (sifPred, JMBAG, oznVrstaRok, sifVU)
);

-- isvu.db.table.basic.IzbGrupaTable
CREATE TABLE izbGrupa (
  sifIzbGrupa INTEGER NOT NULL,
  nazIzbGrupa CHAR(150),
  vrPravila CHAR(40),
  sifVU INTEGER,
  akGodinaOd SMALLINT,
  opisIzbGrupa CHAR(255),
  mozeZadNaDrugomESS CHAR(1),
  nudiNaStudomatuDo CHAR(40),
  akGodina2 SMALLINT,
  PRIMARY KEY (sifIzbGrupa)
);

-- isvu.db.table.basic.IzbGrupaAkGodinaTable
CREATE TABLE izbGrupaAkGodina (
  akGodina SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  PRIMARY KEY (akGodina, sifIzbGrupa)
);

-- isvu.db.table.basic.IzbGrupaPredTable
CREATE TABLE izbGrupaPred (
  sifIzbGrupa INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  maxBrojStud SMALLINT,
  rbrIspis SMALLINT,
  napomenaUpisStudomat CHAR(255),
  PRIMARY KEY (akGodina, sifPred, sifIzbGrupa, rbrIzvedba)
);

-- isvu.db.table.nasprog.IzbGrupaPredOptTable
CREATE TABLE izbGrupaPredOpt (
  rbrIzvedba SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  rbrIspis SMALLINT NOT NULL,
  maxBrojStud SMALLINT,
  izbGrupaAkGodina CHAR(40),
  napomenaUpisStudomat CHAR(255),
  opterecenje CHAR(40),
  trajeElUstNast SMALLINT,
  PRIMARY KEY (rbrIzvedba, sifPred, akGodina, sifIzbGrupa, rbrIspis)
);

-- isvu.db.table.nasprog.IzbPredAkGodinaTable: izbPredAkGodina is a view at the end

-- isvu.db.table.basic.IzdanaEPotvrdaTable
CREATE TABLE izdanaEPotvrda (
  idZahtjev INTEGER NOT NULL,
  brojDokumenta CHAR(15),
  kontrolniBroj CHAR(40),
  dokumentEPotvrda BYTE,
  PRIMARY KEY (idZahtjev)
);

-- isvu.db.table.basic.IzdanaPotvrdaTable
CREATE TABLE izdanaPotvrda (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  rbrPotvrda CHAR(2000) NOT NULL,
  sifPotvrda INTEGER NOT NULL,
  sifSvrhaPotvrde INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  ispisNepolozPredmeta CHAR(2000),
  ispisPotvrdaBezPristojbe CHAR(2000),
  vrijeme CHAR(2000),
  dopunskiTekst CHAR(2000),
  PRIMARY KEY (JMBAG, akGodina, oznJezik, paralelniStudij, rbrPotvrda, sifPotvrda, sifSvrhaPotvrde, sifVU)
);

-- isvu.db.table.basic.IzracunPartStudAkGodPPUTable
CREATE TABLE izracunPartStudAkGodPPU (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifSmjer2 SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifRazStudij SMALLINT NOT NULL,
  rbrStudijPPU SMALLINT NOT NULL,
  sifProgramskiUgovor INTEGER NOT NULL,
  sifIndUpis SMALLINT NOT NULL,
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  sifZnanstvenoPodrucje2 INTEGER NOT NULL,
  sifTemeljFin SMALLINT NOT NULL,
  datumIzracuna DATE,
  nastGodina SMALLINT,
  vecStudirao CHAR(40),
  subvencioniranNaDrugomVU CHAR(40),
  starijiOd25 CHAR(40),
  maturiraoPrije5 CHAR(40),
  koristiInvaliditet CHAR(1),
  oslobodjenPoOdluci CHAR(40),
  iznimnoUspjesan CHAR(40),
  brojSubvencioniranihGodina DECIMAL(10, 2),
  trajanjeStudiranjaStudija DECIMAL(10, 2),
  maxVrijemeStudiranjaStudija DECIMAL(10, 2),
  puniIznosParticipacije DECIMAL(10, 2),
  vrijednostBoda DECIMAL(4, 1),
  prethAkGodina SMALLINT,
  mirovanje1SemPAG CHAR(40),
  osvojioECTSuPAG DECIMAL(4, 1),
  nijeOsvojioECTSuPAG DECIMAL(4, 1),
  ECTSzaIzracun DECIMAL(4, 1),
  maxIznosParticipacijeZaStudenta DECIMAL(10, 2),
  vrKorekcija SMALLINT,
  postotakKorekcijaZaStudenta DECIMAL(10, 2),
  bodoviIliProsjekZaKorekciju DECIMAL(4, 3),
  smjerSTEM CHAR(40),
  smjerSTEM2 CHAR(40),
  iznosParticipacije DECIMAL(10, 2),
  porukaIzracuna CHAR(40),
  verzijaIzracuna SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, sifSmjer, sifSmjer2, akGodina, sifRazStudij, rbrStudijPPU, sifProgramskiUgovor, sifIndUpis, sifZnanstvenoPodrucje, sifZnanstvenoPodrucje2, sifTemeljFin)
);

-- isvu.db.table.basic.IzvodjacTable
CREATE TABLE izvodjac (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrNositelj SMALLINT,
  akGodinaIzvKom SMALLINT,
  kompIzvPredAkGod CHAR(40),
  predAkGod CHAR(40),
  PRIMARY KEY (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznOsoba)
);

-- isvu.db.table.basic.IzvodjacGrupaZaNastTable
CREATE TABLE izvodjacGrupaZaNast (
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodinaPoc SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  oznGrupa CHAR(10) NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  akGodinaIzvKom SMALLINT NOT NULL,
  postoObavNast DECIMAL(5, 2),
  PRIMARY KEY (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodinaPoc, rbrElUstNast, oznVrNast, oznGrupa, oznOsoba)
);

-- isvu.db.table.nasprog.IzvodjacStudijaTable
CREATE TABLE izvodjacStudija (
  sifOrgJed INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (sifOrgJed, sifSmjer, sifVU)
);

-- isvu.db.table.nasplan.IzvodjenjeProgramaCZUTable
CREATE TABLE izvodjenjeProgramaCZU (
  akGodina SMALLINT NOT NULL,
  rbrIzvodjenja SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (akGodina, rbrIzvodjenja, sifSmjer, sifVU)
);

-- isvu.db.table.basic.IzvorFinVUTable
CREATE TABLE izvorFinVU (
  sifIzvorFin INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  opisIzvorFin CHAR(255),
  PRIMARY KEY (sifIzvorFin, sifVU)
);

-- isvu.db.table.nasprog.IzvPredTable
CREATE TABLE izvPred (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  oznElUstNast CHAR(1),
  trajeElUstNast SMALLINT,
  ECTSBod DECIMAL(4, 1),
  PRIMARY KEY (sifPred, rbrIzvedba)
);

-- isvu.db.table.basic.JezikTable
CREATE TABLE jezik (
  oznJezik CHAR(2) NOT NULL,
  nazJezik CHAR(150),
  rbr SMALLINT,
  defJezik CHAR(1),
  zastava BYTE,
  PRIMARY KEY (oznJezik)
);

-- isvu.db.table.basic.JezikKatTable
CREATE TABLE jezikKat (
  oznJezikKat CHAR(10) NOT NULL,
  nazJezikKat CHAR(150),
  rbrPrikaz SMALLINT,
  PRIMARY KEY (oznJezikKat)
);

-- isvu.db.table.anketa.KalendarAnketaTable
CREATE TABLE kalendarAnketa (
  sifAnketa INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElustNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  datumDo DATE,
  datumOd DATE,
  tekstRezultatUpute CHAR(2000),
  urlRezultatUpute CHAR(2000),
  oznObradena CHAR(10),
  PRIMARY KEY (sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast)
);

-- isvu.db.table.basic.KategorijaNastavaTable
CREATE TABLE kategorijaNastava (
  sifKategorijaNastava SMALLINT NOT NULL,
  opisKategorijaNastava CHAR(255),
  PRIMARY KEY (sifKategorijaNastava)
);

-- isvu.db.table.basic.KategorijaObvezeTable
CREATE TABLE kategorijaObveze (
  sifKategorijaObveze INTEGER NOT NULL,
  nazKategorijaObveze CHAR(150),
  sifTipKategorijaObveze CHAR(3),
  mjeraKategorijeObveze CHAR(40),
  opisKategorijaObveze CHAR(2000),
  sifVU INTEGER,
  PRIMARY KEY (sifKategorijaObveze)
);

-- isvu.db.table.nasprog.KategorijaObvezePredTable
CREATE TABLE kategorijaObvezePred (
  sifKategorijaObveze INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (sifKategorijaObveze, sifPred, sifVU)
);

-- isvu.db.table.stud.KategorijaObvezeStudentaTable
CREATE TABLE kategorijaObvezeStudenta (
  sifKategorijaObveze INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifAktivnost INTEGER NOT NULL,
  akGodinaAktivnost SMALLINT,
  datumAktivnost DATE,
  opisAktivnost CHAR(255),
  priznatoECTS DECIMAL(4, 1),
  PRIMARY KEY (sifKategorijaObveze, JMBAG, paralelniStudij, sifVU, sifAktivnost)
);

-- isvu.db.table.stud.KategorijaObvezeStudentaGlavaTable: the head of a student's activities, which its form
-- never writes, is each study of a student that has activities (kategorijaObvezeStudenta); a new head is
-- entered under its study, which its lock procedure _3kategorijaObvezeStudentaGlava takes (studStudijVU)
CREATE VIEW kategorijaObvezeStudentaGlava AS
  SELECT DISTINCT JMBAG, paralelniStudij, sifVU FROM kategorijaObvezeStudenta;

-- isvu.db.table.basic.KipAkGodVrNastTable
CREATE TABLE kipAkGodVrNast (
  oznVrNast CHAR(3) NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodinaIzvKom SMALLINT,
  akGodinaPoc SMALLINT,
  brojGrupa SMALLINT,
  brojGrupaBezIzvodjaca SMALLINT,
  brojGrupaSIzvodjacem SMALLINT,
  predajeSe CHAR(40),
  PRIMARY KEY (oznVrNast, rbrKompIzvPred, rbrElUstNast, rbrIzvedba, sifPred, sifVU)
);

-- isvu.db.table.basic.KompIzvPredTable
CREATE TABLE kompIzvPred (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  ECTSBod DECIMAL(4, 1),
  opterecenje CHAR(40),
  trajeElUstNast SMALLINT,
  PRIMARY KEY (sifPred, rbrIzvedba, rbrKompIzvPred)
);

-- isvu.db.table.basic.KompIzvPredAkGodTable
CREATE TABLE kompIzvPredAkGod (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  kompIzvPredUNP CHAR(40),
  PRIMARY KEY (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast)
);

-- isvu.db.table.nasprog.KompIzvPredAkGod2Table
CREATE TABLE kompIzvPredAkGod2 (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  kompIzvPredUNP CHAR(40),
  predajeSe CHAR(40),
  opterecenje CHAR(40),
  PRIMARY KEY (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast)
);

-- isvu.db.table.basic.KoordinatorKontaktTable
CREATE TABLE koordinatorKontakt (
  sifVU INTEGER NOT NULL,
  idKontakt INTEGER,
  emailKontakt CHAR(100),
  telKontakt CHAR(30),
  objavljen CHAR(1),
  aktivan CHAR(1),
  komentar CHAR(255),
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.basic.LabVrNastVUTable
CREATE TABLE labVrNastVU (
  oznLabVrNastVU CHAR(10) NOT NULL,
  rbrLabVrNastVU SMALLINT,
  sifVU INTEGER,
  PRIMARY KEY (oznLabVrNastVU)
);

-- isvu.db.table.nasprog.LabVrNastVUMLTable
CREATE TABLE labVrNastVUML (
  oznLabVrNastVU CHAR(10) NOT NULL,
  rbrLabVrNastVU SMALLINT,
  sifVU INTEGER,
  PRIMARY KEY (oznLabVrNastVU)
);

-- isvu.db.table.basic.LimitPotvrdeStudTable
CREATE TABLE limitPotvrdeStud (
  JMBAG CHAR(10) NOT NULL,
  sifPotvrda INTEGER NOT NULL,
  sifSvrhaPotvrde INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  dozvBroj CHAR(40),
  PRIMARY KEY (JMBAG, sifPotvrda, sifSvrhaPotvrde, sifVU)
);

-- isvu.db.table.basic.LiteratTable
CREATE TABLE literat (
  rbrLiterat SMALLINT NOT NULL,
  akGodina SMALLINT,
  sifPred INTEGER,
  autori CHAR(40),
  godinaIzdanja CHAR(40),
  izdavac CHAR(40),
  naziv CHAR(150),
  obavezno CHAR(1),
  opisLiterat CHAR(2000),
  stranicaDo CHAR(40),
  stranicaOd CHAR(40),
  PRIMARY KEY (rbrLiterat)
);

-- isvu.db.table.basic.MeDrzavUgovorTable
CREATE TABLE meDrzavUgovor (
  sifMeDrzavUgovor INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  oznDrzava CHAR(2),
  tekst CHAR(2000),
  PRIMARY KEY (sifMeDrzavUgovor)
);

-- isvu.db.table.basic.MjesecTable
CREATE TABLE mjesec (
  rbrMjesec SMALLINT NOT NULL,
  nazMjesec CHAR(150),
  PRIMARY KEY (rbrMjesec)
);

-- isvu.db.table.basic.MjesecPadezTempTable
CREATE TABLE mjesecPadezTemp (
  rbrMjesec SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazMjesec CHAR(150),
  PRIMARY KEY (oznPadez, rbrMjesec, oznJezik)
);

-- isvu.db.table.basic.MjestoTable
CREATE TABLE mjesto (
  oznDrzava CHAR(2) NOT NULL,
  postOzn CHAR(10) NOT NULL,
  nazMjesto CHAR(150),
  sifZupanija SMALLINT,
  jedIdNaselje CHAR(40),
  PRIMARY KEY (oznDrzava, postOzn)
);

-- isvu.db.table.katalog.MjestoNedomicListaTable
CREATE TABLE mjestoNedomicLista (
  sifZupanija SMALLINT NOT NULL,
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  PRIMARY KEY (sifZupanija)
);

-- isvu.db.table.basic.MjestoRadaTable
CREATE TABLE mjestoRada (
  sifMjestoRada INTEGER NOT NULL,
  sifOrgJed INTEGER,
  PRIMARY KEY (sifMjestoRada)
);

-- isvu.db.table.basic.MjestoRodjenjaStudTable: a view of stud (further on)

-- isvu.db.table.koordinator.ModulEPotvrdaTable
CREATE TABLE modulEPotvrda (
  sifVU INTEGER NOT NULL,
  IDmodulEPotvrda INTEGER,
  IPmodulEPotvrda CHAR(40),
  emailAdmin CHAR(100),
  emailTest CHAR(100),
  saljiNaTest CHAR(40),
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.basic.MrezaUniTable
CREATE TABLE mrezaUni (
  sifMrezaUni SMALLINT NOT NULL,
  oznMrezaUni CHAR(10),
  nazMrezaUni CHAR(150),
  aktivna CHAR(1),
  sifProgramLL SMALLINT,
  PRIMARY KEY (sifMrezaUni)
);

-- isvu.db.table.basic.NacGenUkOcjenaStudijTable
CREATE TABLE nacGenUkOcjenaStudij (
  sifNacGenUkOcjenaStudij SMALLINT NOT NULL,
  PRIMARY KEY (sifNacGenUkOcjenaStudij)
);

-- isvu.db.table.basic.NacIzvStudijTable
CREATE TABLE nacIzvStudij (
  oznNacIzvStudij CHAR(10) NOT NULL,
  nazNacIzvStudij CHAR(150),
  PRIMARY KEY (oznNacIzvStudij)
);

-- isvu.db.table.basic.NagradaStudVUTable
CREATE TABLE nagradaStudVU (
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrNagrada INTEGER NOT NULL,
  datumDodjela DATE,
  nazSmjer CHAR(150),
  razinaVrstaStudija CHAR(40),
  akGodinaNagrada SMALLINT,
  PRIMARY KEY (paralelniStudij, sifSmjer, JMBAG, sifVU, sifVrNagrada)
);

-- isvu.db.table.stud.NaknEvid1Table: the exam records, a synonym of ispit (above)

-- isvu.db.table.stud.NaknEvid2Table: a view of priznatiIspit2 (the views of the exam menus, further on)

-- isvu.db.table.stud.NaknEvidGlavaTable: a view of studVU and stud (the views of the exam menus, further on)

-- isvu.db.table.basic.NapomenaTable
CREATE TABLE napomena (
  sifNapomena SERIAL NOT NULL,
  tabName CHAR(64),
  loginIzmjena CHAR(32),
  loginUnos CHAR(32),
  sifOrgJed INTEGER,
  tekstNapomena CHAR(255),
  vrijemeIzmjena DATETIME YEAR TO SECOND,
  vrijemeUnos DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifNapomena)
);

-- isvu.db.table.basic.NapomenaTjedanNastavaTable
CREATE TABLE napomenaTjedanNastava (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrTjedan SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  napomena CHAR(255),
  PRIMARY KEY (akGodina, oznElUstNast, rbrElUstNast, rbrTjedan, sifVU, oznJezik)
);

-- isvu.db.table.nasplan.NapomenaTjedanNastavaMLTable
CREATE TABLE napomenaTjedanNastavaML (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrTjedan SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (akGodina, oznElUstNast, rbrElUstNast, rbrTjedan, sifVU)
);

-- isvu.db.table.basic.NarodTable
CREATE TABLE narod (
  sifNarod SMALLINT NOT NULL,
  nazNarod CHAR(150),
  PRIMARY KEY (sifNarod)
);

-- isvu.db.table.basic.NaseljeDGUTable
CREATE TABLE naseljeDGU (
  nazivNaselja CHAR(150),
  idNaselje INTEGER,
  jedIdNaselje CHAR(40) NOT NULL,
  jedIdOpcina CHAR(40),
  postOzn CHAR(10),
  PRIMARY KEY (jedIdNaselje)
);

-- isvu.db.table.basic.NasProgSmjerTable
CREATE TABLE nasProgSmjer (
  sifNasProgSmjer SERIAL NOT NULL,
  sifSmjer SMALLINT,
  rbrElUstNastUpis SMALLINT,
  sifVU INTEGER,
  akGodina SMALLINT,
  zakljucan CHAR(1),
  PRIMARY KEY (sifNasProgSmjer)
);

-- isvu.db.table.nasprog.NasProgSmjerZaZakljucavanjeTable: a view of the study elements' teaching
-- programmes (nasProgSmjer) of an institution in a year, D where all of them are locked
-- (zakljucanNPSmjer) and where those of the first year, rbrElUstNastUpis 1 and 2, are (zakljucanNPPrvaGodina)
CREATE VIEW nasProgSmjerZaZakljucavanje AS
  SELECT akGodina, sifSmjer, sifVU,
         CASE WHEN MAX(CASE WHEN rbrElUstNastUpis IN (1, 2) THEN COALESCE(zakljucan, 'N') END) = 'D' THEN 'D' ELSE 'N' END zakljucanNPPrvaGodina,
         CASE WHEN MAX(COALESCE(zakljucan, 'N')) = 'D' THEN 'D' ELSE 'N' END zakljucanNPSmjer
  FROM nasProgSmjer GROUP BY akGodina, sifSmjer, sifVU;

-- isvu.db.table.basic.NazDrzavaTable
CREATE TABLE nazDrzava (
  oznDrzava CHAR(2) NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazDrzava CHAR(150),
  PRIMARY KEY (oznDrzava, oznJezik)
);

-- isvu.db.table.basic.NazDuznostTable
CREATE TABLE nazDuznost (
  sifDuznost INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazDuznostM CHAR(150),
  kratNazDuznostM CHAR(30),
  nazDuznostZ CHAR(150),
  kratNazDuznostZ CHAR(30),
  PRIMARY KEY (sifDuznost, oznJezik)
);

-- isvu.db.table.basic.NazElUstNastTable
CREATE TABLE nazElUstNast (
  oznElUstNast CHAR(1) NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazElUstNast CHAR(150),
  PRIMARY KEY (oznElUstNast, oznJezik)
);

-- isvu.db.table.basic.NazIshodUcenjaTable
CREATE TABLE nazIshodUcenja (
  sifIshodUcenja INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisIshodUcenja CHAR(255),
  PRIMARY KEY (sifIshodUcenja, oznJezik)
);

-- isvu.db.table.basic.NazIzbGrupaTable
CREATE TABLE nazIzbGrupa (
  sifIzbGrupa INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazIzbGrupa CHAR(150),
  PRIMARY KEY (sifIzbGrupa, oznJezik)
);

-- isvu.db.table.basic.NazLabVrNastVUTable
CREATE TABLE nazLabVrNastVU (
  oznLabVrNastVU CHAR(10) NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  kratLabVrNastVU CHAR(10),
  nazLabVrNastVu CHAR(150),
  PRIMARY KEY (oznLabVrNastVU, oznJezik)
);

-- isvu.db.table.basic.NazMjesecTable
CREATE TABLE nazMjesec (
  rbrMjesec SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazMjesec CHAR(150),
  PRIMARY KEY (rbrMjesec, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazMjestoTable
CREATE TABLE nazMjesto (
  oznDrzava CHAR(2) NOT NULL,
  postOzn CHAR(10) NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazMjesto CHAR(150),
  PRIMARY KEY (postOzn, oznDrzava, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazNacIzvStudijTable
CREATE TABLE nazNacIzvStudij (
  oznNacIzvStudij CHAR(10) NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazNacIzvStudij CHAR(150),
  PRIMARY KEY (oznNacIzvStudij, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazNagradaStudVUTable
CREATE TABLE nazNagradaStudVU (
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrNagrada INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  akGodinaNagrada SMALLINT,
  naslovRadNagrada CHAR(2000),
  PRIMARY KEY (paralelniStudij, sifSmjer, JMBAG, sifVU, sifVrNagrada, oznJezik)
);

-- isvu.db.table.basic.NazNarodTable
CREATE TABLE nazNarod (
  sifNarod SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazNarod CHAR(150),
  PRIMARY KEY (sifNarod, oznJezik)
);

-- isvu.db.table.basic.NazOrgJedTable
CREATE TABLE nazOrgJed (
  sifOrgJed INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazOrgJed CHAR(150),
  PRIMARY KEY (sifOrgJed, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazPolUZanimanjuTable
CREATE TABLE nazPolUZanimanju (
  sifPolUZanimanju INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisPolUZanimanju CHAR(255),
  PRIMARY KEY (sifPolUZanimanju, oznJezik)
);

-- isvu.db.table.basic.NazPonudaIzbGrupaTable
CREATE TABLE nazPonudaIzbGrupa (
  rbrIspis SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  sifNadIzbGrupa INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisPravilo CHAR(255),
  PRIMARY KEY (rbrIspis, sifIzbGrupa, sifNadIzbGrupa, sifNasProgSmjer, akGodina, sifVrPravilo, oznJezik)
);

-- isvu.db.table.basic.NazPostignutoObrazovanjeTable
CREATE TABLE nazPostignutoObrazovanje (
  sifPostignutoObrazovanje INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazPostignutoObrazovanje CHAR(150),
  PRIMARY KEY (sifPostignutoObrazovanje, oznJezik)
);

-- isvu.db.table.basic.NazPotvrdaTable
CREATE TABLE nazPotvrda (
  sifPotvrda INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazPotvrda CHAR(150),
  PRIMARY KEY (sifPotvrda, oznJezik)
);

-- isvu.db.table.basic.NazPredTable
CREATE TABLE nazPred (
  sifPred INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazPred CHAR(150),
  PRIMARY KEY (sifPred, oznJezik)
);

-- isvu.db.table.basic.NazPredIshodUcenjaTable
CREATE TABLE nazPredIshodUcenja (
  sifPred INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIshodUcenja SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisIshodUcenja CHAR(255),
  PRIMARY KEY (sifPred, akGodina, rbrIshodUcenja, oznJezik)
);

-- isvu.db.table.basic.NazProgramLLTable
CREATE TABLE nazProgramLL (
  sifProgramLL SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazProgramLL CHAR(150),
  PRIMARY KEY (sifProgramLL, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazRazinaHKOTable
CREATE TABLE nazRazinaHKO (
  sifRazinaHKO SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazRazinaHKO CHAR(150),
  PRIMARY KEY (sifRazinaHKO, oznJezik)
);

-- isvu.db.table.stud.NazRazlogZabranaStudomatTable
CREATE TABLE nazRazlogZabranaStudomat (
  sifRazlogZabranaStudomat SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazRazlogZabranaStudomat CHAR(150),
  PRIMARY KEY (sifRazlogZabranaStudomat, oznJezik)
);

-- isvu.db.table.basic.NazRazStudijVerzijaTable
CREATE TABLE nazRazStudijVerzija (
  sifRazStudij SMALLINT NOT NULL,
  rbrVerzija SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazRazStudij CHAR(150),
  PRIMARY KEY (sifRazStudij, rbrVerzija, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazRbrElUstNastTable
CREATE TABLE nazRbrElUstNast (
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazRbrElUstNast CHAR(150),
  PRIMARY KEY (oznElUstNast, rbrElUstNast, oznJezik)
);

-- isvu.db.table.basic.NazSmjerTable
CREATE TABLE nazSmjer (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazSmjer CHAR(150),
  PRIMARY KEY (sifVU, sifSmjer, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazStatStanTable
CREATE TABLE nazStatStan (
  sifStatStan SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisStatStan CHAR(255),
  PRIMARY KEY (sifStatStan, oznJezik)
);

-- isvu.db.table.basic.NazStrucniNazivTable
CREATE TABLE nazStrucniNaziv (
  sifStrucniNaziv INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  kratStrucniNaziv CHAR(30),
  nazStrucniNazivM CHAR(150),
  nazStrucniNazivZ CHAR(150),
  PRIMARY KEY (sifStrucniNaziv, oznJezik)
);

-- isvu.db.table.basic.NazStrukaTable
CREATE TABLE nazStruka (
  sifStruka SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazStruka CHAR(150),
  PRIMARY KEY (sifStruka, oznJezik)
);

-- isvu.db.table.basic.NazSvrhaPotvrdeTable
CREATE TABLE nazSvrhaPotvrde (
  sifSvrhaPotvrde INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazSvrhaPotvrde CHAR(150),
  PRIMARY KEY (sifSvrhaPotvrde, oznJezik)
);

-- isvu.db.table.basic.NazTipSmjerTable
CREATE TABLE nazTipSmjer (
  sifTipSmjer SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazTipSmjer CHAR(150),
  PRIMARY KEY (sifTipSmjer, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazUzdrzavateljTable
CREATE TABLE nazUzdrzavatelj (
  sifUzdrzavatelj SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisUzdrzavatelj CHAR(255),
  PRIMARY KEY (sifUzdrzavatelj, oznJezik)
);

-- isvu.db.table.basic.NazVrDodPodPrelazVUTable
CREATE TABLE nazVrDodPodPrelazVU (
  sifVU INTEGER NOT NULL,
  sifVrDodPodPrelazVU INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  dodTekstPrelazVU CHAR(255),
  PRIMARY KEY (sifVU, sifVrDodPodPrelazVU, oznJezik)
);

-- isvu.db.table.basic.NazVrNastTable
CREATE TABLE nazVrNast (
  oznVrNast CHAR(3) NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  kratVrNast CHAR(10),
  nazVrNast CHAR(150),
  PRIMARY KEY (oznVrNast, oznJezik)
);

-- isvu.db.table.basic.NazVrPraviloIzbPredTable
CREATE TABLE nazVrPraviloIzbPred (
  sifVrPravilo INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisVrPravilo CHAR(255),
  PRIMARY KEY (sifVrPravilo, oznJezik)
);

-- isvu.db.table.basic.NazVrProgramLLTable
CREATE TABLE nazVrProgramLL (
  sifVrProgramLL INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazVrProgramLL CHAR(150),
  PRIMARY KEY (sifVrProgramLL, oznJezik)
);

-- isvu.db.table.basic.NazVrStudijTable
CREATE TABLE nazVrStudij (
  oznVrStudij CHAR(10) NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazVrStudij CHAR(150),
  PRIMARY KEY (oznVrStudij, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazZanimanjeTable
CREATE TABLE nazZanimanje (
  sifZanimanje SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisZanimanje CHAR(255),
  PRIMARY KEY (sifZanimanje, oznJezik)
);

-- isvu.db.table.basic.NazZdravOsigTable
CREATE TABLE nazZdravOsig (
  sifZdravOsig SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisZdravOsig CHAR(255),
  PRIMARY KEY (sifZdravOsig, oznJezik)
);

-- isvu.db.table.basic.NazZnanstvenoPodrucjeTable
CREATE TABLE nazZnanstvenoPodrucje (
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazZnanstvenoPodrucje CHAR(150),
  PRIMARY KEY (sifZnanstvenoPodrucje, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazZupanijaTable
CREATE TABLE nazZupanija (
  sifZupanija SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazZupanija CHAR(150),
  PRIMARY KEY (sifZupanija, oznJezik)
);

-- isvu.db.table.basic.NazZvanjeTable
CREATE TABLE nazZvanje (
  sifZvanje SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  kratTitula CHAR(30),
  nazZvanjeM CHAR(150),
  nazZvanjeZ CHAR(150),
  PRIMARY KEY (sifZvanje, oznJezik)
);

-- isvu.db.table.studopcipodaci.NepolozenoUAkGodTempTable
CREATE TABLE nepolozenoUAkGodTemp (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  akGodina SMALLINT NOT NULL,
  satiUAkGod INTEGER,
  predUAkGod INTEGER,
  ectsUAkGod DECIMAL(5, 1),
  zaPraviloPrijenos CHAR(40),
  PRIMARY KEY (JMBAG, akGodina, paralelniStudij, sifVU)
);

-- isvu.db.table.studopcipodaci.NepolozenoUNastGodTempTable
CREATE TABLE nepolozenoUNastGodTemp (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  nastGodina SMALLINT,
  satiUNastGod INTEGER,
  predUNastGod INTEGER,
  ectsUNastGod DECIMAL(5, 1),
  zaPraviloPrijenos CHAR(40),
  PRIMARY KEY (JMBAG, paralelniStudij, sifVU)
);

-- isvu.db.table.studopcipodaci.NepolozPredTempTable
CREATE TABLE nepolozPredTemp (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT,
  sifPred INTEGER NOT NULL,
  sifStatUpPred SMALLINT,
  zadovoljenPreduvjet CHAR(40),
  nepolozenoSati INTEGER,
  sifIzbGrupa INTEGER NOT NULL,
  zaPraviloPrijenos CHAR(40),
  datumRok DATE,
  sifUpGod INTEGER,
  rbrIzvedba SMALLINT,
  rbrKompIzvPred SMALLINT,
  PRIMARY KEY (JMBAG, paralelniStudij, sifIzbGrupa, sifPred, sifVU)
);

-- isvu.db.table.basic.NivoPravaVlasnikPTable
CREATE TABLE nivoPravaVlasnikP (
  sifNivoaPrava SMALLINT NOT NULL,
  nazNivoaPrava CHAR(150),
  aktivan CHAR(1),
  dnevniIznos DECIMAL(10, 2),
  kada CHAR(40),
  maxDnevniIznos SMALLINT,
  maxIznosRacuna SMALLINT,
  maxSaldo SMALLINT,
  neVrijediDoDatuma CHAR(40),
  neVrijediOdDatuma CHAR(40),
  participacija CHAR(40),
  sn CHAR(40),
  vrijediDoDana CHAR(40),
  vrijediOdDana CHAR(40),
  zaBrojDana CHAR(40),
  PRIMARY KEY (sifNivoaPrava)
);

-- isvu.db.table.basic.ObavljaDuznostTable
CREATE TABLE obavljaDuznost (
  sifDuznost INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifVU INTEGER NOT NULL,
  datumOd DATE,
  datumDo DATE,
  priznavanjeIspita CHAR(1),
  PRIMARY KEY (sifDuznost, oznOsoba, sifVU)
);

-- isvu.db.table.basic.ObavljaDuznostOrgJedTable
CREATE TABLE obavljaDuznostOrgJed (
  sifDuznost INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  datumOd DATE,
  datumDo DATE,
  PRIMARY KEY (sifDuznost, oznOsoba, sifOrgJed, sifVU)
);

-- isvu.db.table.basic.ObavljaDuznostSmjerTable
CREATE TABLE obavljaDuznostSmjer (
  sifDuznost INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  datumOd DATE,
  datumDo DATE,
  PRIMARY KEY (sifDuznost, oznOsoba, sifSmjer, sifVU)
);

-- isvu.db.table.basic.ObjektProcjenaTable
CREATE TABLE objektProcjena (
  sifObjektProcjena SMALLINT NOT NULL,
  opisObjektProcjena CHAR(255),
  PRIMARY KEY (sifObjektProcjena)
);

-- isvu.db.table.basic.OcjenaTable
CREATE TABLE ocjena (
  sifOcjena SMALLINT NOT NULL,
  kratOcjena CHAR(30),
  oznVrstaOcjena CHAR(10),
  oznProlaz CHAR(10),
  opisnaOcjena CHAR(255),
  tezinaOcjena DECIMAL(4, 2),
  nazOcjena CHAR(150),
  PRIMARY KEY (sifOcjena)
);

-- the translation of each grade, through which the exam lists print the grades: the one entered
-- (ocjenaUOcjenaUnos, where IfxView writes what the screen enters), else the grade itself
CREATE VIEW ocjenaUOcjena AS
  SELECT sifOcjenaIz, sifOcjenaU FROM ocjenaUOcjenaUnos
  UNION ALL SELECT o.sifOcjena, o.sifOcjena FROM ocjena o WHERE o.sifOcjena NOT IN (SELECT sifOcjenaIz FROM ocjenaUOcjenaUnos);
CREATE TRIGGER ocjenaUOcjena_ocjenaUOcjenaUnos INSTEAD OF INSERT, UPDATE, DELETE ON ocjenaUOcjena FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.anketa.OdgovorPitanjeAnketaTable
CREATE TABLE odgovorPitanjeAnketa (
  sifPitanje INTEGER NOT NULL,
  rbrOdgovor SMALLINT NOT NULL,
  pozicijaSlobodanTekst SMALLINT NOT NULL,
  slobodanTekstObavezan CHAR(40),
  sirinaSlobodanTekst DECIMAL(10, 2),
  visinaSlobodanTekst DECIMAL(10, 2),
  rbrUListi SMALLINT NOT NULL,
  tekstPonudjeniOdgovor VARCHAR(255),
  PRIMARY KEY (sifPitanje, rbrOdgovor)
);
CREATE SYNONYM _odgovorPitanjeAnketa FOR odgovorPitanjeAnketa;
CREATE SYNONYM _vOdgovorPitanjeAnketa FOR odgovorPitanjeAnketa;
CREATE SYNONYM _yOdgovorPitanjeAnketa FOR odgovorPitanjeAnketa;
CREATE SYNONYM vOdgovorPitanjeAnketaZaVU FOR odgovorPitanjeAnketa;
CREATE SYNONYM yOdgovorPitanjeAnketaZaVU FOR odgovorPitanjeAnketa;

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

-- isvu.db.table.nasplan.OdrzanaNastavaGrupaZaNastPredTable
CREATE TABLE odrzanaNastavaGrupaZaNastPred (
  oznGrupa CHAR(10) NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifOdrzanaNastava INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  postotak DECIMAL(10, 2),
  prisutnoStud CHAR(40),
  rasporedjenoStud CHAR(40),
  PRIMARY KEY (oznGrupa, rbrIzvedba, rbrKompIzvPred, sifPred, akGodina, oznVrNast, rbrElUstNast, sifOdrzanaNastava, sifVU)
);

-- isvu.db.table.nasplan.OdrzanaNastavaIshodUcenjaTable
CREATE TABLE odrzanaNastavaIshodUcenja (
  sifOdrzanaNastava INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIshodUcenja SMALLINT NOT NULL,
  PRIMARY KEY (sifOdrzanaNastava, sifPred, akGodina, rbrIshodUcenja)
);
CREATE SYNONYM _odrzanaNastavaIshodUcenja FOR odrzanaNastavaIshodUcenja;

-- isvu.db.table.nasplan.OdrzanaNastavaOsobaTable
CREATE TABLE odrzanaNastavaOsoba (
  oznGost CHAR(10) NOT NULL,
  oznOsobaOdrzalaNastavu CHAR(5) NOT NULL,
  sifOdrzanaNastava INTEGER NOT NULL,
  oznOsobaZamjenjena CHAR(5),
  brSatiPrisutan SMALLINT,
  PRIMARY KEY (oznGost, oznOsobaOdrzalaNastavu, sifOdrzanaNastava)
);

-- isvu.db.table.nasplan.OdrzanaNastavaPredTable
CREATE TABLE odrzanaNastavaPred (
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifOdrzanaNastava INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred, sifVU)
);

-- isvu.db.table.nasplan.OdrzanaNastavaStudTable
CREATE TABLE odrzanaNastavaStud (
  sifOdrzanaNastava INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  brSatiPrisutan SMALLINT,
  oznRazlog CHAR(10),
  napomena CHAR(255),
  PRIMARY KEY (JMBAG, sifOdrzanaNastava)
);

-- isvu.db.table.nasplan.OdrzanaNastavaStudTerminalTable
CREATE TABLE odrzanaNastavaStudTerminal (
  sifOdrzanaNastavaStud INTEGER NOT NULL,
  sifOdrzanaNastava INTEGER NOT NULL,
  PRIMARY KEY (sifOdrzanaNastavaStud)
);

-- isvu.db.table.basic.OpcinaTable
CREATE TABLE opcina (
  sifOpcina INTEGER NOT NULL,
  nazOpcina CHAR(150),
  PRIMARY KEY (sifOpcina)
);

-- isvu.db.table.koordinator.OpciPodaciPPUTable
CREATE TABLE opciPodaciPPU (
  akGodina SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (akGodina, sifVU)
);

-- isvu.db.table.basic.OpisPredAkGodTable
CREATE TABLE opisPredAkGod (
  akGodina SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  sifPred INTEGER NOT NULL,
  opisPred CHAR(2000),
  PRIMARY KEY (akGodina, oznJezik, sifPred)
);

-- isvu.db.table.basic.OpisPredIshodUcenjaTable
CREATE TABLE opisPredIshodUcenja (
  sifOpisPredIshodUcenja INTEGER NOT NULL,
  PRIMARY KEY (sifOpisPredIshodUcenja)
);

-- isvu.db.table.basic.OptKompIzvPredTable
CREATE TABLE optKompIzvPred (
  rbrKompIzvPred SMALLINT NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  satiUkupno CHAR(40),
  sifVU INTEGER,
  PRIMARY KEY (rbrKompIzvPred, oznVrNast, rbrIzvedba, sifPred)
);

-- isvu.db.table.basic.OptPredTable
CREATE TABLE optPred (
  sifPred INTEGER NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  sifVU INTEGER NOT NULL,
  satiUkupno CHAR(40),
  PRIMARY KEY (sifPred, oznVrNast, sifVU)
);

-- isvu.db.table.nasprog.OptPredIKompTable
CREATE TABLE optPredIKomp (
  sifOptPredIKomp SERIAL NOT NULL,
  rbrIzvedba SMALLINT,
  rbrKompIzvPred SMALLINT,
  sifPred INTEGER,
  ECTSBod DECIMAL(4, 1),
  satiUkupno1 INTEGER,
  satiUkupno2 INTEGER,
  satiUkupno3 INTEGER,
  satiUkupno4 INTEGER,
  satiUkupno5 INTEGER,
  satiUkupno6 INTEGER,
  satiUkupno7 INTEGER,
  satiUkupno8 INTEGER,
  satiUkupno9 INTEGER,
  satiUkupno10 INTEGER,
  PRIMARY KEY (sifOptPredIKomp)
);

-- isvu.db.table.stud.OptPredVrNastSupplementTable
CREATE TABLE optPredVrNastSupplement (
  oznVrNast CHAR(3) NOT NULL,
  oznVrNastJezik CHAR(10) NOT NULL,
  sifPred INTEGER NOT NULL,
  satiVrNast INTEGER,
  nazVrNastJezik CHAR(150),
  PRIMARY KEY (oznVrNast, oznVrNastJezik, sifPred)
);

-- isvu.db.table.basic.OrgJedTable
CREATE TABLE orgJed (
  sifOrgJed INTEGER NOT NULL,
  nazOrgJed CHAR(150),
  ulicaBr CHAR(40),
  kratOrgJed CHAR(30),
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  sifMatOrgJed INTEGER,
  sifNadOrgJed INTEGER,
  sifVrOrgJed INTEGER,
  sifGenOrgJed INTEGER,
  emailOrgJed CHAR(100),
  urlOrgJed CHAR(100),
  faksOrgJed CHAR(30),
  telOrgJed CHAR(30),
  AAIDNSDomena CHAR(40),
  AAIdc CHAR(40),
  aktivna CHAR(1),
  OIB CHAR(11),
  sifUpisnikVU INTEGER,
  PRIMARY KEY (sifOrgJed)
);

-- isvu.db.table.koordinator.OrgJedAAIImenikVrPovezanostTable
CREATE TABLE orgJedAAIImenikVrPovezanost (
  sifOrgJed INTEGER NOT NULL,
  sifVrPovezanost INTEGER NOT NULL,
  odrzavanjeKrozISVU CHAR(40),
  sifAAIImenik INTEGER,
  PRIMARY KEY (sifOrgJed, sifVrPovezanost)
);

-- isvu.db.table.basic.OrgJedMrezaUniTable
CREATE TABLE orgJedMrezaUni (
  sifOrgJed INTEGER NOT NULL,
  sifMrezaUni SMALLINT NOT NULL,
  aktivnaUMrezi CHAR(1),
  orgJedEduGAINDomena CHAR(40),
  PRIMARY KEY (sifOrgJed, sifMrezaUni)
);

-- isvu.db.table.koordinator.OrgJedSeSpajaNaAAIImenikTable
CREATE TABLE orgJedSeSpajaNaAAIImenik (
  sifAAIImenik INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  vrijednostZaAAIAtributOu CHAR(40),
  PRIMARY KEY (sifAAIImenik, sifOrgJed)
);

-- isvu.db.table.ispit.OslobDioIspit2Table
CREATE TABLE oslobDioIspit2 (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznVrOslob CHAR(10) NOT NULL,
  sifPred INTEGER NOT NULL,
  sifOcjena SMALLINT,
  kratOcjenaZaVU CHAR(5),
  datumAktiviranja DATE NOT NULL,
  datumDeaktiviranja DATE,
  PRIMARY KEY (sifVU, JMBAG, akGodina, oznVrOslob, sifPred)
);

-- isvu.db.table.ispit.OslobDioIspitGlavaTable: a view of oslobDioIspit2 (the views of the exam menus, further on)

-- isvu.db.table.basic.OsobaTable
CREATE TABLE osoba (
  oznOsoba CHAR(5) NOT NULL,
  imeOsoba CHAR(150) NOT NULL,
  prezOsoba CHAR(150) NOT NULL,
  login_name CHAR(32),
  sifAkStup INTEGER,
  sifStrucniNaziv INTEGER,
  jmbg CHAR(13),
  sifIzmjenaUstanova INTEGER,
  nazOrgJed CHAR(150),
  sifMatUstanova INTEGER,
  JMBAG CHAR(10),
  sifStrSprema INTEGER,
  sifOrgJed INTEGER,
  oib CHAR(11),
  spol CHAR(1),
  postOzn CHAR(10),
  ulicaBr CHAR(40),
  datRodj DATE,
  emailOrgJed CHAR(100),
  kratOrgJed CHAR(30),
  oznDrzava CHAR(2),
  sifGenOrgJed INTEGER,
  sifMatOrgJed INTEGER,
  sifNadOrgJed INTEGER,
  sifVrOrgJed INTEGER,
  urlOrgJed CHAR(100),
  sifZvanje SMALLINT,
  IDstranac INTEGER,
  oznDrzavaID CHAR(2),
  MBZ CHAR(40),
  sifOsobaMatOrgJed INTEGER,
  PRIMARY KEY (oznOsoba)
);

-- isvu.db.table.kadrovska.OsobaAkStupTable
CREATE TABLE osobaAkStup (
  oznOsoba CHAR(5) NOT NULL,
  sifAkStup INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (oznOsoba, sifAkStup)
);

-- isvu.db.table.zavrsetakstudijpds.OsobaPdsStudTable
CREATE TABLE osobaPdsStud (
  oznOsoba CHAR(5) NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  rbrIspis SMALLINT NOT NULL,
  sifDuznost INTEGER NOT NULL,
  sifPDSTema SMALLINT,
  sifVU INTEGER NOT NULL,
  datumOd DATE,
  potvrdjen CHAR(40),
  brojOdluke SMALLINT,
  datumDo DATE,
  nazivTeme CHAR(150),
  oznJezikRad CHAR(10),
  paralelniStudij CHAR(40),
  PRIMARY KEY (oznOsoba, JMBAG, rbrIspis, sifDuznost, sifVU)
);

-- a mentor written with a topic takes the topic's language, parallel study and title (pdsTema, pdsTemaNaslov)
CREATE TRIGGER osobaPdsStud_pdsTema BEFORE INSERT, UPDATE ON osobaPdsStud FOR EACH ROW CALL 'com.informix.jdbc.IfxProcedures$MentorTema';

-- isvu.db.table.kadrovska.OsobaStrSpremaTable
CREATE TABLE osobaStrSprema (
  oznOsoba CHAR(5) NOT NULL,
  sifStrSprema INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (oznOsoba, sifStrSprema)
);

-- isvu.db.table.kadrovska.OsobaStrucniNazivTable
CREATE TABLE osobaStrucniNaziv (
  oznOsoba CHAR(5) NOT NULL,
  sifStrucniNaziv INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (oznOsoba, sifStrucniNaziv)
);

-- isvu.db.table.basic.OsobaUstTable
CREATE TABLE osobaUst (
  oznOsoba CHAR(5) NOT NULL,
  sifUstanova INTEGER NOT NULL,
  aktivna CHAR(1),
  datVrijediDo DATE,
  statOsobaUst CHAR(40),
  brSoba SMALLINT,
  emailOsobaUst CHAR(100),
  sifOrgJed INTEGER,
  telOsobaUst CHAR(30),
  urlOsobaUst CHAR(100),
  sifZvanje SMALLINT,
  oznOsobaUstKadr CHAR(10),
  oznOsobaUstStud CHAR(10),
  AAIkorisnickaOznaka CHAR(40),
  AAIuid CHAR(40),
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  ulicaBr CHAR(40),
  emailOsoba CHAR(100),
  virtualIDstatus CHAR(40),
  sviMentori CHAR(1),
  sviPredmeti CHAR(1),
  sviPredmetiPDS CHAR(1),
  PRIMARY KEY (oznOsoba, sifUstanova)
);
-- the persons that the thesis topic screen offers as mentors in the institutes' application
CREATE SYNONYM diplTemaOsobaUst FOR osobaUst;

-- the courses that the user's permissions cover, read by the exam periods screen (RokGlavaForm), no
-- table class yet: the permissions (djelatDozvPred) of the user's person (osoba.login_name) where the
-- person is employed at the course's institution (osobaUst)
CREATE VIEW djelatDozvPredUst AS
  SELECT d.sifPred FROM djelatDozvPred d JOIN osobaUst u ON u.oznOsoba = d.oznOsoba AND u.sifUstanova = d.sifVU
  JOIN osoba o ON o.oznOsoba = d.oznOsoba WHERE TRIM(o.login_name) = USER;

-- isvu.db.table.kadrovska.OsobaUstMobilnostTable
CREATE TABLE osobaUstMobilnost (
  rbrMobilnost SMALLINT NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifOrgJedPartner INTEGER NOT NULL,
  sifProgramLL SMALLINT NOT NULL,
  sifUstanova INTEGER NOT NULL,
  brojRjesenje CHAR(40),
  datumDo DATE,
  datumOd DATE,
  datumRjesenje DATE,
  napomena CHAR(255),
  tipMobilnost CHAR(40),
  PRIMARY KEY (rbrMobilnost, oznOsoba, sifOrgJedPartner, sifProgramLL, sifUstanova)
);

-- isvu.db.table.kadrovska.OsobaUstNapomenaTable
CREATE TABLE osobaUstNapomena (
  sifNapomena INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifUstanova INTEGER NOT NULL,
  PRIMARY KEY (sifNapomena, oznOsoba, sifUstanova)
);

-- isvu.db.table.kadrovska.OsobaUstZaposlenjeTable
CREATE TABLE osobaUstZaposlenje (
  oznOsoba CHAR(5) NOT NULL,
  sifUstanova INTEGER NOT NULL,
  datumDo DATE,
  datumOd DATE,
  statOsobaUst CHAR(40),
  PRIMARY KEY (oznOsoba, sifUstanova)
);

-- isvu.db.table.ispit.OtkljucRokTable
CREATE TABLE otkljucRok (
  rbrOtkljucRok SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  datumRok DATE NOT NULL,
  oznVrstaRok CHAR(10),
  datumZakljuc DATE,
  razlogOtkljuc CHAR(40),
  datumOtkljuc DATE,
  imeOsobaOtkljuc CHAR(150),
  loginOtkljuc CHAR(32),
  prezOsobaOtkljuc CHAR(150),
  sifRIS INTEGER,
  PRIMARY KEY (sifPred, datumRok, rbrOtkljucRok)
);

-- isvu.db.table.ispit.OtkljucRokIspitTable
CREATE TABLE otkljucRokIspit (
  JMBAG CHAR(10) NOT NULL,
  oznVrstaRok CHAR(10) NOT NULL,
  rbrOtkljucRok SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifRIS INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  oznReklamN CHAR(10),
  oznReklamS CHAR(10),
  promIspitPov CHAR(40),
  datumIspitN DATE,
  datumIspitS DATE,
  datumRok DATE,
  imeOsobaIzmjena CHAR(150),
  izbrisan SMALLINT,
  kratOcjenaPN CHAR(30),
  kratOcjenaPS CHAR(30),
  kratOcjenaUN CHAR(30),
  kratOcjenaUS CHAR(30),
  loginIzmjena CHAR(32),
  novi SMALLINT,
  oznDjelPismeniN CHAR(5),
  oznDjelPismeniS CHAR(5),
  oznDjelUsmeniN CHAR(5),
  oznDjelUsmeniS CHAR(5),
  prezOsobaIzmjena CHAR(150),
  sifOcjenaPismeniN SMALLINT,
  sifOcjenaPismeniS SMALLINT,
  sifOcjenaUsmeniN SMALLINT,
  sifOcjenaUsmeniS SMALLINT,
  PRIMARY KEY (JMBAG, oznVrstaRok, rbrOtkljucRok, sifPred, sifRIS, sifVU)
);

-- isvu.db.table.basic.PadezTable
CREATE TABLE padez (
  oznPadez CHAR(2) NOT NULL,
  nazPadez CHAR(150),
  PRIMARY KEY (oznPadez)
);

-- isvu.db.table.basic.PadezJezikTable
CREATE TABLE padezJezik (
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  PRIMARY KEY (oznJezik, oznPadez)
);

-- isvu.db.table.basic.ParamEPotvrdaTable
CREATE TABLE paramEPotvrda (
  oznJezik CHAR(2) NOT NULL,
  sifVU INTEGER NOT NULL,
  datotekaSaLogom CHAR(40),
  ispisECTSbodova CHAR(1),
  ispisNastGodina CHAR(40),
  ispisNazMjestoUzNazVU CHAR(40),
  ispisSteceniNaziv CHAR(40),
  logoHeight CHAR(40),
  tezinskiProsjekOcjena CHAR(1),
  PRIMARY KEY (oznJezik, sifVU)
);

-- isvu.db.table.basic.ParamEPotvrdaVUTable
CREATE TABLE paramEPotvrdaVU (
  sifParamEPotvrdaVU SERIAL NOT NULL,
  oznPds CHAR(10),
  sifSmjer SMALLINT,
  sifVU INTEGER,
  datotekaSaLogom CHAR(40),
  ispisECTSbodova CHAR(1),
  ispisNastGodina CHAR(40),
  ispisNazMjestoUzNazVU CHAR(40),
  ispisSteceniNaziv CHAR(40),
  logoHeight CHAR(40),
  oznJezik CHAR(2),
  tezinskiProsjekOcjena CHAR(1),
  PRIMARY KEY (sifParamEPotvrdaVU)
);

-- isvu.db.table.nasprog.ParamEVrDokumSmjerTable
CREATE TABLE paramEVrDokumSmjer (
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrDokum SMALLINT NOT NULL,
  datumOd DATE,
  datumDo DATE,
  PRIMARY KEY (sifSmjer, sifVU, sifVrDokum)
);

-- isvu.db.table.nasprog.ParamEVrDokumSmjerOrgJedTable
CREATE TABLE paramEVrDokumSmjerOrgJed (
  rbrPecat SMALLINT NOT NULL,
  rbrPotpis SMALLINT NOT NULL,
  sifDuznostPecat INTEGER NOT NULL,
  sifDuznostPotpis INTEGER NOT NULL,
  sifDuznostPotpis2 INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrDokum SMALLINT NOT NULL,
  datumOd DATE,
  pecatVrDokum CHAR(40),
  potpisVrDokum CHAR(40),
  PRIMARY KEY (rbrPecat, rbrPotpis, sifDuznostPecat, sifDuznostPotpis, sifDuznostPotpis2, sifOrgJed, sifSmjer, sifVU, sifVrDokum)
);

-- isvu.db.table.basic.ParamKPotvrdaVUTable
CREATE TABLE paramKPotvrdaVU (
  sifParamKPotvrdaVU SERIAL NOT NULL,
  oznPds CHAR(10),
  sifSmjer SMALLINT,
  sifVU INTEGER,
  datotekaSaLogom CHAR(40),
  datotekaSaPotpisom CHAR(40),
  datotekaSaPotpisom2 CHAR(40),
  imePotpisnika CHAR(150),
  imePotpisnika2 CHAR(150),
  ispisECTSbodova CHAR(1),
  ispisNastGodina CHAR(40),
  ispisNazMjestoUzNazVU CHAR(40),
  ispisPotpisnika CHAR(40),
  ispisSteceniNaziv CHAR(40),
  logoHeight CHAR(40),
  naslovPotpisnika CHAR(150),
  naslovPotpisnika2 CHAR(150),
  oznJezik CHAR(2),
  potpisUvijekNaDno CHAR(40),
  prefiksBrojPotvrde CHAR(40),
  tezinskiProsjekOcjena CHAR(1),
  PRIMARY KEY (sifParamKPotvrdaVU)
);

-- isvu.db.table.basic.ParamPotvrdaTable
CREATE TABLE paramPotvrda (
  oznJezik CHAR(2) NOT NULL,
  sifVU INTEGER NOT NULL,
  datotekaSaLogom CHAR(40),
  datotekaSaPotpisom CHAR(40),
  datotekaSaPotpisom2 CHAR(40),
  imePotpisnika CHAR(150),
  imePotpisnika2 CHAR(150),
  ispisECTSbodova CHAR(1),
  ispisNastGodina CHAR(40),
  ispisNazMjestoUzNazVU CHAR(40),
  ispisPotpisnika CHAR(40),
  ispisSteceniNaziv CHAR(40),
  logoHeight CHAR(40),
  naslovPotpisnika CHAR(150),
  naslovPotpisnika2 CHAR(150),
  potpisUvijekNaDno CHAR(40),
  prefiksBrojPotvrde CHAR(40),
  tezinskiProsjekOcjena CHAR(1),
  PRIMARY KEY (oznJezik, sifVU)
);

-- isvu.db.table.basic.ParamSmjerAkGodTable
CREATE TABLE paramSmjerAkGod (
  akGodina SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  dozvPromUpPredStudomat CHAR(1),
  ekvivPredUDozvBrUpPred CHAR(1),
  mozeUpisStudijSRazred CHAR(1),
  nepolPredIstiSemUKvoti CHAR(1),
  obvUpisNepolPred CHAR(1),
  upPredPrijeNizISem CHAR(1),
  upisGodinaBrucos CHAR(1),
  datumRokDo DATE,
  datumRokOd DATE,
  dozvBrIzlazUAkGodina SMALLINT,
  dozvRasponSemUppred CHAR(1),
  genOslobPismeni CHAR(40),
  brojAkGodinaMinECTS SMALLINT,
  dozvBrUpPredZahtDoAkGodina SMALLINT,
  dozvBrUppred SMALLINT,
  minECTSOsvojeno SMALLINT,
  dozvBrIzlazIzmedjuUpPred SMALLINT,
  obavioSveNePlacaBrucosStudomat CHAR(1),
  obavioSveUplataBrucos CHAR(1),
  mikrokvalifikacija CHAR(1),
  oznZakljucan CHAR(1),
  unutarStudija CHAR(40),
  PRIMARY KEY (akGodina, sifVU, sifSmjer)
);

-- isvu.db.table.basic.ParamVUTable
CREATE TABLE paramVU (
  sifVU INTEGER NOT NULL,
  skolarinaKrozISVU CHAR(1),
  skolarinaOd INTEGER,
  oznVrstaOcjena CHAR(10),
  sifVrOrgJedPred INTEGER,
  sifVrOrgJedReportZavod INTEGER,
  akGodinaNPOd SMALLINT,
  iskljUpisStudomatVU CHAR(40),
  ocjenjivacSamoPrijavljeniNastavnikNP CHAR(40),
  oslPolaganjaZamPred CHAR(40),
  oznPismeniRok CHAR(10),
  predImaIstiECTSBod CHAR(1),
  preduvjetRazlikovniStudij CHAR(40),
  prelazZaIspitPov CHAR(40),
  trebaSvePotpise CHAR(40),
  zabranaStudentNijePlatio CHAR(40),
  zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP CHAR(1),
  brDanaStudPrava SMALLINT,
  brDanaZaOdjavu SMALLINT,
  brDanaZaPrijavu SMALLINT,
  kontaktURL CHAR(100),
  nacPrikOpterec CHAR(40),
  oznTipIndeks CHAR(10),
  vrijemeOdjavaDo DATETIME YEAR TO SECOND,
  vrijemeOdjavaPraznikDo DATETIME YEAR TO SECOND,
  vrijemePrijavaDo DATETIME YEAR TO SECOND,
  vrijemePrijavaPraznikDo DATETIME YEAR TO SECOND,
  akGodinaNPOd2 SMALLINT,
  skolarinaOd2 CHAR(40),
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.koordinator.ParamVUPNPTable
CREATE TABLE paramVUPNP (
  sifVU INTEGER NOT NULL,
  akGodinaAkKalendarDo SMALLINT,
  akGodinaAkKalendarOd SMALLINT,
  akGodinaNPDo SMALLINT,
  akGodinaNPOd SMALLINT,
  pregledVrNast CHAR(40),
  prikazAkKalendar CHAR(40),
  prikazCZU CHAR(40),
  prikazKontakt CHAR(40),
  prikazNP CHAR(40),
  prikazNastavnik CHAR(40),
  prikazOrgJed CHAR(40),
  prikazOtkljucanAkKalendar CHAR(40),
  prikazOtkljucanNP CHAR(40),
  prikazPDS CHAR(40),
  prikazPredmet CHAR(40),
  prikazTjedniPlan CHAR(40),
  sviIzborni CHAR(40),
  sviIzvodjaci CHAR(40),
  tipParamPNP CHAR(40) NOT NULL,
  PRIMARY KEY (sifVU, tipParamPNP)
);

-- isvu.db.table.koordinator.ParamVUSmjerPNPTable
CREATE TABLE paramVUSmjerPNP (
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  tipParamPNP CHAR(40) NOT NULL,
  PRIMARY KEY (akGodina, sifSmjer, sifVU, tipParamPNP)
);

-- isvu.db.table.koordinator.ParamVUAkGodinaPNPTable: the academic years of the institution's
-- teaching programmes (nasProgSmjer) and of its hidden study elements, for each kind of its page
-- parameters (paramVUPNP), with the number of study elements hidden in that year; its form writes
-- no row
CREATE VIEW paramVUAkGodinaPNP AS
  SELECT g.akGodina, p.sifVU, CAST((SELECT COUNT(*) FROM paramVUSmjerPNP s WHERE s.sifVU = p.sifVU
    AND s.tipParamPNP = p.tipParamPNP AND s.akGodina = g.akGodina) AS SMALLINT) brojStudija, p.tipParamPNP
  FROM paramVUPNP p JOIN (SELECT sifVU, akGodina FROM nasProgSmjer UNION SELECT sifVU, akGodina FROM paramVUSmjerPNP) g
    ON g.sifVU = p.sifVU;

-- isvu.db.table.koordinator.ParamZnanstvenoPodrucjeVrStudijAkGodTable
CREATE TABLE paramZnanstvenoPodrucjeVrStudijAkGod (
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  oznVrStudij CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  iznosSubvMinistarstvo DECIMAL(10, 2),
  PRIMARY KEY (sifZnanstvenoPodrucje, oznVrStudij, akGodina)
);

-- isvu.db.table.zavrsetakstudijpds.PdsTemaTable
CREATE TABLE pdsTema (
  sifPDSTema SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  oznJezikRad CHAR(2) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  aktivnaTema CHAR(1),
  potvrdjena CHAR(40),
  datumOdluke DATE,
  naslovOdluke CHAR(150),
  PRIMARY KEY (sifPDSTema, sifVU, JMBAG, oznJezikRad, paralelniStudij)
);

-- isvu.db.table.zavrsetakstudijpds.PdsTemaNaslovTable
CREATE TABLE pdsTemaNaslov (
  JMBAG CHAR(10) NOT NULL,
  sifPDSTema SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  naslovTema CHAR(150),
  naslovTemaZaIspis CHAR(2000),
  sazetakTema CHAR(2000),
  oznJezikRad CHAR(10),
  paralelniStudij CHAR(40),
  PRIMARY KEY (JMBAG, sifPDSTema, sifVU, oznJezik)
);

-- isvu.db.table.zavrsetakstudijpds.PdsTemaPromjenaTable
CREATE TABLE pdsTemaPromjena (
  JMBAG CHAR(10) NOT NULL,
  sifPDSTema SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  brojZahtjeva SMALLINT,
  datumOdluke DATE,
  datumZahtjeva DATE,
  naslovOdluke CHAR(150),
  oznJezikRad CHAR(10),
  paralelniStudij CHAR(40),
  PRIMARY KEY (JMBAG, sifPDSTema, sifVU)
);

-- isvu.db.table.zavrsetakstudijpds.PdsTemaZalbaTable
CREATE TABLE pdsTemaZalba (
  JMBAG CHAR(10) NOT NULL,
  oznOsobaOdluka CHAR(5) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifDuznostOsobaOdluka INTEGER NOT NULL,
  sifKategorijaObveze INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  brojZalbe SMALLINT,
  datumObveze DATE,
  datumOdluke DATE,
  datumZalbe DATE,
  naslovOdluke CHAR(150),
  sifDvorana INTEGER,
  sifRadnoTijelo INTEGER,
  sifPDSTema SMALLINT,
  oznOsoba CHAR(5),
  PRIMARY KEY (JMBAG, oznOsobaOdluka, paralelniStudij, sifDuznostOsobaOdluka, sifKategorijaObveze, sifVU)
);

-- isvu.db.table.zavrsetakstudijpds.PdsTemaZnanstvenoPodrucjeTable
CREATE TABLE pdsTemaZnanstvenoPodrucje (
  JMBAG CHAR(10) NOT NULL,
  sifPDSTema SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  oznJezikRad CHAR(10),
  paralelniStudij CHAR(40),
  PRIMARY KEY (JMBAG, sifPDSTema, sifVU, sifZnanstvenoPodrucje)
);

-- isvu.db.table.zavrsetakstudijpds.PdsZavrsetakStudijaTable
CREATE TABLE pdsZavrsetakStudija (
  sifVrPdsZavrsetakStudija INTEGER NOT NULL,
  sifVrPdsZavrsniRad INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifOrgJedPromocije INTEGER NOT NULL,
  sifPDSTema SMALLINT NOT NULL,
  datumPredajeNaOcjenu DATE,
  datumPromocije DATE,
  nazivTeme CHAR(150),
  opisMjestoPromocije CHAR(255),
  sifStudStudijVUZavrsetakStudij INTEGER,
  oznJezikRad CHAR(10),
  PRIMARY KEY (JMBAG, paralelniStudij, sifVU, sifPDSTema)
);

-- isvu.db.table.zavrsetakstudijpds.PdsZavrsetakStudijaStrucniNazivTable
CREATE TABLE pdsZavrsetakStudijaStrucniNaziv (
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifPDSTema SMALLINT NOT NULL,
  sifStrucniNaziv INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrPdsZavrsetakStudija INTEGER,
  sifVrPdsZavrsniRad INTEGER,
  sifOrgJedPromocije INTEGER,
  PRIMARY KEY (JMBAG, paralelniStudij, sifPDSTema, sifStrucniNaziv, sifVU)
);

-- isvu.db.table.basic.PitanjeAnketaTable
CREATE TABLE pitanjeAnketa (
  sifPitanje INTEGER NOT NULL,
  dozvBrOdgovor SMALLINT,
  odgovorObavezan CHAR(1) NOT NULL,
  poredakOdgovor SMALLINT,
  pozicijaOdgovor SMALLINT NOT NULL,
  pozicijaTekstOdgovor SMALLINT NOT NULL,
  sifTipOdgovor SMALLINT NOT NULL,
  vidljivo CHAR(1) NOT NULL,
  sifElement INTEGER,
  PRIMARY KEY (sifPitanje)
);

-- isvu.db.table.basic.PocIzvPredAkGodTable
CREATE TABLE pocIzvPredAkGod (
  akGodina SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  predajeSE CHAR(1),
  pocRbrElUstNast SMALLINT,
  vrStudij CHAR(40),
  maxBrojStud SMALLINT,
  PRIMARY KEY (akGodina, rbrIzvedba, sifPred)
);

-- isvu.db.table.studopcipodaci.PolozenoUAkGodTempTable
CREATE TABLE polozenoUAkGodTemp (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  akGodina SMALLINT NOT NULL,
  satiUAkGod INTEGER,
  predUAkGod INTEGER,
  ectsUAkGod DECIMAL(5, 1),
  ectsUAkGodVU DECIMAL(5, 1),
  zaPraviloPrijenos CHAR(40),
  PRIMARY KEY (JMBAG, akGodina, paralelniStudij, sifVU)
);

-- isvu.db.table.studopcipodaci.PolozenoUNastGodTempTable
CREATE TABLE polozenoUNastGodTemp (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  nastGodina SMALLINT,
  satiUNastGod INTEGER,
  predUNastGod INTEGER,
  ectsUNastGod DECIMAL(5, 1),
  zaPraviloPrijenos CHAR(40),
  PRIMARY KEY (JMBAG, paralelniStudij, sifVU)
);

-- isvu.db.table.studopcipodaci.PolozPredTempTable
CREATE TABLE polozPredTemp (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT,
  sifPred INTEGER NOT NULL,
  satiUkupno INTEGER,
  kratOcjena CHAR(30),
  opisOcjena CHAR(255),
  sifIzbGrupa INTEGER NOT NULL,
  zaPraviloPrijenos CHAR(40),
  ulaziProsjek CHAR(1),
  datumRok DATE,
  sifUpGod INTEGER,
  rbrIzvedba SMALLINT,
  rbrKompIzvPred SMALLINT,
  PRIMARY KEY (JMBAG, paralelniStudij, sifIzbGrupa, sifPred, sifVU)
);

-- isvu.db.table.basic.PolUZanimanjuTable
CREATE TABLE polUZanimanju (
  sifPolUZanimanju INTEGER NOT NULL,
  opisPolUZanimanju CHAR(255),
  PRIMARY KEY (sifPolUZanimanju)
);

-- isvu.db.table.basic.PonudaIzbGrupaTable
CREATE TABLE ponudaIzbGrupa (
  rbrIspis SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  sifNadIzbGrupa INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  maxIznos SMALLINT,
  minIznos SMALLINT,
  PRIMARY KEY (rbrIspis, sifIzbGrupa, sifNadIzbGrupa, sifNasProgSmjer, akGodina, sifVrPravilo)
);

-- isvu.db.table.stud.PonudaMentorSmjerTable
CREATE TABLE ponudaMentorSmjer (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  PRIMARY KEY (oznOsoba, akGodina, sifSmjer, sifVU)
);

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

-- isvu.db.table.koordinator.PonudaRestInfSustavNaVUTable
CREATE TABLE ponudaRestInfSustavNaVU (
  sifRIS INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (sifRIS, sifVU)
);

-- isvu.db.table.koordinator.PorukaParamVUTable
CREATE TABLE porukaParamVU (
  sifPredlozakPoruka INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  omoguciSlanje CHAR(40),
  PRIMARY KEY (sifPredlozakPoruka, sifVU)
);

-- isvu.db.table.basic.PosStatTable
CREATE TABLE posStat (
  sifPosStat SMALLINT NOT NULL,
  nazPosStat CHAR(2000),
  PRIMARY KEY (sifPosStat)
);

-- isvu.db.table.basic.PostignutoObrazovanjeTable
CREATE TABLE postignutoObrazovanje (
  sifPostignutoObrazovanje INTEGER NOT NULL,
  nazPostignutoObrazovanje CHAR(150),
  PRIMARY KEY (sifPostignutoObrazovanje)
);

-- isvu.db.table.basic.PotvrdaTable
CREATE TABLE potvrda (
  sifPotvrda INTEGER NOT NULL,
  nazPotvrda CHAR(150),
  aktivna CHAR(1),
  ePotvrda CHAR(40),
  PRIMARY KEY (sifPotvrda)
);

-- isvu.db.table.basic.PotvrdaJezikTable
CREATE TABLE potvrdaJezik (
  oznJezik CHAR(2) NOT NULL,
  sifPotvrda INTEGER NOT NULL,
  XSL CHAR(2000),
  template TEXT,
  PRIMARY KEY (oznJezik, sifPotvrda)
);

-- isvu.db.table.basic.PotvrdaJezikVUTable
CREATE TABLE potvrdaJezikVU (
  oznJezik CHAR(2) NOT NULL,
  sifPotvrda INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  XSL CHAR(2000),
  template TEXT,
  PRIMARY KEY (oznJezik, sifPotvrda, sifVU)
);

-- isvu.db.table.basic.PotvrdaVUTable
CREATE TABLE potvrdaVU (
  sifPotvrda INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  aktivnaNaVU CHAR(1),
  koristiSvrhu CHAR(1),
  PRIMARY KEY (sifPotvrda, sifVU)
);

-- isvu.db.table.basic.PraviloIspitPovTable
CREATE TABLE praviloIspitPov (
  sifPraviloIspitPov SERIAL NOT NULL,
  akGodinaOd SMALLINT,
  sifVU INTEGER,
  akGodinaDo SMALLINT,
  sifSmjer SMALLINT,
  zaSve CHAR(40),
  zaUpisaneOdAkGodina CHAR(40),
  genRjesBrojIspit CHAR(40),
  akGodinaDo2 SMALLINT,
  akGodinaOd2 SMALLINT,
  zaUpisaneOdAkGodina2 CHAR(40),
  PRIMARY KEY (sifPraviloIspitPov)
);

-- isvu.db.table.basic.PraviloIzlazRokTable
CREATE TABLE praviloIzlazRok (
  sifPraviloIzlazRok SERIAL NOT NULL,
  samoStudomat CHAR(1),
  sifVU INTEGER NOT NULL,
  datumRokOd DATE NOT NULL,
  datumRokDo DATE NOT NULL,
  maxBrIzlazRok SMALLINT NOT NULL,
  opisPraviloIzlazRok CHAR(255),
  PRIMARY KEY (sifPraviloIzlazRok)
);

-- isvu.db.table.basic.PraviloIzlazRokVrstaRokTable
CREATE TABLE praviloIzlazRokVrstaRok (
  oznVrstaRok CHAR(10) NOT NULL,
  sifPraviloIzlazRok INTEGER NOT NULL,
  PRIMARY KEY (oznVrstaRok, sifPraviloIzlazRok)
);

-- isvu.db.table.nasprog.PraviloKategorijaObvezeStudijTable
CREATE TABLE praviloKategorijaObvezeStudij (
  sifKategorijaObveze INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  akademskaGodinaDo CHAR(40),
  akademskaGodinaOd CHAR(40),
  iznos DECIMAL(10, 2),
  PRIMARY KEY (sifKategorijaObveze, sifSmjer, sifVU)
);

-- isvu.db.table.nasplan.PraviloRok2Table
CREATE TABLE praviloRok2 (
  sifPraviloRok SERIAL NOT NULL,
  sifVU INTEGER,
  datumRok DATE,
  nacinIzvedbe CHAR(40),
  oznVrstaRok CHAR(10),
  sifPred INTEGER,
  oznCentarVU CHAR(10),
  PRIMARY KEY (sifPraviloRok)
);

-- isvu.db.table.basic.PraviloUpisSemestarTable
CREATE TABLE praviloUpisSemestar (
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  minECTSBodUpis SMALLINT,
  PRIMARY KEY (akGodina, sifSmjer, sifVU, rbrElUstNastUpis)
);

-- isvu.db.table.studopcipodaci.PravoNaPrehranuTempTable
CREATE TABLE pravoNaPrehranuTemp (
  sifVU INTEGER NOT NULL,
  nazOrgJed CHAR(150),
  datumUpisa DATE,
  sifNivoaPrava SMALLINT NOT NULL,
  datPravaOd DATE,
  datPravaDo DATE,
  PRIMARY KEY (sifNivoaPrava, sifVU)
);

-- isvu.db.table.basic.PredTable
CREATE TABLE pred (
  sifPred INTEGER NOT NULL,
  nazPred CHAR(150),
  kratPred CHAR(30),
  sifVU INTEGER,
  ECTSBod DECIMAL(4, 1),
  polazeSe CHAR(40),
  ulaziProsjek CHAR(1),
  komentarPred CHAR(255),
  urlPred CHAR(100),
  sifNajUzaOrgJed INTEGER,
  sifOrgJedIzv INTEGER,
  sifISCEDPolje INTEGER,
  akGodinaPrva SMALLINT,
  akGodinaZadnja SMALLINT,
  akGodinaPrva2 SMALLINT,
  akGodinaZadnja2 SMALLINT,
  iskljKontPracNast CHAR(40),
  PRIMARY KEY (sifPred)
);

-- isvu.db.table.basic.PredAkGodTable
CREATE TABLE predAkGod (
  sifPred INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  deaktivacijaOslob CHAR(40),
  PRIMARY KEY (sifPred, akGodina)
);

-- isvu.db.table.nasprog.PredAkGodPocPredNasProgTable
CREATE TABLE predAkGodPocPredNasProg (
  rbrElUstNastUpis SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (rbrElUstNastUpis, sifIzbGrupa, sifSmjer, akGodina, rbrIzvedba, sifNasProgSmjer, sifPred, sifVU)
);

-- isvu.db.table.basic.PredGrupaIzbGrupaTable
CREATE TABLE predGrupaIzbGrupa (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbr SMALLINT,
  pocRbrElUstNast SMALLINT,
  upisanBrojStud CHAR(40),
  maxBrojStud SMALLINT,
  brojElPredGrupaIzbGrupa SMALLINT,
  brojPonudaIzbGrupa SMALLINT,
  nedodijeljenoIzbGrupa CHAR(40),
  PRIMARY KEY (sifPred, rbrIzvedba, akGodina)
);

-- isvu.db.table.basic.PredIshodUcenjaTable
CREATE TABLE predIshodUcenja (
  sifPred INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIshodUcenja SMALLINT NOT NULL,
  opisIshodUcenja CHAR(255),
  PRIMARY KEY (sifPred, akGodina, rbrIshodUcenja)
);

-- isvu.db.table.ispit.PredIspitGrupaIspitPovTable: a view of predIspitGrupa (the views of the exam chain, further on)

-- isvu.db.table.ispit.PredIspitGrupaPismeniTable: a view of predIspitGrupa (the views of the exam chain, further on)

-- isvu.db.table.ispit.PredIspitGrupaUsmeniTable: a view of predIspitGrupa (the views of the exam chain, further on)

-- isvu.db.table.koordinator.PredlozakEPorukaTable
CREATE TABLE predlozakEPoruka (
  oznJezikPoruka CHAR(2) NOT NULL,
  sifPotvrda INTEGER NOT NULL,
  tekstPredlozakPoruka CHAR(2000),
  tekstSubject CHAR(256),
  PRIMARY KEY (oznJezikPoruka, sifPotvrda)
);

-- isvu.db.table.stud.PredlozakEvidSkolarinaTable
CREATE TABLE predlozakEvidSkolarina (
  akGodina SMALLINT NOT NULL,
  rbrRate SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  brojRata SMALLINT,
  datumRate DATE,
  PRIMARY KEY (akGodina, rbrRate, sifVU)
);

-- the heads of predlozakEvidSkolarinaGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE predlozakEvidSkolarinaGlavaUnos (
  akGodina SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  brojRata SMALLINT,
  PRIMARY KEY (akGodina, sifVU)
);

-- isvu.db.table.stud.PredlozakEvidSkolarinaGlavaTable: the head of a tuition instalment template, which
-- its form never writes (napraviPredlozakZaRatu makes the instalments), shows the distinct keys of its
-- instalments (predlozakEvidSkolarina)
CREATE VIEW predlozakEvidSkolarinaGlava AS SELECT DISTINCT akGodina, sifVU, brojRata FROM predlozakEvidSkolarina
  UNION
  SELECT akGodina, sifVU, brojRata FROM predlozakEvidSkolarinaGlavaUnos;
CREATE TRIGGER predlozakEvidSkolarinaGlava_predlozakEvidSkolarinaGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON predlozakEvidSkolarinaGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.koordinator.PredlozakPorukaTable
CREATE TABLE predlozakPoruka (
  sifPredlozakPoruka INTEGER NOT NULL,
  nazPredlozakPoruka CHAR(150),
  sifKategorijaPrimatelja INTEGER,
  PRIMARY KEY (sifPredlozakPoruka)
);

-- isvu.db.table.koordinator.PredlozakPorukaZavDokumTable
CREATE TABLE predlozakPorukaZavDokum (
  sifVrDokum SMALLINT NOT NULL,
  oznJezikPoruka CHAR(2) NOT NULL,
  tekstSubject CHAR(256) NOT NULL,
  tekstPredlozakPoruka CHAR(2000) NOT NULL,
  PRIMARY KEY (sifVrDokum, oznJezikPoruka)
);

-- isvu.db.table.basic.PredmetAkGodJezikTable
CREATE TABLE predmetAkGodJezik (
  oznJezik CHAR(2) NOT NULL,
  sifPred INTEGER NOT NULL,
  akGod SMALLINT NOT NULL,
  PRIMARY KEY (oznJezik, sifPred, akGod)
);

-- isvu.db.table.basic.PredstavEkvivPredTable
CREATE TABLE predstavEkvivPred (
  sifPredStari INTEGER NOT NULL,
  PRIMARY KEY (sifPredStari)
);

-- isvu.db.table.basic.PrekidTable
CREATE TABLE prekid (
  oznMiruje CHAR(10) NOT NULL,
  sifRazlogPrekid INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifVU INTEGER NOT NULL,
  brojRjesenje CHAR(40),
  datRjesenje DATE,
  datumKraj DATE,
  datumPoc DATE,
  komentar CHAR(255),
  genBrojRjesenje CHAR(40),
  PRIMARY KEY (oznMiruje, sifRazlogPrekid, JMBAG, akGodina, paralelniStudij, sifVU)
);

-- isvu.db.table.basic.PrekidElUstNastTable
CREATE TABLE prekidElUstNast (
  oznPrekidVrijedi CHAR(10) NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  oznMiruje CHAR(10),
  sifRazlogPrekid INTEGER,
  PRIMARY KEY (oznPrekidVrijedi, JMBAG, akGodina, oznElUstNast, paralelniStudij, rbrElUstNast, sifVU)
);

-- isvu.db.table.stud.PrelazStudVUTable
CREATE TABLE prelazStudVU (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrPrelaz SMALLINT NOT NULL,
  datUpisVUPrel DATE,
  genBrojRjesenje CHAR(40),
  sifVUPrel INTEGER,
  brojRjesenje CHAR(40),
  datDiplomPrel DATE,
  datumRjesenje DATE,
  iskoristioNaVUPrel CHAR(40),
  sifRazStudijVUPrel SMALLINT,
  sifVrDodPodPrelazVU INTEGER,
  trajeStudij CHAR(40),
  oznElUstNast CHAR(1),
  PRIMARY KEY (JMBAG, sifVU, rbrPrelaz)
);

-- isvu.db.table.basic.PrelazVUTable
CREATE TABLE prelazVU (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  sifUpGod INTEGER NOT NULL,
  sifVUPrel INTEGER NOT NULL,
  sifVrDodPodPrelazVU INTEGER NOT NULL,
  genBrojRjesenje CHAR(40),
  brojRjesenje CHAR(40),
  datDiplomPrel DATE,
  datUpisVUPrel DATE,
  datumRjesenje DATE,
  iskoristioNaVUPrel CHAR(40),
  trajeStudij CHAR(40),
  dodTekstPrelazVUML CHAR(40),
  PRIMARY KEY (sifVU, JMBAG, oznElUstNast, sifUpGod, sifVUPrel, sifVrDodPodPrelazVU)
);

-- isvu.db.table.koordinator.PreporukaVUZaRestInfSustavTable
CREATE TABLE preporukaVUZaRestInfSustav (
  sifRIS INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (sifRIS, sifVU)
);

-- isvu.db.table.basic.PrijavaIspitTable: a view of ispit (the views of the exam chain, further on)

-- isvu.db.table.stud.PrijepisDodEctsBodovaTable
CREATE TABLE prijepisDodEctsBodova (
  rbrEcts SMALLINT NOT NULL,
  ectsBod DECIMAL(4, 1),
  kratOcjena CHAR(30),
  naziv CHAR(150),
  nazOcjena CHAR(150),
  ulaziProsjek CHAR(1),
  PRIMARY KEY (rbrEcts)
);

-- isvu.db.table.stud.PrijepisOcjenaSupplementTable
CREATE TABLE prijepisOcjenaSupplement (
  sifPred INTEGER NOT NULL,
  rbrElUstNastSlusa SMALLINT NOT NULL,
  sifOrgJedIzv INTEGER NOT NULL,
  kratOcjena CHAR(30),
  datumIspit DATE,
  nazPred CHAR(150),
  ectsBod DECIMAL(4, 1),
  kratPred CHAR(30),
  polazeSe CHAR(1),
  satiUkupno1 INTEGER,
  satiUkupno2 INTEGER,
  nazOcjena CHAR(150),
  ulaziProsjek CHAR(1),
  PRIMARY KEY (sifPred, rbrElUstNastSlusa, sifOrgJedIzv)
);

-- isvu.db.table.stud.PrintPsswdStud1Table
CREATE TABLE printPsswdStud1 (
  JMBAG CHAR(10) NOT NULL,
  sifTemeljFin SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifIndUpis SMALLINT NOT NULL,
  sifUpGod INTEGER NOT NULL,
  datUpis DATE,
  nastGodina SMALLINT,
  obavioSve CHAR(1),
  PRIMARY KEY (JMBAG, sifTemeljFin, sifVU, akGodina, oznCentarVU, paralelniStudij, sifIndUpis, sifUpGod)
);

-- isvu.db.table.stud.PrintPsswdStud2Table
CREATE TABLE printPsswdStud2 (
  sifSmjer SMALLINT NOT NULL,
  sifUpGod INTEGER NOT NULL,
  sifVU INTEGER,
  JMBAG CHAR(10),
  sifTemeljFin SMALLINT,
  akGodina SMALLINT,
  oznCentarVU CHAR(10),
  paralelniStudij CHAR(40),
  sifIndUpis SMALLINT,
  PRIMARY KEY (sifSmjer, sifUpGod)
);

-- isvu.db.table.stud.PrintPsswdStudGlavaTable
CREATE TABLE printPsswdStudGlava (
  JMBAG CHAR(10) NOT NULL,
  imeStud CHAR(40),
  prezStud CHAR(40),
  JMBG CHAR(13),
  OIB CHAR(11),
  psswdStatus CHAR(40),
  sifOrgJed INTEGER,
  sifOpcina INTEGER,
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  sifNarod SMALLINT,
  sifSkola INTEGER,
  sifStruka SMALLINT,
  sifProgIzobrazbe SMALLINT,
  sifNivoaPrava SMALLINT,
  PRIMARY KEY (JMBAG)
);

-- isvu.db.table.basic.PriznatiIspitTable
CREATE TABLE priznatiIspit (
  sifPriznatiIspit INTEGER NOT NULL,
  PRIMARY KEY (sifPriznatiIspit)
);

-- isvu.db.table.stud.PriznatiIspit1Table: the exam records, a synonym of ispit (above)

-- isvu.db.table.stud.PriznatiIspit2Table: a view of upPred and upisGodine (the views of the exam menus, further on)

-- isvu.db.table.basic.ProgIzobrazbeTable
CREATE TABLE progIzobrazbe (
  sifProgIzobrazbe SMALLINT NOT NULL,
  opisProgIzobrazbe CHAR(255),
  trajanjeIzobrazbe SMALLINT,
  sifStruka SMALLINT,
  PRIMARY KEY (sifProgIzobrazbe)
);

-- isvu.db.table.basic.ProgramLLTable
CREATE TABLE programLL (
  sifProgramLL SMALLINT NOT NULL,
  sifVrProgramLL INTEGER,
  nazProgramLL CHAR(150),
  aktivanProgramLL CHAR(1),
  komentar CHAR(255),
  kratNazPotProgramLL CHAR(30),
  kratNazProgramLL CHAR(30),
  sifVU INTEGER,
  sifVrRazmjena SMALLINT,
  studPrava CHAR(40),
  PRIMARY KEY (sifProgramLL)
);

-- isvu.db.table.basic.ProgramLLMLTable
CREATE TABLE programLLML (
  sifProgramLL SMALLINT NOT NULL,
  oznJezik CHAR(2),
  oznPadez CHAR(2),
  nazProgramLL CHAR(150),
  PRIMARY KEY (sifProgramLL)
);

-- isvu.db.table.basic.ProgramskiUgovorTable
CREATE TABLE programskiUgovor (
  sifProgramskiUgovor INTEGER NOT NULL,
  nazProgramskiUgovor CHAR(150),
  akGodinaDo SMALLINT,
  akGodinaOd SMALLINT,
  brECTSPart SMALLINT,
  brECTSPartInv SMALLINT,
  brECTSPartInvMir SMALLINT,
  brECTSPartMir SMALLINT,
  brECTSSubv SMALLINT,
  brECTSSubvInv SMALLINT,
  brECTSSubvInvMir SMALLINT,
  brECTSSubvMir SMALLINT,
  koefPartInv DECIMAL(10, 2),
  koefPartInvMir DECIMAL(10, 2),
  koefPartMir DECIMAL(10, 2),
  maxKorekcija SMALLINT,
  nakonTrajanjaPlacaMax CHAR(40),
  pretpBrECTSuAkGod DECIMAL(4, 1),
  akGodinaDo2 SMALLINT,
  akGodinaOd2 SMALLINT,
  PRIMARY KEY (sifProgramskiUgovor)
);

-- isvu.db.table.basic.ProgramskiUgovorVUTable
CREATE TABLE programskiUgovorVU (
  sifProgramskiUgovor INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodinaDo SMALLINT,
  akGodinaOd SMALLINT,
  maxBrojRata SMALLINT,
  akGodinaDo2 SMALLINT,
  akGodinaOd2 SMALLINT,
  PRIMARY KEY (sifProgramskiUgovor, sifVU)
);

-- isvu.db.table.zavrsetakstudijpds.RadnoTijeloTable
CREATE TABLE radnoTijelo (
  sifRadnoTijelo INTEGER NOT NULL,
  opisRadnoTijelo CHAR(255),
  datumDo DATE,
  datumOd DATE,
  sifSmjer SMALLINT,
  sifVU INTEGER,
  sifVrRadnoTijelo INTEGER,
  PRIMARY KEY (sifRadnoTijelo)
);

-- isvu.db.table.stud.RasporedStudGrupa2Table: a view of studGrupaZaNast2 (further on)

-- the heads of rasporedStudGrupaGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE rasporedStudGrupaGlavaUnos (
  akGodina SMALLINT NOT NULL,
  oznGrupa CHAR(10) NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  semestar SMALLINT,
  PRIMARY KEY (akGodina, oznGrupa, oznVrNast, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU)
);

-- isvu.db.table.stud.RasporedStudGrupaGlavaTable: the head of the students' timetable groups, which its
-- form only queries and its list (rasporedStudGrupa2) refers to, shows the teaching groups of the
-- courses (grupaZaNastPred); the semester's name is the server's and NULL here
CREATE VIEW rasporedStudGrupaGlava AS
  SELECT akGodina, oznGrupa, oznVrNast, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU,
         CAST(NULL AS SMALLINT) semestar
  FROM grupaZaNastPred
  UNION
  SELECT akGodina, oznGrupa, oznVrNast, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU,
         semestar FROM rasporedStudGrupaGlavaUnos;
CREATE TRIGGER rasporedStudGrupaGlava_rasporedStudGrupaGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON rasporedStudGrupaGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.RazDirUpisTable
CREATE TABLE razDirUpis (
  sifRazDirUpis SMALLINT NOT NULL,
  opisRazDirUpis CHAR(255),
  PRIMARY KEY (sifRazDirUpis)
);

-- isvu.db.table.basic.RazinaHKOTable
CREATE TABLE razinaHKO (
  sifRazinaHKO SMALLINT NOT NULL,
  oznRazinaHKO CHAR(10),
  sifRazinaEQF SMALLINT,
  nazRazinaHKO CHAR(150),
  PRIMARY KEY (sifRazinaHKO)
);
CREATE SYNONYM vRazinaHKO FOR razinaHKO;
CREATE SYNONYM yRazinaHKO FOR razinaHKO;

-- isvu.db.table.studopcipodaci.RazinaPravoNaPrehranuTempTable
CREATE TABLE razinaPravoNaPrehranuTemp (
  JMBAG CHAR(10) NOT NULL,
  opisVrstaPrava CHAR(255),
  zadovoljavaPravo CHAR(40),
  PRIMARY KEY (JMBAG)
);

-- isvu.db.table.basic.RazlogNeRacunaPonTable
CREATE TABLE razlogNeRacunaPon (
  sifRazlogNeRacuna INTEGER NOT NULL,
  opisRazlogNeRacuna CHAR(255),
  PRIMARY KEY (sifRazlogNeRacuna)
);

-- isvu.db.table.basic.RazlogPrekidTable
CREATE TABLE razlogPrekid (
  sifRazlogPrekid INTEGER NOT NULL,
  opisRazlogPrekid CHAR(255),
  PRIMARY KEY (sifRazlogPrekid)
);

-- isvu.db.table.stud.RazlogZabranaStudomatTable
CREATE TABLE razlogZabranaStudomat (
  sifRazlogZabranaStudomat SMALLINT NOT NULL,
  nazRazlogZabranaStudomat CHAR(150),
  PRIMARY KEY (sifRazlogZabranaStudomat)
);
CREATE SYNONYM vRazlogZabranaStudomat FOR razlogZabranaStudomat;
CREATE SYNONYM yRazlogZabranaStudomat FOR razlogZabranaStudomat;

-- isvu.db.table.basic.RazlPrestPravaTable
CREATE TABLE razlPrestPrava (
  sifRazlPrestPrava INTEGER NOT NULL,
  opisRazlPrestPrava CHAR(255),
  PRIMARY KEY (sifRazlPrestPrava)
);

-- isvu.db.table.basic.RazStudijTable
CREATE TABLE razStudij (
  sifRazStudij SMALLINT NOT NULL,
  oznVrStudij CHAR(10),
  rbrVerzija SMALLINT,
  nacGenDugiNaz SMALLINT,
  ispisECTS CHAR(40),
  oznZavrsetakStudij CHAR(10),
  sifStudijProgram SMALLINT,
  sifVrDokum SMALLINT,
  oznPds CHAR(10),
  nazRazStudij CHAR(150),
  dugiNazRazStudij CHAR(40),
  ispisRazStudij CHAR(40),
  sifRazinaHKO SMALLINT,
  PRIMARY KEY (sifRazStudij)
);

-- isvu.db.table.katalog.RazStudijKatTable
CREATE TABLE razStudijKat (
  sifRazStudij SMALLINT NOT NULL,
  oznPds CHAR(10),
  dugiNazRazStudij CHAR(40),
  nazRazStudij CHAR(150),
  oznVrStudij CHAR(10),
  sifRazinaHKO SMALLINT,
  sifStudijProgram SMALLINT,
  PRIMARY KEY (sifRazStudij)
);

-- isvu.db.table.katalog.RazStudijMLTable
CREATE TABLE razStudijML (
  sifRazStudij SMALLINT NOT NULL,
  oznPds CHAR(10),
  ispisECTS CHAR(40),
  ispisRazStudij CHAR(40),
  oznVrStudij CHAR(10),
  oznZavrsetakStudij CHAR(10),
  sifStudijProgram SMALLINT,
  sifVrDokum SMALLINT,
  PRIMARY KEY (sifRazStudij)
);

-- isvu.db.table.basic.RazStudijOldTable
CREATE TABLE razStudijOld (
  oznPds CHAR(10) NOT NULL,
  sifRazStudij SMALLINT NOT NULL,
  oznVrStudij CHAR(10) NOT NULL,
  oznZavrsetakStudij CHAR(10) NOT NULL,
  sifStudijProgram SMALLINT NOT NULL,
  sifVrDokum SMALLINT NOT NULL,
  ispisECTS CHAR(40),
  ispisRazStudij CHAR(40),
  nazRazStudij CHAR(150),
  PRIMARY KEY (oznPds, sifRazStudij, oznVrStudij, oznZavrsetakStudij, sifStudijProgram, sifVrDokum)
);

-- isvu.db.table.basic.RazStudijVerzijaTable
CREATE TABLE razStudijVerzija (
  sifRazStudij SMALLINT NOT NULL,
  rbrVerzija SMALLINT NOT NULL,
  datumRazStudijDo DATE,
  ispisECTS CHAR(40),
  oznZavrsetakStudij CHAR(10),
  sifVrDokum SMALLINT,
  nacGenDugiNaz SMALLINT,
  nazRazStudij CHAR(150),
  PRIMARY KEY (sifRazStudij, rbrVerzija)
);
CREATE SYNONYM vRazStudijVerzija FOR razStudijVerzija;
CREATE SYNONYM yRazStudijVerzija FOR razStudijVerzija;

-- isvu.db.table.basic.RbrElUstNastTable
CREATE TABLE rbrElUstNast (
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  nazRbrElUstNast CHAR(150),
  rbr SMALLINT,
  PRIMARY KEY (oznElUstNast, rbrElUstNast)
);

-- isvu.db.table.nasplan.RealiziranaNastavaIzvodjacTable: the persons who held lessons (odrzanaNastavaOsoba)
-- at an institution in an academic year (odrzanaNastava)
CREATE VIEW realiziranaNastavaIzvodjac AS
  SELECT DISTINCT o.sifVU, o.akGodinaIzvKom, n.oznOsobaOdrzalaNastavu
  FROM odrzanaNastava o JOIN odrzanaNastavaOsoba n ON n.sifOdrzanaNastava = o.sifOdrzanaNastava;

-- isvu.db.table.nasplan.RealiziranaNastavaIzvodjacGlavaTable: the institutions and academic years with
-- held lessons (odrzanaNastava), up to the day of the last one
CREATE VIEW realiziranaNastavaIzvodjacGlava AS
  SELECT sifVU, akGodinaIzvKom akGodina, MAX(CAST(vrijemeOdrzavanja AS DATE)) datumDo
  FROM odrzanaNastava GROUP BY sifVU, akGodinaIzvKom;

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

-- isvu.db.table.admin.ReportCubeMetadataGlavaTable: the head, which its form never writes, shows the reports (report)
CREATE VIEW reportCubeMetadataGlava AS SELECT reportID FROM report;
CREATE SYNONYM _reportCubeMetadataGlava FOR reportCubeMetadataGlava;

-- isvu.db.table.admin.ReportFunkcijaTable
CREATE TABLE reportFunkcija (
  reportID INTEGER NOT NULL,
  sifFunkcijaUISVU SMALLINT NOT NULL,
  PRIMARY KEY (reportID, sifFunkcijaUISVU)
);
CREATE SYNONYM _reportFunkcija FOR reportFunkcija;

-- isvu.db.table.admin.ReportFunkcijaGlavaTable: the head, which its form never writes, shows the reports (report)
CREATE VIEW reportFunkcijaGlava AS SELECT reportID FROM report;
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

-- isvu.db.table.basic.RezultatDMTable
CREATE TABLE rezultatDM (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrRok SMALLINT NOT NULL,
  rbrPrijava INTEGER NOT NULL,
  izvorPodataka CHAR(40),
  prezKandidat CHAR(150),
  imeKandidat CHAR(150),
  JMBG CHAR(13),
  OIB CHAR(11),
  telKandidat CHAR(30),
  emailKandidat CHAR(100),
  imeMajka CHAR(150),
  prezMajka CHAR(150),
  imeOtac CHAR(150),
  prezOtac CHAR(150),
  spol CHAR(1),
  datRodj DATE,
  oznDrzavaRodj CHAR(10),
  postOznRodj CHAR(40),
  oznDrzavaPreb CHAR(10),
  postOznPreb CHAR(40),
  ulicaBrPreb CHAR(40),
  oznDrzavlj CHAR(2),
  sifNarod SMALLINT,
  sifSkola INTEGER,
  prosjekZavSkola DECIMAL(4, 3),
  sifStrukaZavSkola SMALLINT,
  sifProgIzobrazbe SMALLINT,
  godZavSkola SMALLINT,
  nazIzvodjac CHAR(150),
  sifVUSmjerUpis INTEGER,
  sifSmjerUpis SMALLINT,
  sifVUSmjerUpis2 INTEGER,
  sifSmjerUpis2 SMALLINT,
  sifPosStat SMALLINT,
  koristiPosStat CHAR(1),
  sifTemeljFin SMALLINT,
  sifTemeljFinUpis SMALLINT,
  oznCentarVU CHAR(10),
  sifRazDirUpis SMALLINT,
  iznSkolarina DECIMAL(10, 2),
  sifUcenik INTEGER,
  PRIMARY KEY (sifVU, akGodina, sifSmjer, rbrRok, rbrPrijava)
);

-- isvu.db.table.basic.RezultatRazredTable
CREATE TABLE rezultatRazred (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrRok SMALLINT NOT NULL,
  rbrPrijava INTEGER NOT NULL,
  JMBG CHAR(13),
  bodDod CHAR(40),
  bodSreSk CHAR(40),
  bodTestUk CHAR(40),
  bodUkup CHAR(40),
  bodUlUkup CHAR(40),
  datRodj DATE,
  godZavSkola SMALLINT,
  imeKandidat CHAR(150),
  imeMajka CHAR(150),
  imeOtac CHAR(150),
  iznSkolarina DECIMAL(10, 2),
  koristiPosStat CHAR(1),
  oznCentarVU CHAR(10),
  oznDrzavaRodj CHAR(2),
  oznDrzavlj CHAR(2),
  plasRazred CHAR(40),
  postOznRodj CHAR(10),
  prezKandidat CHAR(150),
  rbrUlisti SMALLINT,
  sifNarod SMALLINT,
  sifPosStat SMALLINT,
  sifRazDirUpis SMALLINT,
  sifSkola INTEGER,
  sifSmjerUpis SMALLINT,
  sifSmjerUpis2 SMALLINT,
  sifStrukaZavSkola SMALLINT,
  sifTemeljFin SMALLINT,
  sifTemeljFinUpis SMALLINT,
  sifVrLista INTEGER,
  spol CHAR(1),
  telKandidat CHAR(30),
  OIB CHAR(11),
  eMailKandidat CHAR(100),
  izvorPodataka CHAR(40),
  sifVUSmjerUpis INTEGER,
  sifVUSmjerUpis2 INTEGER,
  sifProgIzobrazbe SMALLINT,
  PRIMARY KEY (sifVU, akGodina, sifSmjer, rbrRok, rbrPrijava)
);

-- isvu.db.table.basic.RjesFinTable
CREATE TABLE rjesFin (
  sifUpGodStari INTEGER NOT NULL,
  sifTemeljFinNovo SMALLINT NOT NULL,
  oznVrstaRjesFin CHAR(10) NOT NULL,
  genBrojRjesenje CHAR(40),
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  PRIMARY KEY (sifUpGodStari, sifTemeljFinNovo, oznVrstaRjesFin)
);

-- isvu.db.table.basic.RjesNeRacunaPonTable
CREATE TABLE rjesNeRacunaPon (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifRazlogNeRacuna INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  genBrojRjesenje CHAR(40),
  PRIMARY KEY (JMBAG, akGodina, sifRazlogNeRacuna, sifVU)
);

-- isvu.db.table.basic.RjesOslobDiplTable
CREATE TABLE rjesOslobDipl (
  paralelniStudij CHAR(40) NOT NULL,
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  genBrojRjesenje CHAR(40),
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  opisRazlogOslobDipl CHAR(255),
  PRIMARY KEY (paralelniStudij, sifVU, JMBAG, sifSmjer)
);

-- isvu.db.table.basic.RjesOslobStudIspitPovTable
CREATE TABLE rjesOslobStudIspitPov (
  sifRjesOslobStudIspitPov SERIAL NOT NULL,
  datumRok DATE,
  sifPred INTEGER,
  JMBAG CHAR(10),
  genBrojRjesenjeIspitPov CHAR(40),
  brojRjesenjeIspitPov SMALLINT,
  genBrojRjesenje CHAR(40),
  loginRjesenje CHAR(32),
  oznRazlog CHAR(10),
  sifElemPraviloIspitPov INTEGER,
  sifVU INTEGER,
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  imeOsobaRjesenje CHAR(150),
  prezOsobaRjesenje CHAR(150),
  razlogRjesenje CHAR(40),
  vrijemeRjesenje DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifRjesOslobStudIspitPov)
);

-- isvu.db.table.basic.RjesPocElUstNastTable
CREATE TABLE rjesPocElUstNast (
  sifRjesPocElUstNast SERIAL NOT NULL,
  genBrojRjesenje CHAR(40),
  sifVU INTEGER,
  JMBAG CHAR(10),
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  paralelniStudij CHAR(40),
  rbrElUstNastPoc SMALLINT,
  rjesenjeIzdanoTemeljem CHAR(40),
  PRIMARY KEY (sifRjesPocElUstNast)
);

-- isvu.db.table.stud.RjesPrelazSmTable
CREATE TABLE rjesPrelazSm (
  sifUpGod INTEGER NOT NULL,
  sifUpGodStari INTEGER NOT NULL,
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  genBrojRjesenje CHAR(40),
  razlogPrelaza CHAR(40),
  PRIMARY KEY (sifUpGod, sifUpGodStari)
);

-- isvu.db.table.basic.RjesPromSkolarinaTable
CREATE TABLE rjesPromSkolarina (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  datumRjesenje DATE NOT NULL,
  brojRjesenje CHAR(40),
  genBrojRjesenje CHAR(40),
  iznosPromjena DECIMAL(10, 2),
  nastGodina SMALLINT,
  opisRjesenje CHAR(255),
  sifRazlogPromSkola INTEGER,
  vrTran CHAR(40),
  PRIMARY KEY (JMBAG, sifVU, akGodina, paralelniStudij, datumRjesenje)
);

-- isvu.db.table.basic.RjesStudIspitPovTable
CREATE TABLE rjesStudIspitPov (
  sifRjesStudIspitPov SERIAL NOT NULL,
  datumRok DATE,
  sifPred INTEGER,
  JMBAG CHAR(10),
  loginRjesenje CHAR(32),
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  genBrojRjesenje CHAR(40),
  imeOsobaRjesenje CHAR(150),
  oznAkcija CHAR(10),
  prezOsobaRjesenje CHAR(150),
  razlogRjesenje CHAR(40),
  rjesenjeIzdanoTemeljem CHAR(40),
  sifVU INTEGER,
  vrijemeRjesenje DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifRjesStudIspitPov)
);

-- isvu.db.table.basic.RjesUpisPredBezPreduvjetTable
CREATE TABLE rjesUpisPredBezPreduvjet (
  sifRjesUpisPredBezPreduvjet SERIAL NOT NULL,
  oznUvjet CHAR(10),
  sifPred INTEGER,
  sifPredUvjet INTEGER,
  genBrojRjesenje CHAR(40),
  sifVU INTEGER,
  JMBAG CHAR(10),
  aktivanUvjetPred CHAR(1),
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  oznAkcija CHAR(10),
  rjesenjeIzdanoTemeljem CHAR(40),
  PRIMARY KEY (sifRjesUpisPredBezPreduvjet)
);

-- isvu.db.table.basic.RokTable
CREATE TABLE rok (
  sifPred INTEGER NOT NULL,
  datumRok DATE NOT NULL,
  oznZakljuc CHAR(1),
  oznVrstaRok CHAR(10),
  oznPismeni CHAR(10),
  vrijemeOdjavaDo DATETIME YEAR TO SECOND,
  vrijemePrijavaDo DATETIME YEAR TO SECOND,
  objavRezultatPismeni CHAR(40),
  opisRok CHAR(255),
  PRIMARY KEY (sifPred, datumRok)
);

-- isvu.db.table.nasplan.Rok2Table: a view of rok (the views of the exam chain, further on)

-- isvu.db.table.basic.RokGlavaTable: a view of pred (the views of the exam chain, further on)

-- isvu.db.table.basic.RokObavijestTable
CREATE TABLE rokObavijest (
  sifPred INTEGER NOT NULL,
  datumRok DATE NOT NULL,
  rbrObavijest SMALLINT NOT NULL,
  oznVrstaRok CHAR(10),
  vrijemeObjava DATETIME YEAR TO SECOND,
  aktivnaObavijest CHAR(1),
  tekstObavijest CHAR(2000),
  PRIMARY KEY (sifPred, datumRok, rbrObavijest)
);

-- isvu.db.table.basic.RtOrgJedTable
CREATE TABLE rtOrgJed (
  login_name CHAR(32) NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  opisFunkcija CHAR(255),
  datumLoginDo DATE,
  datumLoginOd DATE,
  defLogin_name CHAR(32),
  oznOsoba CHAR(5),
  PRIMARY KEY (login_name, sifOrgJed)
);

-- isvu.db.table.koordinator.RtOrgJedOmoguciAAITable: the logins' permissions at the institutions
-- (rtOrgJed) of the persons (osoba, by the permission's person or else by the login), with the person's
-- AAI login at the institution (osobaUst) and whether that login is a user of the database (_sysuser,
-- createInternalUser); IfxView writes a changed permission into rtOrgJed
CREATE VIEW rtOrgJedOmoguciAAI AS
  SELECT r.login_name, o.oznOsoba, r.sifOrgJed, r.datumLoginDo, u.AAIkorisnickaOznaka, r.defLogin_name,
         CAST(CASE WHEN EXISTS (SELECT 1 FROM _sysuser s WHERE s.login_name = TRIM(u.AAIkorisnickaOznaka))
         THEN 'D' ELSE 'N' END AS CHAR(1)) koristiAAI, r.datumLoginOd
  FROM rtOrgJed r JOIN osoba o ON o.oznOsoba = r.oznOsoba OR r.oznOsoba IS NULL AND o.login_name = r.login_name
  LEFT JOIN osobaUst u ON u.oznOsoba = o.oznOsoba AND u.sifUstanova = r.sifOrgJed;
CREATE TRIGGER rtOrgJedOmoguciAAI_rtOrgJed INSTEAD OF INSERT, UPDATE, DELETE ON rtOrgJedOmoguciAAI FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.SkolaTable
CREATE TABLE skola (
  sifSkola INTEGER NOT NULL,
  nazSkola CHAR(150),
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  sifSkolaPreth INTEGER,
  ulicaBr CHAR(40),
  oznVrSkola CHAR(10),
  PRIMARY KEY (sifSkola)
);

-- isvu.db.table.basic.SkolarinaVUTable
CREATE TABLE skolarinaVU (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifTemeljFin SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  sifIndUpis SMALLINT NOT NULL,
  brElUstNast SMALLINT NOT NULL,
  iznosSkolarina DECIMAL(10, 2),
  maxBrojRata SMALLINT,
  nastGodina SMALLINT NOT NULL,
  skolarinaPoECTS CHAR(40),
  elUstNast CHAR(40),
  sifGrupaStudij INTEGER,
  PRIMARY KEY (sifVU, akGodina, sifSmjer, sifTemeljFin, oznCentarVU, oznElUstNast, sifIndUpis, nastGodina, brElUstNast)
);

-- the heads of skolarinaVUGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE skolarinaVUGlavaUnos (
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (akGodina, sifSmjer, sifVU)
);

-- isvu.db.table.basic.SkolarinaVUGlavaTable: the head of a study's tuition fees in a year is a view
-- of the studies and years skolarinaVU has fees for (a head deleted deletes its fees, IfxView)
CREATE VIEW skolarinaVUGlava AS SELECT DISTINCT akGodina, sifSmjer, sifVU FROM skolarinaVU
  UNION
  SELECT akGodina, sifSmjer, sifVU FROM skolarinaVUGlavaUnos;
CREATE TRIGGER skolarinaVUGlava_skolarinaVU_skolarinaVUGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON skolarinaVUGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.stud.SkolarinaVUTempTable
CREATE TABLE skolarinaVUTemp (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  nastGodina SMALLINT NOT NULL,
  sifTemeljFin SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  brElUstNast SMALLINT NOT NULL,
  sifIndUpis SMALLINT NOT NULL,
  iznosSkolarina DECIMAL(10, 2),
  maxBrojRata SMALLINT,
  skolarinaPoECTS CHAR(40),
  PRIMARY KEY (sifVU, sifSmjer, akGodina, nastGodina, sifTemeljFin, oznCentarVU, oznElUstNast, brElUstNast, sifIndUpis)
);

-- isvu.db.table.basic.SkolskaGodinaPTable
CREATE TABLE skolskaGodinaP (
  zavrsetakGodine CHAR(40),
  akademskaGodina CHAR(40) NOT NULL,
  godinaUpisa CHAR(40),
  pocetakGodine CHAR(40),
  PRIMARY KEY (akademskaGodina)
);

-- isvu.db.table.basic.SmjerTable
CREATE TABLE smjer (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  kratSmjer CHAR(30),
  sifTipSmjer SMALLINT,
  sifRazStudij SMALLINT,
  nacinIzvedbe CHAR(40),
  izvodjenjeStudija CHAR(40),
  sifNadSmjer SMALLINT,
  oznElUstNast CHAR(1),
  trajeElUstNast SMALLINT,
  maxDozvTrajanje SMALLINT,
  brElUpisPod SMALLINT,
  sifStrucniNaziv INTEGER,
  upisParalelnogESS SMALLINT,
  akGodinaOd SMALLINT,
  akGodinaDo SMALLINT,
  ispisujeSe CHAR(1),
  ispisujeSeZav CHAR(1),
  postojiDiplZavIspit CHAR(1),
  ocjenaZavRad CHAR(40),
  obranaZavRad CHAR(40),
  zavUkupnoECTSBod DECIMAL(4, 1),
  zavECTSOdAkGodina SMALLINT,
  sifNacGenUkOcjenaStudij SMALLINT,
  brojDecimalaUkOcjenaStudij SMALLINT,
  nastavnikIndex CHAR(40),
  modelStudij CHAR(40),
  sifStudProg INTEGER,
  oznJezikIzvodjenjaStudija CHAR(10),
  komentar CHAR(255),
  nazSmjer CHAR(150),
  PRIMARY KEY (sifVU, sifSmjer)
);
CREATE SYNONYM vSmjer FOR smjer;
CREATE SYNONYM vSmjerVU FOR smjer;
CREATE SYNONYM ySmjer FOR smjer;

-- isvu.db.table.basic.SmjerKTable
CREATE TABLE smjerK (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifSmjera CHAR(4) NOT NULL,
  brMjestaRada INTEGER,
  sifMjestoRada INTEGER,
  PRIMARY KEY (sifVU, sifSmjer, sifSmjera)
);

-- isvu.db.table.stud.SmjerMikrokvalifikacijaTable
CREATE TABLE smjerMikrokvalifikacija (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  unutarStudija CHAR(40),
  PRIMARY KEY (sifVU, sifSmjer, akGodina)
);

-- isvu.db.table.basic.SmjerPTable
CREATE TABLE smjerP (
  sifSmjera CHAR(4) NOT NULL,
  nazSmjera CHAR(150),
  brMjestaRada INTEGER,
  sifMjestoRada INTEGER,
  PRIMARY KEY (sifSmjera)
);

-- isvu.db.table.basic.SmjerPPGTable
CREATE TABLE smjerPPG (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  akGodinaOd SMALLINT,
  akGodinaDo SMALLINT,
  PRIMARY KEY (sifVU, sifSmjer, sifZnanstvenoPodrucje)
);
CREATE SYNONYM smjerPPGZaPDS FOR smjerPPG;
CREATE SYNONYM smjerPPGZaSiS FOR smjerPPG;

-- isvu.db.table.basic.SmjerStrucniNazivTable
CREATE TABLE smjerStrucniNaziv (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrVerzija SMALLINT NOT NULL,
  sifStrucniNaziv INTEGER,
  datumOd DATE,
  datumDo DATE,
  PRIMARY KEY (sifVU, sifSmjer, rbrVerzija)
);
CREATE SYNONYM smjerStrucniNazivZaPDS FOR smjerStrucniNaziv;
CREATE SYNONYM smjerStrucniNazivZaSiS FOR smjerStrucniNaziv;

-- isvu.db.table.basic.SmjerTerminalTable
CREATE TABLE smjerTerminal (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  kratSmjer CHAR(30),
  sifTipSmjer SMALLINT,
  sifRazStudij SMALLINT,
  nacinIzvedbe CHAR(40),
  izvodjenjeStudija CHAR(40),
  sifNadSmjer SMALLINT,
  oznElUstNast CHAR(1),
  trajeElUstNast SMALLINT,
  maxDozvTrajanje SMALLINT,
  brElUpisPod SMALLINT,
  sifStrucniNaziv INTEGER,
  upisParalelnogESS SMALLINT,
  akGodinaOd SMALLINT,
  akGodinaDo SMALLINT,
  ispisujeSe CHAR(1),
  ispisujeSeZav CHAR(1),
  postojiDiplZavIspit CHAR(1),
  ocjenaZavRad CHAR(40),
  obranaZavRad CHAR(40),
  zavUkupnoECTSBod DECIMAL(4, 1),
  zavECTSOdAkGodina SMALLINT,
  sifNacGenUkOcjenaStudij SMALLINT,
  brojDecimalaUkOcjenaStudij SMALLINT,
  nastavnikIndex CHAR(40),
  modelStudij CHAR(40),
  sifStudProg INTEGER,
  oznJezikIzvodjenjaStudija CHAR(10),
  komentar CHAR(255),
  nazSmjer CHAR(150),
  PRIMARY KEY (sifVU, sifSmjer)
);

-- isvu.db.table.basic.StatStanTable
CREATE TABLE statStan (
  sifStatStan SMALLINT NOT NULL,
  opisStatStan CHAR(255),
  PRIMARY KEY (sifStatStan)
);
CREATE SYNONYM vStatStan FOR statStan;
CREATE SYNONYM yStatStan FOR statStan;

-- isvu.db.table.basic.StatUpPredTable
CREATE TABLE statUpPred (
  sifStatUpPred SMALLINT NOT NULL,
  opisStatUpPred CHAR(255),
  PRIMARY KEY (sifStatUpPred)
);

-- isvu.db.table.basic.StatusKarticeTable
CREATE TABLE statusKartice (
  sifStatusaKartice INTEGER NOT NULL,
  aktivna CHAR(1),
  nazStatusaKartice CHAR(150),
  SN CHAR(40),
  nivoStatusaKartice CHAR(40),
  povecavaSaldo CHAR(40),
  PRIMARY KEY (sifStatusaKartice)
);

-- isvu.db.table.basic.StatusKarticeStudTable
CREATE TABLE statusKarticeStud (
  sifStatusaKartice INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  datValjanosti DATE,
  PRIMARY KEY (sifStatusaKartice, JMBAG, sifVU)
);

-- isvu.db.table.ispit.StatusNaOdslusanGlavaTable: a view of kompIzvPredAkGod (the views of the exam menus, further on)

-- isvu.db.table.ispit.StatusNaOdslusanStavkeTable: a view of kompIzvPredAkGod and statusNaOdslusanStud2 (the views of the exam menus, further on)

-- isvu.db.table.stud.StatusNaOdslusanStud2Table
CREATE TABLE statusNaOdslusanStud2 (
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  datPromStat DATE,
  PRIMARY KEY (rbrIzvedba, rbrKompIzvPred, sifPred, sifVU, JMBAG, akGodina, rbrElUstNast)
);
-- the status set reaches the student's enrolled course (upPred), as in the server
CREATE TRIGGER statusNaOdslusanStud2_upPred AFTER INSERT, DELETE ON statusNaOdslusanStud2 FOR EACH ROW
  CALL 'com.informix.jdbc.IfxProcedures$StatusUpPred';

-- isvu.db.table.basic.StatusNaOdslusanStudGlavaTable: a view of statusNaOdslusanStud2 (the views of the exam menus, further on)

-- isvu.db.table.basic.StatusStudijaPTable
CREATE TABLE statusStudijaP (
  sifStatusaStudija INTEGER NOT NULL,
  naTeretMZT CHAR(40),
  opisStatusa CHAR(255),
  pravoPrehrane CHAR(40),
  PRIMARY KEY (sifStatusaStudija)
);

-- isvu.db.table.basic.StatusZahtjevEPotvrdaTable
CREATE TABLE statusZahtjevEPotvrda (
  sifStatusZahtjevEPotvrda INTEGER NOT NULL,
  nazStatusZahtjevEPotvrda CHAR(150),
  PRIMARY KEY (sifStatusZahtjevEPotvrda)
);

-- isvu.db.table.basic.StatusZavDokumZahtjevTable
CREATE TABLE statusZavDokumZahtjev (
  sifStatus SMALLINT NOT NULL,
  nazStatus CHAR(150),
  PRIMARY KEY (sifStatus)
);

-- isvu.db.table.basic.StrSpremaTable
CREATE TABLE strSprema (
  sifStrSprema INTEGER NOT NULL,
  kratStrSprema CHAR(30),
  nazStrSprema CHAR(150),
  PRIMARY KEY (sifStrSprema)
);

-- isvu.db.table.basic.StrucniNazivTable
CREATE TABLE strucniNaziv (
  sifStrucniNaziv INTEGER NOT NULL,
  nazStrucniNazivM CHAR(150),
  kratStrucniNaziv CHAR(30),
  sifRazStudij SMALLINT,
  sifStrSprema INTEGER,
  nazStrucniNazivZ CHAR(150),
  PRIMARY KEY (sifStrucniNaziv)
);

-- isvu.db.table.basic.StrukaTable
CREATE TABLE struka (
  sifStruka SMALLINT NOT NULL,
  nazStruka CHAR(150),
  PRIMARY KEY (sifStruka)
);
CREATE SYNONYM vStruka FOR struka;
CREATE SYNONYM yStruka FOR struka;

-- isvu.db.table.basic.StudTable
CREATE TABLE stud (
  JMBAG CHAR(10) NOT NULL,
  prezStud CHAR(40) NOT NULL,
  imeStud CHAR(40) NOT NULL,
  sifNivoaPrava SMALLINT,
  JMBG CHAR(13),
  sifVU INTEGER,
  datRodj DATE,
  oznDrzavaRodj CHAR(2),
  postOznRodj CHAR(10),
  djevPrezime CHAR(40),
  godZavSkola SMALLINT,
  imeMajka CHAR(150),
  imeOtac CHAR(150),
  sifNarod SMALLINT,
  sifOpcinaRodj INTEGER,
  sifProgIzobrazbe SMALLINT,
  sifSkola INTEGER,
  sifStrukaZavSkola SMALLINT,
  sifStud INTEGER,
  slobodanStud CHAR(40),
  spol CHAR(1),
  datPravaDo DATE,
  datPravaOd DATE,
  nazOrgJed CHAR(150),
  OIB CHAR(11),
  datPravaDoUmjetni DATE,
  datPravaOdUmjetni DATE,
  datumAzuriranja DATE,
  PRIMARY KEY (JMBAG)
);

-- isvu.db.table.basic.StudAkGodTable
CREATE TABLE studAkGod (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznBrak CHAR(10),
  ulicaBrStan CHAR(40),
  datPrebOd DATE,
  oznDrzavaPreb CHAR(2),
  oznDrzavaStan CHAR(2),
  postOznPreb CHAR(10),
  postOznStan CHAR(10),
  sifOpcinaPreb INTEGER,
  sifOpcinaStan INTEGER,
  sifPolUZanMajka INTEGER,
  sifPolUZanOtac INTEGER,
  sifPolUZanUzdrz INTEGER,
  sifPostignutoObrazovanjeMajka INTEGER,
  sifPostignutoObrazovanjeOtac INTEGER,
  sifStatStan SMALLINT,
  sifStrSpMajka INTEGER,
  sifStrSpOtac INTEGER,
  sifUzdrzavatelj SMALLINT,
  sifVU INTEGER,
  sifZanimanjeMajka SMALLINT,
  sifZanimanjeOtac SMALLINT,
  sifZanimanjeUzdrz SMALLINT,
  sifZdravOsig SMALLINT,
  telPreb CHAR(30),
  telStan CHAR(30),
  ulicaBrPreb CHAR(40),
  oznDrzava CHAR(2),
  studentPrimaStipendiju CHAR(1),
  studentStudiraNaDrugomVU CHAR(1),
  PRIMARY KEY (JMBAG, akGodina)
);

-- isvu.db.table.studopcipodaci.StudAktivnostTempTable
CREATE TABLE studAktivnostTemp (
  akGodina SMALLINT NOT NULL,
  sifAktivnost INTEGER NOT NULL,
  sifKategorijaObveze INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  datumAktivnost DATE,
  kratOcjena CHAR(30),
  nacinEvid CHAR(40),
  opisAktivnost CHAR(255),
  osvojenoECTS DECIMAL(4, 1),
  PRIMARY KEY (akGodina, sifAktivnost, sifKategorijaObveze, sifVU)
);

-- isvu.db.table.basic.StudBoravakIzvanMatVUTable
CREATE TABLE studBoravakIzvanMatVU (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  rbrBoravak SMALLINT NOT NULL,
  sifOrgJedPartner INTEGER NOT NULL,
  sifProgramLL SMALLINT NOT NULL,
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  dolazniOdlazni CHAR(1),
  nacinIzvedbe CHAR(40),
  nazSmjer CHAR(150),
  razinaVrstaStudija CHAR(40),
  horizontalnaMob CHAR(40),
  komentar CHAR(255),
  sifMatVUStud INTEGER,
  virtualnaMob CHAR(40),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, rbrBoravak)
);

-- isvu.db.table.basic.StudDrzavTable
CREATE TABLE studDrzav (
  JMBAG CHAR(10) NOT NULL,
  oznDrzavlj CHAR(2) NOT NULL,
  datDrzavljOd DATE,
  datDrzavljDo DATE,
  PRIMARY KEY (JMBAG, oznDrzavlj)
);

-- isvu.db.table.basic.StudentovStudijVUTable: a view of the student's studies (after studStudijVUUpGodZadnji, further on)

-- isvu.db.table.stud.StudESITable
CREATE TABLE studESI (
  sifStudESI SERIAL NOT NULL,
  ESI CHAR(255),
  JMBAG CHAR(10),
  PRIMARY KEY (sifStudESI)
);

-- isvu.db.table.basic.StudGrupaZaNastTable
CREATE TABLE studGrupaZaNast (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  oznGrupa CHAR(10) NOT NULL,
  PRIMARY KEY (JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa)
);

-- isvu.db.table.stud.StudGrupaZaNast2Table
CREATE TABLE studGrupaZaNast2 (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  oznGrupa CHAR(10) NOT NULL,
  studentGost CHAR(40),
  izvodjaci CHAR(40),
  nacUpPred CHAR(40),
  opisStatUpPred CHAR(255),
  oslPolaganja CHAR(40),
  oznCentarVU CHAR(10),
  sifStatUpPred SMALLINT,
  smjerovi CHAR(40),
  PRIMARY KEY (JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa)
);

-- isvu.db.table.stud.StudGrZaNastGlTable
CREATE TABLE studGrZaNastGl (
  akGodina SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  opisRbrSemestar CHAR(255),
  PRIMARY KEY (akGodina, rbrKompIzvPred, sifPred, rbrElUstNast, rbrIzvedba, sifVU, oznVrNast)
);

-- isvu.db.table.basic.StudijGrupaStudijTable
CREATE TABLE studijGrupaStudij (
  sifGrupaStudij INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodinaOd SMALLINT,
  PRIMARY KEY (sifGrupaStudij, sifSmjer, sifVU)
);

-- isvu.db.table.nasprog.StudijNeNudiMikrokvalifikacijaTable
CREATE TABLE studijNeNudiMikrokvalifikacija (
  sifVU INTEGER NOT NULL,
  sifSmjerMikro SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, sifSmjerMikro, akGodina, sifSmjer)
);

-- isvu.db.table.basic.StudijProgramTable
CREATE TABLE studijProgram (
  sifStudijProgram SMALLINT NOT NULL,
  nazStudijProgram CHAR(150),
  PRIMARY KEY (sifStudijProgram)
);

-- isvu.db.table.basic.StudIspitPovTable
CREATE TABLE studIspitPov (
  oznRazlog CHAR(10) NOT NULL,
  sifElemPraviloIspitPov INTEGER NOT NULL,
  sifTerminIspitPov INTEGER,
  JMBAG CHAR(10) NOT NULL,
  sifPred INTEGER NOT NULL,
  datumRok DATE NOT NULL,
  brojRjesenje CHAR(40),
  genBrojRjesenje CHAR(40),
  PRIMARY KEY (JMBAG, sifPred, datumRok)
);

-- isvu.db.table.basic.StudIspitPovStornoTable
CREATE TABLE studIspitPovStorno (
  sifPred INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifTerminIspitPov INTEGER NOT NULL,
  datumRok DATE,
  datumStorno DATE,
  razlogStorno CHAR(40),
  oznRazlog CHAR(10),
  sifElemPraviloIspitPov INTEGER,
  PRIMARY KEY (sifPred, JMBAG, sifTerminIspitPov)
);

-- isvu.db.table.stud.StudIstekliEIBezUpisaUTekucuAkGodTable
CREATE TABLE studIstekliEIBezUpisaUTekucuAkGod (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  AAIkorisnickaOznaka CHAR(40),
  datIstekaTemPov DATE,
  AAIuid CHAR(40),
  JMBG CHAR(13),
  OIB CHAR(11),
  emailNaVU CHAR(100),
  imeStud CHAR(40),
  prezStud CHAR(40),
  virtualIDStatus CHAR(40),
  PRIMARY KEY (JMBAG, sifVU)
);

-- isvu.db.table.basic.StudLATable
CREATE TABLE studLA (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  rbrBoravak SMALLINT NOT NULL,
  rbrElustNast SMALLINT NOT NULL,
  sifOrgJedLA INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (JMBAG, akGodina, oznElUstNast, paralelniStudij, rbrBoravak, rbrElustNast, sifOrgJedLA, sifVU)
);

-- isvu.db.table.stud.StudMikrokvalifikacijaTable
CREATE TABLE studMikrokvalifikacija (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  nacinPolaganja CHAR(40),
  datumPolozena DATE,
  datumPriznata DATE,
  komentar CHAR(255),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina)
);

-- isvu.db.table.basic.StudMrezaUniTable
CREATE TABLE studMrezaUni (
  sifStudMrezaUni SERIAL NOT NULL,
  ESI CHAR(255) NOT NULL,
  datRodj DATE,
  imeStud CHAR(40) NOT NULL,
  prezStud CHAR(40) NOT NULL,
  spol CHAR(1),
  PRIMARY KEY (sifStudMrezaUni)
);

-- isvu.db.table.mrezauni.StudMrezaUniStudTable: the students of the university network (studMrezaUni),
-- each with the student of the system that has the same ESI (studESI, stud); the screen's changes
-- and deletions go into studMrezaUni (IfxView), a new one through its own insert
CREATE VIEW studMrezaUniStud AS
  SELECT m.sifStudMrezaUni, m.ESI, m.prezStud, m.imeStud, m.spol, m.datRodj, s.JMBAG, s.OIB, s.prezStud prezStudStud,
         s.imeStud imeStudStud, s.spol spolStud, s.datRodj datRodjStud, s.sifVU sifVUStud
  FROM studMrezaUni m LEFT JOIN studESI e ON e.ESI = m.ESI LEFT JOIN stud s ON s.JMBAG = e.JMBAG;
CREATE TRIGGER studMrezaUniStud_studMrezaUni INSTEAD OF INSERT, UPDATE, DELETE ON studMrezaUniStud FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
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

-- isvu.db.table.zavrsetakstudijpds.StudObvezaPovTable
CREATE TABLE studObvezaPov (
  sifKategorijaObveze INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifDvorana INTEGER,
  sifRadnoTijelo INTEGER NOT NULL,
  sifPDSTema SMALLINT,
  datumObveze DATE NOT NULL,
  kratOcjena CHAR(30),
  opisMjestoObveze CHAR(255),
  osvojeniECTSBodovi DECIMAL(4, 1),
  sifOcjena SMALLINT,
  vrijemeObveze DATETIME YEAR TO SECOND,
  napomenaOcjenaObvezaPov CHAR(255),
  oznJezikRad CHAR(10),
  PRIMARY KEY (sifKategorijaObveze, sifVU, JMBAG, paralelniStudij, datumObveze)
);

-- isvu.db.table.zavrsetakstudijpds.StudObvezaPovOcjenaTable
CREATE TABLE studObvezaPovOcjena (
  JMBAG CHAR(10) NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifKategorijaObveze INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  datumObveze DATE,
  kratOcjena CHAR(30),
  sifOcjena SMALLINT,
  sifDvorana INTEGER,
  sifRadnoTijelo INTEGER,
  sifPDSTema SMALLINT,
  PRIMARY KEY (JMBAG, oznOsoba, paralelniStudij, sifKategorijaObveze, sifVU)
);

-- isvu.db.table.zavrsetakstudijpds.StudObvezaPovPitanjeClanaTable
CREATE TABLE studObvezaPovPitanjeClana (
  JMBAG CHAR(10) NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  rbrPitanje INTEGER NOT NULL,
  sifKategorijaObveze INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  datumObveze DATE,
  napomenaPitanje CHAR(255),
  tekstPitanje CHAR(2000),
  PRIMARY KEY (JMBAG, oznOsoba, paralelniStudij, rbrPitanje, sifKategorijaObveze, sifVU)
);

-- isvu.db.table.zavrsetakstudijpds.StudObvezaPovZavrsetakTable
CREATE TABLE studObvezaPovZavrsetak (
  sifKategorijaObveze INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifDvorana INTEGER,
  sifPDSTema SMALLINT NOT NULL,
  sifRadnoTijelo INTEGER NOT NULL,
  datumObveze DATE NOT NULL,
  kratOcjena CHAR(30),
  napomenaOcjenaObvezaPov CHAR(255),
  opisMjestoObveze CHAR(255),
  osvojeniECTSBodovi DECIMAL(4, 1),
  sifOcjena SMALLINT,
  vrijemeObveze DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifKategorijaObveze, sifVU, JMBAG, paralelniStudij, datumObveze)
);

-- isvu.db.table.studopcipodaci.StudObvezaTempTable
CREATE TABLE studObvezaTemp (
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifKategorijaObveze INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  brojAktivnosti SMALLINT,
  iznos DECIMAL(10, 2),
  obavio CHAR(1),
  osvojenoECTSAktivnost DECIMAL(4, 1),
  osvojenoECTSPredmet DECIMAL(4, 1),
  osvojenoECTSUkupno DECIMAL(4, 1),
  PRIMARY KEY (JMBAG, paralelniStudij, sifKategorijaObveze, sifVU)
);

-- isvu.db.table.basic.StudomatTable
CREATE TABLE studomat (
  IPAdresaStudomat CHAR(40) NOT NULL,
  IDstudomat INTEGER,
  lastTimeAccessed DATETIME YEAR TO SECOND,
  opis CHAR(30),
  PRIMARY KEY (IPAdresaStudomat)
);

-- isvu.db.table.studopcipodaci.StudOpciPodaciTable: a view of upisGodine (after naknEvid2, further on)

-- isvu.db.table.basic.StudPDSTable
CREATE TABLE studPDS (
  JMBAG CHAR(10) NOT NULL,
  MBZ CHAR(40),
  sifStudProgUpisnikZavrsio INTEGER,
  opisKvalifikacije CHAR(2000),
  PRIMARY KEY (JMBAG)
);

-- isvu.db.table.basic.StudPeriodBoravakIzvanMatVUTable
CREATE TABLE studPeriodBoravakIzvanMatVU (
  akGodina SMALLINT NOT NULL,
  rbrElustNast SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrBoravak SMALLINT NOT NULL,
  izvanSemestra CHAR(40),
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (akGodina, rbrElustNast, JMBAG, oznElUstNast, paralelniStudij, sifVU, rbrBoravak)
);

-- isvu.db.table.basic.StudPosStatTable
CREATE TABLE studPosStat (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifPosStat SMALLINT NOT NULL,
  datPocPosStat DATE,
  PRIMARY KEY (JMBAG, sifVU, sifPosStat)
);

-- isvu.db.table.basic.StudPredIzvanMatVUTable
CREATE TABLE studPredIzvanMatVU (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  rbrBoravak SMALLINT NOT NULL,
  rbrElUstNastSlusa SMALLINT,
  rbrElustNast SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifUpGod INTEGER,
  sifVU INTEGER NOT NULL,
  sifOrgJedLA INTEGER,
  statusPred CHAR(1),
  izvanNastAktivnost CHAR(1),
  PRIMARY KEY (JMBAG, akGodina, oznElUstNast, paralelniStudij, rbrBoravak, rbrElustNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifSmjer, sifVU)
);

-- isvu.db.table.stud.StudPredPrijeStudijVUTable
CREATE TABLE studPredPrijeStudijVU (
  sifSmjer SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrStudPrijeStudijVU SMALLINT NOT NULL,
  akGodinaUpis SMALLINT,
  PRIMARY KEY (sifSmjer, sifPred, JMBAG, paralelniStudij, rbrIzvedba, sifVU, rbrStudPrijeStudijVU)
);

-- isvu.db.table.basic.StudPredZaIspitTable: a view of upPred and upisGodine (the views of the exam menus, further on)

-- isvu.db.table.stud.StudPrijeStudijVUTable
CREATE TABLE studPrijeStudijVU (
  rbrStudPrijeStudijVU SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifOrgJedPartner INTEGER,
  sifProgramLL SMALLINT,
  datumOd DATE,
  datumDo DATE,
  datumRjesenje DATE,
  brojRjesenje CHAR(40),
  komentar CHAR(255),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, rbrStudPrijeStudijVU)
);
CREATE SYNONYM studPrijeStudijVUZaPDS FOR studPrijeStudijVU;
CREATE SYNONYM studPrijeStudijVUZaSiS FOR studPrijeStudijVU;

-- isvu.db.table.basic.StudProgUpisnikTable
CREATE TABLE studProgUpisnik (
  sifStudProgUpisnik INTEGER NOT NULL,
  nazStudProg CHAR(150),
  akGodinaDo SMALLINT,
  akGodinaOd SMALLINT,
  sifRazinaHKO SMALLINT,
  PRIMARY KEY (sifStudProgUpisnik)
);

-- isvu.db.table.nasprog.StudProgUpisnikIshodUcenjaAkGodTable
CREATE TABLE studProgUpisnikIshodUcenjaAkGod (
  sifStudProgUpisnik INTEGER NOT NULL,
  sifIshodUcenja INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (sifStudProgUpisnik, sifIshodUcenja, akGodina, sifVU)
);
CREATE SYNONYM studProgUpisnikIshodUcenjaAkGodZaPDS FOR studProgUpisnikIshodUcenjaAkGod;
CREATE SYNONYM studProgUpisnikIshodUcenjaAkGodZaSiS FOR studProgUpisnikIshodUcenjaAkGod;

-- isvu.db.table.stud.StudRasporedGrupa2Table
CREATE TABLE studRasporedGrupa2 (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznGrupa CHAR(10) NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  semestar SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, akGodina, oznGrupa, oznVrNast, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred)
);

-- isvu.db.table.stud.StudRasporedGrupaGlavaTable: a view of studVU (the heads that their forms never write, further on)

-- isvu.db.table.basic.StudRaspPismeniTable
CREATE TABLE studRaspPismeni (
  JMBAG CHAR(10) NOT NULL,
  sifTerminPismeni INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  datumRok DATE,
  PRIMARY KEY (JMBAG, sifTerminPismeni, sifPred)
);

-- isvu.db.table.basic.StudRaspUsmeniTable
CREATE TABLE studRaspUsmeni (
  JMBAG CHAR(10) NOT NULL,
  sifTerminUsmeni INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  datumRok DATE,
  PRIMARY KEY (JMBAG, sifTerminUsmeni, sifPred)
);

-- isvu.db.table.basic.StudStudijVUTable
CREATE TABLE studStudijVU (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  datPravaDo DATE,
  oznGlavniStudij CHAR(10),
  razlogPrestanakPrava SMALLINT,
  oznTipIndeks CHAR(10),
  serijskiBrojIndeksa CHAR(40),
  ispravaTemeljZaUpis CHAR(40),
  sifPosStat SMALLINT,
  koristiPosStat CHAR(1),
  akGodUpisStudNaVrStudij SMALLINT,
  mbrStudStudijVU CHAR(40),
  akGodinaRazred SMALLINT,
  rbrRokRazred SMALLINT,
  sifSmjerRazred SMALLINT,
  rbrPrijavaRazred INTEGER,
  sifRazStudij SMALLINT,
  rbrStudijPPU SMALLINT,
  rbrPrelaz SMALLINT,
  generacijaIspitPov SMALLINT,
  godinaPravilnik SMALLINT,
  sifStudStudijVUZaISeVO INTEGER,
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij)
);

-- isvu.db.table.basic.StudStudijVUPDSTable
CREATE TABLE studStudijVUPDS (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  izvanStudija CHAR(40),
  nacinStudiranja CHAR(40),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij)
);

-- isvu.db.table.basic.StudStudijVUPPUTable
CREATE TABLE studStudijVUPPU (
  rbrStudijPPU SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifRazStudij SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodinaUpisStudijPPU SMALLINT,
  datUpisStudijPPU DATE,
  brSubvSemPrije SMALLINT,
  PRIMARY KEY (rbrStudijPPU, JMBAG, sifRazStudij, sifVU)
);

-- isvu.db.table.basic.StudStudijVUUpGodZadnjiTable: a view of studStudijVU and its last upisGodine
-- (after upisGodine, further on)

-- isvu.db.table.basic.StudStudijVUZavrsetakStudijTable
CREATE TABLE studStudijVUZavrsetakStudij (
  sifStudStudijVUZavrsetakStudij INTEGER NOT NULL,
  brDokum CHAR(40),
  datDokumZavStudij DATE,
  datZavrsetakStudij DATE,
  brSupp CHAR(40),
  PRIMARY KEY (sifStudStudijVUZavrsetakStudij)
);

-- isvu.db.table.basic.StudVUTable
CREATE TABLE studVU (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  mbrStudStari CHAR(40),
  datIspis DATE,
  eMailStud CHAR(100),
  datUpis DATE,
  oznDijaspora CHAR(10),
  rbrMatKnj SMALLINT,
  sifRazlPrestPrava INTEGER,
  brKopIndex SMALLINT,
  datPodDok DATE,
  potpunoUISVU CHAR(1),
  emailAktivan CHAR(1),
  komentar CHAR(255),
  emailAktivKod CHAR(100),
  emailNaVU CHAR(100),
  AAIkorisnickaOznaka CHAR(40),
  AAIuid CHAR(40),
  oznDrzava CHAR(2),
  postOzn CHAR(10),
  ulicaBr CHAR(40),
  virtualIDstatus CHAR(40),
  subvencioniranNaDrugomVU CHAR(40),
  sifMjestoRada INTEGER,
  akGodRazred SMALLINT,
  rbrRokRazred SMALLINT,
  sifSmjerRazred SMALLINT,
  rbrPrijRazred INTEGER,
  PRIMARY KEY (JMBAG, sifVU)
);

-- isvu.db.table.stud.StudVUNapomenaTable: a note on the student leaves paralelniStudij and sifUpGod empty
CREATE TABLE studVUNapomena (
  sifNapomena INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40),
  sifUpGod INTEGER,
  PRIMARY KEY (sifNapomena, JMBAG, sifVU)
);
CREATE SYNONYM studVUNapomenaZaPDS FOR studVUNapomena;
CREATE SYNONYM studVUNapomenaZaSiS FOR studVUNapomena;

-- isvu.db.table.basic.StudVUPDSTable
CREATE TABLE studVUPDS (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (JMBAG, sifVU)
);

-- isvu.db.table.stud.StudVURazredTable: a view of the students with their classification (after upisGodineCZU, further on)

-- isvu.db.table.ispit.StudZaIspitPovTable: a view of the committee exam decisions (the views of the exam chain, further on)

-- isvu.db.table.ispit.StudZaIspitZalbaTable: a view of the committee exam decisions after an appeal (the views of the exam chain, further on)

-- isvu.db.table.ispit.StudZaPismeniTable: a view of the registrations of an exam group's courses (the views of the exam chain, further on)

-- isvu.db.table.ispit.StudZaUsmeniTable: a view of the registrations of an exam group's courses (the views of the exam chain, further on)

-- isvu.db.table.ispit.StudZaZalbuTable
CREATE TABLE studZaZalbu (
  JMBAG CHAR(10) NOT NULL,
  datumZalba DATE,
  sifPred INTEGER,
  datumRok DATE,
  PRIMARY KEY (JMBAG)
);

-- isvu.db.table.basic.SupplementSmjerVerzijaTable
CREATE TABLE supplementSmjerVerzija (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrVerzija SMALLINT NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (sifVU, sifSmjer, rbrVerzija)
);

-- isvu.db.table.basic.SupplementSmjerVerzijaMLTable
CREATE TABLE supplementSmjerVerzijaML (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrVerzija SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  izvodiInstNaziv CHAR(2000),
  izvodiInstPravniStatusInst CHAR(2000),
  izdajeInstPravniStatusInst CHAR(2000),
  izdajeInstPravniStatusStud CHAR(2000),
  izdajeInstNaziv CHAR(40),
  izvodiInstPravniStatusStud CHAR(2000),
  nacinIzvodjenjaStudija CHAR(40),
  ostaliIzvori CHAR(2000),
  potrebnaObrazovnaRazina CHAR(2000),
  predvidjenoTrajanjeStudija CHAR(40),
  razinaKvalifikacije CHAR(2000),
  sustavOcjenjivanja CHAR(2000),
  jeziciStudija CHAR(40),
  pristupDaljnjemStudiju CHAR(2000),
  profesionalniStatus CHAR(2000),
  zahtjeviStudija CHAR(2000),
  ostaleInfo CHAR(2000),
  pristupReguliranojProfesiji CHAR(2000),
  PRIMARY KEY (sifVU, sifSmjer, rbrVerzija, oznJezik)
);

-- isvu.db.table.basic.SupplementSmjerVerzijaMLZnanjeTable
CREATE TABLE supplementSmjerVerzijaMLZnanje (
  oznJezik CHAR(2) NOT NULL,
  rbrGrupaZnanje SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrVerzija SMALLINT NOT NULL,
  sifGrupaZnanje INTEGER NOT NULL,
  nazivGrupaZnanje CHAR(150),
  opisGrupaZnanje CHAR(2000),
  PRIMARY KEY (oznJezik, rbrGrupaZnanje, sifSmjer, sifVU, rbrVerzija, sifGrupaZnanje)
);

-- isvu.db.table.basic.SvrhaPotvrdeTable
CREATE TABLE svrhaPotvrde (
  sifSvrhaPotvrde INTEGER NOT NULL,
  nazSvrhaPotvrde CHAR(150),
  aktivna CHAR(1),
  PRIMARY KEY (sifSvrhaPotvrde)
);

-- isvu.db.table.basic.SvrhaPotvrdeJezikTable
CREATE TABLE svrhaPotvrdeJezik (
  oznJezik CHAR(2) NOT NULL,
  sifSvrhaPotvrde INTEGER NOT NULL,
  tekst CHAR(2000),
  PRIMARY KEY (oznJezik, sifSvrhaPotvrde)
);

-- isvu.db.table.basic.SvrhaPotvrdeVUTable
CREATE TABLE svrhaPotvrdeVU (
  sifPotvrda INTEGER NOT NULL,
  sifSvrhaPotvrde INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  dozvBroj CHAR(40),
  PRIMARY KEY (sifPotvrda, sifSvrhaPotvrde, sifVU)
);

-- isvu.db.table.koordinator.TekstPredlozakPorukaTable
CREATE TABLE tekstPredlozakPoruka (
  oznJezik CHAR(2) NOT NULL,
  sifPredlozakPoruka INTEGER NOT NULL,
  tekstPredlozakPoruka CHAR(2000),
  tekstSubject CHAR(256),
  PRIMARY KEY (oznJezik, sifPredlozakPoruka)
);

-- isvu.db.table.basic.TemeljFinStudijTable
CREATE TABLE temeljFinStudij (
  sifTemeljFin SMALLINT NOT NULL,
  opisTemeljFin CHAR(255),
  placanje CHAR(1),
  nacinIzvedbe CHAR(40),
  PRIMARY KEY (sifTemeljFin)
);

-- isvu.db.table.basic.TerminIspitPovTable
CREATE TABLE terminIspitPov (
  sifTerminIspitPov SERIAL NOT NULL,
  datumIspit DATE,
  opisMjestoIspitPov CHAR(255),
  satIspitOd CHAR(40),
  sifDvorana INTEGER,
  sifIspitGrupa INTEGER,
  objavRaspIspitPov CHAR(40),
  datumOdluka DATE,
  oznOsobaOdluka CHAR(5),
  ukStudTermin SMALLINT,
  raspStudTermin SMALLINT,
  sifAkStup INTEGER,
  sifUstanova INTEGER,
  sifStrucniNaziv INTEGER,
  PRIMARY KEY (sifTerminIspitPov)
);

-- isvu.db.table.basic.TerminPismeniTable
CREATE TABLE terminPismeni (
  sifTerminPismeni SERIAL NOT NULL,
  datumIspit DATE,
  opisMjestoPismeni CHAR(255),
  satIspitDo CHAR(40),
  satIspitOd CHAR(40),
  sifDvorana INTEGER,
  sifIspitGrupa INTEGER,
  ukStudTermin SMALLINT,
  raspStudTermin SMALLINT,
  PRIMARY KEY (sifTerminPismeni)
);

-- isvu.db.table.basic.TerminPokazPismeniTable
CREATE TABLE terminPokazPismeni (
  sifIspitGrupa INTEGER NOT NULL,
  sifDvoranaPokaz INTEGER NOT NULL,
  datumPokaz DATE,
  opisMjestoPokaz CHAR(255),
  samoNegativne CHAR(1),
  satPokaz CHAR(40),
  PRIMARY KEY (sifIspitGrupa, sifDvoranaPokaz)
);

-- isvu.db.table.basic.TerminUsmeniTable
CREATE TABLE terminUsmeni (
  sifTerminUsmeni SERIAL NOT NULL,
  datumIspit DATE,
  oznOsoba CHAR(5),
  satIspitOd CHAR(40),
  objavRaspUsmeni CHAR(40),
  opisMjestoUsmeni CHAR(255),
  sifDvorana INTEGER,
  sifIspitGrupa INTEGER,
  ukStudTermin SMALLINT,
  raspStudTermin SMALLINT,
  PRIMARY KEY (sifTerminUsmeni)
);

-- isvu.db.table.basic.TipDvoranaTable
CREATE TABLE tipDvorana (
  oznTipDvorana CHAR(10) NOT NULL,
  opisTipDvorana CHAR(255),
  PRIMARY KEY (oznTipDvorana)
);

-- isvu.db.table.basic.TipIndeksTable
CREATE TABLE tipIndeks (
  oznTipIndeks CHAR(10) NOT NULL,
  opisTipIndeks CHAR(255),
  brojRubrikaUindeksu SMALLINT,
  cellHeight DECIMAL(10, 2),
  cellXmarg INTEGER,
  cellYmarg INTEGER,
  izgledTipIndeks BYTE,
  naslovFontName CHAR(150),
  naslovFontSize INTEGER,
  nositeljFontName CHAR(40),
  nositeljFontSize INTEGER,
  nositeljXmarg INTEGER,
  numRows INTEGER,
  optEctsFontName CHAR(40),
  optEctsFontSize INTEGER,
  pageHgap INTEGER,
  pageLeftMarg INTEGER,
  pageOuterMarg INTEGER,
  pageTopMarg INTEGER,
  pageVgap INTEGER,
  studFontName CHAR(40),
  studFontSize INTEGER,
  predFontName CHAR(40),
  predFontSize INTEGER,
  PRIMARY KEY (oznTipIndeks)
);

-- isvu.db.table.basic.TipIndeksStupacTable
CREATE TABLE tipIndeksStupac (
  rbrStupac SMALLINT NOT NULL,
  colWidth DECIMAL(10, 2),
  oznTipIndeks CHAR(10),
  PRIMARY KEY (rbrStupac)
);

-- isvu.db.table.basic.TipKategorijaObvezeTable
CREATE TABLE tipKategorijaObveze (
  sifTipKategorijaObveze CHAR(3) NOT NULL,
  nazTipKategorijaObveze CHAR(150),
  PRIMARY KEY (sifTipKategorijaObveze)
);

-- isvu.db.table.basic.TipOdgovorAnketaTable
CREATE TABLE tipOdgovorAnketa (
  sifTipOdgovor SMALLINT NOT NULL,
  opisTipOdgovor CHAR(255),
  PRIMARY KEY (sifTipOdgovor)
);

-- isvu.db.table.basic.TipPrijelazaPTable
CREATE TABLE tipPrijelazaP (
  sifTipaPrijelaza CHAR(2) NOT NULL,
  opisPrijelaza CHAR(255),
  PRIMARY KEY (sifTipaPrijelaza)
);

-- isvu.db.table.basic.TipSmjerTable
CREATE TABLE tipSmjer (
  sifTipSmjer SMALLINT NOT NULL,
  nazTipSmjer CHAR(150),
  PRIMARY KEY (sifTipSmjer)
);

-- isvu.db.table.basic.TjedanNastavaTable
CREATE TABLE tjedanNastava (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrTjedan SMALLINT NOT NULL,
  datumDo DATE,
  datumOd DATE,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNast, rbrTjedan)
);

-- isvu.db.table.basic.TjedanNastavaGlavaTable: the head of the teaching weeks, which the week list
-- (tjedanNastava) joins and no form writes, is each year's element of an institution that has weeks
CREATE VIEW tjedanNastavaGlava AS
  SELECT DISTINCT sifVU, akGodina, oznElUstNast, rbrElUstNast FROM tjedanNastava;

-- isvu.db.table.nasplan.TjedanNastavaGlava2Table
CREATE TABLE tjedanNastavaGlava2 (
  akGodina SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznZakljucan CHAR(1),
  PRIMARY KEY (akGodina, sifVU, oznElUstNast, rbrElUstNast)
);

-- isvu.db.table.studopcipodaci.UkupniPodaciAktivnostTempTable
CREATE TABLE ukupniPodaciAktivnostTemp (
  sifUkupniPodaciAktivnost INTEGER NOT NULL,
  ukupanBrojECTSBod DECIMAL(4, 1),
  ukupanBrojECTSBodAktivnost DECIMAL(4, 1),
  ukupanBrojECTSBodPredmet DECIMAL(4, 1),
  PRIMARY KEY (sifUkupniPodaciAktivnost)
);

-- isvu.db.table.studopcipodaci.UkupniPodaciNepolozPredTempTable
CREATE TABLE ukupniPodaciNepolozPredTemp (
  sifUkupniPodaciNepolozPred INTEGER NOT NULL,
  ukupanBrojECTSBod DECIMAL(4, 1),
  ukupanBrojNepolozPred CHAR(40),
  ukupanBrojSati CHAR(40),
  PRIMARY KEY (sifUkupniPodaciNepolozPred)
);

-- isvu.db.table.studopcipodaci.UkupniPodaciTempTable
CREATE TABLE ukupniPodaciTemp (
  sifUkupniPodaci INTEGER NOT NULL,
  prosjekOcjena DECIMAL(4, 3),
  ukupanBrojECTSBod DECIMAL(4, 1),
  ukupanBrojPolozPred CHAR(40),
  ukupanBrojSati CHAR(40),
  PRIMARY KEY (sifUkupniPodaci)
);

-- isvu.db.table.basic.UpGodSmjerTable
CREATE TABLE upGodSmjer (
  sifUpGod INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  upisaoECTSBod1 DECIMAL(4, 1),
  upisaoECTSBod2 DECIMAL(4, 1),
  PRIMARY KEY (sifUpGod, sifVU, sifSmjer)
);

-- isvu.db.table.basic.UpGodSmjerCZUTable
CREATE TABLE upGodSmjerCZU (
  rbrIzvodjenja SMALLINT NOT NULL,
  sifUpGod INTEGER NOT NULL,
  PRIMARY KEY (rbrIzvodjenja, sifUpGod)
);

-- isvu.db.table.basic.UpisGodineTable
CREATE TABLE upisGodine (
  sifUpGod SERIAL NOT NULL,
  JMBAG CHAR(10),
  sifVU INTEGER,
  paralelniStudij CHAR(40),
  akGodina SMALLINT,
  nastGodina SMALLINT,
  sifTemeljFin SMALLINT,
  nacinUpisa CHAR(40),
  obavioSve CHAR(1),
  oznCentarVU CHAR(10),
  sifIndUpis SMALLINT,
  datUpis DATE,
  sifPrethUpGod INTEGER,
  studentGost CHAR(40),
  PRIMARY KEY (sifUpGod)
);

-- isvu.db.table.basic.StudStudijVUUpGodZadnjiTable: each study of a student at an institution
-- (studStudijVU) with its last year enrolment (upisGodine: the latest academic and teaching year),
-- the element of study enrolled there (upGodSmjer, smjer), the way that is run and its level and
-- kind of study (razStudij)
CREATE VIEW studStudijVUUpGodZadnji AS
  SELECT v.JMBAG, v.sifVU, v.paralelniStudij, CAST(s.nacinIzvedbe AS CHAR(40)) izvedbaStudijZadnji,
         s.nazSmjer nazSmjerZadnji, CAST(r.nazRazStudij AS CHAR(40)) razinaVrstaStudijZadnji,
         u.sifUpGod sifUpGodUpisGodineZadnji
  FROM studStudijVU v LEFT JOIN upisGodine u ON u.JMBAG = v.JMBAG AND u.sifVU = v.sifVU
  AND u.paralelniStudij = v.paralelniStudij AND NOT EXISTS (SELECT 1 FROM upisGodine n WHERE n.JMBAG = u.JMBAG
  AND n.sifVU = u.sifVU AND n.paralelniStudij = u.paralelniStudij AND (n.akGodina > u.akGodina
  OR n.akGodina = u.akGodina AND (n.nastGodina > u.nastGodina OR n.nastGodina = u.nastGodina AND n.sifUpGod > u.sifUpGod)))
  LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod
  AND g.sifSmjer = (SELECT MIN(m.sifSmjer) FROM upGodSmjer m WHERE m.sifUpGod = u.sifUpGod)
  LEFT JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer
  LEFT JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij;

-- isvu.db.table.basic.StudentovStudijVUTable: a student's studies at an institution (studStudijVU) with
-- the element of study and the level and kind of study of the last enrolment (studStudijVUUpGodZadnji),
-- as in the server
CREATE VIEW studentovStudijVU AS
  SELECT v.JMBAG, v.sifVU, v.paralelniStudij, v.datPravaDo, v.mbrStudStudijVU, z.nazSmjerZadnji nazSmjer,
         z.razinaVrstaStudijZadnji razinaVrstaStudija, v.razlogPrestanakPrava
  FROM studStudijVU v JOIN studStudijVUUpGodZadnji z ON z.JMBAG = v.JMBAG AND z.sifVU = v.sifVU
  AND z.paralelniStudij = v.paralelniStudij;

-- isvu.db.table.stud.UpisGodineCZUTable
CREATE TABLE upisGodineCZU (
  sifUpGod INTEGER NOT NULL,
  JMBAG CHAR(10),
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT,
  nastGodina SMALLINT,
  sifTemeljFin SMALLINT,
  oznCentarVU CHAR(10),
  paralelniStudij CHAR(40),
  sifIndUpis SMALLINT,
  nacinUpisa CHAR(40),
  obavioSve CHAR(1),
  datUpis DATE,
  studentGost CHAR(40),
  sifPrethUpGod INTEGER,
  sifSmjer SMALLINT NOT NULL,
  rbrIzvodjenja SMALLINT,
  PRIMARY KEY (sifUpGod)
);

-- isvu.db.table.stud.StudVURazredTable: the students at an institution (studVU, stud) with the
-- classification result they enrolled on (rezultatRazred of the institution with the student's OIB),
-- as in the server; the date of the student's first enrolment of a year there (upisGodine, else the
-- lifelong-learning upisGodineCZU)
CREATE VIEW studVURazred AS
  SELECT v.sifVU, r.sifSmjer sifSmjerRazred, r.rbrRok rbrRokRazred, r.rbrPrijava rbrPrijavaRazred, v.JMBAG, r.oznDrzavlj,
    r.sifVUSmjerUpis, r.sifTemeljFinUpis, r.sifSmjerUpis2, r.sifSmjerUpis, r.sifVUSmjerUpis2, r.oznCentarVU,
    r.akGodina akGodinaRazred, r.OIB, r.sifPosStat, r.koristiPosStat, v.datUpis, r.iznSkolarina, v.virtualIDstatus,
    v.AAIkorisnickaOznaka, v.AAIuid, v.emailNaVU, r.izvorPodataka, v.oznDrzava, v.postOzn, v.ulicaBr, r.telKandidat telStud,
    CAST(r.akGodina + 1 AS SMALLINT) akGodinaRazred2,
    COALESCE((SELECT MIN(u.datUpis) FROM upisGodine u WHERE u.JMBAG = v.JMBAG AND u.sifVU = v.sifVU),
      (SELECT MIN(u.datUpis) FROM upisGodineCZU u WHERE u.JMBAG = v.JMBAG AND u.sifVU = v.sifVU)) datUpisGodina,
    v.emailAktivan, v.potpunoUISVU, r.sifSmjer, v.sifRazlPrestPrava
  FROM studVU v JOIN stud s ON s.JMBAG = v.JMBAG JOIN rezultatRazred r ON r.sifVU = v.sifVU AND r.OIB = s.OIB;

-- isvu.db.table.stud.UpisGodineOPTable
CREATE TABLE upisGodineOP (
  sifUpGod INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifTemeljFin SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifIndUpis SMALLINT NOT NULL,
  sifPrethUpGod INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrIzvodjenja SMALLINT NOT NULL,
  nastGodina SMALLINT,
  nacinUpisa CHAR(40),
  obavioSve CHAR(1),
  datUpis DATE,
  studentGost CHAR(40),
  PRIMARY KEY (sifUpGod, JMBAG, sifVU, akGodina, sifTemeljFin, oznCentarVU, paralelniStudij, sifIndUpis, sifPrethUpGod, sifSmjer, rbrIzvodjenja)
);

-- isvu.db.table.stud.UpisGodinePTable
CREATE TABLE upisGodineP (
  JMBAG CHAR(10) NOT NULL,
  sifIndikatoraUpisa CHAR(2) NOT NULL,
  sifSmjera CHAR(4) NOT NULL,
  sifTipaPrijelaza CHAR(2) NOT NULL,
  sifStudija CHAR(1) NOT NULL,
  rbrUpisa INTEGER NOT NULL,
  sifStatusaStudija INTEGER,
  matBrUstanove INTEGER,
  brMjestaRada INTEGER,
  prviUpisPrveGodineStudija SMALLINT,
  oznakaPlacanja CHAR(10),
  pravoPrehrane SMALLINT,
  akademskaGodina CHAR(40),
  datumUpisa DATE,
  godinaKojuUpisuje SMALLINT,
  JMBG CHAR(13),
  brDjelatnika SMALLINT,
  datumAzuriranjaLok DATE,
  osvojioECTS DECIMAL(4, 1),
  sifVU INTEGER,
  sifMjestoRada INTEGER,
  PRIMARY KEY (JMBAG, sifIndikatoraUpisa, sifSmjera, sifTipaPrijelaza, sifStudija, rbrUpisa)
);

-- isvu.db.table.basic.UpisGodineRbrElUstNastTable
CREATE TABLE upisGodineRbrElUstNast (
  rbrElUstNast SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  sifUpGod INTEGER NOT NULL,
  dozvPromUpPredStudomat CHAR(1),
  PRIMARY KEY (rbrElUstNast, oznElUstNast, sifUpGod)
);

-- isvu.db.table.basic.UpisGodineRbrElUstNastPDSTable
CREATE TABLE upisGodineRbrElUstNastPDS (
  rbrElUstNast SMALLINT NOT NULL,
  oznElUstNast CHAR(1),
  rbrElUstNastUpis SMALLINT,
  sifIzvorFin INTEGER,
  sifUpGod INTEGER NOT NULL,
  sifVU INTEGER,
  obavioSve CHAR(1),
  datUpis DATE,
  komentar CHAR(255),
  PRIMARY KEY (rbrElUstNast, sifUpGod)
);

-- isvu.db.table.stud.StudentStudijVUPDSTable (here after the tables it reads): the student's studies
-- at the institution (studStudijVU, with studStudijVUPDS where the study has a row there), each with
-- the first semester enrolled and the study element, academic year and teaching year of its first and
-- last enrolment (upisGodine, upGodSmjer, smjer), and the study's averages and balance as the student
-- office's screens reckon them (prosjekOcjenaZaStudij, tezinskiProsjekOcjenaZaStudij, saldoUkStudStudij
-- in kuna, saldoStudentaUzEuro in euro); the screen's changes go into studStudijVU (IfxView).
-- Columns that the server reckons and the stand-in does not are NULL.
CREATE VIEW studentStudijVUPDS AS
  SELECT s.JMBAG, s.paralelniStudij, s.sifVU,
         CAST(COALESCE((SELECT MIN(r.rbrElUstNastUpis) FROM upisGodine u JOIN upisGodineRbrElUstNastPDS r ON r.sifUpGod = u.sifUpGod
           WHERE u.JMBAG = s.JMBAG AND u.sifVU = s.sifVU AND u.paralelniStudij = s.paralelniStudij), 1) AS SMALLINT) rbrElUstNastPoc,
         p.izvanStudija, p.nacinStudiranja, CAST(CAST(saldoStudentaUzEuro(s.sifVU, s.JMBAG, NULL, NULL, s.paralelniStudij, 'eur')
           AS DECIMAL(10, 2)) AS CHAR(40)) saldoUkStudStudijEUR,
         CAST(CAST(saldoUkStudStudij(s.sifVU, s.JMBAG, s.paralelniStudij) AS DECIMAL(10, 2)) AS CHAR(40)) saldoUkStudStudijKN,
         z.studentGost, s.akGodUpisStudNaVrStudij, s.datPravaDo, s.generacijaIspitPov, CAST(NULL AS CHAR(40)) generacijaIspitPovDefault,
         s.godinaPravilnik, s.ispravaTemeljZaUpis, s.koristiPosStat, s.mbrStudStudijVU, zs.nacinIzvedbe nacinIzvedbeZadnji,
         zs.nazSmjer, ps.nazSmjer nazSmjerPrvi, s.oznTipIndeks,
         CAST(prosjekOcjenaZaStudij(s.JMBAG, s.sifVU, s.paralelniStudij) AS DECIMAL(4, 3)) prosjekOcjenaZaStudij,
         CAST(f.akGodina AS CHAR(40)) prvaAkGodina, CAST(f.nastGodina AS CHAR(40)) prvaNastGodina,
         CAST(NULL AS CHAR(40)) razinaVrstaStudijaZadnji, s.razlogPrestanakPrava, CAST(NULL AS CHAR(40)) rjesenjeIzdanoTemeljem,
         s.serijskiBrojIndeksa, s.sifPosStat,
         CAST(tezinskiProsjekOcjenaZaStudij(s.JMBAG, s.sifVU, s.paralelniStudij) AS DECIMAL(4, 3)) tezinskiProsjekOcjenaZaStudij,
         CAST(z.akGodina AS CHAR(40)) zadnjaAkGodina, CAST(z.nastGodina AS CHAR(40)) zadnjaNastGodina
  FROM studStudijVU s LEFT JOIN studStudijVUPDS p ON p.JMBAG = s.JMBAG AND p.sifVU = s.sifVU AND p.paralelniStudij = s.paralelniStudij
  LEFT JOIN upisGodine z ON z.sifUpGod = (SELECT MAX(u.sifUpGod) FROM upisGodine u WHERE u.JMBAG = s.JMBAG AND u.sifVU = s.sifVU
    AND u.paralelniStudij = s.paralelniStudij AND u.akGodina = (SELECT MAX(v.akGodina) FROM upisGodine v WHERE v.JMBAG = s.JMBAG
    AND v.sifVU = s.sifVU AND v.paralelniStudij = s.paralelniStudij))
  LEFT JOIN smjer zs ON zs.sifVU = z.sifVU AND zs.sifSmjer = (SELECT MIN(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = z.sifUpGod)
  LEFT JOIN upisGodine f ON f.sifUpGod = (SELECT MIN(u.sifUpGod) FROM upisGodine u WHERE u.JMBAG = s.JMBAG AND u.sifVU = s.sifVU
    AND u.paralelniStudij = s.paralelniStudij AND u.akGodina = (SELECT MIN(v.akGodina) FROM upisGodine v WHERE v.JMBAG = s.JMBAG
    AND v.sifVU = s.sifVU AND v.paralelniStudij = s.paralelniStudij))
  LEFT JOIN smjer ps ON ps.sifVU = f.sifVU AND ps.sifSmjer = (SELECT MIN(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = f.sifUpGod);
CREATE TRIGGER studentStudijVUPDS_studStudijVU INSTEAD OF INSERT, UPDATE, DELETE ON studentStudijVUPDS FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.UpisGodineTerminalTable
CREATE TABLE upisGodineTerminal (
  sifUpGod INTEGER NOT NULL,
  PRIMARY KEY (sifUpGod)
);

-- isvu.db.table.basic.UpisnikSmjerTable
CREATE TABLE upisnikSmjer (
  sifSmjer SMALLINT NOT NULL,
  sifStudProgUpisnik INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodinaOd SMALLINT,
  PRIMARY KEY (sifSmjer, sifStudProgUpisnik, sifVU)
);

-- isvu.db.table.nasprog.UpisnikSmjerAkGodinaTable
CREATE TABLE upisnikSmjerAkGodina (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifStudProgUpisnik INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  akGodinaOd SMALLINT,
  akGodinaDo SMALLINT,
  PRIMARY KEY (sifVU, sifSmjer, sifStudProgUpisnik, akGodina)
);

-- isvu.db.table.stud.UpisniPodaciTable
CREATE TABLE upisniPodaci (
  oznNacIzvStudij CHAR(10) NOT NULL,
  akGodinaOd SMALLINT,
  akGodinaDo SMALLINT,
  nastGodina SMALLINT,
  nazElUstNastUk CHAR(150),
  nazElUstNastUpisan CHAR(150),
  ukupnoElUstNast CHAR(40),
  upisanElUstNast CHAR(40),
  PRIMARY KEY (oznNacIzvStudij)
);

-- isvu.db.table.basic.UpPredTable
CREATE TABLE upPred (
  sifUpGod INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  rbrElUstNastSlusa SMALLINT,
  sifIzbGrupa INTEGER,
  nacUpPred CHAR(40),
  oslPolaganja CHAR(1),
  sifStatUpPred SMALLINT,
  sifSmjer SMALLINT,
  sifVU INTEGER,
  nacinUnosa CHAR(40),
  zaPraviloPrijenos CHAR(40),
  obavljenKrozDrugiPred CHAR(1),
  sifEkvivPred INTEGER,
  zaStjecanjeKvalif CHAR(40),
  ECTSBod DECIMAL(4, 1),
  PRIMARY KEY (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred)
);

-- isvu.db.table.stud.UpPredParalelniStudijTable
CREATE TABLE upPredParalelniStudij (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifVU INTEGER NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNastSlusa SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifStatUpPred SMALLINT,
  pravoNaPotpis CHAR(40),
  oslPolaganja CHAR(40),
  nacUpPred CHAR(40),
  oznPrekidVrijedi CHAR(10),
  PRIMARY KEY (JMBAG, akGodina, rbrIzvedba, rbrKompIzvPred, sifPred, paralelniStudij, sifVU, oznElUstNast, rbrElUstNastSlusa, rbrElUstNast)
);

-- isvu.db.table.stud.UpPredStudTable
CREATE TABLE upPredStud (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  centriVUInacinIzvedbe CHAR(40),
  oznCentarVU CHAR(10),
  sifRazStudij SMALLINT,
  sifSmjer SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast)
);

-- the heads of upPredStudGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE upPredStudGlavaUnos (
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (rbrKompIzvPred, akGodina, rbrIzvedba, sifPred, sifVU)
);

-- isvu.db.table.stud.UpPredStudGlavaTable: the head of the students enrolled in a course, which its form
-- only queries, shows each course component that students enrolled (upPred) in a year at an
-- institution (upisGodine)
CREATE VIEW upPredStudGlava AS
  SELECT DISTINCT p.rbrKompIzvPred, u.akGodina, p.rbrIzvedba, p.sifPred, u.sifVU
  FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod
  UNION
  SELECT rbrKompIzvPred, akGodina, rbrIzvedba, sifPred, sifVU FROM upPredStudGlavaUnos;
CREATE TRIGGER upPredStudGlava_upPredStudGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON upPredStudGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.UpPredZaNPObvezuTable
CREATE TABLE upPredZaNPObvezu (
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  sifPredNP INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  rbr SMALLINT,
  ECTSBod DECIMAL(4, 1),
  sumaECTSBodZaPriznatiPred DECIMAL(4, 1),
  PRIMARY KEY (JMBAG, paralelniStudij, rbrElUstNastUpis, sifIzbGrupa, sifPred, sifPredNP, sifSmjer, sifVU)
);

-- isvu.db.table.basic.UpPredZaNPObvezuGlavaTable: the head of the courses recognised for other obligations,
-- which its form never writes, is each study and study element that has them (upPredZaNPObvezu), the ECTS
-- sums being the server's and NULL here; a new head is entered under its study, which its lock procedure
-- _3upPredZaNPObvezuGlava takes (studStudijVU)
CREATE VIEW upPredZaNPObvezuGlava AS
  SELECT DISTINCT sifVU, JMBAG, paralelniStudij, sifSmjer, CAST(NULL AS DECIMAL(4, 1)) ECTSBodPriznatihPred,
         CAST(NULL AS DECIMAL(4, 1)) ECTSBodZamijenjenihPred
  FROM upPredZaNPObvezu;

-- isvu.db.table.basic.UpSmjerTable
CREATE TABLE upSmjer (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifUpGod INTEGER NOT NULL,
  nastGodina SMALLINT,
  PRIMARY KEY (JMBAG, akGodina, paralelniStudij, sifSmjer, sifVU, sifUpGod)
);

-- isvu.db.table.basic.UserVUTable: the institutions the connected user may work for today (rtOrgJed),
-- as fetchTemUstanova answers them
CREATE VIEW userVU AS
  SELECT o.sifOrgJed, o.sifGenOrgJed, o.sifMatOrgJed, o.sifNadOrgJed, o.sifUpisnikVU, o.sifVrOrgJed, o.aktivna, o.nazOrgJed,
         o.OIB, o.emailOrgJed, o.faksOrgJed, o.kratOrgJed, o.oznDrzava, o.postOzn, o.telOrgJed, o.ulicaBr, o.urlOrgJed
  FROM orgJed o
  WHERE EXISTS (SELECT 1 FROM rtOrgJed r WHERE r.sifOrgJed = o.sifOrgJed AND r.defLogin_name = @ifx_user
                AND r.datumLoginOd <= CURRENT_DATE AND (r.datumLoginDo IS NULL OR r.datumLoginDo >= CURRENT_DATE));

-- isvu.db.table.basic.UstanovaOPTable: the institutions that use the system (admParamVU) with their
-- names (orgJed), as studOP shows the students
CREATE VIEW ustanovaOP AS
  SELECT a.sifVU, o.nazOrgJed FROM admParamVU a JOIN orgJed o ON o.sifOrgJed = a.sifVU;

-- isvu.db.table.basic.UvjetiDohvataTempTable
CREATE TABLE uvjetiDohvataTemp (
  sifUpPred INTEGER,
  oznGrupa CHAR(10),
  sifSmjer SMALLINT,
  akGodina SMALLINT,
  oznCentarVU CHAR(10),
  oznVrNast CHAR(3),
  rbrElUstNast SMALLINT,
  rbrIzvedba SMALLINT,
  rbrKompIzvPred SMALLINT,
  sifUvjet SERIAL NOT NULL,
  tipUvjet SMALLINT,
  nastGod SMALLINT,
  daNe CHAR(40),
  uvjet CHAR(40),
  PRIMARY KEY (sifUvjet)
);

-- isvu.db.table.basic.UvjetPredTable
CREATE TABLE uvjetPred (
  oznAkcija CHAR(10) NOT NULL,
  oznUvjet CHAR(10) NOT NULL,
  sifPredAkc INTEGER NOT NULL,
  sifPredUvj INTEGER NOT NULL,
  PRIMARY KEY (oznAkcija, oznUvjet, sifPredAkc, sifPredUvj)
);

-- isvu.db.table.basic.UzdrzavateljTable
CREATE TABLE uzdrzavatelj (
  sifUzdrzavatelj SMALLINT NOT NULL,
  opisUzdrzavatelj CHAR(255),
  PRIMARY KEY (sifUzdrzavatelj)
);

-- isvu.db.table.basic.VerzijaSadrzajVrDokumTable
CREATE TABLE verzijaSadrzajVrDokum (
  idVerzijaSadrzaj SMALLINT NOT NULL,
  sifVrDokum SMALLINT,
  datumOd DATE,
  datumDo DATE,
  aktivna CHAR(1),
  PRIMARY KEY (idVerzijaSadrzaj)
);

-- isvu.db.table.basic.VerzijaSadrzajVrDokumStavkaTable
CREATE TABLE verzijaSadrzajVrDokumStavka (
  idVerzijaSadrzaj SMALLINT NOT NULL,
  sifStavka INTEGER NOT NULL,
  sifVrDokum SMALLINT,
  nazStavka CHAR(150),
  obavezna CHAR(1),
  kardinalnost SMALLINT,
  slatiUISeVO CHAR(40),
  sifStavkaRoditelj INTEGER,
  nazVeza CHAR(150),
  PRIMARY KEY (idVerzijaSadrzaj, sifStavka)
);

-- isvu.db.table.basic.VerzijaSadrzajVrDokumStavkaTerminalTable
CREATE TABLE verzijaSadrzajVrDokumStavkaTerminal (
  idVerzijaSadrzaj SMALLINT NOT NULL,
  sifStavka INTEGER NOT NULL,
  sifVrDokum SMALLINT,
  nazStavka CHAR(150),
  obavezna CHAR(1),
  kardinalnost SMALLINT,
  slatiUISeVO CHAR(40),
  sifStavkaRoditelj INTEGER,
  nazVeza CHAR(150),
  PRIMARY KEY (idVerzijaSadrzaj, sifStavka)
);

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

-- isvu.db.table.basic.VNastavnikPubTable: the teachers, as vOsobaPub the persons (osoba), each with its home
-- institution (sifMatUstanova) and professional title
CREATE VIEW VNastavnikPub AS
  SELECT o.sifAkStup, o.oznOsoba, o.sifMatUstanova sifUstanova, o.sifStrucniNaziv, o.imeOsoba, o.prezOsoba, j.nazOrgJed nazUstanova,
         CAST(n.kratStrucniNaziv AS CHAR(40)) strucniNaziv
  FROM osoba o LEFT JOIN orgJed j ON j.sifOrgJed = o.sifMatUstanova LEFT JOIN strucniNaziv n ON n.sifStrucniNaziv = o.sifStrucniNaziv;

-- isvu.db.table.basic.VOsobaPubTable: the persons (osoba)
CREATE VIEW VOsobaPub AS
  SELECT oznOsoba, imeOsoba, prezOsoba, sifAkStup, sifStrucniNaziv, datRodj, spol FROM osoba;

-- isvu.db.table.kadrovska.VOsobaUstNapomenaTable: a view of the persons' notes (osobaUstNapomena) with
-- their texts (napomena), which its wrapper writes
CREATE VIEW VOsobaUstNapomena AS
  SELECT o.oznOsoba, o.sifNapomena, o.sifUstanova, n.vrijemeIzmjena, n.vrijemeUnos, n.loginIzmjena, n.loginUnos,
         n.tekstNapomena
  FROM osobaUstNapomena o JOIN napomena n ON n.sifNapomena = o.sifNapomena;

-- isvu.db.table.basic.VOsobaUstPubTable: the persons at the institutions (osobaUst)
CREATE VIEW VOsobaUstPub AS
  SELECT oznOsoba, sifUstanova, brSoba, telOsobaUst, aktivna, datVrijediDo, sifOrgJed, statOsobaUst, emailOsobaUst,
         sifZvanje, urlOsobaUst, sviMentori, sviPredmeti, sviPredmetiPDS
  FROM osobaUst;

-- isvu.db.table.basic.VrDanTable
CREATE TABLE vrDan (
  sifVrDan INTEGER NOT NULL,
  opisVrDan CHAR(255),
  oznRadni CHAR(10),
  maxBrojPojav SMALLINT,
  minBrojPojav SMALLINT,
  oznTipDan CHAR(10),
  prioritetPrikaza CHAR(40),
  bgColor CHAR(40),
  fgColor CHAR(40),
  fontName CHAR(40),
  fontStyle CHAR(40),
  odrzNastava CHAR(40),
  oznZakljucavanje CHAR(1),
  PRIMARY KEY (sifVrDan)
);

-- isvu.db.table.stud.VrDodPodPrelazVUML2Table
CREATE TABLE vrDodPodPrelazVU (
  sifVU INTEGER NOT NULL,
  sifVrDodPodPrelazVU INTEGER NOT NULL,
  dodTekstPrelazVUML CHAR(40),
  PRIMARY KEY (sifVU, sifVrDodPodPrelazVU)
);

-- isvu.db.table.basic.VrDokumTable
CREATE TABLE vrDokum (
  sifVrDokum SMALLINT NOT NULL,
  nazVrDokum CHAR(150),
  PRIMARY KEY (sifVrDokum)
);

-- isvu.db.table.basic.VrDokumVUTable
CREATE TABLE vrDokumVU (
  sifDuznost1 INTEGER NOT NULL,
  sifDuznost2 INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrDokum SMALLINT NOT NULL,
  datumOd DATE,
  predBrojVrDokum CHAR(40),
  temeljVrDokum CHAR(40),
  PRIMARY KEY (sifDuznost1, sifDuznost2, sifVU, sifVrDokum)
);

-- isvu.db.table.basic.VrDuznostTable
CREATE TABLE vrDuznost (
  sifVrDuznost INTEGER NOT NULL,
  sifDuznost INTEGER,
  PRIMARY KEY (sifVrDuznost)
);

-- isvu.db.table.basic.VrListaTable
CREATE TABLE vrLista (
  sifVrLista INTEGER NOT NULL,
  nazVrLista CHAR(150),
  sifVU INTEGER,
  PRIMARY KEY (sifVrLista)
);

-- isvu.db.table.basic.VrNagradaVUTable
CREATE TABLE vrNagradaVU (
  sifVU INTEGER NOT NULL,
  sifVrNagrada INTEGER NOT NULL,
  opisVrNagrada CHAR(255),
  PRIMARY KEY (sifVU, sifVrNagrada)
);

-- isvu.db.table.basic.VrNastTable
CREATE TABLE vrNast (
  oznVrNast CHAR(3) NOT NULL,
  nazVrNast CHAR(150),
  komentar CHAR(255),
  PRIMARY KEY (oznVrNast)
);

-- isvu.db.table.basic.VrNastAkGodVUTable
CREATE TABLE vrNastAkGodVU (
  sifVrNastAkGodVU SERIAL NOT NULL,
  sifVU INTEGER,
  oznVrNast CHAR(3),
  akGodinaOd SMALLINT,
  normaSat DECIMAL(2, 1),
  norNasGrupa SMALLINT,
  ponderOrigNast DECIMAL(7, 3),
  ponderRepetNast DECIMAL(7, 3),
  PRIMARY KEY (sifVrNastAkGodVU)
);

-- isvu.db.table.basic.VrNastVUTable
CREATE TABLE vrNastVU (
  sifVU INTEGER NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  rbrVrNast SMALLINT,
  bgColor CHAR(40),
  fgColor CHAR(40),
  oznLabVrNastVU CHAR(10),
  PRIMARY KEY (sifVU, oznVrNast)
);

-- isvu.db.table.basic.VrNastVUIndeksTable
CREATE TABLE vrNastVUIndeks (
  sifVU INTEGER NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  oznTipIndeks CHAR(10),
  rubrikaUIndeksu CHAR(40),
  PRIMARY KEY (sifVU, oznVrNast)
);

-- isvu.db.table.basic.VrOrgJedTable
CREATE TABLE vrOrgJed (
  sifVrOrgJed INTEGER NOT NULL,
  nazVrOrgJed CHAR(150),
  oznVU CHAR(10),
  ispodVU CHAR(40),
  PRIMARY KEY (sifVrOrgJed)
);

-- isvu.db.table.zavrsetakstudijpds.VrPdsZavrsetakStudijTable
CREATE TABLE vrPdsZavrsetakStudija (
  sifVrPdsZavrsetakStudija INTEGER NOT NULL,
  nazVrPdsZavrsetakStudija CHAR(150),
  PRIMARY KEY (sifVrPdsZavrsetakStudija)
);

-- isvu.db.table.zavrsetakstudijpds.VrPdsZavrsniRadTable
CREATE TABLE vrPdsZavrsniRad (
  sifVrPdsZavrsniRad INTEGER NOT NULL,
  nazVrPdsZavrsniRad CHAR(150),
  PRIMARY KEY (sifVrPdsZavrsniRad)
);

-- isvu.db.table.basic.VrPlacanjeTable
CREATE TABLE vrPlacanje (
  sifVrPlacanje SMALLINT NOT NULL,
  opisVrPlacanje CHAR(255),
  PRIMARY KEY (sifVrPlacanje)
);

-- isvu.db.table.basic.VrPosPravoPrehTable
CREATE TABLE vrPosPravoPreh (
  sifVrPosPravoPreh INTEGER NOT NULL,
  nazVrPosPravoPreh CHAR(150),
  oznAktivno CHAR(10),
  PRIMARY KEY (sifVrPosPravoPreh)
);

-- isvu.db.table.basic.VrPraviloIzbPredTable
CREATE TABLE vrPraviloIzbPred (
  sifVrPravilo INTEGER NOT NULL,
  opisVrPravilo CHAR(255),
  dugiOpisVrPravilo CHAR(2000),
  PRIMARY KEY (sifVrPravilo)
);

-- isvu.db.table.basic.VrProgramLLTable
CREATE TABLE vrProgramLL (
  sifVrProgramLL INTEGER NOT NULL,
  nazVrProgramLL CHAR(150),
  aktivanVrProgramLL CHAR(1),
  partnerMaticnoVU CHAR(40),
  PRIMARY KEY (sifVrProgramLL)
);

-- isvu.db.table.zavrsetakstudijpds.VrRadnoTijeloVUTable
CREATE TABLE vrRadnoTijeloVU (
  sifKategorijaObveze INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrRadnoTijelo INTEGER NOT NULL,
  nazVrRadnoTijelo CHAR(150),
  tipRadnogTijela CHAR(40),
  PRIMARY KEY (sifKategorijaObveze, sifVU, sifVrRadnoTijelo)
);

-- isvu.db.table.basic.VrRazmjenaTable
CREATE TABLE vrRazmjena (
  sifVrRazmjena SMALLINT NOT NULL,
  nazVrRazmjena CHAR(150),
  PRIMARY KEY (sifVrRazmjena)
);
CREATE SYNONYM vVrRazmjena FOR vrRazmjena;
CREATE SYNONYM yVrRazmjena FOR vrRazmjena;

-- isvu.db.table.basic.VrRazmjenaMLTable
CREATE TABLE vrRazmjenaML (
  sifVrRazmjena SMALLINT NOT NULL,
  oznJezik CHAR(2),
  nazVrRazmjena CHAR(150),
  PRIMARY KEY (sifVrRazmjena)
);

-- isvu.db.table.basic.VrRjesPromSkolarinaTable
CREATE TABLE vrRjesPromSkolarina (
  sifRazlogPromSkola INTEGER NOT NULL,
  opisRazlogPromSkola CHAR(255),
  PRIMARY KEY (sifRazlogPromSkola)
);

-- isvu.db.table.basic.VrstaRokTable
CREATE TABLE vrstaRok (
  oznVrstaRok CHAR(10) NOT NULL,
  opisVrstaRok CHAR(255),
  zaStudomat CHAR(40),
  PRIMARY KEY (oznVrstaRok)
);

-- isvu.db.table.basic.VrStipendijaTable
CREATE TABLE vrStipendija (
  sifVrStipendija INTEGER NOT NULL,
  opisVrStipendija CHAR(255),
  PRIMARY KEY (sifVrStipendija)
);

-- isvu.db.table.basic.VrStudijTable
CREATE TABLE vrStudij (
  oznVrStudij CHAR(10) NOT NULL,
  nazVrStudij CHAR(150),
  PRIMARY KEY (oznVrStudij)
);

-- isvu.db.table.basic.VrTemaTable
CREATE TABLE vrTema (
  oznVrTema CHAR(10) NOT NULL,
  nazVrTema CHAR(150),
  rbrPrikaz SMALLINT,
  PRIMARY KEY (oznVrTema)
);

-- isvu.db.table.basic.VrZakljucavanjeTable
CREATE TABLE vrZakljucavanje (
  sifVrZakljucavanje INTEGER NOT NULL,
  nazVrZakljucavanje CHAR(150),
  PRIMARY KEY (sifVrZakljucavanje)
);

-- isvu.db.table.basic.VrZnanstvenoPodrucjeTable
CREATE TABLE vrZnanstvenoPodrucje (
  sifVrZnanstvenoPodrucje INTEGER NOT NULL,
  nazVrZnanstvenoPodrucje CHAR(150),
  sifNadVrZnanstvenoPodrucje INTEGER,
  PRIMARY KEY (sifVrZnanstvenoPodrucje)
);

-- isvu.db.table.basic.VrZvanjeTable
CREATE TABLE vrZvanje (
  sifVrZvanje INTEGER NOT NULL,
  oznNastavnik CHAR(10),
  nazVrZvanje CHAR(150),
  PRIMARY KEY (sifVrZvanje)
);

-- isvu.db.table.stud.VStudVUNapomenaTable: a view of the students' notes (studVUNapomena) with their
-- texts (napomena), which its wrapper writes
CREATE VIEW VStudVUNapomena AS
  SELECT s.sifNapomena, s.JMBAG, s.sifVU, s.paralelniStudij, s.sifUpGod, n.loginIzmjena, n.vrijemeIzmjena,
         n.tekstNapomena, n.loginUnos, n.vrijemeUnos
  FROM studVUNapomena s JOIN napomena n ON n.sifNapomena = s.sifNapomena;
CREATE SYNONYM vStudVUNapomenaZaPDS FOR VStudVUNapomena;
CREATE SYNONYM vStudVUNapomenaZaSiS FOR VStudVUNapomena;

-- isvu.db.table.basic.VUKoristiDvoranuTable
CREATE TABLE VUKoristiDvoranu (
  sifDvorana INTEGER NOT NULL,
  sifVUKoristi INTEGER NOT NULL,
  sifOrgJed INTEGER,
  PRIMARY KEY (sifDvorana, sifVUKoristi)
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

-- isvu.db.table.ispit.ZabranaIspitTable
CREATE TABLE zabranaIspit (
  JMBAG CHAR(10) NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifRazlogZabrana INTEGER NOT NULL,
  datumZabranaDo DATE,
  datumZabranaOd DATE NOT NULL,
  samoStudomat CHAR(1),
  zabranaIstekla CHAR(40),
  brojIspita SMALLINT,
  komentarZabranaIspit CHAR(255),
  opisRazlogZabrana CHAR(255),
  PRIMARY KEY (JMBAG, sifPred, sifVU, sifRazlogZabrana)
);

-- isvu.db.table.ispit.ZabranaIzlPredTable
CREATE TABLE zabranaIzlPred (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUAkGod SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  sifStatUpPred SMALLINT,
  PRIMARY KEY (JMBAG, akGodina, rbrElUAkGod, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU)
);

-- isvu.db.table.ispit.ZabranaIzlPredGlavaTable: a view of upPred and upisGodine (the views of the exam menus, further on)

-- isvu.db.table.stud.ZabranaStudTable
CREATE TABLE zabranaStud (
  sifZabranaStud INTEGER NOT NULL,
  JMBAG CHAR(10),
  sifVU INTEGER,
  paralelniStudij CHAR(40),
  sifAkcijaZabrana SMALLINT,
  datumZabranaOd DATE,
  datumZabranaDo DATE,
  sifRazlogZabranaStudomat SMALLINT,
  opisRazlogZabranaStudomat CHAR(255),
  komentarZabranaStud CHAR(255),
  samoStudomat CHAR(40),
  vrijemePromjenaPeriod DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifZabranaStud)
);
CREATE SYNONYM zabranaStudZaPDS FOR zabranaStud;
CREATE SYNONYM zabranaStudZaSiS FOR zabranaStud;

-- isvu.db.table.basic.ZahtjevIzdavanjeEPotvrdaTable
CREATE TABLE zahtjevIzdavanjeEPotvrda (
  idZahtjev INTEGER NOT NULL,
  JMBAG CHAR(10),
  akGodina SMALLINT,
  oznJezik CHAR(2),
  oznJezikPoruka CHAR(2),
  paralelniStudij CHAR(40),
  sifPotvrda INTEGER,
  sifStatusZahtjevEPotvrda INTEGER,
  sifVU INTEGER,
  brojDokumenta CHAR(15),
  emailPrimatelj CHAR(100),
  ispisNepolozPredmeta CHAR(2000),
  ispisPotvrdaBezPristojbe CHAR(2000),
  izvorZahtjev CHAR(40),
  kontrolniBroj CHAR(40),
  probnaPotvrda CHAR(40),
  vrijemeObradaZahtjev DATETIME YEAR TO SECOND,
  vrijemePostavljanjeZahtjev DATETIME YEAR TO SECOND,
  dopunskiTekst CHAR(2000),
  errorTekst CHAR(40),
  PRIMARY KEY (idZahtjev)
);

-- isvu.db.table.basic.ZahtjevSlanjeUISeVOXTable
CREATE TABLE zahtjevSlanjeUISeVOX (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifStudStudijVUZaISeVO INTEGER NOT NULL,
  idZahtjev INTEGER,
  vrijemePostavljanje DATETIME YEAR TO SECOND,
  vrijemeObrada DATETIME YEAR TO SECOND,
  vrijemePromjenaStatusa DATETIME YEAR TO SECOND,
  status CHAR(40),
  operation CHAR(40),
  komentar CHAR(255),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifStudStudijVUZaISeVO)
);
CREATE SYNONYM zahtjevSlanjeUISeVOZaPDS FOR zahtjevSlanjeUISeVOX;
CREATE SYNONYM zahtjevSlanjeUISeVOZaSiS FOR zahtjevSlanjeUISeVOX;

-- isvu.db.table.nasprog.ZakljucanNPTable: a view of the teaching programmes (nasProgSmjer) of each
-- institution in a year, D where all of them are locked (its form locks and unlocks them there)
CREATE VIEW zakljucanNP AS
  SELECT akGodina, sifVU, CASE WHEN MAX(COALESCE(zakljucan, 'N')) = 'D' THEN 'D' ELSE 'N' END zakljucan
  FROM nasProgSmjer GROUP BY akGodina, sifVU;

-- isvu.db.table.basic.ZakljucavanjeTable
CREATE TABLE zakljucavanje (
  akGodina SMALLINT NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  sifVrZakljucavanje INTEGER NOT NULL,
  oznZakljucan CHAR(1),
  PRIMARY KEY (akGodina, sifOrgJed, sifVrZakljucavanje)
);

-- isvu.db.table.basic.ZakljucavanjeREUNTable
CREATE TABLE zakljucavanjeREUN (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifOrgjed INTEGER NOT NULL,
  sifVrZakljucavanje INTEGER NOT NULL,
  oznZakljucan CHAR(1),
  sifVU INTEGER,
  PRIMARY KEY (akGodina, oznElUstNast, rbrElUstNast, sifOrgjed, sifVrZakljucavanje)
);

-- isvu.db.table.ispit.ZakljucRokGlavaTable: a view of rok (the views of the exam chain, further on)

-- isvu.db.table.ispit.ZakljucRokListaTable: the period's exam records, a synonym of ispit (above)

-- isvu.db.table.basic.ZanimanjeTable
CREATE TABLE zanimanje (
  sifZanimanje SMALLINT NOT NULL,
  opisZanimanje CHAR(255),
  PRIMARY KEY (sifZanimanje)
);
CREATE SYNONYM vZanimanje FOR zanimanje;
CREATE SYNONYM yZanimanje FOR zanimanje;

-- isvu.db.table.basic.ZaposlenjeStudPDSTable
CREATE TABLE zaposlenjeStudPDS (
  sifUstanova INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  godinaDo CHAR(40),
  godinaOd CHAR(40),
  statOsobaUst CHAR(40),
  sifOrgJed INTEGER,
  PRIMARY KEY (sifUstanova, JMBAG)
);

-- isvu.db.table.stud.ZaRasporedStudGrupaTable: a view of upPred, upisGodine and stud (further on)

-- isvu.db.table.basic.ZavDokumZahtjevTable
CREATE TABLE zavDokumZahtjev (
  idZahtjev SERIAL NOT NULL,
  JMBAG CHAR(10),
  sifVU INTEGER,
  paralelniStudij CHAR(40),
  oznJezik CHAR(2),
  idVerzijaSadrzaj SMALLINT,
  sifVrDokum SMALLINT,
  GUID CHAR(55),
  login_name CHAR(32),
  sifStatus SMALLINT,
  vrijemePostavljanje DATETIME YEAR TO SECOND,
  vrijemeObrada DATETIME YEAR TO SECOND,
  errorTekst CHAR(40),
  emailPrimatelj CHAR(100),
  visePecata CHAR(40),
  PRIMARY KEY (idZahtjev)
);

-- isvu.db.table.basic.ZavDokumZahtjevSadrzajDokumStavkaTable
CREATE TABLE zavDokumZahtjevSadrzajDokumStavka (
  idZahtjev INTEGER NOT NULL,
  sifStavka INTEGER NOT NULL,
  redniBroj SMALLINT NOT NULL,
  vrijednost LVARCHAR(5000),
  idZahtjevRoditelj INTEGER,
  sifStavkaRoditelj INTEGER,
  redniBrojRoditelj SMALLINT,
  PRIMARY KEY (idZahtjev, sifStavka, redniBroj)
);

-- isvu.db.table.basic.ZavDokumZahtjevSadrzajDokumStavkaTerminalTable
CREATE TABLE zavDokumZahtjevSadrzajDokumStavkaTerminal (
  idZahtjev INTEGER NOT NULL,
  sifStavka INTEGER NOT NULL,
  redniBroj SMALLINT NOT NULL,
  vrijednost CHAR(40),
  idZahtjevRoditelj INTEGER,
  sifStavkaRoditelj INTEGER,
  redniBrojRoditelj SMALLINT,
  PRIMARY KEY (idZahtjev, sifStavka, redniBroj)
);

-- isvu.db.table.basic.ZavrsetakStudijStudTable
CREATE TABLE zavrsetakStudijStud (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  datZavrsetakStudij DATE,
  datPravaDo DATE,
  datDokumZavStudij DATE,
  datPromocija DATE,
  sifVrDokum SMALLINT,
  oznCumLaude SMALLINT,
  brDokum CHAR(40),
  brSupp CHAR(40),
  ukOcjenaStudij DECIMAL(4, 3),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij)
);
CREATE SYNONYM zavrsetakStudijStudZaPDS FOR zavrsetakStudijStud;
CREATE SYNONYM zavrsetakStudijStudZaSiS FOR zavrsetakStudijStud;

-- isvu.db.table.stud.ZavrsetakStudijStudSmjerTable
CREATE TABLE zavrsetakStudijStudSmjer (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifZnanstvenoPodrucje INTEGER,
  brZapisnik CHAR(15),
  datumDiplRok DATE,
  datumDiplZadatak DATE,
  datumDodjelaTema DATE,
  datumObrana DATE,
  datumPredajaRad DATE,
  kratOcjenaDiplObranaUkZaVU CHAR(30),
  kratOcjenaDiplRadZaVU CHAR(30),
  oznOsoba CHAR(5),
  oznOsoba2 CHAR(5),
  rbrDiplZadatak SMALLINT,
  rbrObrana SMALLINT,
  rbrTema SMALLINT,
  sifOcjenaDiplObranaUk SMALLINT,
  sifOcjenaDiplRad SMALLINT,
  sifPred INTEGER,
  smjerIz SMALLINT,
  ulogaOsoba2 CHAR(40),
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifSmjer)
);

-- isvu.db.table.zavrsetakstudijpds.ZavrsetakStudijStudSmjerPDSTable
CREATE TABLE zavrsetakStudijStudSmjerPDS (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifPDSTema SMALLINT NOT NULL,
  datumObveze DATE,
  kratOcjenaZaVU CHAR(5),
  sifOcjena SMALLINT,
  smjerIz CHAR(40),
  sifVrPdsZavrsetakStudija INTEGER,
  sifVrPdsZavrsniRad INTEGER,
  sifOrgJedPromocije INTEGER,
  PRIMARY KEY (sifVU, JMBAG, paralelniStudij, sifSmjer, sifPDSTema)
);

-- isvu.db.table.basic.ZavrsetakStudijStudStornoTable
CREATE TABLE zavrsetakStudijStudStorno (
  sifZavrsetakStudijStudStorno SERIAL NOT NULL,
  JMBAG CHAR(10),
  paralelniStudij CHAR(40),
  sifVU INTEGER,
  datZavrsetakStudij DATE,
  datPravaDo DATE,
  datDokumZavStudij DATE,
  datPromocija DATE,
  sifVrDokum SMALLINT,
  oznCumLaude SMALLINT,
  brDokum CHAR(40),
  brSupp CHAR(40),
  ukOcjenaStudij DECIMAL(4, 3),
  vrijemeZavrsetakStorno DATETIME YEAR TO SECOND,
  loginZavrsetakStorno CHAR(32),
  razlogZavrsetakStorno CHAR(40),
  PRIMARY KEY (sifZavrsetakStudijStudStorno)
);
CREATE SYNONYM zavrsetakStudijStudStornoZaPDS FOR zavrsetakStudijStudStorno;
CREATE SYNONYM zavrsetakStudijStudStornoZaSiS FOR zavrsetakStudijStudStorno;
-- a cancellation entered (also through IsvuPDS's synonym) deletes the completion it names, clears the
-- student's leaving and renews the rights on the study (ZavrsetakStudijStudStornoForm's confirmation)
CREATE TRIGGER zavrsetakStudijStudStorno_zavrsetakStudijStud AFTER INSERT ON zavrsetakStudijStudStorno FOR EACH ROW
  CALL 'com.informix.jdbc.IfxProcedures$ZavrsetakStorno';

-- isvu.db.table.basic.ZdravOsigTable
CREATE TABLE zdravOsig (
  sifZdravOsig SMALLINT NOT NULL,
  opisZdravOsig CHAR(255),
  PRIMARY KEY (sifZdravOsig)
);
CREATE SYNONYM vZdravOsig FOR zdravOsig;
CREATE SYNONYM yZdravOsig FOR zdravOsig;

-- isvu.db.table.basic.ZnanstvenoPodrucjeTable
CREATE TABLE znanstvenoPodrucje (
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  oznZnanstvenoPodrucje CHAR(10),
  sifVrZnanstvenoPodrucje INTEGER,
  sifNadZnanstvenoPodrucje INTEGER,
  vrijediOd DATE,
  vrijediDo DATE,
  nazZnanstvenoPodrucje CHAR(150),
  PRIMARY KEY (sifZnanstvenoPodrucje)
);
CREATE SYNONYM vZnanstvenoPodrucje FOR znanstvenoPodrucje;
CREATE SYNONYM yZnanstvenoPodrucje FOR znanstvenoPodrucje;

-- isvu.db.table.basic.ZnanstvenoPodrucjeOrgJedTable
CREATE TABLE znanstvenoPodrucjeOrgJed (
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  maxIznosParticipacije DECIMAL(10, 2),
  akGodinaOd SMALLINT,
  akGodinaDo SMALLINT,
  PRIMARY KEY (sifZnanstvenoPodrucje, sifOrgJed)
);

-- isvu.db.table.basic.ZnanstvenoPodrucjeSmjerTable
CREATE TABLE znanstvenoPodrucjeSmjer (
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  akGodinaOd SMALLINT,
  PRIMARY KEY (sifSmjer, sifVU, sifZnanstvenoPodrucje)
);

-- isvu.db.table.basic.ZnanstvenoPodrucjeTerminalTable
CREATE TABLE znanstvenoPodrucjeTerminal (
  sifZnanstvenoPodrucje INTEGER NOT NULL,
  oznZnanstvenoPodrucje CHAR(10),
  sifVrZnanstvenoPodrucje INTEGER,
  sifNadZnanstvenoPodrucje INTEGER,
  vrijediOd DATE,
  vrijediDo DATE,
  nazZnanstvenoPodrucje CHAR(150),
  PRIMARY KEY (sifZnanstvenoPodrucje)
);

-- isvu.db.table.basic.ZupanijaTable
CREATE TABLE zupanija (
  sifZupanija SMALLINT NOT NULL,
  predbroj CHAR(40),
  nazZupanija CHAR(150),
  PRIMARY KEY (sifZupanija)
);
CREATE SYNONYM vZupanija FOR zupanija;

-- isvu.db.table.stud.DodatneInfStudStudijVUTable
CREATE TABLE dodatneInfStudStudijVU (
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifVU INTEGER NOT NULL,
  rbr SMALLINT NOT NULL,
  PRIMARY KEY (JMBAG, paralelniStudij, sifVU, rbr)
);

-- isvu.db.table.basic.NazDodatneInfStudStudijVUTable
CREATE TABLE nazDodatneInfStudStudijVU (
  JMBAG CHAR(10) NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifVU INTEGER NOT NULL,
  rbr SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisDodatneInf CHAR(500),
  PRIMARY KEY (JMBAG, paralelniStudij, sifVU, rbr, oznJezik)
);
CREATE SYNONYM yZupanija FOR zupanija;

-- isvu.db.table.basic.ZupanijaDGUTable
CREATE TABLE zupanijaDGU (
  nazivZupanija CHAR(150),
  idZupanija INTEGER,
  jedIdZupanija CHAR(40) NOT NULL,
  PRIMARY KEY (jedIdZupanija)
);

-- isvu.db.table.basic.ZvanjeTable
CREATE TABLE zvanje (
  sifZvanje SMALLINT NOT NULL,
  nazZvanje CHAR(150),
  kratTitula CHAR(30),
  sifVrZvanje INTEGER,
  nazZvanjeZ CHAR(150),
  PRIMARY KEY (sifZvanje)
);

-- isvu.db.table.basic.PraviloPrijenosParcElUstTable
CREATE TABLE praviloPrijenosParcElUst (
  rbrElUstNastPrijenos SMALLINT NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenosElUst SMALLINT,
  kolUpisParc SMALLINT,
  oznPolozio CHAR(10),
  PRIMARY KEY (rbrElUstNastPrijenos, sifNasProgSmjer, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosParcNGTable
CREATE TABLE praviloPrijenosParcNG (
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenosNG SMALLINT,
  kolUpisParc SMALLINT,
  nastGodPrijenos SMALLINT,
  oznPolozio CHAR(10),
  PRIMARY KEY (sifNasProgSmjer, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosParcUkTable
CREATE TABLE praviloPrijenosParcUk (
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenosParcUk SMALLINT,
  kolUpisParc SMALLINT,
  oznPolozio CHAR(10),
  PRIMARY KEY (sifNasProgSmjer, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosElUstTable
CREATE TABLE praviloPrijenosElUst (
  rbrElUstNastPrijenos SMALLINT NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenos SMALLINT,
  oznPolozio CHAR(10),
  PRIMARY KEY (rbrElUstNastPrijenos, sifNasProgSmjer, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosNGTable
CREATE TABLE praviloPrijenosNG (
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenos SMALLINT,
  nastGodinaPrijenos SMALLINT NOT NULL,
  oznPolozio CHAR(10),
  PRIMARY KEY (sifNasProgSmjer, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosParcDvoElUstTable
CREATE TABLE praviloPrijenosParcDvoElUst (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNastPrijenos SMALLINT NOT NULL,
  rbrElUstNastUpisParc SMALLINT NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenos SMALLINT,
  kolUpisParc SMALLINT,
  nastGodina SMALLINT,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNastPrijenos, rbrElUstNastUpisParc, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosParcDvoNGTable
CREATE TABLE praviloPrijenosParcDvoNG (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNastUpisParc SMALLINT NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenos SMALLINT,
  kolUpisParc SMALLINT,
  nastGodina SMALLINT,
  nastGodinaPrijenos SMALLINT,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNastUpisParc, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosParcDvoUkTable
CREATE TABLE praviloPrijenosParcDvoUk (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNastUpisParc SMALLINT NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenos SMALLINT,
  kolUpisParc SMALLINT,
  nastGodina SMALLINT,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNastUpisParc, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosUkTable
CREATE TABLE praviloPrijenosUk (
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  kolPrijenos SMALLINT,
  oznPolozio CHAR(10),
  PRIMARY KEY (sifNasProgSmjer, sifVrPravilo)
);

-- isvu.db.table.basic.PredIspitGrupaTable: the courses of the exam groups of every kind, as ispitGrupa holds the
-- groups of every kind (the views of each kind's courses, predIspitGrupaPismeni and the others, further on)
CREATE TABLE predIspitGrupa (
  sifPred INTEGER NOT NULL,
  sifIspitGrupa INTEGER NOT NULL,
  datumRok DATE,
  oznVrstaRok CHAR(10),
  PRIMARY KEY (sifPred, sifIspitGrupa)
);

-- isvu.db.table.basic.PredOrgJedTable
CREATE TABLE predOrgJed (
  sifPred INTEGER NOT NULL,
  sifOrgjed INTEGER NOT NULL,
  PRIMARY KEY (sifPred, sifOrgjed)
);

-- isvu.db.table.basic.PrijavaProvjeraKPTable
CREATE TABLE prijavaProvjeraKP (
  sifPrijavaProvjeraKP INTEGER NOT NULL,
  JMBAG CHAR(10),
  akGodina SMALLINT,
  loginOdjavaProvjeraKP CHAR(32),
  loginPrijavaProvjeraKP CHAR(32),
  rbrElUstNast SMALLINT,
  rbrIzvedba SMALLINT,
  rbrOdrzProvjera SMALLINT,
  rbrVrProvjera SMALLINT,
  sifPred INTEGER,
  sifVrProvjera SMALLINT,
  vrijemeOdjavaProvjeraKP DATETIME YEAR TO SECOND,
  vrijemePrijavaProvjeraKP DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifPrijavaProvjeraKP)
);

-- isvu.db.table.basic.PrijedlogTemaDiplTable
CREATE TABLE prijedlogTemaDipl (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrTema SMALLINT NOT NULL,
  JMBAG CHAR(10),
  datDodjelaTema DATE,
  datOcjenaRad DATE,
  datOdobrTema DATE,
  datPredRad DATE,
  nazTema CHAR(150),
  sifOcjenaRad SMALLINT,
  sifPred INTEGER,
  sifSmjer SMALLINT,
  vrTema CHAR(1),
  PRIMARY KEY (sifVU, akGodina, oznOsoba, rbrTema)
);

-- isvu.db.table.basic.PrijedlogTemaDiplSmjerTable
CREATE TABLE prijedlogTemaDiplSmjer (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrTema SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, akGodina, sifSmjer, oznOsoba, rbrTema)
);

-- isvu.db.table.basic.ProgramskiUgovorRazStudijTable
CREATE TABLE programskiUgovorRazStudij (
  sifProgramskiUgovor INTEGER NOT NULL,
  sifRazStudij SMALLINT NOT NULL,
  maxProduljenjeStudiranja DECIMAL(10,2),
  produljenjeUTrajanjuStudija CHAR(1),
  PRIMARY KEY (sifProgramskiUgovor, sifRazStudij)
);

-- isvu.db.table.basic.RaspParamVUTable
CREATE TABLE raspParamVU (
  sifVU INTEGER NOT NULL,
  brojDanaNaRasp SMALLINT,
  krajnjiSatRasp SMALLINT,
  osnVremInt SMALLINT,
  pocetniSatRasp SMALLINT,
  trajePauza SMALLINT,
  trajeSatNastava SMALLINT,
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.basic.RezervacijaNastTable
CREATE TABLE rezervacijaNast (
  sifRezervacija INTEGER NOT NULL,
  akGodina SMALLINT,
  oznGrupa CHAR(10),
  oznVrNast CHAR(3),
  rbrElUstNast SMALLINT,
  rbrIzvedba SMALLINT,
  rbrKompIzvPred SMALLINT,
  sifPred INTEGER,
  sifVU INTEGER,
  PRIMARY KEY (sifRezervacija)
);

-- isvu.db.table.basic.RezervacijaNastTjedanTable
CREATE TABLE rezervacijaNastTjedan (
  sifRezervacija INTEGER NOT NULL,
  rbrTjedan SMALLINT NOT NULL,
  rbrDan SMALLINT NOT NULL,
  PRIMARY KEY (sifRezervacija, rbrTjedan, rbrDan)
);

-- isvu.db.table.basic.RezervacijaOstTable
CREATE TABLE rezervacijaOst (
  sifRezervacija INTEGER NOT NULL,
  napomena CHAR(255),
  opis CHAR(30),
  PRIMARY KEY (sifRezervacija)
);

-- isvu.db.table.basic.RjesCentarVUTable
CREATE TABLE rjesCentarVU (
  sifVU INTEGER NOT NULL,
  sifUpGod INTEGER NOT NULL,
  brojRjesenje CHAR(40),
  datumRjesenje DATE,
  genBrojRjesenje CHAR(40),
  oznCentarVUStari CHAR(10),
  oznCentarVuNovi CHAR(10),
  PRIMARY KEY (sifVU, sifUpGod)
);

-- isvu.db.table.basic.RokRazredSmjerCentarVUTable
CREATE TABLE rokRazredSmjerCentarVU (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrRok SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  PRIMARY KEY (sifVU, akGodina, sifSmjer, rbrRok, oznCentarVU)
);

-- isvu.db.table.basic.RokRazredSmjerCentarVUDodBodTable
CREATE TABLE rokRazredSmjerCentarVUDodBod (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrRok SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  sifVrDodBodRazred INTEGER NOT NULL,
  brojMozeSeUpisati SMALLINT,
  brojPrijavljeni SMALLINT,
  brojUpisani SMALLINT,
  PRIMARY KEY (sifVU, akGodina, sifSmjer, rbrRok, oznCentarVU, sifVrDodBodRazred)
);

-- isvu.db.table.basic.RokRazredSmjerCentarVUPosStatTable
CREATE TABLE rokRazredSmjerCentarVUPosStat (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrRok SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  sifPosStat SMALLINT NOT NULL,
  brojMozeSeUpisati SMALLINT,
  brojPrijavljeni SMALLINT,
  brojUpisani SMALLINT,
  PRIMARY KEY (sifVU, akGodina, sifSmjer, rbrRok, oznCentarVU, sifPosStat)
);

-- isvu.db.table.basic.RokRazredSmjerCentarVUStatTable
CREATE TABLE rokRazredSmjerCentarVUStat (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrRok SMALLINT NOT NULL,
  oznCentarVU CHAR(10) NOT NULL,
  kandIspodCrte SMALLINT,
  kandIznadCrte SMALLINT,
  kandNedosli SMALLINT,
  kandPrijavljeno SMALLINT,
  kvotaBezPlacanje SMALLINT,
  kvotaLinPlacanje SMALLINT,
  kvotaMaxPlacanje SMALLINT,
  oznDrzavLista CHAR(10),
  upisanoBezPlacanje SMALLINT,
  upisanoLinPlacanje SMALLINT,
  upisanoMaxPlacanje SMALLINT,
  PRIMARY KEY (sifVU, akGodina, sifSmjer, rbrRok, oznCentarVU)
);

-- isvu.db.table.basic.RtNasProgTable
CREATE TABLE rtNasProg (
  login_name CHAR(32) NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  PRIMARY KEY (login_name, sifOrgJed)
);

-- isvu.db.table.basic.SastavAnalizaAnketaTable
CREATE TABLE sastavAnalizaAnketa (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElustNast SMALLINT NOT NULL,
  sifAnketa INTEGER NOT NULL,
  sifNadElement INTEGER NOT NULL,
  sifPodElement INTEGER NOT NULL,
  PRIMARY KEY (akGodina, oznElUstNast, rbrElustNast, sifAnketa, sifNadElement, sifPodElement)
);

-- isvu.db.table.basic.SastavAnalizaAnketaStatPodTable
CREATE TABLE sastavAnalizaAnketaStatPod (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElustNast SMALLINT NOT NULL,
  sifAnketa INTEGER NOT NULL,
  sifNadElement INTEGER NOT NULL,
  sifVrStatPod INTEGER NOT NULL,
  PRIMARY KEY (akGodina, oznElUstNast, rbrElustNast, sifAnketa, sifNadElement, sifVrStatPod)
);

-- isvu.db.table.basic.SastavAnketaTable
CREATE TABLE sastavAnketa (
  rbrElement SMALLINT NOT NULL,
  sifNadElement INTEGER NOT NULL,
  sifPodElement INTEGER NOT NULL,
  prefiks CHAR(10),
  PRIMARY KEY (rbrElement, sifNadElement, sifPodElement)
);

-- isvu.db.table.basic.SatiKolizijaInfoTMPTable
CREATE TABLE satiKolizijaInfoTMP (
  nazPred CHAR(150),
  rbrIzvedba SMALLINT,
  rbrKompIzvPred SMALLINT,
  oznVrNast CHAR(3),
  oznGrupa CHAR(10),
  oznDvorana CHAR(10),
  izvodjac CHAR(40),
  termin CHAR(40),
  tjedni CHAR(1),
  pkey INTEGER NOT NULL,
  PRIMARY KEY (pkey)
);

-- isvu.db.table.basic.SlikaPotpisStudTable
CREATE TABLE slikaPotpisStud (
  JMBAG CHAR(10) NOT NULL,
  potpis BYTE,
  slika BYTE,
  PRIMARY KEY (JMBAG)
);

-- isvu.db.table.basic.SmjerKalendarAnketaTable
CREATE TABLE smjerKalendarAnketa (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifAnketa INTEGER NOT NULL,
  oznElustNast CHAR(1),
  PRIMARY KEY (sifVU, akGodina, rbrElUstNast, sifSmjer, sifAnketa)
);

-- isvu.db.table.basic.SmjerSTEMTable
CREATE TABLE smjerSTEM (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodinaDo SMALLINT,
  akGodinaDo2 SMALLINT,
  akGodinaOd SMALLINT,
  akGodinaOd2 SMALLINT,
  PRIMARY KEY (sifVU, sifSmjer)
);

-- isvu.db.table.basic.StatusNaOdslusanTable
CREATE TABLE statusNaOdslusan (
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  datPromStat DATE,
  PRIMARY KEY (akGodina, sifPred, rbrIzvedba, rbrElUstNast)
);

-- isvu.db.table.basic.StatusNaOdslusanStudTable
CREATE TABLE statusNaOdslusanStud (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  datPromStat DATE,
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifPred, rbrIzvedba, rbrElUstNast, rbrKompIzvPred)
);

-- isvu.db.table.basic.StrukturaIzvjestajaAnketeTable
CREATE TABLE strukturaIzvjestajaAnkete (
  sifStrukturaIzvjestajaAnkete SERIAL NOT NULL,
  donjaMargina SMALLINT,
  gornjaMargina SMALLINT,
  novaStranica CHAR(1),
  rbrElement SMALLINT,
  sadrzajElementa TEXT,
  sifAnketa INTEGER,
  sifElement INTEGER,
  sifTipElementIzvjestaja INTEGER,
  PRIMARY KEY (sifStrukturaIzvjestajaAnkete)
);

-- isvu.db.table.basic.StudDozvoleTable
CREATE TABLE studDozvole (
  JMBAG CHAR(10) NOT NULL,
  sifVUDaje INTEGER NOT NULL,
  sifVUPrima INTEGER NOT NULL,
  razlog CHAR(1),
  PRIMARY KEY (JMBAG, sifVUDaje, sifVUPrima)
);

-- isvu.db.table.basic.StudOdslPredTable
CREATE TABLE studOdslPred (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  sifStatUpPred SMALLINT NOT NULL,
  centriVUInacinIzvedbe CHAR(255),
  imaPreduvjet SMALLINT,
  naAktivnomStudiju CHAR(1),
  PRIMARY KEY (JMBAG, sifVU, sifPred, sifStatUpPred)
);

-- isvu.db.table.basic.StudStipendijaTable
CREATE TABLE studStipendija (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifStipenditor INTEGER NOT NULL,
  sifUstanova INTEGER NOT NULL,
  sifVrStipendija INTEGER NOT NULL,
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifSmjer, sifStipenditor, sifUstanova, sifVrStipendija)
);

-- isvu.db.table.basic.StudStuDomTable
CREATE TABLE studStuDom (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifUstanova INTEGER NOT NULL,
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifUstanova)
);

-- isvu.db.table.basic.StudVUSmjerSadaTable: the students' current study elements, those of the last
-- year enrolment (upisGodine: the latest academic and teaching year) of each study at an institution
-- (upGodSmjer)
CREATE VIEW studVUSmjerSada AS
  SELECT DISTINCT u.JMBAG, u.sifVU, g.sifSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod
  WHERE NOT EXISTS (SELECT 1 FROM upisGodine n WHERE n.JMBAG = u.JMBAG AND n.sifVU = u.sifVU
  AND n.paralelniStudij = u.paralelniStudij AND (n.akGodina > u.akGodina OR n.akGodina = u.akGodina
  AND (n.nastGodina > u.nastGodina OR n.nastGodina = u.nastGodina AND n.sifUpGod > u.sifUpGod)));

-- isvu.db.table.basic.StudZaAnketaTable
CREATE TABLE studZaAnketa (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifAnketa INTEGER NOT NULL,
  oznElustNast CHAR(1),
  PRIMARY KEY (JMBAG, sifVU, akGodina, rbrElUstNast, sifAnketa)
);

-- isvu.db.table.basic.StudZaAnketaZavrsetakStudijTable
CREATE TABLE studZaAnketaZavrsetakStudij (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  paralelniStudij CHAR(1),
  PRIMARY KEY (JMBAG, sifVU, sifSmjer)
);

-- isvu.db.table.basic.StudZaDiplStudTable: the students that the thesis screens offer, kept in
-- studZaDiplStudUnos (IfxView writes there), each with the euro balance of the study as the student
-- office's screens reckon it (saldoStudentaUzEuro); the same for those of a mentor (studZaDiplStudMentor)
CREATE TABLE studZaDiplStudUnos (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  datPravaDo DATE,
  nastGodina SMALLINT,
  oznGlavniStudij CHAR(10),
  paralelniStudij CHAR(1),
  razlogPrestanakPrava SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifSmjer)
);
CREATE VIEW studZaDiplStud AS SELECT z.*, CAST(saldoStudentaUzEuro(z.sifVU, z.JMBAG, NULL, NULL, z.paralelniStudij, 'eur')
  AS DECIMAL(10, 2)) saldoUkStudStudij FROM studZaDiplStudUnos z;
CREATE TRIGGER studZaDiplStud_studZaDiplStudUnos INSTEAD OF INSERT, UPDATE, DELETE ON studZaDiplStud FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.StudZaDiplStudMentorTable (as studZaDiplStud)
CREATE TABLE studZaDiplStudMentorUnos (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  datPravaDo DATE,
  nastGodina SMALLINT,
  oznGlavniStudij CHAR(10),
  oznOsoba CHAR(5),
  paralelniStudij CHAR(1),
  postojiDiplZavIspit CHAR(1),
  razlogPrestanakPrava SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifSmjer)
);
CREATE VIEW studZaDiplStudMentor AS SELECT z.*, CAST(saldoStudentaUzEuro(z.sifVU, z.JMBAG, NULL, NULL, z.paralelniStudij, 'eur')
  AS DECIMAL(10, 2)) saldoUkStudStudij FROM studZaDiplStudMentorUnos z;
CREATE TRIGGER studZaDiplStudMentor_studZaDiplStudMentorUnos INSTEAD OF INSERT, UPDATE, DELETE ON studZaDiplStudMentor FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.StudomatZaVUTable
CREATE TABLE studomatZaVU (
  sifVU INTEGER NOT NULL,
  IDstudomat INTEGER NOT NULL,
  PRIMARY KEY (sifVU, IDstudomat)
);

-- isvu.db.table.basic.SupplementSmjerTable
CREATE TABLE supplementSmjer (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  izdajeInstNaziv CHAR(40),
  izdajeInstPravniStatusInst CHAR(2000),
  izdajeInstPravniStatusStud CHAR(2000),
  izvodiInstNaziv CHAR(2000),
  izvodiInstPravniStatusInst CHAR(2000),
  izvodiInstPravniStatusStud CHAR(2000),
  jeziciStudija CHAR(40),
  nacinIzvodjenjaStudija CHAR(40),
  ostaliIzvori CHAR(2000),
  potrebnaObrazovnaRazina CHAR(2000),
  predvidjenoTrajanjeStudija CHAR(40),
  pristupDaljnjemStudiju CHAR(2000),
  profesionalniStatus CHAR(2000),
  razinaKvalifikacije CHAR(2000),
  sustavOcjenjivanja CHAR(2000),
  zahtjeviStudija CHAR(2000),
  PRIMARY KEY (sifVU, sifSmjer, oznJezik)
);

-- isvu.db.table.basic.SupplementSmjerZnanjeTable
CREATE TABLE supplementSmjerZnanje (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  rbrGrupaZnanje SMALLINT NOT NULL,
  sifGrupaZnanje INTEGER NOT NULL,
  nazivGrupaZnanje CHAR(150),
  opisGrupaZnanje CHAR(2000),
  PRIMARY KEY (sifVU, sifSmjer, oznJezik, rbrGrupaZnanje, sifGrupaZnanje)
);

-- isvu.db.table.basic.SupplementXmlTable
CREATE TABLE supplementXml (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  xml TEXT,
  PRIMARY KEY (sifVU, sifSmjer, oznJezik)
);

-- isvu.db.table.basic.SupplementXslTable
CREATE TABLE supplementXsl (
  oznVer CHAR(10) NOT NULL,
  xsl TEXT,
  PRIMARY KEY (oznVer)
);

-- isvu.db.table.basic.TipElementIzvjestajaAnketeTable
CREATE TABLE tipElementIzvjestajaAnkete (
  sifTipElementIzvjestaja INTEGER NOT NULL,
  imaPitanja CHAR(1),
  izgledTipElementIzvjestaja TEXT,
  nazTipElementIzvjestaja CHAR(150),
  opisTipElementIzvjestaja CHAR(150),
  PRIMARY KEY (sifTipElementIzvjestaja)
);

-- isvu.db.table.basic.UpPredZaNPObvezuPredTable
CREATE TABLE upPredZaNPObvezuPred (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  paralelniStudij CHAR(1),
  PRIMARY KEY (JMBAG, sifVU, sifPred, sifSmjer)
);

-- isvu.db.table.basic.VNastavnikUstPubTable: the teachers at the institutions, as vOsobaUstPub (osobaUst)
CREATE VIEW vNastavnikUstPub AS SELECT oznOsoba, sifUstanova, COALESCE(sifOrgJed, sifUstanova) sifOrgJed, sifZvanje FROM osobaUst;

-- isvu.db.table.basic.VVlasnikAnketaTable
CREATE TABLE vVlasnikAnketa (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifAnketa INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  anonimna CHAR(1) NOT NULL,
  grupaIspitanik SMALLINT NOT NULL,
  vrIspitanik SMALLINT NOT NULL,
  PRIMARY KEY (akGodina, oznElUstNast, rbrElUstNast, sifAnketa, sifOrgJed)
);

-- isvu.db.table.basic.ValidVrDokumAdminTable
CREATE TABLE validVrDokumAdmin (
  sifValidVrDokumAdmin INTEGER NOT NULL,
  sifVrDokumAdmin INTEGER,
  validFrom DATE,
  validationText TEXT,
  version SMALLINT,
  PRIMARY KEY (sifValidVrDokumAdmin)
);

-- isvu.db.table.basic.VrDodBodRazredTable
CREATE TABLE vrDodBodRazred (
  sifVrDodBodRazred INTEGER NOT NULL,
  opisVrDodBodRazred CHAR(150),
  PRIMARY KEY (sifVrDodBodRazred)
);

-- isvu.db.table.basic.VrDokumAdminTable
CREATE TABLE vrDokumAdmin (
  sifVrDokumAdmin INTEGER NOT NULL,
  nazVrDokumAdmin CHAR(150),
  PRIMARY KEY (sifVrDokumAdmin)
);

-- isvu.db.table.basic.VrNastKalendarAnketaTable
CREATE TABLE vrNastKalendarAnketa (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifAnketa INTEGER NOT NULL,
  oznElustNast CHAR(1),
  oznVrNast CHAR(3),
  PRIMARY KEY (sifVU, akGodina, rbrElUstNast, sifAnketa)
);

-- isvu.db.table.basic.VrPraviloPrijenosTable
CREATE TABLE vrPraviloPrijenos (
  sifVrPraviloPrijenos INTEGER NOT NULL,
  opisVrPraviloPrijenos CHAR(150),
  PRIMARY KEY (sifVrPraviloPrijenos)
);

-- isvu.db.table.basic.VrProvjeraTable
CREATE TABLE vrProvjera (
  sifVrProvjera SMALLINT NOT NULL,
  opisVrProvjera CHAR(150),
  PRIMARY KEY (sifVrProvjera)
);

-- isvu.db.table.basic.VrProvjeraKPTable
CREATE TABLE vrProvjeraKP (
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifCiljKP INTEGER NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  minBrojBod DECIMAL(10,2),
  PRIMARY KEY (akGodina, sifPred, rbrIzvedba, rbrElUstNast, sifCiljKP, sifVrProvjera)
);

-- isvu.db.table.basic.VrRadMjestoTable
CREATE TABLE vrRadMjesto (
  sifVrRadMjesto INTEGER NOT NULL,
  maxKoefVrRadMjesto DECIMAL(10,2),
  minKoefVrRadMjesto DECIMAL(10,2),
  nazVrRadMjesto CHAR(150),
  sifStrSprema INTEGER,
  PRIMARY KEY (sifVrRadMjesto)
);

-- isvu.db.table.basic.VrRezervacijaTable
CREATE TABLE vrRezervacija (
  oznVrRezervacija CHAR(10) NOT NULL,
  nazVrRezervacija CHAR(150),
  prioritet SMALLINT,
  PRIMARY KEY (oznVrRezervacija)
);

-- isvu.db.table.basic.VrRjesOslobStudPPUTable
CREATE TABLE vrRjesOslobStudPPU (
  sifVrRjesOslobStudPPU INTEGER NOT NULL,
  opisVrRjesOslobStudPPU CHAR(150),
  PRIMARY KEY (sifVrRjesOslobStudPPU)
);

-- isvu.db.table.basic.VrRjesSmSkolarinaTable
CREATE TABLE vrRjesSmSkolarina (
  sifRazlogSmSkol INTEGER NOT NULL,
  opisRazlogSmSkola CHAR(150),
  PRIMARY KEY (sifRazlogSmSkol)
);

-- isvu.db.table.basic.VrStatPodTable
CREATE TABLE vrStatPod (
  sifVrStatPod INTEGER NOT NULL,
  opisVrStatPod CHAR(150),
  PRIMARY KEY (sifVrStatPod)
);

-- isvu.db.table.basic.VrZabranaVSTable
CREATE TABLE vrZabranaVS (
  sifVrZabranaVs INTEGER NOT NULL,
  nazVrZabranaVs CHAR(150),
  PRIMARY KEY (sifVrZabranaVs)
);

-- isvu.db.table.basic.VrZabranaVSVUTable
CREATE TABLE vrZabranaVSVU (
  sifVU INTEGER NOT NULL,
  sifVrZabranaVs INTEGER NOT NULL,
  PRIMARY KEY (sifVU, sifVrZabranaVs)
);

-- isvu.db.table.basic.ZabranaVSTable
CREATE TABLE zabranaVS (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifVrZabranaVs INTEGER NOT NULL,
  zabrana CHAR(1),
  PRIMARY KEY (JMBAG, sifVU, sifVrZabranaVs)
);

-- isvu.db.table.basic.ZadatakProvjeraKPTable
CREATE TABLE zadatakProvjeraKP (
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrOdrzProvjera SMALLINT NOT NULL,
  rbrVrProvjera SMALLINT NOT NULL,
  rbrZadatak SMALLINT NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  maxBrBodZadatak DECIMAL(10,2),
  oznZadatak CHAR(10),
  PRIMARY KEY (akGodina, sifPred, rbrIzvedba, rbrElUstNast, rbrOdrzProvjera, rbrVrProvjera, rbrZadatak, sifVrProvjera)
);

-- isvu.db.table.basic.ZahtjevObjavaNasProgTable
CREATE TABLE zahtjevObjavaNasProg (
  sifZahtjevONP INTEGER NOT NULL,
  akGodina SMALLINT,
  login_name CHAR(32),
  login_namePonistio CHAR(32),
  objavaIliBrisanje CHAR(1),
  oznJezik CHAR(2),
  prikazIzbornihNePredajuSe CHAR(1),
  prikazIzvodjaca CHAR(1),
  prikazPredmeta CHAR(1),
  prikazVrstaNastave CHAR(1),
  sifStudijiZaObjavu INTEGER,
  sifVU INTEGER,
  statusZahtjevONP CHAR(1),
  vrijemePonistenja DATETIME YEAR TO SECOND,
  vrijemePostavljanja DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifZahtjevONP)
);

-- isvu.db.table.basic.ZahtjevObradaAnketeTable
CREATE TABLE zahtjevObradaAnkete (
  sifZahtjevOA INTEGER NOT NULL,
  akGodina SMALLINT,
  login_name CHAR(32),
  login_namePonistio CHAR(32),
  oznElUstNast CHAR(1),
  rbrElUstNast SMALLINT,
  sifAnketa INTEGER,
  sifOrgJed INTEGER,
  statusZahtjevOA CHAR(1),
  vrijemePonistenja DATETIME YEAR TO SECOND,
  vrijemePostavljanja DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifZahtjevOA)
);

-- isvu.db.table.basic._ApplicationTable
CREATE TABLE _application (
  appName CHAR(40) NOT NULL,
  appDescription CHAR(255),
  PRIMARY KEY (appName)
);

-- isvu.db.table.basic._RoleTable
CREATE TABLE _role (
  rolename CHAR(40) NOT NULL,
  PRIMARY KEY (rolename)
);

-- isvu.db.table.anketa.AnketaXslTable
CREATE TABLE anketaXsl (
  sifAnketa INTEGER NOT NULL,
  xmlStrukturaAnkete TEXT,
  xslProracunNast TEXT,
  xslProracunVU TEXT,
  xslProracunDodatakZaNastVU TEXT,
  xslProracunUni TEXT,
  xslProracunDodatakZaNastUni TEXT,
  xmlStrukturaIzvjestajNast TEXT,
  xslIzvjestajNast TEXT,
  PRIMARY KEY (sifAnketa)
);

-- isvu.db.table.anketa.DefaultAnketaXslTable
CREATE TABLE defaultAnketaXsl (
  sifDefaultAnketaXSL SMALLINT NOT NULL,
  xslProracunNast TEXT,
  xslProracunVU TEXT,
  xslProracunDodatakZaNastVU TEXT,
  xslProracunUni TEXT,
  xslProracunDodatakZaNastUni TEXT,
  xslIzvjestajNast TEXT,
  PRIMARY KEY (sifDefaultAnketaXSL)
);

-- isvu.db.table.anketa.PredKalendarAnketaTable
CREATE TABLE predKalendarAnketa (
  sifVU INTEGER NOT NULL,
  sifAnketa INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElustNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, sifAnketa, akGodina, oznElustNast, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred)
);

-- isvu.db.table.anketa.StatIzlazAnketaTempTable: _statIzlazAnketaTemp is a temporary table the screens create

-- isvu.db.table.anketa.StudSlusaVrNastTable: the kinds of teaching (optKompIzvPred) of the course
-- components a student's year enrolment holds (upPred, upisGodine), in the semester of the year the
-- student attends them (from the units of the study element's kind in a year, elUstNast); no screen
-- writes it
CREATE VIEW studSlusaVrNast AS
  SELECT u.JMBAG, u.sifVU, u.akGodina, CAST(MOD(p.rbrElUstNastSlusa - 1, e.brojElAkGod) + 1 AS SMALLINT) rbrElUstNast,
         p.sifPred, p.rbrIzvedba, p.rbrKompIzvPred, o.oznVrNast, s.oznElUstNast, p.sifSmjer
  FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod
  JOIN optKompIzvPred o ON o.sifPred = p.sifPred AND o.rbrIzvedba = p.rbrIzvedba AND o.rbrKompIzvPred = p.rbrKompIzvPred
  JOIN smjer s ON s.sifVU = u.sifVU AND s.sifSmjer = p.sifSmjer JOIN elUstNast e ON e.oznElUstNast = s.oznElUstNast;

CREATE SYNONYM vOrgJed FOR orgJed;
CREATE SYNONYM yOrgJed FOR orgJed;
CREATE SYNONYM vPred FOR pred;
CREATE SYNONYM vOcjena FOR ocjena;
CREATE SYNONYM vMjesto FOR mjesto;
CREATE SYNONYM vDrzava FOR drzava;
CREATE SYNONYM vZvanje FOR zvanje;
CREATE SYNONYM vRazStudij FOR razStudij;
CREATE SYNONYM vTipSmjer FOR tipSmjer;
CREATE SYNONYM vVrNast FOR vrNast;
CREATE SYNONYM vVrStudij FOR vrStudij;
CREATE SYNONYM vRbrElUstNast FOR rbrElUstNast;
CREATE SYNONYM _vRbrElUstNast FOR rbrElUstNast;
-- the duties (duznost) with the female forms of their names in the default language (nazDuznost), as in
-- the server, where the committee's decision and its schedule read the short name for the decider's sex
CREATE VIEW _vDuznost AS
  SELECT d.sifDuznost, d.nazDuznostM, d.kratNazDuznostM, n.nazDuznostZ, n.kratNazDuznostZ
  FROM duznost d LEFT JOIN nazDuznost n ON n.sifDuznost = d.sifDuznost
  AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D');

CREATE SYNONYM uDiplStud FOR diplStud;
CREATE SYNONYM uevidSkolarina FOR evidSkolarina;
CREATE SYNONYM uIzvodjac FOR izvodjac;
CREATE SYNONYM uNazMjesto FOR nazMjesto;
CREATE SYNONYM uOsoba FOR osoba;
CREATE SYNONYM uStudDrzav FOR studDrzav;
CREATE SYNONYM uStudIspitPov FOR studIspitPov;
CREATE SYNONYM uStudPDS FOR studPDS;
CREATE SYNONYM _izdanaEPotvrda FOR izdanaEPotvrda;
CREATE SYNONYM _zahtjevIzdavanjeEPotvrda FOR zahtjevIzdavanjeEPotvrda;
CREATE SYNONYM _tjedanNastava FOR tjedanNastava;
CREATE SYNONYM _studAktivnostTemp FOR studAktivnostTemp;
CREATE SYNONYM _studObvezaTemp FOR studObvezaTemp;

-- system catalog of the constraints, read by LoadXMLData to name a violated foreign key
CREATE TABLE sysconstraints (
  constrid INTEGER NOT NULL,
  constrname CHAR(128),
  owner CHAR(32),
  tabid INTEGER,
  constrtype CHAR(1),
  idxname CHAR(128),
  PRIMARY KEY (constrid)
);

CREATE TABLE sysreferences (
  constrid INTEGER NOT NULL,
  ptabid INTEGER,
  PRIMARY KEY (constrid)
);

-- the servers of the replicated databases (PrehranaUtilities); no table class yet
CREATE TABLE _server (
  serverName CHAR(128) NOT NULL,
  serverAlias CHAR(128),
  connected CHAR(1),
  PRIMARY KEY (serverName)
);

CREATE TABLE _serverDbs (
  serverName CHAR(128) NOT NULL,
  dbName CHAR(128) NOT NULL,
  dbNum SMALLINT,
  PRIMARY KEY (serverName, dbName)
);

-- the messages of the consistency checks (provjeraKonzistentnosti...); no table class yet
CREATE TABLE _provjeraKonzPodISVULog (
  sifPKPILog SERIAL NOT NULL,
  opisLog CHAR(255),
  PRIMARY KEY (sifPKPILog)
);

-- rezultatObradeAnkete: no table class yet (the survey reports read and write it)
CREATE TABLE rezultatObradeAnkete (
  sifOrgJed INTEGER NOT NULL,
  sifAnketa INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElustNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  tipObrade CHAR(1) NOT NULL,
  xmlRezultatObrade BYTE,
  xmlDodatakZaNast BYTE,
  PRIMARY KEY (sifOrgJed, sifAnketa, akGodina, oznElustNast, rbrElUstNast, tipObrade)
);

CREATE TABLE cpDnevnikDezurstava (
  oznOsoba CHAR(5) NOT NULL,
  datum DATE NOT NULL,
  oznVrZapis CHAR(10) NOT NULL,
  PRIMARY KEY (oznOsoba, datum, oznVrZapis)
);

-- the accounts of the REST interface of outside systems (RestInfSustavMDFrame); no table
-- class yet
CREATE TABLE serviceUser (
  serviceType SMALLINT NOT NULL,
  login CHAR(40) NOT NULL,
  passwordDigest CHAR(255),
  PRIMARY KEY (serviceType, login)
);

-- uOcjenaIspitPov, the grades of a committee exam per examiner that StudIspitPovTempListaForm writes:
-- a view of ocjenaIspitPov (the views of the exam chain, further on)

-- the requests for the diploma register (DISIS) and their XML files (the end of studies XML
-- dialogs); no table class yet
CREATE TABLE disisRequest (
  requestId SERIAL NOT NULL,
  login_name CHAR(32),
  requestTstamp DATETIME YEAR TO SECOND,
  status SMALLINT,
  genA3 CHAR(1),
  requestType CHAR(10),
  requestDescription CHAR(255),
  PRIMARY KEY (requestId)
);

CREATE TABLE disisRequestXmlFile (
  requestId INTEGER NOT NULL,
  xmlFileName CHAR(255) NOT NULL,
  xmlFile BYTE,
  PRIMARY KEY (requestId, xmlFileName)
);

-- the document of a request for a graduation document and its signatories
-- (ZavrsetakStudijaEZavDokumXmlReportDialog, columns in the order it inserts); no table class yet
CREATE TABLE zavDokumZahtjevDokum (
  idZahtjev INTEGER NOT NULL,
  xml BYTE,
  PRIMARY KEY (idZahtjev)
);

CREATE TABLE zavDokumZahtjevPotpisnik (
  idZahtjev INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  rbr SMALLINT NOT NULL,
  OIBPotpisnik CHAR(11),
  status SMALLINT,
  vrijemeUnos DATETIME YEAR TO SECOND,
  PRIMARY KEY (idZahtjev, rbr)
);

CREATE TABLE izbPravNPSmjerTMP (
  sifIzbGrupa INTEGER NOT NULL,
  sifNadIzbGrupa INTEGER,
  zadovoljeno CHAR(10)
);

CREATE TABLE NPSmjerTMP (
  sifSmjer SMALLINT NOT NULL
);

CREATE TABLE boravakTemp (
  rbrOrgJedIzv SMALLINT,
  sifOrgJedIzv INTEGER,
  nazOrgJedIzv CHAR(150),
  nazMjesto CHAR(150),
  nazDrzava CHAR(150),
  sifProgramLL INTEGER,
  nazProgramLL CHAR(150)
);

CREATE TABLE tempZakljucSveRok (
  sifPred INTEGER NOT NULL,
  datumRok DATE,
  oznVrstaRok CHAR(10),
  tekstPogreske CHAR(255)
);

CREATE TABLE studOdslPredTemp (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  oznDjelUsmeni CHAR(5),
  sifOcjenaUsmeni SMALLINT,
  datumIspit DATE,
  PRIMARY KEY (JMBAG, sifVU, sifPred)
);

CREATE TABLE izvjMZOSstudAkGodTmp (
  nastGodina SMALLINT,
  temeljFin SMALLINT,
  brojStudenata INTEGER
);

CREATE TABLE izvjMZOSstudIndUpisTmp (
  nastGodina SMALLINT,
  indikatorUpisa SMALLINT,
  brojStudenata INTEGER
);

CREATE TABLE izvjMZOSStudPosStatTmp (
  nastGodina SMALLINT,
  sifPosStat SMALLINT,
  koristiPosStat CHAR(1),
  brojStudenata INTEGER
);

-- isvu.db.table.basic.AnalizaAnketaStatPodTable
CREATE TABLE analizaAnketaStatPod (
  sifAnketa INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElustNast SMALLINT NOT NULL,
  sifOrgJed INTEGER,
  sifVrStatPod INTEGER,
  iznos DECIMAL(10, 2),
  sifVU INTEGER,
  PRIMARY KEY (sifAnketa, akGodina, oznElUstNast, rbrElustNast)
);

-- isvu.db.table.basic.AzvoOptPredTable
CREATE TABLE azvoOptPred (
  sifPred INTEGER NOT NULL,
  sifOrgJed INTEGER,
  oznVrNast CHAR(3),
  satiUkupno CHAR(40),
  sifVU INTEGER,
  PRIMARY KEY (sifPred)
);

-- isvu.db.table.basic.AzvoOsobaGlavaTable
CREATE TABLE azvoOsobaGlava (
  sifUstanova INTEGER NOT NULL,
  sifVU INTEGER,
  PRIMARY KEY (sifUstanova)
);

-- isvu.db.table.basic.AzvoOsobaUstTable
CREATE TABLE azvoOsobaUst (
  oznOsoba CHAR(5) NOT NULL,
  sifUstanova INTEGER NOT NULL,
  sifZvanje SMALLINT,
  statOsobaUst CHAR(40),
  sifOrgJed INTEGER,
  sifVU INTEGER,
  PRIMARY KEY (oznOsoba, sifUstanova)
);

-- isvu.db.table.basic.AzvoOsobaTable
CREATE TABLE azvoOsoba (
  oznOsoba CHAR(5) NOT NULL,
  uSustavZnanIObr CHAR(40),
  mbrIstrazivac CHAR(40),
  imeOsoba CHAR(150),
  prezOsoba CHAR(150),
  sifAkStup INTEGER,
  sifStrucniNaziv INTEGER,
  sifMatUstanova INTEGER,
  sifIzmjenaUstanova INTEGER,
  oznDrzava CHAR(2),
  jmbg CHAR(13),
  oib CHAR(11),
  spol CHAR(1),
  oznOsobaISVU CHAR(10),
  eMailOsoba CHAR(40),
  urlOsoba CHAR(40),
  sifOsobaMatOrgJed INTEGER,
  PRIMARY KEY (oznOsoba)
);

-- isvu.db.table.basic.AzvoPredGlavaTable
CREATE TABLE azvoPredGlava (
  sifOrgJed INTEGER NOT NULL,
  sifVU INTEGER,
  PRIMARY KEY (sifOrgJed)
);

-- isvu.db.table.basic.AzvoPredTable
CREATE TABLE azvoPred (
  sifPred INTEGER NOT NULL,
  sifOrgJed INTEGER,
  kratPred CHAR(30),
  nazPred CHAR(150),
  ulaziProsjek CHAR(1),
  polazeSe CHAR(1),
  ECTSBod DECIMAL(4, 1),
  komentarPred CHAR(255),
  sifPredISVU INTEGER,
  sifVU INTEGER,
  PRIMARY KEY (sifPred)
);

-- isvu.db.table.basic.CPAkcijaTable
CREATE TABLE cPAkcija (
  sifAkcija INTEGER NOT NULL,
  opisAkcija CHAR(150),
  PRIMARY KEY (sifAkcija)
);

-- isvu.db.table.basic.CPApplicationRacunaloTable
CREATE TABLE cPApplicationRacunalo (
  appName CHAR(40) NOT NULL,
  IP CHAR(40) NOT NULL,
  PRIMARY KEY (appName, IP)
);

-- isvu.db.table.basic.CPDnevnikDezurstavaVrZapisTable
CREATE TABLE cPDnevnikDezurstavaVrZapis (
  oznVrZapis CHAR(10) NOT NULL,
  prioritet CHAR(40),
  opisVrZapis CHAR(150),
  PRIMARY KEY (oznVrZapis)
);

-- isvu.db.table.basic.CPKarticaDnevnikaTable
CREATE TABLE cPKarticaDnevnika (
  sifKartica SERIAL NOT NULL,
  vrijemePoziva DATETIME YEAR TO SECOND,
  oznOsoba CHAR(5),
  appName CHAR(40),
  sifAkcija INTEGER,
  kratkiOpis CHAR(40),
  dugiOpis CHAR(40),
  napravljeno CHAR(40),
  komentar CHAR(255),
  oznOsobaPrimio CHAR(10),
  oznZadZaRjes CHAR(10),
  riješeno CHAR(40),
  PRIMARY KEY (sifKartica)
);

-- isvu.db.table.basic.CPOsobaFunkcijaTable
CREATE TABLE cPOsobaFunkcija (
  oznOsoba CHAR(5) NOT NULL,
  sifFunkcijaUISVU SMALLINT NOT NULL,
  PRIMARY KEY (oznOsoba, sifFunkcijaUISVU)
);

-- isvu.db.table.basic.CPOsobaRacunaloTable
CREATE TABLE cPOsobaRacunalo (
  oznOsoba CHAR(5) NOT NULL,
  IP CHAR(40) NOT NULL,
  PRIMARY KEY (oznOsoba, IP)
);

-- isvu.db.table.basic.CPOsobaUstFunkcijaGlavaTable: a view of cPOsobaUstFunkcija (the heads that their forms never write, further on)

-- isvu.db.table.basic.CPOsobaUstFunkcijaTable
CREATE TABLE cPOsobaUstFunkcija (
  oznOsoba CHAR(5) NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  sifFunkcijaUISVU SMALLINT NOT NULL,
  datumOd DATE,
  datumDo DATE,
  PRIMARY KEY (oznOsoba, sifOrgJed, sifFunkcijaUISVU)
);

-- isvu.db.table.basic.CPTecajTable
CREATE TABLE cPTecaj (
  appName CHAR(40) NOT NULL,
  datumTecajOd DATE NOT NULL,
  datumTecajDo DATE,
  opisMjestoTecaj CHAR(150),
  PRIMARY KEY (appName, datumTecajOd)
);

-- isvu.db.table.basic.CiljKPTable
CREATE TABLE ciljKP (
  sifCiljKP INTEGER NOT NULL,
  nazCiljKP CHAR(150),
  rezultiraOcjenom CHAR(40),
  prioritet CHAR(40),
  PRIMARY KEY (sifCiljKP)
);

-- isvu.db.table.basic.CiljProvjeraKPTable
CREATE TABLE ciljProvjeraKP (
  sifCiljKP INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrOdrzProvjera SMALLINT NOT NULL,
  rbrVrProvjera SMALLINT NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  minBrojBod CHAR(40),
  PRIMARY KEY (sifCiljKP, akGodina, sifPred, rbrIzvedba, rbrElUstNast, rbrOdrzProvjera, rbrVrProvjera, sifVrProvjera)
);

-- isvu.db.table.basic.CumLaudeMLTable
CREATE TABLE cumLaudeML (
  oznCumLaude SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazCumLaude CHAR(150),
  PRIMARY KEY (oznCumLaude, oznJezik)
);

-- isvu.db.table.basic.DanGeneralnoTable
CREATE TABLE danGeneralno (
  sifVrDan INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  datumOd DATE,
  datumDo DATE,
  sifVU INTEGER,
  PRIMARY KEY (sifVrDan, sifOrgJed, akGodina)
);

-- isvu.db.table.basic.DiplSmjerTable: the rules for choosing a mentor, course and topic, which their list
-- writes into diplSmjer2 (the same columns in another order), are a view of it; IfxView writes its rows there
CREATE VIEW diplSmjer AS
  SELECT sifVU, sifSmjer, akGodina, rbrElUstNastIzbor, stoBira, kolicinaBira, izborZakljucen FROM diplSmjer2;
CREATE TRIGGER diplSmjer_diplSmjer2 INSTEAD OF INSERT, UPDATE, DELETE ON diplSmjer FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.DiplomaJezikVUTable
CREATE TABLE diplomaJezikVU (
  sifVU INTEGER NOT NULL,
  sifDiplomaJezik INTEGER,
  XSL TEXT,
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.basic.DodPodUpisGodinePTable
CREATE TABLE dodPodUpisGodineP (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  potrosioSemNaTeretMZT CHAR(40),
  brPonRacunaSe SMALLINT,
  prviUpisPrveGodineStudija SMALLINT,
  PRIMARY KEY (JMBAG, sifVU)
);

-- isvu.db.table.basic.DozvPromjenaStatUpPredTable
CREATE TABLE dozvPromjenaStatUpPred (
  sifStatUpPredStari SMALLINT NOT NULL,
  sifStatUpPredNovi SMALLINT NOT NULL,
  opisUvjetPromjena CHAR(150),
  PRIMARY KEY (sifStatUpPredStari, sifStatUpPredNovi)
);

-- isvu.db.table.basic.EkvivIzbGrupaTable
CREATE TABLE ekvivIzbGrupa (
  sifIzbGrupaStara INTEGER NOT NULL,
  sifIzbGrupaNova INTEGER NOT NULL,
  PRIMARY KEY (sifIzbGrupaStara, sifIzbGrupaNova)
);

-- isvu.db.table.basic.EmailAkcijaTable
CREATE TABLE emailAkcija (
  oznAkcija CHAR(10) NOT NULL,
  nazAkcija CHAR(150),
  obavezna CHAR(1),
  aktivna CHAR(1),
  PRIMARY KEY (oznAkcija)
);

-- isvu.db.table.basic.GranicaBodSmjerGlavaTable: the head of the credit limits of the studies, which its
-- form only queries, shows each institution's year and semester of enrolment that has curricula
-- (nasProgSmjer), locked (oznZakljucan) as its lock of the enrolment rules (zakljucavanjeREUN, kind 4)
CREATE VIEW granicaBodSmjerGlava AS
  SELECT n.sifVU, n.akGodina, n.rbrElUstNastUpis, CAST(n.akGodina + 1 AS SMALLINT) akGodina2,
         COALESCE((SELECT MAX(z.oznZakljucan) FROM zakljucavanjeREUN z WHERE z.sifOrgJed = n.sifVU
           AND z.akGodina = n.akGodina AND z.oznElUstNast = 'S' AND z.rbrElUstNast = MOD(n.rbrElUstNastUpis + 1, 2) + 1
           AND z.sifVrZakljucavanje = 4), 'N') oznZakljucan
  FROM (SELECT DISTINCT sifVU, akGodina, rbrElUstNastUpis FROM nasProgSmjer) n;

-- isvu.db.table.basic.GranicaBodSmjerTable
CREATE TABLE granicaBodSmjer (
  sifNasProgSmjer INTEGER NOT NULL,
  upisECTSBodMin DECIMAL(4, 1),
  upisECTSBodMax DECIMAL(4, 1),
  PRIMARY KEY (sifNasProgSmjer)
);

-- isvu.db.table.basic.GreskaObjavaNasProgTable
CREATE TABLE greskaObjavaNasProg (
  sifGreskaONP INTEGER NOT NULL,
  sifZahtjevONP INTEGER NOT NULL,
  tekstPogreske CHAR(40),
  PRIMARY KEY (sifGreskaONP, sifZahtjevONP)
);

-- isvu.db.table.basic.GreskaObradaAnketeTable
CREATE TABLE greskaObradaAnkete (
  sifGreskaOA INTEGER NOT NULL,
  sifZahtjevOA INTEGER NOT NULL,
  tekstPogreske CHAR(40),
  PRIMARY KEY (sifGreskaOA, sifZahtjevOA)
);

-- isvu.db.table.basic.GrupaZaNastTable
CREATE TABLE grupaZaNast (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznVrNast CHAR(3) NOT NULL,
  oznGrupa CHAR(10) NOT NULL,
  oznVrNastNad CHAR(10),
  oznGrupaNad CHAR(10),
  PRIMARY KEY (sifVU, akGodina, oznVrNast, oznGrupa)
);

-- isvu.db.table.basic.IntervalOdgovorPitanjeAnketaTable
CREATE TABLE intervalOdgovorPitanjeAnketa (
  sifPitanje INTEGER NOT NULL,
  minVrijednost CHAR(40),
  maksVrijednost CHAR(40),
  brojDecimala CHAR(40),
  PRIMARY KEY (sifPitanje)
);

-- isvu.db.table.basic.IznimnoUspjesanStudentPPUTable
CREATE TABLE iznimnoUspjesanStudentPPU (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  rbrStudijPPU SMALLINT NOT NULL,
  sifRazStudij SMALLINT NOT NULL,
  akGodina SMALLINT,
  akGodina2 SMALLINT,
  PRIMARY KEY (sifVU, JMBAG, rbrStudijPPU, sifRazStudij)
);

-- isvu.db.table.basic.IznosKorekcijaVrijednostECTSPPUTable
CREATE TABLE iznosKorekcijaVrijednostECTSPPU (
  sifVU INTEGER NOT NULL,
  sifProgramskiUgovor INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  vrKorekcija SMALLINT,
  minIznos SMALLINT,
  vrijednostKorekcija CHAR(40),
  PRIMARY KEY (sifVU, sifProgramskiUgovor, akGodina)
);

-- isvu.db.table.basic.IzvedbaAnketaTable
CREATE TABLE izvedbaAnketa (
  sifAnketa INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElustNast SMALLINT NOT NULL,
  XMLPrezentRez CHAR(40),
  PRIMARY KEY (sifAnketa, akGodina, oznElUstNast, rbrElustNast)
);

-- isvu.db.table.basic.IzvjestajPrijavniListoviGlavaTable: the head of the report of the enrolment forms,
-- which its form only queries, shows each year students enrolled in at an institution (upisGodine);
-- the kind and year of the job are the server's and NULL here
CREATE VIEW izvjestajPrijavniListoviGlava AS
  SELECT DISTINCT sifVU, akGodina, CAST(akGodina + 1 AS SMALLINT) akGodina2, CAST(NULL AS CHAR(40)) vrstaPosla,
         CAST(NULL AS CHAR(40)) godinaPosla
  FROM upisGodine;

-- isvu.db.table.basic.IzvjestajPrijavniListoviTempTable
CREATE TABLE izvjestajPrijavniListoviTemp (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifUpGod INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  pkey INTEGER,
  sifOpcinaDZSVU INTEGER,
  nazCentarVU CHAR(150),
  sifSmjer1 INTEGER,
  nazSmjer1 CHAR(150),
  sifSmjer2 SMALLINT,
  nazSmjer2 CHAR(150),
  sifRazStudij SMALLINT,
  nazivRazinaStudija CHAR(150),
  imePrezStud CHAR(40),
  sifSpol INTEGER,
  godRod CHAR(40),
  sifNaseljeDZSPreb INTEGER,
  nazivMjestoDZSPreb CHAR(150),
  sifDrzavaDZSPreb INTEGER,
  nazDrzavaDZSPreb CHAR(150),
  oznDrzavlj CHAR(2),
  sifNarod SMALLINT,
  nazNarod CHAR(150),
  sifStrukaZavSkola SMALLINT,
  nazStrukaZavSkola CHAR(150),
  godZavSkola SMALLINT,
  sifDrzavaDZSSkola INTEGER,
  nacinStudiranja CHAR(40),
  ponovniUpis CHAR(40),
  godPrvogUpisa CHAR(40),
  paralelnoStudiranje CHAR(40),
  sifZanimanjeRod INTEGER,
  sifZanimanjeStud INTEGER,
  sifPolUZanRod INTEGER,
  sifPolUZanStud INTEGER,
  primaStipendiju CHAR(40),
  sifPostignutoObrazovanjeOtac INTEGER,
  sifPostignutoObrazovanjeMajka INTEGER,
  ECTSUkupno DECIMAL(4, 1),
  ECTSPrethodnaGodina DECIMAL(4, 1),
  studentGost CHAR(40),
  nazProgramLL CHAR(150),
  PRIMARY KEY (sifVU, akGodina, sifUpGod, JMBAG)
);

-- isvu.db.table.basic.KandidatProvjeraKPTable
CREATE TABLE kandidatProvjeraKP (
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrOdrzProvjera SMALLINT NOT NULL,
  rbrVrProvjera SMALLINT NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  PRIMARY KEY (JMBAG, akGodina, sifPred, rbrIzvedba, rbrElUstNast, rbrOdrzProvjera, rbrVrProvjera, sifVrProvjera)
);

-- isvu.db.table.basic.KategorijaStudSmjerTable
CREATE TABLE kategorijaStudSmjer (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina2 SMALLINT,
  oznVrKategorija CHAR(10),
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifSmjer)
);

-- isvu.db.table.basic.KorekcijaVrijednostECTSPPUTable
CREATE TABLE korekcijaVrijednostECTSPPU (
  sifVU INTEGER NOT NULL,
  sifProgramskiUgovor INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  vrKorekcija SMALLINT,
  PRIMARY KEY (sifVU, sifProgramskiUgovor, akGodina)
);

-- isvu.db.table.basic.MjestoNedomicTable
CREATE TABLE mjestoNedomic (
  oznDrzava CHAR(2) NOT NULL,
  postOzn CHAR(10) NOT NULL,
  PRIMARY KEY (oznDrzava, postOzn)
);

-- isvu.db.table.basic.NagradaStudVUStudijSmjerTable
CREATE TABLE nagradaStudVUStudijSmjer (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudij CHAR(40) NOT NULL,
  sifVrNagrada INTEGER NOT NULL,
  akGodinaNagrade SMALLINT NOT NULL,
  sifSmjer SMALLINT,
  PRIMARY KEY (JMBAG, sifVU, paralelniStudij, sifVrNagrada, akGodinaNagrade)
);

-- isvu.db.table.basic.NasProgElUstNastTable
CREATE TABLE nasProgElUstNast (
  sifNasProgSmjer INTEGER NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  sifVU INTEGER,
  sifSmjer SMALLINT,
  akGodina SMALLINT,
  zakljucan CHAR(1),
  PRIMARY KEY (sifNasProgSmjer, oznElUstNast, rbrElUstNastUpis)
);

-- isvu.db.table.basic.NasProgPredTable
CREATE TABLE nasProgPred (
  sifNasProgSmjer INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIspis SMALLINT,
  rbrIzvedba SMALLINT,
  rbrKompIzvPred SMALLINT,
  PRIMARY KEY (sifNasProgSmjer, sifPred)
);

-- isvu.db.table.nasprog.NasProgPredOptTable: the courses of the programmes (nasProgPred), each with
-- the load of its component and the number of components of its delivery (kompIzvPred); the list
-- writes them through procedures (insPredUNP, delPredIzNP)
CREATE VIEW nasProgPredOpt AS
  SELECT p.sifPred, p.rbrIzvedba, p.rbrKompIzvPred, p.rbrIspis, p.sifNasProgSmjer, CAST(NULL AS CHAR(40)) nositelji,
         k.opterecenje, (SELECT CAST(COUNT(*) AS SMALLINT) FROM kompIzvPred n WHERE n.sifPred = p.sifPred
         AND n.rbrIzvedba = p.rbrIzvedba) trajeElUstNast
  FROM nasProgPred p LEFT JOIN kompIzvPred k ON k.sifPred = p.sifPred AND k.rbrIzvedba = p.rbrIzvedba
  AND k.rbrKompIzvPred = p.rbrKompIzvPred;

-- isvu.db.table.nasprog.PocIzvPredAkGodOptTable: the courses taught in a year (pocIzvPredAkGod), each with
-- whether an elective group of the year has a quota for it (elPredGrupaIzbGrupa), its load (kompIzvPred),
-- whether a programme of the year holds it (nasProgPred, as obligatory), and the students of the year who
-- enrolled it (upPred of upisGodine) through an elective group, without one, and in all
CREATE VIEW pocIzvPredAkGodOpt AS
  SELECT p.akGodina, p.rbrIzvedba, p.sifPred, p.maxBrojStud, p.predajeSE, p.pocRbrElUstNast,
         CASE WHEN EXISTS (SELECT 1 FROM elPredGrupaIzbGrupa e WHERE e.akGodina = p.akGodina AND e.sifPred = p.sifPred
         AND e.rbrIzvedba = p.rbrIzvedba) THEN 'D' ELSE 'N' END postojiKvotaZaIzbGrupe,
         (SELECT MIN(k.opterecenje) FROM kompIzvPred k WHERE k.sifPred = p.sifPred AND k.rbrIzvedba = p.rbrIzvedba) opterecenje,
         CAST(NULL AS CHAR(40)) predAkGod,
         CASE WHEN EXISTS (SELECT 1 FROM nasProgPred n JOIN nasProgSmjer s ON s.sifNasProgSmjer = n.sifNasProgSmjer
         WHERE s.akGodina = p.akGodina AND n.sifPred = p.sifPred) THEN 'D' ELSE 'N' END predJeObvezan,
         (SELECT CAST(COUNT(DISTINCT u.JMBAG) AS SMALLINT) FROM upPred x JOIN upisGodine u ON u.sifUpGod = x.sifUpGod
         WHERE u.akGodina = p.akGodina AND x.sifPred = p.sifPred AND x.rbrIzvedba = p.rbrIzvedba) brojStudPohadjaNastavu,
         (SELECT CAST(COUNT(DISTINCT u.JMBAG) AS CHAR(40)) FROM upPred x JOIN upisGodine u ON u.sifUpGod = x.sifUpGod
         WHERE u.akGodina = p.akGodina AND x.sifPred = p.sifPred AND x.rbrIzvedba = p.rbrIzvedba AND x.sifIzbGrupa IS NOT NULL) upisaloStudenataIzb,
         (SELECT CAST(COUNT(DISTINCT u.JMBAG) AS CHAR(40)) FROM upPred x JOIN upisGodine u ON u.sifUpGod = x.sifUpGod
         WHERE u.akGodina = p.akGodina AND x.sifPred = p.sifPred AND x.rbrIzvedba = p.rbrIzvedba AND x.sifIzbGrupa IS NULL) upisaloStudenataObv
  FROM pocIzvPredAkGod p;
-- the list changes the courses' maximum number of students, teaching and first semester (IfxView)
CREATE TRIGGER pocIzvPredAkGodOpt_pocIzvPredAkGod INSTEAD OF INSERT, UPDATE, DELETE ON pocIzvPredAkGodOpt FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.nasplan.IzvRealiziranaNastavaPredmetiSmjerTable: the courses of a programme element in a
-- semester (nasProgPred of nasProgSmjer), each with its component's semesters in that academic year
-- (kompIzvPredAkGod), whose realised teaching the study's reports print
CREATE VIEW izvRealiziranaNastavaPredmetiSmjer AS
  SELECT k.rbrElUstNast, k.rbrIzvedba, k.rbrKompIzvPred, k.sifPred, n.sifVU, k.akGodina, n.sifNasProgSmjer
  FROM nasProgSmjer n JOIN nasProgPred p ON p.sifNasProgSmjer = n.sifNasProgSmjer
  JOIN kompIzvPredAkGod k ON k.sifPred = p.sifPred AND k.rbrIzvedba = p.rbrIzvedba
  AND k.rbrKompIzvPred = p.rbrKompIzvPred AND k.akGodina = n.akGodina;

-- isvu.db.table.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedTable: the course components of an
-- academic year's semesters (kompIzvPredAkGod) by the narrowest organisational unit and institution of
-- their course (pred); IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaTable: the units, years and
-- semesters that have such courses
CREATE VIEW izvRealiziranaNastavaPredmetiNajuzaOrgJed AS
  SELECT k.rbrElUstNast, k.rbrIzvedba, k.rbrKompIzvPred, k.sifPred, p.sifVU, k.akGodina, p.sifNajUzaOrgJed sifNajuzaOrgJed
  FROM kompIzvPredAkGod k JOIN pred p ON p.sifPred = k.sifPred
  WHERE p.sifVU IS NOT NULL AND p.sifNajUzaOrgJed IS NOT NULL;
CREATE VIEW izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava AS
  SELECT DISTINCT sifNajuzaOrgJed, akGodina, sifVU, rbrElUstNast FROM izvRealiziranaNastavaPredmetiNajuzaOrgJed;

-- isvu.db.table.basic.NasProgSmjerPraviloPrijenosTable
CREATE TABLE nasProgSmjerPraviloPrijenos (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  nazSmjer CHAR(150),
  nastGodina SMALLINT,
  PRIMARY KEY (sifVU, akGodina, sifSmjer)
);

-- isvu.db.table.basic.NastGodinaTempTable
CREATE TABLE nastGodinaTemp (
  nastGodina SMALLINT NOT NULL,
  PRIMARY KEY (nastGodina)
);

-- isvu.db.table.basic.NazKvalifikacijaDPSTable
CREATE TABLE nazKvalifikacijaDPS (
  sifVU INTEGER NOT NULL,
  sifStrucniNaziv1 INTEGER NOT NULL,
  sifStrucniNaziv2 INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  kratKvalifikacijaDPS CHAR(40),
  nazKvalifikacijaDPSM CHAR(150),
  nazKvalifikacijaDPSZ CHAR(150),
  PRIMARY KEY (sifVU, sifStrucniNaziv1, sifStrucniNaziv2, oznJezik)
);

-- isvu.db.table.basic.NazOcjenaTable
CREATE TABLE nazOcjena (
  sifOcjena SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazOcjena CHAR(150),
  PRIMARY KEY (sifOcjena, oznJezik)
);

-- isvu.db.table.basic.NazPrijedlogTemaDiplTable
CREATE TABLE nazPrijedlogTemaDipl (
  sifVU INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrTema SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazTema CHAR(150),
  PRIMARY KEY (sifVU, oznOsoba, akGodina, rbrTema, oznJezik)
);

-- isvu.db.table.basic.NazRazStudijTable
CREATE TABLE nazRazStudij (
  sifRazStudij SMALLINT NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  oznPadez CHAR(2) NOT NULL,
  nazRazStudij CHAR(150),
  PRIMARY KEY (sifRazStudij, oznJezik, oznPadez)
);

-- isvu.db.table.basic.NazVrNagradaVUTable
CREATE TABLE nazVrNagradaVU (
  sifVU INTEGER NOT NULL,
  sifVrNagrada INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisVrNagrada CHAR(255),
  PRIMARY KEY (sifVU, sifVrNagrada, oznJezik)
);

-- isvu.db.table.basic.NazVrPraviloIzbPTable
CREATE TABLE nazVrPraviloIzbP (
  sifVrPravilo INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisVrPravilo CHAR(255),
  PRIMARY KEY (sifVrPravilo, oznJezik)
);

-- isvu.db.table.basic.NositeljTable
CREATE TABLE nositelj (
  rbrNositelj SMALLINT NOT NULL,
  sifPred INTEGER,
  oznOsoba CHAR(5),
  sifVU INTEGER,
  akGodina SMALLINT,
  predAkGod CHAR(40),
  PRIMARY KEY (rbrNositelj)
);

-- isvu.db.table.basic.OcjenaIspitPovTable
CREATE TABLE ocjenaIspitPov (
  JMBAG CHAR(10) NOT NULL,
  sifPred INTEGER NOT NULL,
  sifTerminIspitPov INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  datumRok DATE,
  sifOcjena SMALLINT,
  oznRazlog CHAR(10),
  sifElemPraviloIspitPov INTEGER,
  rbrIspitPov SMALLINT,
  PRIMARY KEY (JMBAG, sifPred, sifTerminIspitPov, oznOsoba)
);

-- isvu.db.table.basic.OdgovorIzvjestajaAnketeTable
CREATE TABLE odgovorIzvjestajaAnkete (
  sifPitanje INTEGER NOT NULL,
  rbrOdgovor SMALLINT NOT NULL,
  rbr SMALLINT NOT NULL,
  vrijednostOdgovora CHAR(40),
  tekstVrijednost CHAR(40),
  ignoriraj CHAR(40),
  PRIMARY KEY (sifPitanje, rbrOdgovor, rbr)
);

-- isvu.db.table.basic.OgranDvoranaTable
CREATE TABLE ogranDvorana (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifPravilo INTEGER NOT NULL,
  sifDvorana INTEGER NOT NULL,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNast, sifPravilo, sifDvorana)
);

-- isvu.db.table.basic.OgranIstovNastPredTable
CREATE TABLE ogranIstovNastPred (
  sifOgran INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT,
  rbrElUstNast SMALLINT,
  oznVrNast CHAR(3),
  PRIMARY KEY (sifOgran, sifPred, rbrIzvedba, rbrKompIzvPred)
);

-- isvu.db.table.basic.OgranOsobaTable
CREATE TABLE ogranOsoba (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifPravilo INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNast, sifPravilo, oznOsoba)
);

-- isvu.db.table.basic.OgranPredTable
CREATE TABLE ogranPred (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifPravilo INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  oznVrNast CHAR(3),
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNast, sifPravilo, sifPred, rbrIzvedba, rbrKompIzvPred)
);

-- isvu.db.table.basic.OgranTerminTable
CREATE TABLE ogranTermin (
  sifPravilo INTEGER NOT NULL,
  rbrOgranTermin SMALLINT NOT NULL,
  rbrDan SMALLINT,
  vrijemeOd SMALLINT,
  trajanje SMALLINT,
  PRIMARY KEY (sifPravilo, rbrOgranTermin)
);

-- isvu.db.table.basic.OrgJedLogoTable
CREATE TABLE orgJedLogo (
  sifOrgJed INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  vremenskaOznaka CHAR(40),
  logo CHAR(40),
  sifVU INTEGER,
  PRIMARY KEY (sifOrgJed, oznJezik)
);

-- isvu.db.table.basic.OslobDioIspitTable: a view of oslobDioIspit2 (the views of the exam menus, further on)

-- isvu.db.table.basic.OsobaKoristiDvoranuTable
CREATE TABLE osobaKoristiDvoranu (
  sifDvorana INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  PRIMARY KEY (sifDvorana, sifVU, oznOsoba)
);

-- isvu.db.table.basic.OsobaZaAnketaTable
CREATE TABLE osobaZaAnketa (
  sifAnketa INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElustNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  PRIMARY KEY (sifAnketa, oznOsoba, sifVU, akGodina, oznElustNast, rbrElUstNast)
);

-- isvu.db.table.basic.ParamDokumentTable
CREATE TABLE paramDokument (
  sifVrParam INTEGER NOT NULL,
  nazVrParam CHAR(150),
  opisVrParam CHAR(150),
  PRIMARY KEY (sifVrParam)
);

-- isvu.db.table.basic.ParamVUAAIAlgoritamTable
CREATE TABLE paramVUAAIAlgoritam (
  sifVU INTEGER NOT NULL,
  sifAAIAlgoritam INTEGER NOT NULL,
  sifAlgoritamZaVU INTEGER,
  PRIMARY KEY (sifVU, sifAAIAlgoritam)
);

-- isvu.db.table.basic.ParamVUBrisanjeEITable
CREATE TABLE paramVUBrisanjeEI (
  sifVU INTEGER NOT NULL,
  brDanaBrisanjeEIStud SMALLINT,
  brDanaBrisanjeEIOsobaUst SMALLINT,
  PRIMARY KEY (sifVU)
);

-- isvu.db.table.basic.ParamVrDokumVUTable
CREATE TABLE paramVrDokumVU (
  sifVU INTEGER NOT NULL,
  sifVrDokum SMALLINT NOT NULL,
  sifVrParam INTEGER NOT NULL,
  paramValue CHAR(40),
  PRIMARY KEY (sifVU, sifVrDokum, sifVrParam)
);

-- isvu.db.table.basic.ParamVrDokumTable
CREATE TABLE paramVrDokum (
  sifVrDokum SMALLINT NOT NULL,
  sifVrParam INTEGER NOT NULL,
  PRIMARY KEY (sifVrDokum, sifVrParam)
);

-- isvu.db.table.basic.PitanjeElementaIzvjestajaAnketeTable
CREATE TABLE pitanjeElementaIzvjestajaAnkete (
  sifStrukturaIzvjestajaAnkete INTEGER NOT NULL,
  sifPitanje INTEGER NOT NULL,
  rbrPitanje SMALLINT NOT NULL,
  crtaIznad CHAR(40),
  crtaIspod CHAR(40),
  tekst CHAR(2000),
  PRIMARY KEY (sifStrukturaIzvjestajaAnkete, sifPitanje, rbrPitanje)
);

-- isvu.db.table.basic.PodaciZaIzvjestajMinistarstvoTable
CREATE TABLE podaciZaIzvjestajMinistarstvo (
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  nazSmjer CHAR(150),
  PRIMARY KEY (sifSmjer, akGodina)
);
-- the ministry report's cover reads the list podaciZaIzvjestajMZOS fills by the server's name of it
CREATE SYNONYM podaciZaIzvjestajMZOSTmp FOR podaciZaIzvjestajMinistarstvo;

-- isvu.db.table.basic.PonudaIzbGrupaMLTable
CREATE TABLE ponudaIzbGrupaML (
  sifIzbGrupa INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  opisPravilo CHAR(255),
  rbrIspis SMALLINT,
  sifNadIzbGrupa INTEGER,
  akGodina SMALLINT,
  sifVrPravilo INTEGER,
  PRIMARY KEY (sifIzbGrupa, sifNasProgSmjer, oznJezik)
);

-- isvu.db.table.basic.PosPravoPrehTable
CREATE TABLE posPravoPreh (
  sifVU INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrPosPravoPreh INTEGER NOT NULL,
  datumOd DATE,
  datumDo DATE,
  PRIMARY KEY (sifVU, JMBAG, akGodina, sifVrPosPravoPreh)
);

-- isvu.db.table.basic.PosStatAkGodTable
CREATE TABLE posStatAkGod (
  sifPosStat SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  akGodina2 SMALLINT,
  PRIMARY KEY (sifPosStat, akGodina)
);

-- Tables of the student, exam, programme and administration screens

-- isvu.db.table.admin.CPDjelatnikTable
CREATE TABLE cPDjelatnik (
  oznOsoba CHAR(5) NOT NULL,
  rbrIspis SMALLINT NOT NULL,
  aktivnaOsoba CHAR(50),
  emailOsoba CHAR(100),
  mobitelOsoba CHAR(50),
  PRIMARY KEY (oznOsoba, rbrIspis)
);

-- isvu.db.table.admin.CPOsobaUstFunkcijaGlavaTempTable: cPOsobaUstFunkcijaGlavaTemp is a temporary table the screens create
-- isvu.db.table.admin.CPOsobaUstFunkcijaTempTable: cPOsobaUstFunkcijaTemp is a temporary table the screens create,
-- a copy of each person's functions at the institution (cPOsobaUstFunkcija); its rows are changed through
-- uCPOsobaUstFunkcijaTemp, which shows them all, a function ticked (imaDozvolu D) being held from its start date and
-- one cleared ending (IfxProcedures.DodjelaFunkcije)
CREATE VIEW uCPOsobaUstFunkcijaTemp AS
  SELECT o.oznOsoba, o.sifUstanova sifOrgJed, f.sifFunkcijaUISVU, c.datumOd, c.datumDo,
         CAST(CASE WHEN c.oznOsoba IS NOT NULL AND c.datumDo IS NULL THEN 'D' ELSE 'N' END AS CHAR(1)) imaDozvolu
  FROM osobaUst o CROSS JOIN cPFunkcijaUISVU f LEFT JOIN cPOsobaUstFunkcija c ON c.oznOsoba = o.oznOsoba
   AND c.sifOrgJed = o.sifUstanova AND c.sifFunkcijaUISVU = f.sifFunkcijaUISVU;
CREATE TRIGGER uCPOsobaUstFunkcijaTemp_cPOsobaUstFunkcija INSTEAD OF UPDATE ON uCPOsobaUstFunkcijaTemp FOR EACH ROW
  CALL 'com.informix.jdbc.IfxProcedures$DodjelaFunkcije';

-- isvu.db.table.admin.CPPrisustvoTecajuTable
CREATE TABLE cPPrisustvoTecaju (
  oznOsoba CHAR(5) NOT NULL,
  appName CHAR(50),
  datumTecajOd DATE,
  PRIMARY KEY (oznOsoba)
);
-- isvu.db.table.admin.UserGrupaTempTable: userGrupaTemp is a temporary table the screens create

-- isvu.db.table.ispit.IspitGrupaIspitZalbaTable: a view of ispitGrupa (the views of the exam chain, further on)

-- isvu.db.table.ispit.PredIspitGrupaIspitZalbaTable: a view of predIspitGrupa (the views of the exam chain, further on)
-- isvu.db.table.ispit.StudPrijavIzvTable: studPrijavIzvTemp is a temporary table the screens create
-- isvu.db.table.ispit.StudUpPredIzvTable: studUpPredIzvTemp is a temporary table the screens create

-- isvu.db.table.ispit.StudUpPredTable
CREATE TABLE studUpPred (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrElUAkGod SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifStatUpPred SMALLINT NOT NULL,
  prezStud CHAR(40),
  imeStud CHAR(40),
  mbrStudStari CHAR(40),
  nazPred CHAR(150),
  nazOrgJed CHAR(150),
  opisStatUpPred CHAR(255),
  oslPolaganja CHAR(40),
  nazRbrElUstNast CHAR(150),
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT,
  polazeSe CHAR(1),
  PRIMARY KEY (JMBAG, sifVU, rbrElUAkGod, sifPred, sifStatUpPred)
);
-- isvu.db.table.ispit.StudZaIspitPovIzvTable: studZaIspitPovIzvTemp is a temporary table the screens create
-- isvu.db.table.ispit.StudZaIspitZalbaIzvTable: studZaIspitZalbaIzvTemp is a temporary table the screens create
-- isvu.db.table.ispit.StudZaPismeniIzvTable: studZaPismeniIzvTemp is a temporary table the screens create
-- isvu.db.table.ispit.StudZaUsmeniIzvTable: studZaUsmeniIzvTemp is a temporary table the screens create

-- isvu.db.table.izvjestaj.IzvjestajBrStudDiplomiraniTmpTable
CREATE TABLE izvjestajBrStudDiplomiraniTmp (
  sifStudij INTEGER NOT NULL,
  sifStudProgUpisnik INTEGER NOT NULL,
  nazStudij CHAR(250),
  nacinIzvedbe CHAR(40),
  brStudDiplomiralo INTEGER,
  brVrijemeDo100Posto INTEGER,
  brVrijeme100Do150Posto INTEGER,
  brVrijeme150Do200Posto INTEGER,
  brVrijemePreko200Posto INTEGER,
  brStudenticeDiplomirale INTEGER,
  brStranacaDiplomiralo INTEGER,
  PRIMARY KEY (sifStudij, sifStudProgUpisnik)
);

-- isvu.db.table.izvjestaj.IzvjestajBrStudGlavaTable: the head of the report of the numbers of students,
-- which its form only queries, shows each year students enrolled in at an institution (upisGodine)
-- and each institution's current academic year (admParamVU), which the form proposes, the
-- institution being its unit
CREATE VIEW izvjestajBrStudGlava AS
  SELECT sifVU, akGodina, sifVU sifOrgJed FROM upisGodine
  UNION SELECT sifVU, CAST(CASE WHEN MONTH(CURRENT_DATE) >= 10 THEN YEAR(CURRENT_DATE) ELSE YEAR(CURRENT_DATE) - 1 END AS SMALLINT),
    sifVU FROM admParamVU;

-- isvu.db.table.izvjestaj.IzvjestajBrStudManjineTmpTable: the list izvjestajBrStudManjine fills, a row per study, year of study and nationality (no key)
CREATE TABLE izvjestajBrStudManjineTmp (
  sifStudij INTEGER NOT NULL,
  sifStudProgUpisnik INTEGER NOT NULL,
  nastGodina SMALLINT,
  nazStudij CHAR(250),
  nacinIzvedbe CHAR(40),
  nazNarod CHAR(150),
  broj INTEGER
);

-- isvu.db.table.izvjestaj.IzvjestajBrStudStranciTmpTable: the list izvjestajBrStudStranci fills, a row per study, year of study and country (no key)
CREATE TABLE izvjestajBrStudStranciTmp (
  sifStudij INTEGER NOT NULL,
  sifStudProgUpisnik INTEGER NOT NULL,
  nastGodina SMALLINT,
  nazStudij CHAR(250),
  nacinIzvedbe CHAR(40),
  nazDrzava CHAR(150),
  clanEU CHAR(40),
  broj INTEGER
);

-- isvu.db.table.izvjestaj.IzvjestajBrStudUpisaniTmpTable: the list izvjestajBrStudUpisani fills, a row per study and year of study (no key)
CREATE TABLE izvjestajBrStudUpisaniTmp (
  sifStudij INTEGER NOT NULL,
  sifStudProgUpisnik INTEGER NOT NULL,
  nastGodina SMALLINT,
  nazStudij CHAR(250),
  nacinIzvedbe CHAR(40),
  brStudUkupno INTEGER,
  brStudentice INTEGER,
  brSudjelujuUPlacanju INTEGER,
  brSudjelujuUPlacanjuZ INTEGER,
  brMirovanje INTEGER,
  brOdlazniNaRazmjeni INTEGER,
  brPonavljaci INTEGER,
  brPonavljaciZ INTEGER,
  brPosStatUkupno INTEGER,
  brPosStatInv60Posto INTEGER,
  brPosStatDjecaBranitelja INTEGER,
  brPosStatBranitelj INTEGER,
  brPosStatHRVI INTEGER,
  brStranacaUkupno INTEGER,
  brStranacaEU INTEGER
);

-- isvu.db.table.izvjestaj.IzvjestajDiplomiraniStudentiDZSGlavaTable: the head of the report of the
-- graduates, which its form only queries, shows each institution (its own unit) and calendar year its
-- students graduated in (diplStud)
CREATE VIEW izvjestajDiplomiraniStudentiDZSGlava AS
  SELECT DISTINCT sifVU, sifVU sifOrgJed, CAST(YEAR(datumDiplRok) AS SMALLINT) godina
  FROM diplStud WHERE datumDiplRok IS NOT NULL;

-- isvu.db.table.izvjestaj.IzvjestajDiplomiraniStudentiDZSTempTable
CREATE TABLE izvjestajDiplomiraniStudentiDZSTemp (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifOpcinaDZSVU INTEGER NOT NULL,
  sifSmjer1 INTEGER NOT NULL,
  sifSmjer2 SMALLINT NOT NULL,
  sifRazStudij SMALLINT NOT NULL,
  sifSpol INTEGER NOT NULL,
  sifNaseljeDZSPreb INTEGER NOT NULL,
  sifDrzavaDZSPreb INTEGER NOT NULL,
  sifNarod SMALLINT NOT NULL,
  sifDrzavaDZSSkola INTEGER NOT NULL,
  sifMobilnostDZS INTEGER NOT NULL,
  sifDrzavaMobilnostDZS INTEGER NOT NULL,
  pkey INTEGER,
  godinaDiplomiranja SMALLINT,
  nazOpcinaDZS CHAR(250),
  nazSmjer1 CHAR(250),
  nazSmjer2 CHAR(250),
  nazivRazinaStudija CHAR(250),
  godinaUpisa CHAR(40),
  prviPutDiplomirali CHAR(50),
  imePrezStud CHAR(50),
  OIB CHAR(11),
  godRod CHAR(50),
  mjestoRodjenjaDZS CHAR(50),
  nazivMjestoDZSPreb CHAR(250),
  nazDrzavaDZSPreb CHAR(250),
  oznDrzavlj CHAR(2),
  nazNarod CHAR(150),
  nacinStudiranja CHAR(40),
  mobilnost CHAR(50),
  nazProgramLL CHAR(150),
  nazDrzavaMobilnostDZS CHAR(250),
  PRIMARY KEY (JMBAG, sifVU, sifOpcinaDZSVU, sifSmjer1, sifSmjer2, sifRazStudij, sifSpol, sifNaseljeDZSPreb, sifDrzavaDZSPreb, sifNarod, sifDrzavaDZSSkola, sifMobilnostDZS, sifDrzavaMobilnostDZS)
);

-- isvu.db.table.koordinator.CPOsobaUstFunkcijaTrazenaTable
CREATE TABLE cPOsobaUstFunkcijaTrazena (
  sifOrgJed INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  sifFunkcijaUISVU SMALLINT NOT NULL,
  PRIMARY KEY (sifOrgJed, oznOsoba, sifFunkcijaUISVU)
);

-- isvu.db.table.koordinator.TestirajIspisTituleTempTable
CREATE TABLE testirajIspisTituleTemp (
  oznOsoba CHAR(5) NOT NULL,
  imeOsoba CHAR(150),
  prezOsoba CHAR(150),
  ispisTitule CHAR(50),
  PRIMARY KEY (oznOsoba)
);

-- isvu.db.table.nasprog.GranicaBodSmjerTempTable
CREATE TABLE granicaBodSmjerTemp (
  sifNasProgSmjer INTEGER NOT NULL,
  upisECTSBodMax CHAR(50),
  upisECTSBodMin CHAR(50),
  PRIMARY KEY (sifNasProgSmjer)
);

-- isvu.db.table.nasprog.IzvPredLookupTable
CREATE TABLE izvPredLookup (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  trajeElUstNast SMALLINT,
  opterecenjeSvihKomp CHAR(50),
  oznElUstNast CHAR(1),
  ECTSBod DECIMAL(4,1),
  PRIMARY KEY (sifPred, rbrIzvedba)
);

-- isvu.db.table.nasprog.NasProgSmjerREUNTable
CREATE TABLE nasProgSmjerREUN (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  rbrElUstNastUAkGod SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, akGodina, rbrElUstNastUpis, sifSmjer, sifNasProgSmjer, rbrElUstNastUAkGod)
);

-- isvu.db.table.nasprog.PraviloPrijenosGlavaTable: the head of the transfer rules, which its form only
-- queries, shows each institution's (its own unit's) year and semester of enrolment that has curricula
-- (nasProgSmjer), in each kind of semester it teaches in (elUstNastVU), locked (oznZakljucan) as the
-- year's lock of the transfer rules (zakljucavanjeREUN, kind 5)
CREATE VIEW praviloPrijenosGlava AS
  SELECT n.sifVU, n.akGodina, CAST(n.rbrElUstNastUpis AS INTEGER) rbrElUstNastUpis, n.sifVU sifOrgJed, e.oznElUstNast,
         COALESCE((SELECT MAX(z.oznZakljucan) FROM zakljucavanjeREUN z WHERE z.sifOrgJed = n.sifVU
           AND z.akGodina = n.akGodina AND z.rbrElUstNast = 1 AND z.sifVrZakljucavanje = 5), 'N') oznZakljucan
  FROM (SELECT DISTINCT sifVU, akGodina, rbrElUstNastUpis FROM nasProgSmjer) n
  JOIN elUstNastVU e ON e.sifVU = n.sifVU;

-- isvu.db.table.nasprog.VPraviloPrijenosUkTable
CREATE TABLE vPraviloPrijenosUk (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  rbrElUstNastUpis INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  nastGodina SMALLINT,
  kolPrijenos CHAR(50),
  oznElUstNast CHAR(1),
  sifVrPraviloPrijenos INTEGER,
  oznPolozio CHAR(10),
  PRIMARY KEY (sifVU, akGodina, sifSmjer, sifVrPravilo, rbrElUstNastUpis, sifNasProgSmjer)
);

-- isvu.db.table.nasprog.VrISCEDPoljeTable
CREATE TABLE vrISCEDPolje (
  sifVrISCEDPolje INTEGER NOT NULL,
  nazVrISCEDPolje CHAR(250),
  PRIMARY KEY (sifVrISCEDPolje)
);

-- isvu.db.table.stud.AnalizaUpisGodineTable: the enrolment analysis, which its form only queries, shows
-- each element, academic and teaching year and enrolment indicator of the year enrolments (upisGodine)
CREATE VIEW analizaUpisGodine AS
  SELECT DISTINCT u.sifVU, u.akGodina, g.sifSmjer, u.sifIndUpis, u.nastGodina
  FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod;

-- isvu.db.table.stud.DeltaIPISVUTable
CREATE TABLE deltaIPISVU (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifDelta INTEGER NOT NULL,
  sifTran INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  vrijemeDelta DATETIME YEAR TO SECOND,
  vrstaProm CHAR(50),
  operType CHAR(50),
  noviJMBAG CHAR(50),
  imeStud CHAR(40),
  prezStud CHAR(40),
  JMBG CHAR(13),
  pozivNaBroj CHAR(50),
  iznos DECIMAL(10,2),
  datumDospijece DATE,
  nastGodina SMALLINT,
  opisTemeljFin CHAR(255),
  nazCentarVU CHAR(150),
  opisIndUpis CHAR(255),
  nazSmjer CHAR(150),
  nacinIzvedbe CHAR(40),
  nazRazStudij CHAR(150),
  opis CHAR(30),
  tStamp DATETIME YEAR TO SECOND,
  PRIMARY KEY (JMBAG, sifVU, sifDelta, sifTran, akGodina, sifOrgJed)
);

-- isvu.db.table.stud.IzbPredStudTable
CREATE TABLE izbPredStud (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrIspis SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  sifUpGod INTEGER NOT NULL,
  upisan SMALLINT,
  opterecenje CHAR(40),
  upisanZaDruguGrupu INTEGER,
  PRIMARY KEY (JMBAG, sifVU, rbrIspis, akGodina, sifSmjer, sifIzbGrupa, rbrElUstNastUpis, sifPred, rbrIzvedba, sifUpGod)
);
-- isvu.db.table.stud.IzvjestajNepolozenECTSAkGodTempTable: izvjestajNepolozenECTSAkGodTemp is a temporary table the screens create

-- isvu.db.table.stud.IzvjestajPPUBrucosiTable
CREATE TABLE izvjestajPPUBrucosi (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjerUpisnik INTEGER NOT NULL,
  OIB CHAR(11),
  imeStud CHAR(40),
  prezStud CHAR(40),
  dvopredmetni CHAR(50),
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifSmjerUpisnik)
);

-- isvu.db.table.stud.IzvjestajPPUGlavaTable
CREATE TABLE izvjestajPPUGlava (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  PRIMARY KEY (sifVU, akGodina, sifOrgJed)
);

-- isvu.db.table.stud.IzvjestajPPUPrvaGodinaStarijiTable
CREATE TABLE izvjestajPPUPrvaGodinaStariji (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjerUpisnik INTEGER NOT NULL,
  OIB CHAR(11),
  imeStud CHAR(40),
  prezStud CHAR(40),
  dvopredmetni CHAR(50),
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifSmjerUpisnik)
);

-- isvu.db.table.stud.IzvjestajPPUVisaGodina55Table
CREATE TABLE izvjestajPPUVisaGodina55 (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjerUpisnik INTEGER NOT NULL,
  OIB CHAR(11),
  imeStud CHAR(40),
  prezStud CHAR(40),
  akGodinaUpisStudijPPU SMALLINT,
  osvojioECTSUkupno CHAR(50),
  osvojioECTSuPAG DECIMAL(4,1),
  brojGodinaMirovanja INTEGER,
  dvopredmetni CHAR(50),
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifSmjerUpisnik)
);

-- isvu.db.table.stud.IzvjestajPPUVisaGodinaInv30Table
CREATE TABLE izvjestajPPUVisaGodinaInv30 (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjerUpisnik INTEGER NOT NULL,
  OIB CHAR(11),
  imeStud CHAR(40),
  prezStud CHAR(40),
  akGodinaUpisStudijPPU SMALLINT,
  osvojioECTSUkupno CHAR(50),
  osvojioECTSuPAG DECIMAL(4,1),
  brojGodinaMirovanja INTEGER,
  dvopredmetni CHAR(50),
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifSmjerUpisnik)
);

-- isvu.db.table.stud.MjestoRadaStudTable
CREATE TABLE mjestoRadaStud (
  sifMatOrgJed INTEGER NOT NULL,
  sifMjestoRada INTEGER NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  sifVrOrgJed INTEGER NOT NULL,
  nazMatOrgJed CHAR(250),
  nazOrgJed CHAR(150),
  nazVrOrgJed CHAR(150),
  PRIMARY KEY (sifMatOrgJed, sifMjestoRada, sifOrgJed, sifVrOrgJed)
);

-- isvu.db.table.stud.NasProgElUstNast2Table
CREATE TABLE nasProgElUstNast2 (
  sifVU INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  oznElUstNast CHAR(1),
  PRIMARY KEY (sifVU, sifNasProgSmjer, sifSmjer, akGodina, rbrElUstNastUpis)
);

-- isvu.db.table.stud.PonUpPredTable
CREATE TABLE ponUpPred (
  sifVU INTEGER NOT NULL,
  rbrElUstNastSlusa SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  sifUpGod INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifStatUpPred SMALLINT NOT NULL,
  oslPolaganja CHAR(40),
  nacUpPred CHAR(40),
  upGodSmjer CHAR(50),
  PRIMARY KEY (sifVU, rbrElUstNastSlusa, sifIzbGrupa, sifUpGod, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred, sifStatUpPred)
);

-- isvu.db.table.stud.PraviloParcPlusTempTable
CREATE TABLE praviloParcPlusTemp (
  sifVU INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, sifNasProgSmjer, sifVrPravilo, akGodina, rbrElUstNastUpis)
);

-- isvu.db.table.stud.PraviloParcijalaGlavaSmjerTable
CREATE TABLE praviloParcijalaGlavaSmjer (
  sifVU INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  glava CHAR(50),
  PRIMARY KEY (sifVU, sifNasProgSmjer, akGodina, rbrElUstNastUpis, sifSmjer, sifVrPravilo)
);

-- isvu.db.table.stud.PraviloPrijenosParcElUst2Table
CREATE TABLE praviloPrijenosParcElUst2 (
  sifNasProgSmjer INTEGER NOT NULL,
  rbrElUstNastPrijenos SMALLINT NOT NULL,
  glava CHAR(50),
  kolUpisParc CHAR(50),
  kolPrijenosElUst CHAR(50),
  oznPolozio CHAR(10),
  PRIMARY KEY (sifNasProgSmjer, rbrElUstNastPrijenos)
);

-- isvu.db.table.stud.PraviloPrijenosParcNG2Table
CREATE TABLE praviloPrijenosParcNG2 (
  sifNasProgSmjer INTEGER NOT NULL,
  glava CHAR(50),
  kolUpisParc CHAR(50),
  nastGodPrijenos CHAR(50),
  kolPrijenosNG CHAR(50),
  oznPolozio CHAR(10),
  PRIMARY KEY (sifNasProgSmjer)
);

-- isvu.db.table.stud.PraviloPrijenosParcUk2Table
CREATE TABLE praviloPrijenosParcUk2 (
  sifVU INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  kolUpisParc CHAR(50),
  kolPrijenosParcUk CHAR(50),
  oznPolozio CHAR(10),
  PRIMARY KEY (sifVU, sifNasProgSmjer, sifVrPravilo, akGodina, rbrElUstNastUpis)
);

-- isvu.db.table.stud.RezultatDMsmjerTable
CREATE TABLE rezultatDMsmjer (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrRok SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrPrijava INTEGER NOT NULL,
  sifVUUpis INTEGER NOT NULL,
  sifSmjerUpis SMALLINT NOT NULL,
  rbrIzborSmjer SMALLINT NOT NULL,
  sifVUSmjerUpis INTEGER NOT NULL,
  sifSkola INTEGER NOT NULL,
  sifStrukaZavSkola SMALLINT NOT NULL,
  sifProgIzobrazbe SMALLINT NOT NULL,
  sifVUSmjerUpis2 INTEGER NOT NULL,
  sifSmjerUpis2 SMALLINT NOT NULL,
  sifPosStat SMALLINT NOT NULL,
  sifTemeljFinUpis SMALLINT NOT NULL,
  sifRazDirUpis SMALLINT NOT NULL,
  sifTemeljFin SMALLINT NOT NULL,
  bodoviSS DECIMAL(10,2),
  bodoviPostignuca DECIMAL(10,2),
  bodoviDodatno DECIMAL(10,2),
  bodoviDM DECIMAL(10,2),
  bodoviUkupno DECIMAL(10,2),
  plasman CHAR(50),
  PRIMARY KEY (sifVU, akGodina, rbrRok, sifSmjer, rbrPrijava, sifVUUpis, sifSmjerUpis, rbrIzborSmjer, sifVUSmjerUpis, sifSkola, sifStrukaZavSkola, sifProgIzobrazbe, sifVUSmjerUpis2, sifSmjerUpis2, sifPosStat, sifTemeljFinUpis, sifRazDirUpis, sifTemeljFin)
);

-- isvu.db.table.stud.RjesBrojIspitTable
CREATE TABLE rjesBrojIspit (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  datumRjesenje DATE,
  oznRazlog CHAR(10),
  genBrojRjesenje CHAR(40),
  brojRjesenje CHAR(40),
  brojIspit INTEGER,
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifPred)
);

-- isvu.db.table.stud.RjesFinTrenutniTable
CREATE TABLE rjesFinTrenutni (
  sifUpGodStari INTEGER NOT NULL,
  sifTemeljFinNovo SMALLINT NOT NULL,
  sifTemeljFinUnbound SMALLINT NOT NULL,
  opisTemeljFinUnbound CHAR(250),
  brojRjesenje CHAR(40),
  genBrojRjesenje CHAR(40),
  datumRjesenje DATE,
  oznVrstaRjesFin CHAR(10),
  PRIMARY KEY (sifUpGodStari, sifTemeljFinNovo)
);

-- isvu.db.table.stud.RjesGlavniStudijTable
CREATE TABLE rjesGlavniStudij (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  paralelniStudijStari CHAR(50),
  datumRjesenje DATE,
  paralelniStudij CHAR(40),
  brojRjesenje CHAR(40),
  genBrojRjesenje INTEGER,
  razlogPromjene CHAR(50),
  opisRazlogPromjene CHAR(250),
  PRIMARY KEY (JMBAG, sifVU)
);

-- isvu.db.table.stud.RjesParalelStudijTable
CREATE TABLE rjesParalelStudij (
  sifUpGod INTEGER NOT NULL,
  datumRjesenje DATE,
  brojRjesenje CHAR(40),
  genBrojRjesenje CHAR(40),
  akGodina SMALLINT,
  PRIMARY KEY (sifUpGod)
);

-- isvu.db.table.stud.RjesSmSkolarinaTable
CREATE TABLE rjesSmSkolarina (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifRazlogSmSkol INTEGER NOT NULL,
  nastGodina SMALLINT,
  paralelniStudij CHAR(40),
  datumRjesenje DATE,
  brojRjesenje CHAR(40),
  genBrojRjesenje CHAR(40),
  opisRjesenje CHAR(255),
  iznosSmanjenje DECIMAL(10,2),
  PRIMARY KEY (JMBAG, sifVU, akGodina, sifRazlogSmSkol)
);

-- isvu.db.table.stud.RokRazredTable
CREATE TABLE rokRazred (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrRok SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, akGodina, rbrRok)
);

-- isvu.db.table.stud.SkolarinaVU2Table
CREATE TABLE skolarinaVU2 (
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifTemeljFin SMALLINT NOT NULL,
  sifIndUpis SMALLINT NOT NULL,
  smjer CHAR(50),
  elUstNast CHAR(40),
  oznCentarVU CHAR(10),
  oznElUstNast CHAR(1),
  brElUstNast SMALLINT,
  iznosSkolarina DECIMAL(10,2),
  maxBrojRata SMALLINT,
  PRIMARY KEY (sifVU, sifSmjer, akGodina, sifTemeljFin, sifIndUpis)
);

-- isvu.db.table.stud.StudMentorTable
CREATE TABLE studMentor (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  rbrIzborMentor SMALLINT NOT NULL,
  sifOrgJed INTEGER,
  mentorVazi CHAR(40),
  datDodjelaMentor DATE,
  napStudMentor CHAR(250),
  PRIMARY KEY (JMBAG, sifVU, sifSmjer, oznOsoba, rbrIzborMentor)
);

-- the heads of studStipendGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE studStipendGlavaUnos (
  sifVU INTEGER NOT NULL,
  sifUstanova INTEGER NOT NULL,
  sifStipenditor INTEGER NOT NULL,
  sifVrStipendija INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, sifUstanova, sifStipenditor, sifVrStipendija, akGodina)
);

-- isvu.db.table.stud.StudStipendGlavaTable: the head of the students' scholarships, which its form never
-- writes, shows the distinct keys of its list (studStipendija)
CREATE VIEW studStipendGlava AS
  SELECT DISTINCT sifVU, sifUstanova, sifStipenditor, sifVrStipendija, akGodina FROM studStipendija
  UNION
  SELECT sifVU, sifUstanova, sifStipenditor, sifVrStipendija, akGodina FROM studStipendGlavaUnos;
CREATE TRIGGER studStipendGlava_studStipendGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON studStipendGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.stud.StudStuDom2Table
CREATE TABLE studStuDom2 (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifUstanova INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  PRIMARY KEY (JMBAG, sifVU, sifUstanova, akGodina)
);

-- isvu.db.table.stud.StudStuDomGlavaTable: the head of the students in a dormitory, which its form never
-- writes, shows the distinct keys of its list (studStuDom2); sifUstanova is the dormitory (orgJed)
CREATE VIEW studStuDomGlava AS SELECT DISTINCT sifVU, sifUstanova, akGodina FROM studStuDom2;
-- isvu.db.table.stud.StudUppredTmpGrupaTable: studUppredTmpGrupa is a temporary table the screens create

-- isvu.db.table.stud.UpGodSmjerIzbPodPravTable
CREATE TABLE upGodSmjerIzbPodPrav (
  sifVU INTEGER NOT NULL,
  sifUpGod INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  sifNadIzbGrupa INTEGER NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  rbrIspis SMALLINT NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  zadovoljenoPrije CHAR(50),
  zadovoljenoSada CHAR(50),
  zadovoljenoUkupno CHAR(50),
  PRIMARY KEY (sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis, sifNadIzbGrupa, sifIzbGrupa, rbrIspis, sifNasProgSmjer, sifVrPravilo)
);

-- isvu.db.table.stud.UpGodSmjerIzbPravTable
CREATE TABLE upGodSmjerIzbPrav (
  sifVU INTEGER NOT NULL,
  sifUpGod INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  rbrIspis SMALLINT NOT NULL,
  sifNadIzbGrupa INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  brPodred INTEGER,
  zadovoljenoPrije CHAR(50),
  zadovoljenoSada CHAR(50),
  zadovoljenoUkupno CHAR(50),
  PRIMARY KEY (sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis, sifIzbGrupa, rbrIspis, sifNadIzbGrupa, sifNasProgSmjer, sifVrPravilo)
);

-- isvu.db.table.stud.UpGodSmjerIzbPredTable
CREATE TABLE upGodSmjerIzbPred (
  sifVU INTEGER NOT NULL,
  sifUpGod INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  sifNasProgSmjer INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  upisan CHAR(50),
  opterecenje CHAR(40),
  PRIMARY KEY (sifVU, sifUpGod, sifSmjer, sifIzbGrupa, sifNasProgSmjer, sifPred, rbrIzvedba, akGodina, rbrElUstNastUpis)
);

-- isvu.db.table.stud.UpPredIspunjenPredUvjetTable
CREATE TABLE upPredIspunjenPredUvjet (
  sifVU INTEGER NOT NULL,
  rbrElUstNastSlusa SMALLINT NOT NULL,
  sifIzbGrupa INTEGER NOT NULL,
  sifUpGod INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifStatUpPred SMALLINT NOT NULL,
  oslPolaganja CHAR(40),
  nacUpPred CHAR(40),
  nacinUnosa CHAR(40),
  zaPraviloPrijenos CHAR(40),
  PRIMARY KEY (sifVU, rbrElUstNastSlusa, sifIzbGrupa, sifUpGod, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred, sifStatUpPred)
);

-- isvu.db.table.stud.ZahtjevPonUpPredTable
CREATE TABLE zahtjevPonUpPred (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  opisRbrSemestar CHAR(255),
  datumUpisa DATE,
  brojPropustIspit INTEGER,
  PRIMARY KEY (JMBAG, sifVU, akGodina, rbrElUstNast, sifPred, rbrIzvedba)
);

-- isvu.db.table.stud.ZakljucavanjeREUN2Table
CREATE TABLE zakljucavanjeREUN2 (
  sifVU INTEGER NOT NULL,
  sifVrZakljucavanje INTEGER NOT NULL,
  sifOrgjed INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  oznElUstNast CHAR(1),
  oznZakljucan CHAR(1),
  PRIMARY KEY (sifVU, sifVrZakljucavanje, sifOrgjed, akGodina, rbrElUstNast)
);
-- isvu.db.table.stud.potvrda.IzdanaPotvrdaAkGodinaTMPTable: izdanaPotvrdaAkGodinaTMP is a temporary table the screens create

-- isvu.db.table.stud.potvrda.IzdanaPotvrdaAkGodinaTable
CREATE TABLE izdanaPotvrdaAkGodina (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrPotvrda CHAR(2000) NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifPotvrda INTEGER NOT NULL,
  sifSvrhaPotvrde INTEGER NOT NULL,
  oznJezik CHAR(2),
  paralelniStudij CHAR(40),
  PRIMARY KEY (JMBAG, sifVU, rbrPotvrda, akGodina, sifPotvrda, sifSvrhaPotvrde)
);
-- isvu.db.table.stud.potvrda.IzdanaPotvrdaNastGodinaTMPTable: izdanaPotvrdaNastGodinaTMP is a temporary table the screens create

-- isvu.db.table.stud.potvrda.IzdanaPotvrdaNastGodinaTable
CREATE TABLE izdanaPotvrdaNastGodina (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  rbrPotvrda CHAR(2000) NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifPotvrda INTEGER NOT NULL,
  sifSvrhaPotvrde INTEGER NOT NULL,
  nastGodina SMALLINT,
  oznJezik CHAR(2),
  paralelniStudij CHAR(40),
  PRIMARY KEY (JMBAG, sifVU, rbrPotvrda, akGodina, sifPotvrda, sifSvrhaPotvrde)
);

-- isvu.db.table.stud.potvrda.IzdanaPotvrdaParametriTMPTable
CREATE TABLE izdanaPotvrdaParametriTMP (
  rbrParametar SMALLINT NOT NULL,
  opis CHAR(30),
  vrijednost CHAR(40),
  PRIMARY KEY (rbrParametar)
);

-- isvu.db.table.kontpracenje.IzvPredSemAGTable
CREATE TABLE izvPredSemAG (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  kontPracenje CHAR(1),
  zakljucanoPracenje CHAR(1),
  komentar CHAR(255),
  akGodina2 SMALLINT,
  sumaBodVrProvjera INTEGER,
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina)
);

-- isvu.db.table.kontpracenje.IzvPredSemAGVrProvjeraKPTable
CREATE TABLE izvPredSemAGVrProvjeraKP (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  oznVrNast CHAR(3),
  sumaBodProvjera DECIMAL(8,2),
  sifVU INTEGER,
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera)
);

-- isvu.db.table.kontpracenje.IzvPredSemAGCiljKPTable
CREATE TABLE izvPredSemAGCiljKP (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifCiljKP INTEGER NOT NULL,
  minBrojBod DECIMAL(8,2),
  brStudCilj SMALLINT,
  postoStudCilj CHAR(40),
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP)
);

-- isvu.db.table.kontpracenje.IzvPredSemAGCiljKPOcjenaTable
CREATE TABLE izvPredSemAGCiljKPOcjena (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifCiljKP INTEGER NOT NULL,
  sifOcjena SMALLINT NOT NULL,
  minBrojBod DECIMAL(8,2),
  kratOcjenaZaVU CHAR(5),
  brStudOcjena SMALLINT,
  postoStudOcjena CHAR(40),
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP, sifOcjena)
);

-- isvu.db.table.kontpracenje.ProvjeraKPTable
CREATE TABLE provjeraKP (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  rbrVrProvjera SMALLINT NOT NULL,
  rbrOdrzProvjera SMALLINT NOT NULL,
  opisProvjera CHAR(150),
  datumProvjera DATE,
  maxBrojBod DECIMAL(8,2),
  explPrijava CHAR(1),
  objavaRezProvjera CHAR(1),
  nastavnikZaRasp CHAR(1),
  vrijemePrijavaProvjeraDo DATETIME YEAR TO SECOND,
  vrijemeOdjavaProvjeraDo DATETIME YEAR TO SECOND,
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera)
);

-- isvu.db.table.kontpracenje.ProvjeraKP2Table: reads the table provjeraKP above

-- isvu.db.table.kontpracenje.TerminProvjeraKPTable
CREATE TABLE terminProvjeraKP (
  sifTerminProvjeraKP SERIAL NOT NULL,
  sifPred INTEGER,
  rbrIzvedba SMALLINT,
  rbrElUstNast SMALLINT,
  akGodina SMALLINT,
  sifVrProvjera SMALLINT,
  rbrVrProvjera SMALLINT,
  rbrOdrzProvjera SMALLINT,
  datumTerminProvjera DATE,
  satIspitOdProvjera DATETIME HOUR TO MINUTE,
  satIspitDoProvjera DATETIME HOUR TO MINUTE,
  sifDvorana INTEGER,
  opisMjestoProvjera CHAR(150),
  oznOsobaProvjera CHAR(5),
  opisTerminProvjera CHAR(150),
  objavaRaspProvjera CHAR(1),
  PRIMARY KEY (sifTerminProvjeraKP)
);

-- isvu.db.table.kontpracenje.StudRaspProvjeraKPTable
CREATE TABLE studRaspProvjeraKP (
  sifTerminProvjeraKP INTEGER NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  PRIMARY KEY (sifTerminProvjeraKP, JMBAG)
);

-- isvu.db.table.kontpracenje.RezultatProvjeraKPTable
CREATE TABLE rezultatProvjeraKP (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  rbrVrProvjera SMALLINT NOT NULL,
  rbrOdrzProvjera SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  brojBodProvjera DECIMAL(8,2),
  oznOsoba CHAR(5),
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG)
);

-- isvu.db.table.kontpracenje.RezultatProvjeraKPTempTable: _rezultatProvjeraKPTemp is a temporary table the screens create

-- isvu.db.table.kontpracenje.RezultatProvjeraKPZadatakTable
CREATE TABLE rezultatProvjeraKPZadatak (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  rbrVrProvjera SMALLINT NOT NULL,
  rbrOdrzProvjera SMALLINT NOT NULL,
  rbrZadatak SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  brojBodZadatak DECIMAL(8,2),
  oznOsoba CHAR(5),
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, rbrZadatak, JMBAG)
);

-- isvu.db.table.kontpracenje.RezultatProvjeraKPZadatakTempTable: _rezultatProvjeraKPZadatakTemp is a temporary table the screens create

-- isvu.db.table.kontpracenje.CiljProvjeraKPTempTable: _ciljProvjeraKPTemp is a temporary table the screens create

-- isvu.db.table.kontpracenje.StudRezultatProvjeraKP3TempTable: _studRezultatProvjeraKP3Temp is a temporary table the screens create

-- isvu.db.table.kontpracenje.StudRezultatProvjeraKPTable: a row a student, with no goal where none is reached
-- (the final results' report keeps those students, the list of those who missed a goal asks for them)
CREATE TABLE studRezultatProvjeraKP (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  sifCiljKP INTEGER,
  brBodovaZaCilj DECIMAL(8,2),
  sumaBodova DECIMAL(8,2),
  sifOcjena SMALLINT,
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, JMBAG)
);

-- isvu.db.table.kontpracenje.MoguciKandidatProvjeraKPTable
CREATE TABLE moguciKandidatProvjeraKP (
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrProvjera SMALLINT NOT NULL,
  rbrVrProvjera SMALLINT NOT NULL,
  rbrOdrzProvjera SMALLINT NOT NULL,
  JMBAG CHAR(10) NOT NULL,
  PRIMARY KEY (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG)
);

-- isvu.db.table.raspored.PraviloRaspTable
CREATE TABLE praviloRasp (
  sifPravilo SERIAL NOT NULL,
  sifVU INTEGER,
  akGodina SMALLINT,
  oznElUstNast CHAR(1),
  rbrElUstNast SMALLINT,
  opisPravila CHAR(255),
  PRIMARY KEY (sifPravilo)
);

-- isvu.db.table.raspored.OgranIstovNastTable
CREATE TABLE ogranIstovNast (
  sifOgran SERIAL NOT NULL,
  sifVU INTEGER,
  akGodina SMALLINT,
  oznElUstNast CHAR(1),
  rbrElUstNast SMALLINT,
  maxBrojIstovNast SMALLINT,
  opisOgran CHAR(255),
  akGodina2 SMALLINT,
  opisRbrSemestar CHAR(255),
  PRIMARY KEY (sifOgran)
);

-- isvu.db.table.raspored.DozvKolizijaTable
CREATE TABLE dozvKolizija (
  sifDozvKolizija SERIAL NOT NULL,
  sifVU INTEGER,
  akGodina SMALLINT,
  oznElUstNast CHAR(1),
  rbrElUstNast SMALLINT,
  tipDozvKolizija CHAR(1),
  opisDozvKolizija CHAR(255),
  akGodina2 SMALLINT,
  PRIMARY KEY (sifDozvKolizija)
);

-- isvu.db.table.raspored.DozvKolizijaRezTable
CREATE TABLE dozvKolizijaRez (
  sifDozvKolizija INTEGER NOT NULL,
  sifRezervacija INTEGER NOT NULL,
  PRIMARY KEY (sifDozvKolizija, sifRezervacija)
);

-- isvu.db.table.raspored.ObjavaRasporedaSatiTable
CREATE TABLE objavaRasporedaSati (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  datumZadnjeObjave DATE,
  zakljucanRaspored CHAR(1),
  akGodina2 SMALLINT,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNast)
);

-- isvu.db.table.raspored.RezervacijaTable: VrijemeOd and trajanje count the institution's basic intervals (the timetable's)
CREATE TABLE rezervacija (
  sifRezervacija SERIAL NOT NULL,
  sifVU INTEGER,
  sifDvorana INTEGER,
  satOd DATETIME HOUR TO MINUTE,
  satDo DATETIME HOUR TO MINUTE,
  oznVrRezervacija CHAR(2),
  oznVlasnik CHAR(5),
  samoZaVlasnika CHAR(1),
  opis TEXT,
  napomena CHAR(100),
  VrijemeOd SMALLINT,
  trajanje SMALLINT,
  oznOsoba CHAR(5),
  sifUstanova INTEGER,
  PRIMARY KEY (sifRezervacija)
);

-- isvu.db.table.raspored.RezervacijaGlavaTable: the head of the reservations shows the reservations
-- of the halls (rezervacija) with the course group each is for (rezervacijaNast)
CREATE VIEW rezervacijaGlava AS
  SELECT r.sifRezervacija, r.sifVU, r.sifDvorana, r.satOd, r.satDo, r.oznVrRezervacija, r.oznVlasnik, r.samoZaVlasnika,
         r.opis, r.napomena, n.sifPred, n.rbrIzvedba, n.rbrKompIzvPred, n.akGodina, n.rbrElUstNast, n.oznVrNast,
         n.oznGrupa, r.trajanje, r.VrijemeOd vrijemeOd
  FROM rezervacija r LEFT JOIN rezervacijaNast n ON n.sifRezervacija = r.sifRezervacija;
-- IsvuStud's plain screen of the head enters, changes or deletes a reservation (its number a SERIAL
-- of rezervacija) with its course group (IfxView)
CREATE TRIGGER rezervacijaGlava_rezervacijaNast_rezervacija INSTEAD OF INSERT, UPDATE, DELETE ON rezervacijaGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.raspored.RezervacijaStavkeTable
CREATE TABLE rezervacijaStavke (
  sifRezervacija INTEGER NOT NULL,
  datumRezervacija DATE NOT NULL,
  rbrTjedan SMALLINT,
  rbrDan SMALLINT,
  PRIMARY KEY (sifRezervacija, datumRezervacija)
);

-- isvu.db.table.basic.RezervacijaDatumTable: the dates of the reservations are those of rezervacijaStavke
-- (the dates generated for the teaching reservations among them), which IfxView writes
CREATE VIEW rezervacijaDatum AS SELECT sifRezervacija, datumRezervacija FROM rezervacijaStavke;
CREATE TRIGGER rezervacijaDatum_rezervacijaStavke INSTEAD OF INSERT, UPDATE, DELETE ON rezervacijaDatum FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.raspored.KriterijRezTMPTable: kriterijRezTMP is a temporary table the screens create

-- isvu.db.table.raspored.SlobodnaDvoranaTMPTable: slobodnaDvoranaTMP is a temporary table the screens create

-- isvu.db.table.raspored.OpisRezervacijeTMPTable: opisRezervacijeTMP is a temporary table the screens create

-- isvu.db.table.raspored.MogucaDvoranaTMPTable: mogucaDvoranaTMP is a temporary table the screens create

-- isvu.db.table.raspored.MoguceVrijemeTMPTable: moguceVrijemeTMP is a temporary table the screens create

-- isvu.db.table.raspored.MoguciDatumTMPTable: moguciDatumTMP is a temporary table the screens create

-- isvu.db.table.raspored.MoguciTjedanTMPTable: moguciTjedanTMP is a temporary table the screens create

-- isvu.db.table.nasprog.EkvivPredTable
CREATE TABLE ekvivPred (
  sifPredStari INTEGER NOT NULL,
  sifPredNovi INTEGER NOT NULL,
  PRIMARY KEY (sifPredStari, sifPredNovi)
);

-- isvu.db.table.basic.PraviloParcTable
CREATE TABLE praviloParc (
  sifNasProgSmjer INTEGER NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  sifVrPraviloPrijenos INTEGER,
  PRIMARY KEY (sifNasProgSmjer, sifVrPravilo)
);

-- the heads of praviloParcijalaGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE praviloParcijalaGlavaUnos (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNastUpis SMALLINT NOT NULL,
  akGodina2 SMALLINT,
  oznZakljucan CHAR(1),
  oznElUstNast CHAR(1),
  PRIMARY KEY (sifVU, akGodina, rbrElUstNastUpis)
);

-- isvu.db.table.basic.PraviloParcijalaGlavaTable: the head of the rules of partial enrolment, which its
-- form only queries, shows each institution's year and semester of enrolment that has curricula
-- (nasProgSmjer), in each kind of semester it teaches in (elUstNastVU), locked (oznZakljucan) as its
-- semester's lock of the enrolment rules (zakljucavanjeREUN, kind 4)
CREATE VIEW praviloParcijalaGlava AS
  SELECT n.sifVU, n.akGodina, n.rbrElUstNastUpis, CAST(n.akGodina + 1 AS SMALLINT) akGodina2,
         COALESCE((SELECT MAX(z.oznZakljucan) FROM zakljucavanjeREUN z WHERE z.sifOrgJed = n.sifVU
           AND z.akGodina = n.akGodina AND z.oznElUstNast = e.oznElUstNast
           AND z.rbrElUstNast = MOD(n.rbrElUstNastUpis + 1, 2) + 1 AND z.sifVrZakljucavanje = 4), 'N') oznZakljucan,
         e.oznElUstNast
  FROM (SELECT DISTINCT sifVU, akGodina, rbrElUstNastUpis FROM nasProgSmjer) n
  JOIN elUstNastVU e ON e.sifVU = n.sifVU
  UNION
  SELECT sifVU, akGodina, rbrElUstNastUpis, akGodina2, oznZakljucan, oznElUstNast
   FROM praviloParcijalaGlavaUnos;
CREATE TRIGGER praviloParcijalaGlava_praviloParcijalaGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON praviloParcijalaGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.PraviloPrijenosDvoElUstTable
CREATE TABLE praviloPrijenosDvoElUst (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNastPrijenos SMALLINT NOT NULL,
  nastGodina SMALLINT,
  sifVrPravilo INTEGER,
  kolPrijenos CHAR(40),
  sifVrPraviloPrijenos INTEGER,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, rbrElUstNastPrijenos)
);

-- isvu.db.table.basic.PraviloPrijenosDvoNGTable
CREATE TABLE praviloPrijenosDvoNG (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  nastGodina SMALLINT,
  nastGodinaPrijenos CHAR(40),
  kolPrijenos CHAR(40),
  sifVrPraviloPrijenos INTEGER,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, sifVrPravilo)
);

-- isvu.db.table.basic.PraviloPrijenosDvoUkTable
CREATE TABLE praviloPrijenosDvoUk (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  sifVrPravilo INTEGER NOT NULL,
  nastGodina SMALLINT,
  kolPrijenos CHAR(40),
  sifVrPraviloPrijenos INTEGER,
  PRIMARY KEY (sifVU, akGodina, oznElUstNast, sifVrPravilo)
);

-- isvu.db.table.ispit.StudIspitPovTempTable: studIspitPovTemp is a temporary table the screens create

-- the other names that screens give a table at run time (getTable().setSelectName, setInsertName,
-- setUpdateName, setAdminName in the frames): synonyms of the table whose rows they show
CREATE SYNONYM _nasProgSmjer FOR nasProgSmjer;
CREATE SYNONYM nasProgSmjerVU FOR nasProgSmjer;
CREATE SYNONYM uEvidSkolarinaZaPDS FOR evidSkolarina;
CREATE SYNONYM uOtkljucRokZaPDS FOR otkljucRok;
CREATE SYNONYM uParamSmjerAkGod FOR paramSmjerAkGod;
CREATE SYNONYM uParamSmjerAkGodZaPDS FOR paramSmjerAkGod;
CREATE SYNONYM uPrekidZaPDS FOR prekid;
CREATE SYNONYM uPrekidElUstNastZaPDS FOR prekidElUstNast;
CREATE SYNONYM uRokObavijestZaPDS FOR rokObavijest;
CREATE SYNONYM uStudAkGodZaPDS FOR studAkGod;
CREATE SYNONYM uUpPred FOR upPred;
CREATE SYNONYM uUpPredZaPDS FOR upPred;
CREATE SYNONYM vOsobaPubVU FOR osoba;
CREATE SYNONYM _diplomaJezik FOR diplomaJezik;
CREATE SYNONYM _paramVrDokum FOR paramVrDokum;
CREATE SYNONYM _prijedlogTemaDipl FOR prijedlogTemaDipl;

-- the answer sheets of a survey as XML, one row per sheet (AnketaVUFrame, columns in the order it
-- inserts); no table class yet
CREATE TABLE anketniListXml (
  sifOrgJed INTEGER NOT NULL,
  sifAnketa INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifPred INTEGER,
  oznNastavnik CHAR(5),
  sifPristupnik INTEGER,
  xmlOdgovor TEXT
);

-- the turns of the timetable's publication and what each prints (ObjavaRasporedaFrame; a turn's
-- number comes from the server's procedure insertTurnusNastavaIspis); no table class yet
CREATE TABLE turnusNastavaIspis (
  sifTurnus INTEGER NOT NULL,
  sifVU INTEGER,
  akGodina SMALLINT,
  oznElUstNast CHAR(1),
  rbrElUstNast SMALLINT,
  PRIMARY KEY (sifTurnus)
);

CREATE TABLE turnusNastavaTjedanIspis (
  sifTurnus INTEGER NOT NULL,
  rbrTjedan SMALLINT NOT NULL,
  PRIMARY KEY (sifTurnus, rbrTjedan)
);

CREATE TABLE turnusNastavaGrupa (
  sifTurnus INTEGER NOT NULL,
  oznGrupa CHAR(10) NOT NULL,
  PRIMARY KEY (sifTurnus, oznGrupa)
);

CREATE TABLE turnusNastavaDvorana (
  sifTurnus INTEGER NOT NULL,
  sifDvorana INTEGER NOT NULL,
  PRIMARY KEY (sifTurnus, sifDvorana)
);

CREATE TABLE turnusNastavaPredmet (
  sifTurnus INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  PRIMARY KEY (sifTurnus, sifPred, rbrIzvedba, rbrKompIzvPred)
);

CREATE TABLE turnusNastavaIzvodjac (
  sifTurnus INTEGER NOT NULL,
  oznOsoba CHAR(5) NOT NULL,
  PRIMARY KEY (sifTurnus, oznOsoba)
);

CREATE TABLE turnusNastavaVrIspis (
  sifTurnus INTEGER NOT NULL,
  sifVrIspis SMALLINT NOT NULL,
  PRIMARY KEY (sifTurnus, sifVrIspis)
);

-- the kinds of the timetable's printouts (ObjavaRasporedaFrame); no table class yet
CREATE TABLE vrIspis (
  sifVrIspis SMALLINT NOT NULL,
  nazVrIspis CHAR(150),
  PRIMARY KEY (sifVrIspis)
);

-- isvu.db.table.admin._GrupaTable
CREATE TABLE _grupa (
  sifGrupa INTEGER NOT NULL,
  nazGrupa CHAR(100),
  PRIMARY KEY (sifGrupa)
);

-- the groups of each role, read by the persons' groups list (UserGrupaTempListaForm); no table
-- class yet
CREATE TABLE _rolegrupa (
  roleName CHAR(40) NOT NULL,
  sifGrupa INTEGER NOT NULL,
  PRIMARY KEY (roleName, sifGrupa)
);

-- the groups of permissions that each function of the system gives (CPFunkcijaUISVU), read when the
-- persons' permission screens give a function (davanjeDozvola); no table class yet
CREATE TABLE CPFunkcijaUGrupa (
  sifFunkcijaUISVU SMALLINT NOT NULL,
  sifGrupa INTEGER NOT NULL,
  PRIMARY KEY (sifFunkcijaUISVU, sifGrupa)
);

-- isvu.db.table.basic.RjesOslobStudPPUTable
CREATE TABLE rjesOslobStudPPU (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifRazStudij SMALLINT NOT NULL,
  rbrStudijPPU SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  akGodina2 SMALLINT,
  datumRjesenje DATE,
  sifVrRjesOslobStudPPU INTEGER,
  brojRjesenje CHAR(40),
  genBrojRjesenje CHAR(40),
  opisRjesenje CHAR(255),
  PRIMARY KEY (JMBAG, sifVU, sifRazStudij, rbrStudijPPU, akGodina)
);

-- isvu.db.table.basic.RjesPonUpPredTable
CREATE TABLE rjesPonUpPred (
  sifRjesPonUpPred SERIAL NOT NULL,
  sifVU INTEGER NOT NULL,
  jmbag CHAR(10),
  sifPred INTEGER NOT NULL,
  datumRjesenje DATE,
  brojRjesenje CHAR(40),
  genBrojRjesenje CHAR(40),
  komentar CHAR(255),
  PRIMARY KEY (sifRjesPonUpPred)
);

-- isvu.db.table.basic.SlicanPredTable
CREATE TABLE slicanPred (
  sifPredStari INTEGER NOT NULL,
  sifPredNovi INTEGER NOT NULL,
  tezina SMALLINT,
  moraBitiPolozen CHAR(1),
  PRIMARY KEY (sifPredStari, sifPredNovi)
);

-- isvu.db.table.basic.NazJezikKatTable
CREATE TABLE nazJezikKat (
  oznJezikKat CHAR(10) NOT NULL,
  oznJezik CHAR(2) NOT NULL,
  nazJezikKat CHAR(150),
  PRIMARY KEY (oznJezikKat, oznJezik)
);

-- isvu.db.table.anketa.ElementPitanjeTable, isvu.db.table.anketa.ElementAGPTable: a question, and
-- a survey or a question group, are views over element, its place in the survey (sastavAnketa)
-- and a question's answer settings (pitanjeAnketa); IfxElement writes their rows into those tables
CREATE VIEW elementPitanje AS
  SELECT e.sifElement, e.tipElement, e.nazElement, e.opisElementPrije, e.opisElementPoslije, e.komentarElement,
         e.sifObjektProcjena, e.sifOrgJed, s.sifNadElement, s.rbrElement, s.prefiks, p.sifTipOdgovor,
         p.odgovorObavezan, p.pozicijaOdgovor, p.poredakOdgovor, p.pozicijaTekstOdgovor, p.dozvBrOdgovor, p.vidljivo
  FROM element e JOIN sastavAnketa s ON s.sifPodElement = e.sifElement JOIN pitanjeAnketa p ON p.sifPitanje = e.sifElement;
CREATE TRIGGER elementPitanjeZapis INSTEAD OF INSERT, UPDATE, DELETE ON elementPitanje FOR EACH ROW CALL 'com.informix.jdbc.IfxElement';
CREATE SYNONYM _elementPitanje FOR elementPitanje;
CREATE SYNONYM elementPitanjeZaVU FOR elementPitanje;

CREATE VIEW elementAGP AS
  SELECT e.sifElement, e.tipElement, e.nazElement, e.opisElementPrije, e.opisElementPoslije, e.komentarElement,
         e.sifObjektProcjena, e.sifOrgJed, s.sifNadElement, s.rbrElement, s.prefiks
  FROM element e LEFT JOIN sastavAnketa s ON s.sifPodElement = e.sifElement WHERE e.tipElement IN (1, 2);
CREATE TRIGGER elementAGPZapis INSTEAD OF INSERT, UPDATE, DELETE ON elementAGP FOR EACH ROW CALL 'com.informix.jdbc.IfxElement';
CREATE SYNONYM _elementAGP FOR elementAGP;
CREATE SYNONYM elementAGPZaVU FOR elementAGP;

-- isvu.db.table.anketa.AnketniObrazacGlavaTable: the head of a survey form is its element and its
-- survey (anketa); the head screen writes it through procedures
CREATE VIEW anketniObrazacGlava AS
  SELECT e.sifElement, e.nazElement, e.sifObjektProcjena, e.sifOrgJed, a.vrIspitanik, a.grupaIspitanik,
         a.anonimna, a.objavljena, a.objavljenaNaEng
  FROM element e JOIN anketa a ON a.sifAnketa = e.sifElement;
CREATE SYNONYM _anketniObrazacGlava FOR anketniObrazacGlava;
CREATE SYNONYM anketniObrazacGlavaZaVU FOR anketniObrazacGlava;

-- isvu.db.table.kontpracenje.StudOPTable, isvu.db.table.basic.StudVUOPTable: a student of the
-- institutions, the student's own data with the competent institution (stud, else the first one the
-- student studies at), and that at the institution (studVU)
CREATE VIEW studOP AS
  SELECT s.JMBAG, COALESCE(s.sifVU, (SELECT MIN(v.sifVU) FROM studVU v WHERE v.JMBAG = s.JMBAG)) sifVU, s.prezStud, s.imeStud,
         s.JMBG, s.datRodj, s.oznDrzavaRodj, s.postOznRodj, s.spol, s.OIB
  FROM stud s WHERE EXISTS (SELECT 1 FROM studVU v WHERE v.JMBAG = s.JMBAG);
CREATE VIEW studVUOP AS
  SELECT JMBAG, sifVU, mbrStudStari, datIspis, emailAktivan, emailNaVU, eMailStud FROM studVU;

-- isvu.db.table.basic.EvidSkolarinaGlavaTable: the head of a student's tuition records (evidSkolarina)
-- of a year enrolment
CREATE VIEW evidSkolarinaGlava AS
  SELECT DISTINCT sifVU, JMBAG, akGodina, paralelniStudij, sifUpGod, nastGodina, CAST(NULL AS SMALLINT) promjenaSmjera
  FROM evidSkolarina;

-- isvu.db.table.stud.StudentPDSTable: a postgraduate student (studPDS), the student's own data
-- (stud) and photo and signature (slikaPotpisStud); IfxView writes the latter two, the screen the former
CREATE VIEW studentPDS AS
  SELECT s.JMBAG, s.sifVU, p.sifStudProgUpisnikZavrsio, s.sifNivoaPrava, s.sifNarod, s.sifOpcinaRodj, s.sifProgIzobrazbe,
         s.sifSkola, s.sifStrukaZavSkola, s.sifStud, s.JMBG, s.OIB, s.spol, s.datRodj, p.opisKvalifikacije, s.imeStud,
         s.prezStud, p.MBZ, s.datPravaDo, s.datPravaOd, s.oznDrzavaRodj, s.postOznRodj, s.datPravaDoUmjetni,
         s.datPravaOdUmjetni, s.datumAzuriranja, s.djevPrezime, s.godZavSkola, s.imeMajka, s.imeOtac, f.potpis, f.slika,
         s.slobodanStud
  FROM stud s JOIN studPDS p ON p.JMBAG = s.JMBAG LEFT JOIN slikaPotpisStud f ON f.JMBAG = s.JMBAG;
CREATE TRIGGER studentPDS_slikaPotpisStud_stud INSTEAD OF INSERT, UPDATE, DELETE ON studentPDS FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.stud.StudentVUPDSTable: a postgraduate student at an institution (studVUPDS), the
-- student's data there (studVU); IfxView writes the latter
CREATE VIEW studentVUPDS AS
  SELECT v.sifVU, v.JMBAG, v.oznDijaspora, v.rbrMatKnj, v.eMailStud, v.datIspis, v.AAIkorisnickaOznaka, v.mbrStudStari,
         v.AAIuid, v.emailAktivan, v.emailNaVU, v.oznDrzava, v.postOzn, v.ulicaBr, v.virtualIDstatus, v.brKopIndex,
         v.datPodDok, v.datUpis, v.komentar, v.potpunoUISVU, v.sifRazlPrestPrava, v.subvencioniranNaDrugomVU
  FROM studVU v JOIN studVUPDS p ON p.JMBAG = v.JMBAG AND p.sifVU = v.sifVU;
CREATE TRIGGER studentVUPDS_studVU INSTEAD OF INSERT, UPDATE, DELETE ON studentVUPDS FOR EACH ROW CALL 'com.informix.jdbc.IfxView';
-- isvu.db.table.admin._ClientTable: a computer is each IP that an institution's computers
-- (clientVU, its description their opis) or the support centre's (CPRacunalo) name; it uses the
-- tunnel, as the screens offer for a new one
CREATE VIEW _client AS
  SELECT IP, CAST('D' AS CHAR(1)) AS useTunnel, CAST(MAX(opis) AS CHAR(127)) AS description
  FROM clientVU GROUP BY IP
  UNION ALL
  SELECT IP, CAST('D' AS CHAR(1)), CAST(NULL AS CHAR(127)) FROM CPRacunalo
  WHERE IP NOT IN (SELECT IP FROM clientVU);

-- isvu.db.table.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaTable: the head of the functions
-- allowed at an institution is each REST API information system (restInfSustav) it owns or is
-- allowed (dozvolaVUZaRestInfSustav)
CREATE VIEW dozvolaVUZaRestInfSustavFunkcijaGlava AS
  SELECT o.sifOrgJed, r.sifRIS, r.sifVlasnikRIS, r.kraticaRIS, r.kratkiOpisRIS, o.nazOrgJed,
         v.nazOrgJed AS nazVlasnikRIS, r.nazivRIS, r.tipRIS
  FROM restInfSustav r JOIN orgJed v ON v.sifOrgJed = r.sifVlasnikRIS
  JOIN orgJed o ON o.sifOrgJed = r.sifVlasnikRIS
    OR o.sifOrgJed IN (SELECT d.sifVU FROM dozvolaVUZaRestInfSustav d WHERE d.sifRIS = r.sifRIS);

-- isvu.db.table.koordinator.PorukaParamVUGlavaTable: the head of an institution's notice
-- parameters is the institution (orgJed)
CREATE VIEW porukaParamVUGlava AS
  SELECT sifOrgJed AS sifVU FROM orgJed;

-- heads that their forms never write (the table classes EkvivIzbGrupaGlavaTable,
-- MjestoNedomicGlavaTable, KategorijaObvezePredGlavaTable, PraviloKategorijaObvezeStudijGlavaTable,
-- IzvodjacStudijaGlavaTable, DozvDjelatPredGlavaTable, ParamVrDokumVUGlavaTable,
-- VerzijaSadrzajVrDokumStavkaGlavaTable, BrojRestZahtjevaOgranicenjaGlavaTable,
-- AAIPovezanostGlavaTable) show the rows their key refers to: the old elective groups (izbGrupa),
-- the counties, the courses and the studies of the institutions (pred, smjer), the persons at the
-- institutions (osobaUst), each kind of document and of AAI link at each unit, the content
-- versions of the documents and the units
CREATE VIEW ekvivIzbGrupaGlava AS
  SELECT sifIzbGrupa AS sifIzbGrupaStara FROM izbGrupa;

-- the heads of mjestoNedomicGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE mjestoNedomicGlavaUnos (
  sifZupanija SMALLINT NOT NULL,
  PRIMARY KEY (sifZupanija)
);

CREATE VIEW mjestoNedomicGlava AS
  SELECT sifZupanija FROM zupanija
  UNION
  SELECT sifZupanija FROM mjestoNedomicGlavaUnos;
CREATE TRIGGER mjestoNedomicGlava_mjestoNedomicGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON mjestoNedomicGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

CREATE VIEW kategorijaObvezePredGlava AS
  SELECT sifPred, sifVU FROM pred;

CREATE VIEW praviloKategorijaObvezeStudijGlava AS
  SELECT sifSmjer, sifVU FROM smjer;

CREATE VIEW izvodjacStudijaGlava AS
  SELECT sifSmjer, sifVU FROM smjer;

-- the heads of dozvDjelatPredGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE dozvDjelatPredGlavaUnos (
  oznOsoba CHAR(5) NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (oznOsoba, sifVU)
);

CREATE VIEW dozvDjelatPredGlava AS
  SELECT oznOsoba, sifUstanova AS sifVU FROM osobaUst
  UNION
  SELECT oznOsoba, sifVU FROM dozvDjelatPredGlavaUnos;
CREATE TRIGGER dozvDjelatPredGlava_dozvDjelatPredGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON dozvDjelatPredGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

CREATE VIEW paramVrDokumVUGlava AS
  SELECT o.sifOrgJed AS sifVU, d.sifVrDokum FROM orgJed o, vrDokum d;

CREATE VIEW verzijaSadrzajVrDokumStavkaGlava AS
  SELECT idVerzijaSadrzaj, sifVrDokum FROM verzijaSadrzajVrDokum;

CREATE VIEW brojRestZahtjevaOgranicenjaGlava AS
  SELECT sifOrgJed AS sifVU FROM orgJed;

CREATE VIEW AAIPovezanostGlava AS
  SELECT o.sifOrgJed AS sifVU, v.sifVrPovezanost FROM orgJed o, AAIVrstaPovezanost v;

-- isvu.db.table.koordinator.DozvoleZaNISpVUGlavaTable: the head of the permissions for NISpVU is
-- each year and institution that has them (its key is no other table's)
CREATE VIEW dozvoleZaNISpVUGlava AS
  SELECT DISTINCT akGodina, sifVU FROM dozvoleZaNISpVU;

-- isvu.db.table.basic.AllOsobaUstPubTable, AllOsobaPubTable, VOsobaPPTable: the public views of
-- the persons at institutions (osobaUst) and of the persons (osoba, with the short name of the
-- person's professional title); the persons' screen writes vOsobaPP into osoba (IfxView)
CREATE VIEW allOsobaUstPub AS
  SELECT oznOsoba, sifUstanova, sifZvanje, sifOrgJed, aktivna, datVrijediDo FROM osobaUst;

CREATE VIEW allOsobaPub AS
  SELECT o.oznOsoba, o.imeOsoba, o.prezOsoba, o.sifAkStup, o.datRodj, o.spol,
         CAST(s.kratStrucniNaziv AS CHAR(40)) AS strucniNaziv
  FROM osoba o LEFT JOIN strucniNaziv s ON s.sifStrucniNaziv = o.sifStrucniNaziv;

CREATE VIEW vOsobaPP AS
  SELECT oznOsoba, jmbg, datRodj, imeOsoba, oib, prezOsoba, sifAkStup, sifIzmjenaUstanova,
         sifMatUstanova, spol
  FROM osoba;
CREATE TRIGGER vOsobaPP_osoba INSTEAD OF INSERT, UPDATE, DELETE ON vOsobaPP FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

-- the numbered names of a table that screens read and write in an order of columns of their own
-- (DjelatDozvPred2Table, StudStipendija2Table, PosPravoPreh2Table, UvjetPred2Table,
-- RokObavijest2Table, CPOsobaUstFunkcija2Table, DanGeneralno2Table, PraviloParc2Table) are views
-- of that table; IfxView writes their rows into it
CREATE VIEW djelatDozvPred2 AS
  SELECT oznOsoba, sifVU, sifPred, mozeMijenjati FROM djelatDozvPred;
CREATE TRIGGER djelatDozvPred2_djelatDozvPred INSTEAD OF INSERT, UPDATE, DELETE ON djelatDozvPred2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

CREATE VIEW studStipendija2 AS
  SELECT JMBAG, sifVU, sifUstanova, sifStipenditor, sifVrStipendija, akGodina, sifSmjer FROM studStipendija;
CREATE TRIGGER studStipendija2_studStipendija INSTEAD OF INSERT, UPDATE, DELETE ON studStipendija2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

CREATE VIEW posPravoPreh2 AS
  SELECT JMBAG, sifVU, sifVrPosPravoPreh, akGodina, datumOd, datumDo FROM posPravoPreh;
CREATE TRIGGER posPravoPreh2_posPravoPreh INSTEAD OF INSERT, UPDATE, DELETE ON posPravoPreh2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

CREATE VIEW uvjetPred2 AS
  SELECT sifPredAkc, oznAkcija, sifPredUvj, oznUvjet FROM uvjetPred;
CREATE TRIGGER uvjetPred2_uvjetPred INSTEAD OF INSERT, UPDATE, DELETE ON uvjetPred2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

CREATE VIEW rokObavijest2 AS
  SELECT sifPred, datumRok, rbrObavijest, vrijemeObjava, oznVrstaRok, aktivnaObavijest, tekstObavijest
  FROM rokObavijest;
CREATE TRIGGER rokObavijest2_rokObavijest INSTEAD OF INSERT, UPDATE, DELETE ON rokObavijest2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

CREATE VIEW cPOsobaUstFunkcija2 AS
  SELECT oznOsoba, sifOrgJed, sifFunkcijaUISVU, datumOd, datumDo FROM cPOsobaUstFunkcija;
CREATE TRIGGER cPOsobaUstFunkcija2_cPOsobaUstFunkcija INSTEAD OF INSERT, UPDATE, DELETE ON cPOsobaUstFunkcija2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

CREATE VIEW danGeneralno2 AS
  SELECT akGodina, sifOrgJed, sifVrDan, datumDo, datumOd FROM danGeneralno;
CREATE TRIGGER danGeneralno2_danGeneralno INSTEAD OF INSERT, UPDATE, DELETE ON danGeneralno2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

CREATE VIEW praviloParc2 AS
  SELECT sifNasProgSmjer, sifVrPravilo FROM praviloParc;
CREATE TRIGGER praviloParc2_praviloParc INSTEAD OF INSERT, UPDATE, DELETE ON praviloParc2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

-- the teaching groups as the groups' screen writes them (GrupaZaNastPred2Table) are a view of grupaZaNastPred
-- with the number of the group's lecturers and the sum of their shares of its teaching (izvodjacGrupaZaNast,
-- of the group's year); IfxView writes the groups into grupaZaNastPred
CREATE VIEW grupaZaNastPred2 AS
  SELECT g.sifVU, g.sifPred, g.rbrIzvedba, g.rbrKompIzvPred, g.akGodina, g.rbrElUstNast, g.oznVrNast, g.oznGrupa,
         g.kapacitetGrupe, g.oznGrupaNad, g.oznJezik, g.oznVrNastNad,
         (SELECT CAST(COUNT(*) AS SMALLINT) FROM izvodjacGrupaZaNast i WHERE i.sifVU = g.sifVU AND i.sifPred = g.sifPred
         AND i.rbrIzvedba = g.rbrIzvedba AND i.rbrKompIzvPred = g.rbrKompIzvPred AND i.akGodinaIzvKom = g.akGodina
         AND i.rbrElUstNast = g.rbrElUstNast AND i.oznVrNast = g.oznVrNast AND i.oznGrupa = g.oznGrupa) brojIzvodjaca,
         (SELECT CAST(SUM(i.postoObavNast) AS CHAR(40)) FROM izvodjacGrupaZaNast i WHERE i.sifVU = g.sifVU AND i.sifPred = g.sifPred
         AND i.rbrIzvedba = g.rbrIzvedba AND i.rbrKompIzvPred = g.rbrKompIzvPred AND i.akGodinaIzvKom = g.akGodina
         AND i.rbrElUstNast = g.rbrElUstNast AND i.oznVrNast = g.oznVrNast AND i.oznGrupa = g.oznGrupa) ukPostoObavNast
  FROM grupaZaNastPred g;
CREATE TRIGGER grupaZaNastPred2_grupaZaNastPred INSTEAD OF INSERT, UPDATE, DELETE ON grupaZaNastPred2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';
-- the views of the exam chain (exam periods, written-exam groups, registrations, results): as in the
-- server, each name shows the rows of the table below it (a head: the rows that have rows in its
-- list), so that what one screen writes the others read; IfxView writes a row entered or changed
-- through rok2, an exam group's view (ispitGrupaPismeni, ispitGrupaUsmeni, ispitGrupaIspitPov,
-- ispitGrupaIspitZalba), ispit2 or ispitEvidPism into that table. Columns that the server
-- reckons and the stand-in does not are NULL.

-- isvu.db.table.nasplan.Rok2Table: the exam periods
CREATE VIEW rok2 AS
  SELECT sifPred, datumRok, oznVrstaRok, objavRezultatPismeni, opisRok, oznPismeni, oznZakljuc, vrijemeOdjavaDo,
         vrijemePrijavaDo
  FROM rok;
CREATE TRIGGER rok2_rok INSTEAD OF INSERT, UPDATE, DELETE ON rok2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';
CREATE SYNONYM rokZaPDS FOR rok2;

-- the heads of rokGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE rokGlavaUnos (
  sifPred INTEGER NOT NULL,
  PRIMARY KEY (sifPred)
);

-- isvu.db.table.basic.RokGlavaTable: the head of the exam periods shows the courses that have periods
-- (a course's first period is entered under a new head); its lock procedure _3rokGlava takes the course
CREATE VIEW rokGlava AS SELECT sifPred FROM pred WHERE EXISTS (SELECT 1 FROM rok WHERE rok.sifPred = pred.sifPred)
  UNION
  SELECT sifPred FROM rokGlavaUnos;
CREATE TRIGGER rokGlava_rokGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON rokGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- the heads of ispitGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE ispitGlavaUnos (
  sifPred INTEGER NOT NULL,
  datumRok DATE NOT NULL,
  oznVrstaRok CHAR(10),
  sifVU INTEGER,
  PRIMARY KEY (sifPred, datumRok)
);

-- isvu.db.table.basic.IspitGlavaTable: the head of the registrations shows the exam periods that have
-- registrations, each with its course's institution (a period's first registration is entered under a
-- new head); its lock procedure _3ispitGlava takes the period
CREATE VIEW ispitGlava AS
  SELECT r.sifPred, r.datumRok, r.oznVrstaRok, p.sifVU FROM rok r JOIN pred p ON p.sifPred = r.sifPred
  WHERE EXISTS (SELECT 1 FROM ispit i WHERE i.sifPred = r.sifPred AND i.datumRok = r.datumRok)
  UNION
  SELECT sifPred, datumRok, oznVrstaRok, sifVU FROM ispitGlavaUnos;
CREATE TRIGGER ispitGlava_ispitGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON ispitGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.ispit.Ispit2Table: the registrations (ispit)
CREATE VIEW ispit2 AS
  SELECT JMBAG, sifPred, datumRok, CAST((SELECT MIN(v.oznRazlog) FROM studIspitPov v WHERE v.JMBAG = i.JMBAG AND v.sifPred = i.sifPred AND v.datumRok = i.datumRok)
           AS CHAR(40)) ispitPredPovj,
         CAST((SELECT MIN(x.oznVrOslob) FROM oslobDioIspit2 x WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred
          AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= i.datumRok)) AS CHAR(1)) imaOslob, rbrIzlaz, sifVU,
         ispitVazi, oznVrstaRok, CAST(CASE WHEN EXISTS (SELECT 1 FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod
          WHERE u.sifVU = i.sifVU AND u.JMBAG = i.JMBAG AND p.sifPred = i.sifPred AND u.akGodina = getAktAkGodina(i.datumRok)
          AND u.obavioSve = 'D') THEN 'D' ELSE 'N' END AS CHAR(40)) upisObavioSveZaAkGodinaRokPredmet, sifOcjenaPismeni,
         sifOcjenaUsmeni
  FROM ispit i;
CREATE TRIGGER ispit2_ispit INSTEAD OF INSERT, UPDATE, DELETE ON ispit2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';

-- the students of a written exam group (studZaPismeni) and of an oral one (studZaUsmeni) are the
-- registrations (ispit) of its courses' periods, each with the kind of the exemption from part of the exam
-- that holds on the period's date (oslobDioIspit2, P written, U oral; '' none) and whether it is placed in a
-- term of the group (daRasp); an oral group takes those who passed the written part, are exempt from it
-- or sit a period without one (rok.oznPismeni), save those exempt from the oral part and those before a
-- committee (studIspitPov), with the exemption's and the written grade in the institution's grading
CREATE VIEW studZaPismeni AS
  SELECT i.JMBAG, CAST(COALESCE((SELECT MIN(x.oznVrOslob) FROM oslobDioIspit2 x WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred
          AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= i.datumRok)), '') AS CHAR(10)) oznVrOslob,
         CAST(CASE WHEN EXISTS (SELECT 1 FROM studRaspPismeni s JOIN terminPismeni t ON t.sifTerminPismeni = s.sifTerminPismeni
          WHERE t.sifIspitGrupa = g.sifIspitGrupa AND s.JMBAG = i.JMBAG AND s.sifPred = i.sifPred) THEN 'D' ELSE 'N' END AS CHAR(40)) daRasp,
         i.sifPred, i.datumRok, g.sifIspitGrupa
  FROM predIspitGrupa g JOIN ispitGrupa k ON k.sifIspitGrupa = g.sifIspitGrupa AND k.vrstaIspita = 'P'
  JOIN ispit i ON i.sifPred = g.sifPred AND i.datumRok = g.datumRok;
CREATE VIEW studZaUsmeni AS
  SELECT i.JMBAG, CAST(COALESCE((SELECT MIN(x.oznVrOslob) FROM oslobDioIspit2 x WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred
          AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= i.datumRok)), '') AS CHAR(10)) oznVrOslob,
         CAST(CASE WHEN EXISTS (SELECT 1 FROM studRaspUsmeni s JOIN terminUsmeni t ON t.sifTerminUsmeni = s.sifTerminUsmeni
          WHERE t.sifIspitGrupa = g.sifIspitGrupa AND s.JMBAG = i.JMBAG AND s.sifPred = i.sifPred) THEN 'D' ELSE 'N' END AS CHAR(40)) daRasp,
         CAST((SELECT MIN(o.kratOcjena) FROM oslobDioIspit2 x JOIN ocjena o ON o.sifOcjena = x.sifOcjena WHERE x.JMBAG = i.JMBAG
          AND x.sifPred = i.sifPred AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL
          OR x.datumDeaktiviranja >= i.datumRok)) AS CHAR(30)) kratOcjenaOslob,
         CAST((SELECT MIN(o.kratOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena
          WHERE p.sifVU = i.sifVU AND (p.oznVrstaOcjena = 'ECTS' AND o.sifOcjena = i.sifOcjenaPismeni
          OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = i.sifOcjenaPismeni))) AS CHAR(5)) kratOcjenaZaVU,
         CAST((SELECT TRIM(prezOsoba) || ' ' || TRIM(imeOsoba) FROM osoba WHERE oznOsoba = i.oznDjelPismeni) AS CHAR(150))
           prezImeOsobaPismeni,
         i.sifPred, i.datumRok, g.sifIspitGrupa
  FROM predIspitGrupa g JOIN ispitGrupa k ON k.sifIspitGrupa = g.sifIspitGrupa AND k.vrstaIspita = 'U'
  JOIN ispit i ON i.sifPred = g.sifPred AND i.datumRok = g.datumRok
  LEFT JOIN rok r ON r.sifPred = i.sifPred AND r.datumRok = i.datumRok
  WHERE NOT EXISTS (SELECT 1 FROM studIspitPov v WHERE v.JMBAG = i.JMBAG AND v.sifPred = i.sifPred AND v.datumRok = i.datumRok)
  AND COALESCE((SELECT MIN(x.oznVrOslob) FROM oslobDioIspit2 x WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred
          AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= i.datumRok)), '') <> 'U' AND (COALESCE(r.oznPismeni, 'N') <> 'D' OR COALESCE((SELECT MIN(x.oznVrOslob) FROM oslobDioIspit2 x WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred
          AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= i.datumRok)), '') = 'P'
  OR EXISTS (SELECT 1 FROM ocjena o WHERE o.sifOcjena = i.sifOcjenaPismeni AND o.oznProlaz = 'D'));

-- isvu.db.table.ispit.IspitGrupaPismeniTable: the exam groups of written exams
CREATE VIEW ispitGrupaPismeni AS
  SELECT sifIspitGrupa, sifVU, objavRaspPismeni, datumRok, komentar, vrstaIspita, CAST(NULL AS CHAR(40)) predmeti,
         CAST((SELECT COUNT(*) FROM studZaPismeni z WHERE z.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND z.daRasp = 'D') AS INTEGER)
           raspStudPismeni,
         CAST((SELECT COUNT(*) FROM studZaPismeni z WHERE z.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND z.oznVrOslob = '') AS INTEGER)
           ukStudPismeni,
         CAST((SELECT COUNT(*) FROM studZaPismeni z WHERE z.sifIspitGrupa = ispitGrupa.sifIspitGrupa) AS CHAR(40)) ukStudPred
  FROM ispitGrupa WHERE vrstaIspita = 'P';
CREATE TRIGGER ispitGrupaPismeni_ispitGrupa INSTEAD OF INSERT, UPDATE, DELETE ON ispitGrupaPismeni FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.ispit.IspitGrupaUsmeniTable: the exam groups of oral exams
CREATE VIEW ispitGrupaUsmeni AS
  SELECT sifIspitGrupa, sifVU, datumRok, komentar, CAST(NULL AS CHAR(40)) predmeti, vrstaIspita,
         CAST((SELECT COUNT(*) FROM predIspitGrupa g JOIN ispit2 i ON i.sifPred = g.sifPred AND i.datumRok = g.datumRok
          WHERE g.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND i.ispitPredPovj IS NOT NULL) AS CHAR(40)) ispitPovStud,
         CAST((SELECT COUNT(*) FROM predIspitGrupa g JOIN ispit2 i ON i.sifPred = g.sifPred AND i.datumRok = g.datumRok
          WHERE g.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND i.imaOslob = 'P') AS CHAR(40)) oslStudPismeni,
         CAST((SELECT COUNT(*) FROM predIspitGrupa g JOIN ispit2 i ON i.sifPred = g.sifPred AND i.datumRok = g.datumRok
          WHERE g.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND i.imaOslob = 'U') AS CHAR(40)) oslStudUsmeni,
         CAST((SELECT COUNT(*) FROM studZaUsmeni z WHERE z.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND z.daRasp = 'D') AS INTEGER)
           raspStudUsmeni,
         CAST((SELECT COUNT(*) FROM studZaUsmeni z WHERE z.sifIspitGrupa = ispitGrupa.sifIspitGrupa) AS INTEGER) ukStudUsmeni
  FROM ispitGrupa WHERE vrstaIspita = 'U';
CREATE TRIGGER ispitGrupaUsmeni_ispitGrupa INSTEAD OF INSERT, UPDATE, DELETE ON ispitGrupaUsmeni FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.ispit.IspitGrupaIspitPovTable: the exam groups of exams before a committee
CREATE VIEW ispitGrupaIspitPov AS
  SELECT sifIspitGrupa, sifVU, datumRok, komentar, CAST(NULL AS CHAR(40)) predmeti, vrstaIspita, objavRaspPismeni,
         CAST((SELECT COUNT(*) FROM studIspitPov s JOIN predIspitGrupa g ON g.sifPred = s.sifPred AND g.datumRok = s.datumRok
          WHERE g.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND s.oznRazlog <> 'Ž' AND s.sifTerminIspitPov IS NOT NULL) AS INTEGER) raspStudIspitPov,
         CAST((SELECT COUNT(*) FROM studIspitPov s JOIN predIspitGrupa g ON g.sifPred = s.sifPred AND g.datumRok = s.datumRok
          WHERE g.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND s.oznRazlog <> 'Ž') AS INTEGER) ukStudIspitPov
  FROM ispitGrupa WHERE vrstaIspita = 'K';
CREATE TRIGGER ispitGrupaIspitPov_ispitGrupa INSTEAD OF INSERT, UPDATE, DELETE ON ispitGrupaIspitPov FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.ispit.IspitGrupaIspitZalbaTable: the exam groups of exams before a committee after an
-- appeal
CREATE VIEW ispitGrupaIspitZalba AS
  SELECT sifIspitGrupa, sifVU, datumRok, komentar, vrstaIspita,
         CAST((SELECT COUNT(*) FROM studIspitPov s JOIN predIspitGrupa g ON g.sifPred = s.sifPred AND g.datumRok = s.datumRok
          WHERE g.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND s.oznRazlog = 'Ž' AND s.sifTerminIspitPov IS NOT NULL) AS INTEGER) raspStudIspitPov,
         CAST((SELECT COUNT(*) FROM studIspitPov s JOIN predIspitGrupa g ON g.sifPred = s.sifPred AND g.datumRok = s.datumRok
          WHERE g.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND s.oznRazlog = 'Ž') AS INTEGER) ukStudIspitPov
  FROM ispitGrupa WHERE vrstaIspita = 'Ž';
CREATE TRIGGER ispitGrupaIspitZalba_ispitGrupa INSTEAD OF INSERT, UPDATE, DELETE ON ispitGrupaIspitZalba FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- the heads of prijavaIspit that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE prijavaIspitUnos (
  JMBAG CHAR(10) NOT NULL,
  sifPred INTEGER NOT NULL,
  datumRok DATE NOT NULL,
  loginOdjava CHAR(32),
  loginPrijava CHAR(32),
  oznVrstaRok CHAR(10),
  rbrPrijava INTEGER,
  vrijemeOdjava DATETIME YEAR TO SECOND,
  vrijemePrijava DATETIME YEAR TO SECOND,
  PRIMARY KEY (JMBAG, sifPred, datumRok)
);

-- isvu.db.table.basic.PrijavaIspitTable: the registrations (ispit); the stand-in keeps no record of
-- who registered or deregistered when
CREATE VIEW prijavaIspit AS
  SELECT JMBAG, sifPred, datumRok, CAST(NULL AS CHAR(32)) loginOdjava, CAST(NULL AS CHAR(32)) loginPrijava, oznVrstaRok,
         CAST(NULL AS INTEGER) rbrPrijava, CAST(NULL AS DATETIME YEAR TO SECOND) vrijemeOdjava,
         CAST(NULL AS DATETIME YEAR TO SECOND) vrijemePrijava
  FROM ispit
  UNION
  SELECT JMBAG, sifPred, datumRok, loginOdjava, loginPrijava, oznVrstaRok, rbrPrijava, vrijemeOdjava,
         vrijemePrijava FROM prijavaIspitUnos;
CREATE TRIGGER prijavaIspit_prijavaIspitUnos INSTEAD OF INSERT, UPDATE, DELETE ON prijavaIspit FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.EvidPIspitGlavaTable: the head of the written exams' results shows the exam
-- period dates of each institution's registrations
CREATE VIEW evidPIspitGlava AS SELECT DISTINCT sifVU, datumRok FROM ispit;

-- isvu.db.table.ispit.IspitEvidPismTable: the written exams' results are the registrations (ispit),
-- each with its term of the written exam (studRaspPismeni) and its grade in the institution's grading
-- (paramVU.oznVrstaOcjena: the ECTS grade itself, or the one that ocjenaUOcjena maps onto it, as
-- vratiLokalnuOcjenu answers), with the kind of its period (oznVrstaRok) that the head's query tests
CREATE VIEW ispitEvidPism AS
  SELECT i.sifPred, i.JMBAG, i.sifVU, i.rbrIzlaz, CAST((SELECT MIN(x.oznVrOslob) FROM oslobDioIspit2 x WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred
          AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= i.datumRok)) AS CHAR(1)) imaOslob,
         i.oznReklam, i.oznDjelPismeni,
         (SELECT MIN(o.kratOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena
          WHERE p.sifVU = i.sifVU AND (p.oznVrstaOcjena = 'ECTS' AND o.sifOcjena = i.sifOcjenaPismeni
          OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = i.sifOcjenaPismeni))) kratOcjenaZaVU,
         i.datumRok, CAST((SELECT MIN(v.oznRazlog) FROM studIspitPov v WHERE v.JMBAG = i.JMBAG AND v.sifPred = i.sifPred AND v.datumRok = i.datumRok)
           AS CHAR(40)) ispitPredPovj, i.sifOcjenaPismeni, i.sifOcjenaUsmeni, s.sifTerminPismeni, i.oznVrstaRok
  FROM ispit i LEFT JOIN studRaspPismeni s ON s.JMBAG = i.JMBAG AND s.sifPred = i.sifPred AND s.datumRok = i.datumRok;
CREATE TRIGGER ispitEvidPism_ispit INSTEAD OF INSERT, UPDATE, DELETE ON ispitEvidPism FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
-- the oral exam's schedule, which a failing written grade clears (IspitEvidPismListaForm)
CREATE SYNONYM uStudRaspUsmeni FOR studRaspUsmeni;

-- the rest of the exam menus (oral exams, exams before a committee, results of oral exams): as the
-- views above, each name shows the rows of the tables below it

-- the decisions on a committee exam (studIspitPov) placed (daRasp D) once they have a term, with the written
-- grade in the institution's grading and its examiner: the students of the committee groups below
CREATE VIEW studIspitPovPismeni AS
  SELECT s.JMBAG, CAST(CASE WHEN s.sifTerminIspitPov IS NULL THEN 'N' ELSE 'D' END AS CHAR(40)) daRasp,
         CAST((SELECT MIN(o.kratOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena
          WHERE p.sifVU = i.sifVU AND (p.oznVrstaOcjena = 'ECTS' AND o.sifOcjena = i.sifOcjenaPismeni
          OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = i.sifOcjenaPismeni))) AS CHAR(5)) kratOcjenaZaVU,
         CAST((SELECT TRIM(prezOsoba) || ' ' || TRIM(imeOsoba) FROM osoba WHERE oznOsoba = i.oznDjelPismeni) AS CHAR(150))
           prezImeOsobaPismeni,
         s.sifPred, s.datumRok, s.oznRazlog
  FROM studIspitPov s LEFT JOIN ispit i ON i.JMBAG = s.JMBAG AND i.sifPred = s.sifPred AND i.datumRok = s.datumRok;
-- isvu.db.table.ispit.StudZaIspitPovTable: the students to be placed in a committee exam group are the
-- decisions on a committee exam in a period of a course of the group, but those after an appeal (oznRazlog Ž,
-- studZaIspitZalba)
CREATE VIEW studZaIspitPov AS
  SELECT v.JMBAG, v.daRasp, v.kratOcjenaZaVU, v.prezImeOsobaPismeni, v.sifPred, v.datumRok, g.sifIspitGrupa
  FROM studIspitPovPismeni v JOIN predIspitGrupa g ON g.sifPred = v.sifPred AND g.datumRok = v.datumRok
  JOIN ispitGrupa k ON k.sifIspitGrupa = g.sifIspitGrupa AND k.vrstaIspita = 'K'
  WHERE v.oznRazlog <> 'Ž';
-- isvu.db.table.ispit.StudZaIspitZalbaTable: the students of a committee group after an appeal, as studZaIspitPov
-- (the decisions of reason Ž)
CREATE VIEW studZaIspitZalba AS
  SELECT v.JMBAG, v.daRasp, v.kratOcjenaZaVU, v.prezImeOsobaPismeni, v.sifPred, v.datumRok, g.sifIspitGrupa
  FROM studIspitPovPismeni v JOIN predIspitGrupa g ON g.sifPred = v.sifPred AND g.datumRok = v.datumRok
  JOIN ispitGrupa k ON k.sifIspitGrupa = g.sifIspitGrupa AND k.vrstaIspita = 'Ž'
  WHERE v.oznRazlog = 'Ž';
-- isvu.db.table.ispit.PredIspitGrupaPismeniTable, ...UsmeniTable, ...IspitPovTable and ...IspitZalbaTable: the
-- courses of the exam groups of each kind (predIspitGrupa, written there by IfxView), each with the numbers of its
-- students: registered for its period (ispit2), the group's students of the course (studZaPismeni and the others)
-- and of them those to sit the written part and those placed in the group's terms, and for an oral group those
-- exempt from the written or the oral part and those before a committee
CREATE VIEW predIspitGrupaPismeni AS
  SELECT g.sifPred, g.oznVrstaRok, g.sifIspitGrupa, g.datumRok,
         CAST((SELECT COUNT(*) FROM studZaPismeni z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred AND z.daRasp = 'D') AS CHAR(40)) raspStudPismeni,
         CAST((SELECT COUNT(*) FROM studZaPismeni z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred AND z.oznVrOslob = '') AS CHAR(40)) ukStudPismeni,
         CAST((SELECT COUNT(*) FROM studZaPismeni z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred) AS CHAR(40)) ukStudPred
  FROM predIspitGrupa g JOIN ispitGrupa k ON k.sifIspitGrupa = g.sifIspitGrupa WHERE k.vrstaIspita = 'P';
CREATE TRIGGER predIspitGrupaPismeni_predIspitGrupa INSTEAD OF INSERT, UPDATE, DELETE ON predIspitGrupaPismeni FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
CREATE VIEW predIspitGrupaUsmeni AS
  SELECT g.sifPred, g.oznVrstaRok, g.sifIspitGrupa, g.datumRok,
         CAST((SELECT COUNT(*) FROM ispit2 i WHERE i.sifPred = g.sifPred AND i.datumRok = g.datumRok AND i.ispitPredPovj IS NOT NULL) AS CHAR(40)) ispitPovStud,
         CAST((SELECT COUNT(*) FROM ispit2 i WHERE i.sifPred = g.sifPred AND i.datumRok = g.datumRok AND i.imaOslob = 'P') AS CHAR(40)) oslStudPismeni,
         CAST((SELECT COUNT(*) FROM ispit2 i WHERE i.sifPred = g.sifPred AND i.datumRok = g.datumRok AND i.imaOslob = 'U') AS CHAR(40)) oslStudUsmeni,
         CAST((SELECT COUNT(*) FROM studZaUsmeni z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred AND z.daRasp = 'D') AS CHAR(40)) raspStudUsmeni,
         CAST((SELECT COUNT(*) FROM ispit2 i WHERE i.sifPred = g.sifPred AND i.datumRok = g.datumRok) AS CHAR(40)) ukStudPred,
         CAST((SELECT COUNT(*) FROM studZaUsmeni z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred) AS CHAR(40)) ukStudUsmeni
  FROM predIspitGrupa g JOIN ispitGrupa k ON k.sifIspitGrupa = g.sifIspitGrupa WHERE k.vrstaIspita = 'U';
CREATE TRIGGER predIspitGrupaUsmeni_predIspitGrupa INSTEAD OF INSERT, UPDATE, DELETE ON predIspitGrupaUsmeni FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
CREATE VIEW predIspitGrupaIspitPov AS
  SELECT g.sifPred, g.oznVrstaRok, g.sifIspitGrupa, g.datumRok,
         CAST((SELECT COUNT(*) FROM studZaIspitPov z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred AND z.daRasp = 'D') AS CHAR(40)) raspStudIspitPov,
         CAST((SELECT COUNT(*) FROM studZaIspitPov z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred) AS CHAR(40)) ukStudIspitPov
  FROM predIspitGrupa g JOIN ispitGrupa k ON k.sifIspitGrupa = g.sifIspitGrupa WHERE k.vrstaIspita = 'K';
CREATE TRIGGER predIspitGrupaIspitPov_predIspitGrupa INSTEAD OF INSERT, UPDATE, DELETE ON predIspitGrupaIspitPov FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
CREATE VIEW predIspitGrupaIspitZalba AS
  SELECT g.sifPred, g.oznVrstaRok, g.sifIspitGrupa, g.datumRok,
         CAST((SELECT COUNT(*) FROM studZaIspitZalba z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred AND z.daRasp = 'D') AS CHAR(40)) raspStudIspitPov,
         CAST((SELECT COUNT(*) FROM studZaIspitZalba z WHERE z.sifIspitGrupa = g.sifIspitGrupa AND z.sifPred = g.sifPred) AS CHAR(40)) ukStudIspitPov
  FROM predIspitGrupa g JOIN ispitGrupa k ON k.sifIspitGrupa = g.sifIspitGrupa WHERE k.vrstaIspita = 'Ž';
CREATE TRIGGER predIspitGrupaIspitZalba_predIspitGrupa INSTEAD OF INSERT, UPDATE, DELETE ON predIspitGrupaIspitZalba FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
-- the committee's grades per examiner that StudIspitPovTempListaForm writes (uOcjenaIspitPov) and reads
-- (ocjenaIspitPov) are the same rows; IfxView writes them into ocjenaIspitPov
CREATE VIEW uOcjenaIspitPov AS SELECT JMBAG, sifPred, datumRok, sifTerminIspitPov, oznOsoba, sifOcjena FROM ocjenaIspitPov;
CREATE TRIGGER uOcjenaIspitPov_ocjenaIspitPov INSTEAD OF INSERT, UPDATE, DELETE ON uOcjenaIspitPov FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.ispit.IspitEvidUsmTable: the oral exams' results are the registrations (ispit), each with
-- its term of the oral exam (studRaspUsmeni) and its grades in the institution's grading, as
-- ispitEvidPism, with the kind of its period
CREATE VIEW ispitEvidUsm AS
  SELECT i.sifPred, i.sifVU, i.JMBAG, i.rbrIzlaz, CAST((SELECT MIN(x.oznVrOslob) FROM oslobDioIspit2 x WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred
          AND x.datumAktiviranja <= i.datumRok AND (x.datumDeaktiviranja IS NULL OR x.datumDeaktiviranja >= i.datumRok)) AS CHAR(1)) imaOslob,
         i.oznDjelUsmeni, i.sifOcjenaPismeni,
         CAST((SELECT MIN(v.oznRazlog) FROM studIspitPov v WHERE v.JMBAG = i.JMBAG AND v.sifPred = i.sifPred AND v.datumRok = i.datumRok)
           AS CHAR(40)) ispitPredPovj,
         CAST((SELECT MIN(o.kratOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena
          WHERE p.sifVU = i.sifVU AND (p.oznVrstaOcjena = 'ECTS' AND o.sifOcjena = i.sifOcjenaUsmeni
          OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = i.sifOcjenaUsmeni))) AS CHAR(30)) kratOcjenaUZaVU,
         i.sifOcjenaUsmeni, i.datumRok, i.datumIspit,
         CAST((SELECT MIN(o.kratOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena
          WHERE p.sifVU = i.sifVU AND (p.oznVrstaOcjena = 'ECTS' AND o.sifOcjena = i.sifOcjenaPismeni
          OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = i.sifOcjenaPismeni))) AS CHAR(30)) kratOcjenaPZaVU,
         i.oznReklam, s.sifTerminUsmeni, i.oznVrstaRok
  FROM ispit i LEFT JOIN studRaspUsmeni s ON s.JMBAG = i.JMBAG AND s.sifPred = i.sifPred AND s.datumRok = i.datumRok;
CREATE TRIGGER ispitEvidUsm_ispit INSTEAD OF INSERT, UPDATE, DELETE ON ispitEvidUsm FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.ispit.ZakljucRokGlavaTable: the head of locking the exam periods shows the periods
-- (rok), each with the numbers of its registrations (ispit2), of a regular exam, before a committee and in all:
-- registered, not at the written part of a period with one (no written grade, not exempt from it), exempt
-- from the written or the oral part, for the oral part (not exempt from it, and the written part passed,
-- exempt or none) and passed (a passing oral grade); the screen counts the printed ones itself; its lock
-- procedure _3zakljucRokGlava takes the period, zakljucajRok locks it
CREATE VIEW zakljucRokGlava AS
  SELECT r.sifPred, r.datumRok, r.oznVrstaRok, r.oznPismeni, r.oznZakljuc,
         CAST(COUNT(CASE WHEN r.oznPismeni = 'D' AND i.JMBAG IS NOT NULL AND i.sifOcjenaPismeni IS NULL AND COALESCE(i.imaOslob, '') <> 'P' AND i.ispitPredPovj IS NOT NULL THEN 1 END) AS CHAR(40)) nijePristPismPov,
         CAST(COUNT(CASE WHEN r.oznPismeni = 'D' AND i.JMBAG IS NOT NULL AND i.sifOcjenaPismeni IS NULL AND COALESCE(i.imaOslob, '') <> 'P' AND i.ispitPredPovj IS NULL THEN 1 END) AS CHAR(40)) nijePristPismReg,
         CAST(COUNT(CASE WHEN r.oznPismeni = 'D' AND i.JMBAG IS NOT NULL AND i.sifOcjenaPismeni IS NULL AND COALESCE(i.imaOslob, '') <> 'P' THEN 1 END) AS CHAR(40)) nijePristPismUk,
         CAST(COUNT(CASE WHEN i.imaOslob = 'P' THEN 1 END) AS CHAR(40)) oslobPismeni,
         CAST(COUNT(CASE WHEN i.imaOslob = 'U' THEN 1 END) AS CHAR(40)) oslobUsmeni,
         CAST(NULL AS CHAR(40)) otisnutiPov, CAST(NULL AS CHAR(40)) otisnutiReg, CAST(NULL AS CHAR(40)) otisnutiUk,
         CAST(COUNT(CASE WHEN u.oznProlaz = 'D' AND i.ispitPredPovj IS NOT NULL THEN 1 END) AS CHAR(40)) poloziloPov,
         CAST(COUNT(CASE WHEN u.oznProlaz = 'D' AND i.ispitPredPovj IS NULL THEN 1 END) AS CHAR(40)) poloziloReg,
         CAST(COUNT(CASE WHEN u.oznProlaz = 'D' THEN 1 END) AS CHAR(40)) poloziloUk,
         CAST(COUNT(CASE WHEN i.JMBAG IS NOT NULL AND i.ispitPredPovj IS NOT NULL THEN 1 END) AS CHAR(40)) prijaviloPov,
         CAST(COUNT(CASE WHEN i.JMBAG IS NOT NULL AND i.ispitPredPovj IS NULL THEN 1 END) AS CHAR(40)) prijaviloReg,
         CAST(COUNT(CASE WHEN i.JMBAG IS NOT NULL THEN 1 END) AS INTEGER) prijaviloUk,
         CAST(COUNT(CASE WHEN i.JMBAG IS NOT NULL AND COALESCE(i.imaOslob, '') <> 'U' AND (COALESCE(r.oznPismeni, 'N') <> 'D' OR i.imaOslob = 'P' OR p.oznProlaz = 'D') AND i.ispitPredPovj IS NOT NULL THEN 1 END) AS CHAR(40)) zaUsmeniPov,
         CAST(COUNT(CASE WHEN i.JMBAG IS NOT NULL AND COALESCE(i.imaOslob, '') <> 'U' AND (COALESCE(r.oznPismeni, 'N') <> 'D' OR i.imaOslob = 'P' OR p.oznProlaz = 'D') AND i.ispitPredPovj IS NULL THEN 1 END) AS CHAR(40)) zaUsmeniReg,
         CAST(COUNT(CASE WHEN i.JMBAG IS NOT NULL AND COALESCE(i.imaOslob, '') <> 'U' AND (COALESCE(r.oznPismeni, 'N') <> 'D' OR i.imaOslob = 'P' OR p.oznProlaz = 'D') THEN 1 END) AS CHAR(40)) zaUsmeniUk
  FROM rok r LEFT JOIN ispit2 i ON i.sifPred = r.sifPred AND i.datumRok = r.datumRok
  LEFT JOIN ocjena p ON p.sifOcjena = i.sifOcjenaPismeni LEFT JOIN ocjena u ON u.sifOcjena = i.sifOcjenaUsmeni
  GROUP BY r.sifPred, r.datumRok, r.oznVrstaRok, r.oznPismeni, r.oznZakljuc;

-- the committee exams (studIspitPov) of the postgraduate students (studPDS), which IsvuPDS's overview
-- of the locked periods counts
CREATE VIEW studIspitPovZaPDS AS
  SELECT * FROM studIspitPov WHERE JMBAG IN (SELECT JMBAG FROM studPDS);

-- an unlock of an exam period (otkljucRok, and IsvuPDS's uOtkljucRokZaPDS) unlocks the period (rok)
CREATE TRIGGER otkljucRok_rok AFTER INSERT ON otkljucRok FOR EACH ROW CALL 'com.informix.jdbc.IfxProcedures$OtkljucajRok';
-- a locked period refuses a change of its exam records (ispit) with the server's message; once unlocked,
-- each record changed is listed under the unlock (otkljucRokIspit), which OtkljucRokMDFrame shows
CREATE TRIGGER ispit_otkljucRokIspit BEFORE UPDATE, DELETE ON ispit FOR EACH ROW CALL 'com.informix.jdbc.IfxProcedures$IspitURoku';

-- a break of study recorded (prekid, and IsvuPDS's uPrekidZaPDS) gets the semesters it applies to
-- (prekidElUstNast), which PrekidMDFrame's grid shows and never enters; a break deleted takes them along
CREATE TRIGGER prekid_prekidElUstNast AFTER INSERT, DELETE ON prekid FOR EACH ROW CALL 'com.informix.jdbc.IfxProcedures$PrekidSemestri';

-- a year enrolment inserted (upisGodine) takes the decision on a change of element (rjesPrelazSm) that its
-- screen made for the enrolment it follows (insRjesPrelazSm), as the server does
CREATE TRIGGER upisGodine_rjesPrelazSm AFTER INSERT ON upisGodine FOR EACH ROW CALL 'com.informix.jdbc.IfxProcedures$PrelazSmjera';

-- a goal's least points changed (izvPredSemAGCiljKP, which "Definiranje bodovnih granica za ciljeve" sets by a plain
-- UPDATE) reckon the delivery's results again (studRezultatProvjeraKP)
CREATE TRIGGER izvPredSemAGCiljKP_studRezultatProvjeraKP AFTER UPDATE ON izvPredSemAGCiljKP FOR EACH ROW
  CALL 'com.informix.jdbc.IfxProcedures$CiljKPObracun';

-- isvu.db.table.stud.NaknEvidGlavaTable: the head of recognised exams (PriznIspitMDFrame), which its form
-- never writes, shows the students at the institutions (studVU, stud)
CREATE VIEW naknEvidGlava AS
  SELECT v.JMBAG, v.sifVU, s.imeStud, s.prezStud, v.mbrStudStari, v.sifRazlPrestPrava, CAST(NULL AS SMALLINT) sifSmjer
  FROM studVU v JOIN stud s ON s.JMBAG = v.JMBAG;
CREATE SYNONYM naknEvidGlavaZaZav FOR naknEvidGlava;

-- the heads of oslobDioIspitGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE oslobDioIspitGlavaUnos (
  akGodina SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  PRIMARY KEY (akGodina, sifPred)
);
-- isvu.db.table.stud.PriznatiIspit2Table: the unrecorded exams of recognising exams are the courses
-- each student enrolled at an institution (upPred, upisGodine) without a passing grade (ispit, as
-- studPredZaIspit); a recognition entered there (Izmijeni) is recorded as a passed exam of the period
-- of recognised exams with its day and remark (ispit, IfxProcedures.PriznajIspit), which "Priznati
-- ispiti" lists (priznatiIspit1, ispitAllZaZav); the courses whose status the user may change (uStudOdslPredZaZav, ...: the
-- seed) are the same
CREATE VIEW priznatiIspit2 AS
  SELECT u.JMBAG, u.sifVU, p.sifPred, MAX(p.sifStatUpPred) sifStatUpPred, CAST(NULL AS DATE) datumIspit,
         CAST(NULL AS CHAR(5)) oznDjelUsmeni, CAST(NULL AS CHAR(30)) kratOcjenaUsmeni, CAST(NULL AS SMALLINT) sifOcjenaUsmeni,
         CAST(NULL AS CHAR(5)) oznOsoba, CAST(NULL AS DATE) datumPriznat, CAST(NULL AS CHAR(255)) komentar
  FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod
  WHERE NOT EXISTS (SELECT 1 FROM ispit i JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni
                    WHERE i.JMBAG = u.JMBAG AND i.sifPred = p.sifPred AND o.oznProlaz = 'D')
  GROUP BY u.JMBAG, u.sifVU, p.sifPred;
CREATE TRIGGER priznatiIspit2_ispit INSTEAD OF UPDATE ON priznatiIspit2 FOR EACH ROW
  CALL 'com.informix.jdbc.IfxProcedures$PriznajIspit';
-- isvu.db.table.stud.NaknEvid2Table: the exams to enter later ("Naknadno evidentiranje ocjena") are those
-- courses as well; a grade entered there goes into the session's list of the student's courses
-- (studOdslPredTemp, uStudOdslPredTemp), which izStudOdslPredTempN records as exams
CREATE VIEW naknEvid2 AS
  SELECT JMBAG, sifVU, sifPred, sifStatUpPred, datumIspit, oznDjelUsmeni, kratOcjenaUsmeni, sifOcjenaUsmeni, oznOsoba FROM priznatiIspit2;
CREATE TRIGGER naknEvid2_studOdslPredTemp INSTEAD OF UPDATE ON naknEvid2 FOR EACH ROW CALL 'com.informix.jdbc.IfxView';
-- isvu.db.table.studopcipodaci.StudOpciPodaciTable: a student's general data ("Sumarni podaci o studentu") are
-- those of the last year enrolment of each study (upisGodine), with the names and codes of its elements (upGodSmjer)
CREATE VIEW studOpciPodaci AS
  SELECT CAST(LISTAGG(TRIM(s.nazSmjer) || ' (' || g.sifSmjer || ')', ', ') WITHIN GROUP (ORDER BY g.sifSmjer) AS CHAR(150)) naziviSmjerova,
         u.sifUpGod
  FROM upisGodine u LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod LEFT JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer
  WHERE NOT EXISTS (SELECT 1 FROM upisGodine x WHERE x.JMBAG = u.JMBAG AND x.sifVU = u.sifVU AND x.paralelniStudij = u.paralelniStudij
                    AND (x.akGodina > u.akGodina OR x.akGodina = u.akGodina AND x.sifUpGod > u.sifUpGod))
  GROUP BY u.sifUpGod;

-- isvu.db.table.ispit.OslobDioIspitGlavaTable: the head of the exemptions from part of an exam, which its
-- form never writes, shows the distinct keys of its list (oslobDioIspit2); a new head is entered under its
-- course, which its lock procedure _3oslobDioIspitGlava takes
CREATE VIEW oslobDioIspitGlava AS SELECT DISTINCT akGodina, sifPred FROM oslobDioIspit2
  UNION
  SELECT akGodina, sifPred FROM oslobDioIspitGlavaUnos;
CREATE TRIGGER oslobDioIspitGlava_oslobDioIspitGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON oslobDioIspitGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
-- isvu.db.table.basic.OslobDioIspitTable: IsvuStud's exemptions from part of an exam are those of
-- oslobDioIspit2, which its screen writes there (IfxView)
CREATE VIEW oslobDioIspit AS
  SELECT sifPred, JMBAG, akGodina, sifVU, oznVrOslob, sifOcjena, datumAktiviranja, datumDeaktiviranja FROM oslobDioIspit2;
CREATE TRIGGER oslobDioIspit_oslobDioIspit2 INSTEAD OF INSERT, UPDATE, DELETE ON oslobDioIspit FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.ispit.ZabranaIzlPredGlavaTable: the head of the students without the right to sit, which
-- its form never writes and its list refers to, shows each course component that students enrolled
-- (upPred) in a year at an institution (upisGodine), in its winter and its summer semester; its lock
-- procedure _3zabranaIzlPredGlava takes the component (kompIzvPred)
CREATE VIEW zabranaIzlPredGlava AS
  SELECT CAST(1 AS SMALLINT) rbrElUAkGod, p.sifPred, p.rbrIzvedba, u.akGodina, p.rbrKompIzvPred, u.sifVU,
         CAST(NULL AS CHAR(255)) opisRbrSemestar
  FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod
  UNION
  SELECT CAST(2 AS SMALLINT), p.sifPred, p.rbrIzvedba, u.akGodina, p.rbrKompIzvPred, u.sifVU, CAST(NULL AS CHAR(255))
  FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod;

-- the heads of statusNaOdslusanGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE statusNaOdslusanGlavaUnos (
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  rbr SMALLINT,
  PRIMARY KEY (akGodina, rbrElUstNast, sifVU)
);

-- isvu.db.table.ispit.StatusNaOdslusanGlavaTable: the head of setting the courses' status to attended,
-- which its form never writes, shows each year and semester in which an institution's course components
-- are delivered (kompIzvPredAkGod)
CREATE VIEW statusNaOdslusanGlava AS
  SELECT DISTINCT k.akGodina, k.rbrElUstNast, p.sifVU, CAST(NULL AS SMALLINT) rbr
  FROM kompIzvPredAkGod k JOIN pred p ON p.sifPred = k.sifPred
  UNION
  SELECT akGodina, rbrElUstNast, sifVU, rbr FROM statusNaOdslusanGlavaUnos;
CREATE TRIGGER statusNaOdslusanGlava_statusNaOdslusanGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON statusNaOdslusanGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- the heads of statusNaOdslusanStudGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE statusNaOdslusanStudGlavaUnos (
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  sifPred INTEGER NOT NULL,
  sifVU INTEGER NOT NULL,
  opisRbrSemestar CHAR(255),
  PRIMARY KEY (akGodina, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU)
);

-- isvu.db.table.ispit.StatusNaOdslusanStavkeTable: the head's courses (the deliveries of its year and
-- semester, kompIzvPredAkGod), each set (postavljen 1) when its students are set attended as the screen
-- for one student enters them (statusNaOdslusanStud2), with the day of that; a course set or set back
-- there sets or clears its students (IfxProcedures.PostaviStatusNaOdslusan), its lock
-- lockStatusNaOdslusan takes the delivery
CREATE VIEW statusNaOdslusanStavke AS
  SELECT p.sifVU, k.akGodina, k.rbrElUstNast, k.rbrIzvedba, k.sifPred,
         (SELECT MAX(s.datPromStat) FROM statusNaOdslusanStud2 s WHERE s.sifPred = k.sifPred AND s.rbrIzvedba = k.rbrIzvedba
          AND s.akGodina = k.akGodina AND s.rbrElUstNast = k.rbrElUstNast AND s.sifVU = p.sifVU) datPromStat,
         CAST(CASE WHEN EXISTS (SELECT 1 FROM statusNaOdslusanStud2 s WHERE s.sifPred = k.sifPred AND s.rbrIzvedba = k.rbrIzvedba
          AND s.akGodina = k.akGodina AND s.rbrElUstNast = k.rbrElUstNast AND s.sifVU = p.sifVU) THEN '1' ELSE '0' END AS CHAR(40)) postavljen,
         CAST('D' AS CHAR(40)) predajeSe
  FROM (SELECT DISTINCT sifPred, rbrIzvedba, akGodina, rbrElUstNast FROM kompIzvPredAkGod) k JOIN pred p ON p.sifPred = k.sifPred;
CREATE TRIGGER statusNaOdslusanStavke_statusNaOdslusanStud2 INSTEAD OF UPDATE ON statusNaOdslusanStavke FOR EACH ROW
  CALL 'com.informix.jdbc.IfxProcedures$PostaviStatusNaOdslusan';

-- isvu.db.table.basic.StatusNaOdslusanStudGlavaTable: the head of setting the status for students, which
-- its form never writes (a new head is a course component not yet under a head), shows the distinct keys
-- of its list (statusNaOdslusanStud2)
CREATE VIEW statusNaOdslusanStudGlava AS
  SELECT DISTINCT akGodina, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU, CAST(NULL AS CHAR(255)) opisRbrSemestar
  FROM statusNaOdslusanStud2
  UNION
  SELECT akGodina, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU, opisRbrSemestar
   FROM statusNaOdslusanStudGlavaUnos;
CREATE TRIGGER statusNaOdslusanStudGlava_statusNaOdslusanStudGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON statusNaOdslusanStudGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.StudPredZaIspitTable: the students who enrolled a course at an institution (upPred,
-- upisGodine) and have not passed it (no registration, ispit, with a passing grade, ocjena.oznProlaz D),
-- which "Studenti koji nisu položili predmet" lists
CREATE VIEW studPredZaIspit AS
  SELECT u.JMBAG, u.sifVU, p.sifPred, MIN(p.sifStatUpPred) sifStatUpPred
  FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod
  WHERE NOT EXISTS (SELECT 1 FROM ispit i JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni
                    WHERE i.JMBAG = u.JMBAG AND i.sifPred = p.sifPred AND o.oznProlaz = 'D')
  GROUP BY u.JMBAG, u.sifVU, p.sifPred;

-- the heads that their forms never write (their confirmInsert only commits), read after the tables they show

-- isvu.db.table.basic.CPOsobaUstFunkcijaGlavaTable: the head of a person's functions at an institution
-- shows the distinct keys of its list (cPOsobaUstFunkcija); sifVU is the server's and NULL here
CREATE VIEW cPOsobaUstFunkcijaGlava AS
  SELECT DISTINCT oznOsoba, sifOrgJed, CAST(NULL AS INTEGER) sifVU FROM cPOsobaUstFunkcija;

-- isvu.db.table.stud.StudRasporedGrupaGlavaTable: the head of placing a student in groups, which its form
-- never enters (Unesi is refused), shows the students at the institutions (studVU)
CREATE VIEW studRasporedGrupaGlava AS SELECT JMBAG, sifVU FROM studVU;

-- the heads of diplSmjerGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE diplSmjerGlavaUnos (
  akGodina SMALLINT NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  PRIMARY KEY (akGodina, sifSmjer, sifVU)
);

-- isvu.db.table.basic.DiplSmjerGlavaTable: the head of the rules for choosing a mentor, course and topic
-- shows the distinct keys of its two lists (diplSmjer2, ponudaMentorSmjer)
CREATE VIEW diplSmjerGlava AS
  SELECT akGodina, sifSmjer, sifVU FROM diplSmjer2
  UNION
  SELECT akGodina, sifSmjer, sifVU FROM ponudaMentorSmjer
  UNION
  SELECT akGodina, sifSmjer, sifVU FROM diplSmjerGlavaUnos;
CREATE TRIGGER diplSmjerGlava_diplSmjerGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON diplSmjerGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- the heads of studMentorGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE studMentorGlavaUnos (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  sifSmjer SMALLINT NOT NULL,
  sifOrgJed INTEGER,
  PRIMARY KEY (JMBAG, sifVU, sifSmjer)
);

-- isvu.db.table.stud.StudMentorGlavaTable: the head of a student's mentors, which its form never writes,
-- is each student, institution and study element that has mentors (studMentor); a new head is entered
-- under its student and study element, which its lock procedure _3studMentorGlava takes
CREATE VIEW studMentorGlava AS
  SELECT DISTINCT JMBAG, sifVU, sifSmjer, sifVU sifOrgJed FROM studMentor
  UNION
  SELECT JMBAG, sifVU, sifSmjer, sifOrgJed FROM studMentorGlavaUnos;
CREATE TRIGGER studMentorGlava_studMentorGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON studMentorGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.basic.IsevoDiplomeParametriGlavaTable: the head of the ISEVO diplomas, which its form
-- only queries, shows each institution and year in which its students graduated (diplStud)
CREATE VIEW isevoDiplomeParametriGlava AS
  SELECT DISTINCT sifVU, CAST(YEAR(datumDiplRok) AS SMALLINT) godinaZavrsetkaStudija
  FROM diplStud WHERE datumDiplRok IS NOT NULL;

-- isvu.db.table.stud.IspisPrivrLozinkiStudGlavaTable: the head of printing the students' temporary
-- passwords, which its form only queries, shows the students (stud: institution, place of birth,
-- school) with the status of their password (printPsswdStudGlava; 0 without a row)
CREATE VIEW ispisPrivrLozinkiStudGlava AS
  SELECT s.JMBAG, s.imeStud, s.prezStud, COALESCE(p.psswdStatus, '0') psswdStatus, s.OIB, s.sifVU sifOrgJed,
         s.sifOpcinaRodj sifOpcina, s.oznDrzavaRodj oznDrzava, s.postOznRodj postOzn, s.sifNarod, s.sifSkola,
         s.sifStrukaZavSkola sifStruka, s.sifProgIzobrazbe, s.sifNivoaPrava
  FROM stud s LEFT JOIN printPsswdStudGlava p ON p.JMBAG = s.JMBAG;

-- isvu.db.table.nasplan.IzvodjenjeProgramaCZUGlavaTable: the head of the deliveries of a lifelong
-- learning programme, which its form only queries, shows each study of an institution in each year
-- it has a curriculum (nasProgSmjer)
CREATE VIEW izvodjenjeProgramaCZUGlava AS
  SELECT DISTINCT akGodina, sifSmjer, sifVU FROM nasProgSmjer;

-- the heads of kompIzvPredAkGodGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE kompIzvPredAkGodGlavaUnos (
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  PRIMARY KEY (akGodina, rbrElUstNast, sifVU, oznElUstNast)
);

-- isvu.db.table.nasprog.KompIzvPredAkGodGlavaTable, PocIzvPredAGGlavaTable: the heads of the courses
-- delivered in a semester of a year and of the courses' first semester, which their forms only query,
-- show each year and each element (semester) of the kinds an institution teaches in (elUstNastVU,
-- elUstNast.brojElAkGod), from its first year (akGodinaOd, else paramVU.akGodinaNPOd) to its last
-- (akGodinaDo, else the next year)
CREATE VIEW kompIzvPredAkGodGlava AS
  SELECT CAST(g.y AS SMALLINT) akGodina, CAST(r.n AS SMALLINT) rbrElUstNast, v.sifVU, v.oznElUstNast
  FROM elUstNastVU v JOIN elUstNast e ON e.oznElUstNast = v.oznElUstNast
  JOIN SYSTEM_RANGE(1900, 2200) g(y) ON g.y BETWEEN COALESCE(v.akGodinaOd,
      (SELECT MIN(p.akGodinaNPOd) FROM paramVU p WHERE p.sifVU = v.sifVU), 1900)
    AND COALESCE(v.akGodinaDo, YEAR(CURRENT_DATE) + 1)
  JOIN SYSTEM_RANGE(1, 9) r(n) ON r.n <= e.brojElAkGod
  UNION
  SELECT akGodina, rbrElUstNast, sifVU, oznElUstNast FROM kompIzvPredAkGodGlavaUnos;
CREATE TRIGGER kompIzvPredAkGodGlava_kompIzvPredAkGodGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON kompIzvPredAkGodGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- the heads of pocIzvPredAGGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE pocIzvPredAGGlavaUnos (
  akGodina SMALLINT NOT NULL,
  sifVU INTEGER NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  pocRbrElUstNast SMALLINT,
  PRIMARY KEY (akGodina, sifVU, oznElUstNast)
);

CREATE VIEW pocIzvPredAGGlava AS
  SELECT akGodina, sifVU, oznElUstNast, rbrElUstNast pocRbrElUstNast FROM kompIzvPredAkGodGlava
  UNION
  SELECT akGodina, sifVU, oznElUstNast, pocRbrElUstNast FROM pocIzvPredAGGlavaUnos;
CREATE TRIGGER pocIzvPredAGGlava_pocIzvPredAGGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON pocIzvPredAGGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- heads that their forms never write (their confirmInsert only commits) show the rows their key refers
-- to, or the distinct keys of their lists; where a list's lock on its head must find a new head, the
-- head's lock procedure _3<head> takes the row its key refers to

-- the heads of uvjetPredGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE uvjetPredGlavaUnos (
  sifPredAkc INTEGER NOT NULL,
  oznAkcija CHAR(10) NOT NULL,
  PRIMARY KEY (sifPredAkc, oznAkcija)
);

-- isvu.db.table.basic.UvjetPredGlavaTable: the head of a course's prerequisites is each course and action
-- of the prerequisites (uvjetPred); its lock procedure _3uvjetPredGlava takes the course (pred)
CREATE VIEW uvjetPredGlava AS
  SELECT DISTINCT sifPredAkc, oznAkcija FROM uvjetPred
  UNION
  SELECT sifPredAkc, oznAkcija FROM uvjetPredGlavaUnos;
CREATE TRIGGER uvjetPredGlava_uvjetPredGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON uvjetPredGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- the heads of grupaZaNastPredGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE grupaZaNastPredGlavaUnos (
  sifVU INTEGER NOT NULL,
  sifPred INTEGER NOT NULL,
  rbrIzvedba SMALLINT NOT NULL,
  rbrKompIzvPred SMALLINT NOT NULL,
  akGodina SMALLINT NOT NULL,
  rbrElUstNast SMALLINT NOT NULL,
  PRIMARY KEY (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast)
);

-- isvu.db.table.basic.GrupaZaNastPredGlavaTable: the head of the teaching groups (and of the held
-- lessons) is each course component in a year's semester that has groups (grupaZaNastPred); its lock
-- procedure _3grupaZaNastPredGlava takes the component delivered in that semester (kompIzvPredAkGod)
CREATE VIEW grupaZaNastPredGlava AS
  SELECT sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast FROM grupaZaNastPred
  UNION
  SELECT sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast
   FROM grupaZaNastPredGlavaUnos;
CREATE TRIGGER grupaZaNastPredGlava_grupaZaNastPredGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON grupaZaNastPredGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
CREATE SYNONYM grupaZaNastPredGlavaZaVU FOR grupaZaNastPredGlava;
CREATE SYNONYM grupaZaNastPredGlavaZaZav FOR grupaZaNastPredGlava;
CREATE SYNONYM grupaZaNastPredGlavaZaSiS FOR grupaZaNastPredGlava;

-- the head of the held lessons (OdrzanaNastavaMDFrame's name for GrupaZaNastPredGlavaTable, which that
-- screen only reads) is each course component delivered in a year's semester (kompIzvPredAkGod) at its
-- course's institution (pred)
CREATE VIEW odrzanaNastavaGlava AS
  SELECT p.sifVU, k.sifPred, k.rbrIzvedba, k.rbrKompIzvPred, k.akGodina, k.rbrElUstNast
  FROM kompIzvPredAkGod k JOIN pred p ON p.sifPred = k.sifPred;
CREATE SYNONYM odrzanaNastavaGlavaZaStud FOR odrzanaNastavaGlava;

-- the heads of danGeneralnoGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE danGeneralnoGlavaUnos (
  akGodina SMALLINT NOT NULL,
  sifOrgJed INTEGER NOT NULL,
  oznZakljucan CHAR(1),
  sifVrDan INTEGER,
  PRIMARY KEY (akGodina, sifOrgJed)
);

-- isvu.db.table.basic.DanGeneralnoGlavaTable: the head of the academic calendar is each unit and year
-- with days (danGeneralno), locked as zakljucavanje of kind 2 says; a head deleted deletes its days
-- (IfxView); its lock procedure _3danGeneralnoGlava takes the unit (orgJed)
CREATE VIEW danGeneralnoGlava AS
  SELECT DISTINCT d.akGodina, d.sifOrgJed, COALESCE(z.oznZakljucan, 'N') AS oznZakljucan,
         CAST(NULL AS INTEGER) AS sifVrDan
  FROM danGeneralno d LEFT JOIN zakljucavanje z
    ON z.akGodina = d.akGodina AND z.sifOrgJed = d.sifOrgJed AND z.sifVrZakljucavanje = 2
  UNION
  SELECT akGodina, sifOrgJed, oznZakljucan, sifVrDan FROM danGeneralnoGlavaUnos;
CREATE TRIGGER danGeneralnoGlava_danGeneralno_danGeneralnoGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON danGeneralnoGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- the heads of predGrupaIzbGrupaGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE predGrupaIzbGrupaGlavaUnos (
  akGodina SMALLINT NOT NULL,
  oznElUstNast CHAR(1) NOT NULL,
  sifVU INTEGER NOT NULL,
  pocRbrElUstNast SMALLINT,
  PRIMARY KEY (akGodina, oznElUstNast, sifVU)
);

-- isvu.db.table.basic.PredGrupaIzbGrupaGlavaTable: the head of the elective quotas is each year and
-- starting semester of the quotas (predGrupaIzbGrupa) at their course's institution (pred), with its
-- kind of teaching unit (elUstNastVU); its lock procedure _3predGrupaIzbGrupaGlava takes the institution
CREATE VIEW predGrupaIzbGrupaGlava AS
  SELECT DISTINCT g.akGodina, e.oznElUstNast, p.sifVU, g.pocRbrElUstNast
  FROM predGrupaIzbGrupa g JOIN pred p ON p.sifPred = g.sifPred LEFT JOIN elUstNastVU e ON e.sifVU = p.sifVU
  UNION
  SELECT akGodina, oznElUstNast, sifVU, pocRbrElUstNast FROM predGrupaIzbGrupaGlavaUnos;
CREATE TRIGGER predGrupaIzbGrupaGlava_predGrupaIzbGrupaGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON predGrupaIzbGrupaGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- isvu.db.table.nasprog.StudProgUpisnikIshodUcenjaAkGodGlavaTable: the head of a registered study
-- programme's learning outcomes in a year is each key of its lists (studProgUpisnikIshodUcenjaAkGod,
-- upisnikSmjerAkGodina); its lock procedure _3studProgUpisnikIshodUcenjaAkGodGlava takes the programme
CREATE VIEW studProgUpisnikIshodUcenjaAkGodGlava AS
  SELECT sifStudProgUpisnik, akGodina, sifVU FROM studProgUpisnikIshodUcenjaAkGod
  UNION
  SELECT sifStudProgUpisnik, akGodina, sifVU FROM upisnikSmjerAkGodina;
CREATE SYNONYM studProgUpisnikIshodUcenjaAkGodGlavaZaPDS FOR studProgUpisnikIshodUcenjaAkGodGlava;
CREATE SYNONYM studProgUpisnikIshodUcenjaAkGodGlavaZaSiS FOR studProgUpisnikIshodUcenjaAkGodGlava;

-- isvu.db.table.basic.PrijedlogTemaDiplGlavaTable: the head of the proposed thesis topics is each
-- institution, year and mentor of the topics (prijedlogTemaDipl); its lock procedure
-- _3prijedlogTemaDiplGlava takes the institution (orgJed)
CREATE VIEW prijedlogTemaDiplGlava AS
  SELECT DISTINCT sifVU, akGodina, oznOsoba FROM prijedlogTemaDipl;

-- the heads of posPravoPrehGlava that its plain screen in IsvuStud enters on their own,
-- which the view shows as well (IfxView writes them here)
CREATE TABLE posPravoPrehGlavaUnos (
  sifVU INTEGER NOT NULL,
  akGodina SMALLINT NOT NULL,
  sifVrPosPravoPreh INTEGER NOT NULL,
  sifOrgJed INTEGER,
  akGodina2 SMALLINT,
  PRIMARY KEY (sifVU, akGodina, sifVrPosPravoPreh)
);

-- isvu.db.table.stud.PosPravoPrehGlavaTable: the head of the special rights to meals is each
-- institution, year and kind of right of the students' rights (posPravoPreh); its lock procedure
-- _3posPravoPrehGlava takes the kind of right (vrPosPravoPreh)
CREATE VIEW posPravoPrehGlava AS
  SELECT DISTINCT sifVU, akGodina, sifVrPosPravoPreh, sifVU AS sifOrgJed, CAST(akGodina + 1 AS SMALLINT) AS akGodina2
  FROM posPravoPreh
  UNION
  SELECT sifVU, akGodina, sifVrPosPravoPreh, sifOrgJed, akGodina2 FROM posPravoPrehGlavaUnos;
CREATE TRIGGER posPravoPrehGlava_posPravoPrehGlavaUnos INSTEAD OF INSERT, UPDATE, DELETE ON posPravoPrehGlava FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';

-- the persons' passwords, as the persons' screens write them (CPOsobaMDFrame,
-- OsobaGenLozinkaListaFrame) and setEncryptPsswdOsoba keeps them; no table class yet
CREATE TABLE _osobaShadow (
  oznOsoba CHAR(5) NOT NULL,
  psswdOsoba CHAR(40),
  encryptPsswdOsoba CHAR(40),
  PRIMARY KEY (oznOsoba)
);

-- isvu.db.table.stud.PrintPsswdOsobaTable: the staff of the envelopes with their passwords (IsvuStud's
-- "Printanje omotnica s lozinkama za djelatnike") is each person employed at an institution (osoba,
-- osobaUst: the institution as the person's home one) with the status of the password kept for the
-- person (_osobaShadow: 1 made, else 0)
CREATE VIEW printPsswdOsoba AS
  SELECT o.sifIzmjenaUstanova, u.sifUstanova sifMatUstanova, o.oznOsoba, o.sifAkStup, o.imeOsoba, o.prezOsoba,
         CASE WHEN h.encryptPsswdOsoba IS NULL THEN '0' ELSE '1' END psswdStatus, u.sifUstanova sifOsobaMatOrgJed,
         u.sifZvanje, o.sifStrucniNaziv
  FROM osoba o JOIN osobaUst u ON u.oznOsoba = o.oznOsoba LEFT JOIN _osobaShadow h ON h.oznOsoba = o.oznOsoba;

-- the students' passwords that setDecryptPsswdStud keeps for their envelopes (PrintPsswdStudMDFrame):
-- no table of the program holds them, so this one is the stand-in's own
CREATE TABLE studShadow (
  JMBAG CHAR(10) NOT NULL,
  psswdStud CHAR(40),
  PRIMARY KEY (JMBAG)
);

-- isvu.db.table.mrezauni.StudMrezaUniAkGodVUTable: the network students in each academic year of the
-- offers of the courses they enrolled in (studMrezaUniUpPred, ponudaPredOrgJedMrezaUni), with their
-- enrolment at the institution (studVU of the student with the same ESI, studESI), their year
-- enrolments there in that year (upisGodine; active while the study's rights have not ended, guest
-- ones studentGost D), their stays at the partner (studBoravakIzvanMatVU) and the current year
CREATE VIEW studMrezaUniAkGodVU AS
  SELECT k.ESI, k.sifStudMrezaUni, k.sifVU, k.sifOrgJedPartner, k.sifMrezaUni, k.akGodina, k.dolazniOdlazni, k.virtUpis,
         v.datUpis, v.datIspis,
         CAST((SELECT COUNT(*) FROM upisGodine u WHERE u.JMBAG = e.JMBAG AND u.sifVU = k.sifVU AND u.akGodina = k.akGodina) AS SMALLINT) brojUpisAkGod,
         CAST((SELECT COUNT(*) FROM upisGodine u WHERE u.JMBAG = e.JMBAG AND u.sifVU = k.sifVU AND u.akGodina = k.akGodina
           AND NOT EXISTS (SELECT 1 FROM studStudijVU s WHERE s.JMBAG = u.JMBAG AND s.sifVU = u.sifVU
           AND s.paralelniStudij = u.paralelniStudij AND s.razlogPrestanakPrava IS NOT NULL)) AS SMALLINT) brojAktivanUpisAkGod,
         CAST((SELECT COUNT(*) FROM upisGodine u WHERE u.JMBAG = e.JMBAG AND u.sifVU = k.sifVU AND u.akGodina = k.akGodina
           AND u.studentGost = 'D') AS SMALLINT) brojUpisGostAkGod,
         CAST((SELECT COUNT(*) FROM upisGodine u WHERE u.JMBAG = e.JMBAG AND u.sifVU = k.sifVU AND u.akGodina = k.akGodina
           AND u.studentGost = 'D' AND NOT EXISTS (SELECT 1 FROM studStudijVU s WHERE s.JMBAG = u.JMBAG AND s.sifVU = u.sifVU
           AND s.paralelniStudij = u.paralelniStudij AND s.razlogPrestanakPrava IS NOT NULL)) AS SMALLINT) brojAktivanUpisGostAkGod,
         CAST((SELECT COUNT(*) FROM studBoravakIzvanMatVU b WHERE b.JMBAG = e.JMBAG AND b.sifVU = k.sifVU
           AND b.sifOrgJedPartner = k.sifOrgJedPartner) AS SMALLINT) brojBoravak,
         CAST(CASE WHEN MONTH(CURRENT_DATE) >= 10 THEN YEAR(CURRENT_DATE) ELSE YEAR(CURRENT_DATE) - 1 END AS SMALLINT) aktAkGodina
  FROM (SELECT DISTINCT p.ESI, m.sifStudMrezaUni, p.sifVU, p.sifOrgJedPartner, p.sifMrezaUni, o.akGodina, p.dolazniOdlazni, p.virtUpis
        FROM studMrezaUniUpPred p JOIN studMrezaUni m ON m.ESI = p.ESI JOIN ponudaPredOrgJedMrezaUni o
        ON o.sifMrezaUni = p.sifMrezaUni AND o.sifPred = p.sifPred AND o.rbrPonudaPred = p.rbrPonudaPred) k
  LEFT JOIN (SELECT ESI, MIN(JMBAG) JMBAG FROM studESI GROUP BY ESI) e ON e.ESI = k.ESI
  LEFT JOIN studVU v ON v.JMBAG = e.JMBAG AND v.sifVU = k.sifVU;
CREATE SYNONYM _studMrezaUniAkGodVU FOR studMrezaUniAkGodVU;
CREATE SYNONYM studMrezaUniAkGodVUZaSiS FOR studMrezaUniAkGodVU;

-- isvu.db.table.mrezauni.StudMrezaUniUpPredAkGodTable: the courses the network students enrolled in
-- (studMrezaUniUpPred) in the academic year of their offer, with the times the student of the same
-- ESI (studESI) has the course in a year enrolment at the institution (upPred) and in a stay at the
-- partner (studPredIzvanMatVU), and the recognised exam (ispit with datumPriznat) with its grade in the
-- institution's grading (as vratiLokalnuOcjenu gives it)
CREATE VIEW studMrezaUniUpPredAkGod AS
  SELECT p.ESI, m.sifStudMrezaUni, p.sifVU, p.sifOrgJedPartner, p.dolazniOdlazni, p.sifMrezaUni, p.sifPred, p.rbrPonudaPred,
         p.virtUpis, p.ocjenaMrezaUni, p.datumOcjenaMrezaUni, o.akGodina,
         CAST((SELECT COUNT(*) FROM upPred x JOIN upisGodine u ON u.sifUpGod = x.sifUpGod WHERE u.JMBAG = e.JMBAG
           AND u.sifVU = p.sifVU AND u.akGodina = o.akGodina AND x.sifPred = p.sifPred) AS SMALLINT) brojUpPred,
         CAST((SELECT COUNT(*) FROM studPredIzvanMatVU b WHERE b.JMBAG = e.JMBAG AND b.sifVU = p.sifVU
           AND b.akGodina = o.akGodina AND b.sifPred = p.sifPred) AS SMALLINT) brojPredBoravak,
         CAST((SELECT MIN(c.kratOcjena) FROM ocjena c JOIN paramVU v ON v.oznVrstaOcjena = c.oznVrstaOcjena WHERE v.sifVU = p.sifVU
           AND (v.oznVrstaOcjena = 'ECTS' AND c.sifOcjena = i.sifOcjenaUsmeni
           OR c.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = i.sifOcjenaUsmeni))) AS CHAR(5)) kratOcjenaZaVU,
         i.datumIspit
  FROM studMrezaUniUpPred p JOIN studMrezaUni m ON m.ESI = p.ESI
  JOIN ponudaPredOrgJedMrezaUni o ON o.sifMrezaUni = p.sifMrezaUni AND o.sifPred = p.sifPred AND o.rbrPonudaPred = p.rbrPonudaPred
  LEFT JOIN (SELECT ESI, MIN(JMBAG) JMBAG FROM studESI GROUP BY ESI) e ON e.ESI = p.ESI
  LEFT JOIN ispit i ON i.JMBAG = e.JMBAG AND i.sifPred = p.sifPred AND i.datumRok = (SELECT MAX(r.datumRok) FROM ispit r
    WHERE r.JMBAG = e.JMBAG AND r.sifPred = p.sifPred AND r.datumPriznat IS NOT NULL);
CREATE SYNONYM _studMrezaUniUpPredAkGod FOR studMrezaUniUpPredAkGod;
CREATE SYNONYM studMrezaUniUpPredAkGodZaSiS FOR studMrezaUniUpPredAkGod;
-- isvu.db.table.nasprog.IzbPredAkGodinaTable: the elective courses of a programme's offered groups in
-- a year, as in the server: each offered group (ponudaIzbGrupa) with its courses of that year
-- (izbGrupaPred), the load of the course's first component (kompIzvPred) and whether it is taught
-- that year (pocIzvPredAkGod.predajeSE, else D); a row entered through it is a course of the group
-- (IfxView)
CREATE VIEW izbPredAkGodina AS
  SELECT p.akGodina, g.rbrIzvedba, p.sifIzbGrupa, p.sifNasProgSmjer, g.sifPred, p.rbrIspis, k.opterecenje,
         k.trajeElUstNast, k.ECTSBod, CAST(COALESCE(z.predajeSE, 'D') AS CHAR(40)) predajeSe, g.napomenaUpisStudomat,
         CAST(NULL AS CHAR(40)) nositelji, p.sifNadIzbGrupa, p.sifVrPravilo
  FROM ponudaIzbGrupa p JOIN izbGrupaPred g ON g.sifIzbGrupa = p.sifIzbGrupa AND g.akGodina = p.akGodina
  LEFT JOIN kompIzvPred k ON k.sifPred = g.sifPred AND k.rbrIzvedba = g.rbrIzvedba AND k.rbrKompIzvPred = 1
  LEFT JOIN pocIzvPredAkGod z ON z.akGodina = p.akGodina AND z.rbrIzvedba = g.rbrIzvedba AND z.sifPred = g.sifPred;
CREATE TRIGGER izbPredAkGodina_izbGrupaPred INSTEAD OF INSERT, UPDATE, DELETE ON izbPredAkGodina FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
-- isvu.db.table.basic.EkvivPredAllTable: each course with its equivalents, the course itself and the
-- courses paired with it either way in ekvivPred, which "Ispiti odabranog studenta" of the locking of
-- exam periods lists a student's exams of
CREATE VIEW ekvivPredAll AS
  SELECT sifPred, sifPred sifPredEkviv FROM pred
  UNION SELECT sifPredStari, sifPredNovi FROM ekvivPred
  UNION SELECT sifPredNovi, sifPredStari FROM ekvivPred;

-- isvu.db.table.stud.ZaRasporedStudGrupaTable: the students to place in groups ("Raspoređivanje studenata po
-- grupama") are the course components each student enrolled (upPred) in a year enrolment (upisGodine), in the
-- semester the course is attended in, with the enrolment that the fetch conditions name; the screen leaves out
-- those already in a group of the semester's kind of teaching. The student's centre and the course's elements are the server's and NULL here
CREATE VIEW zaRasporedStudGrupa AS
  SELECT u.akGodina, CAST('R' AS CHAR(10)) oznParcUpPred, p.rbrElUstNastSlusa rbrElUstNast, p.rbrIzvedba, p.rbrKompIzvPred,
         p.sifPred, u.sifVU, s.imeStud, u.JMBAG jmbag, s.prezStud, p.sifStatUpPred, CAST(NULL AS CHAR(40)) centriVU, p.nacUpPred,
         u.nastGodina, CAST(p.oslPolaganja AS CHAR(40)) oslPolaganja, CAST(NULL AS CHAR(40)) smjerovi, u.sifUpGod
  FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod JOIN stud s ON s.JMBAG = u.JMBAG;

-- isvu.db.table.stud.RasporedStudGrupa2Table: the students placed in a teaching group (studGrupaZaNast2, as the
-- screens of the groups' students read them), the list of "Raspoređivanje studenata po grupama", which IfxView
-- writes through
CREATE VIEW rasporedStudGrupa2 AS
  SELECT JMBAG, akGodina, oznGrupa, oznVrNast, rbrElUstNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifVU FROM studGrupaZaNast2;
CREATE TRIGGER rasporedStudGrupa2_studGrupaZaNast2 INSTEAD OF INSERT, UPDATE, DELETE ON rasporedStudGrupa2 FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
-- the requests to set a student's password in the AAI directory that the AAI password prints
-- (AAILozinkaParamDialog) record through zahtjevZaPostavljanjeLozinkeStudent, the latest one of each
-- student at an institution: no table of the program holds them, so this one is the stand-in's own
CREATE TABLE studVUZahtjevLozinkaAAI (
  JMBAG CHAR(10) NOT NULL,
  sifVU INTEGER NOT NULL,
  AAIkorisnickaOznaka CHAR(40),
  lozinka CHAR(40),
  vrijemeZahtjev DATETIME YEAR TO SECOND,
  PRIMARY KEY (JMBAG, sifVU)
);

-- the requests to the AAI directory for the staff (osvjeziPodatkeAAIDjelatnik: A, an update of the data;
-- zahtjevZaPostavljanjeLozinkeDjelatnik: L, a password): no table of the program holds them, so this one is
-- the stand-in's own
CREATE TABLE osobaUstZahtjevAAI (
  oznOsoba CHAR(5) NOT NULL,
  sifUstanova INTEGER NOT NULL,
  vrstaZahtjev CHAR(1) NOT NULL,
  AAIkorisnickaOznaka CHAR(40),
  lozinka CHAR(40),
  vrijemeZahtjev DATETIME YEAR TO SECOND,
  PRIMARY KEY (oznOsoba, sifUstanova, vrstaZahtjev)
);
-- isvu.db.table.basic.MjestoRodjenjaStudTable: a student's place of birth is the student's own (stud), which
-- IfxView writes
CREATE VIEW mjestoRodjenjaStud AS SELECT oznDrzavaRodj, postOznRodj, JMBAG jmbag FROM stud;
CREATE TRIGGER mjestoRodjenjaStud_stud INSTEAD OF INSERT, UPDATE, DELETE ON mjestoRodjenjaStud FOR EACH ROW
  CALL 'com.informix.jdbc.IfxView';
