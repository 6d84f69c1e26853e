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
