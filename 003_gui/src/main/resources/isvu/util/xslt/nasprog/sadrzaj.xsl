<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML stranica jednog predmeta (dokument predmeti iz NasprogXML). Parametri: sifPred (predmet stranice),
     web ("true" za objavu na webu: bez poveznice na pregled nastavnog programa). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>
	<xsl:param name="sifPred"/>
	<xsl:param name="web" select="'false'"/>

	<xsl:template match="/predmeti">
		<xsl:variable name="predmet" select="predmet[@sifPred = $sifPred]"/>
		<html>
			<head>
				<title><xsl:value-of select="$predmet/nazPred"/></title>
			</head>
			<body>
				<h1><xsl:value-of select="$predmet/nazPred"/></h1>
				<p>Šifra: <xsl:value-of select="$predmet/@sifPred"/>, kratica: <xsl:value-of select="$predmet/@kratPred"/>,
					ECTS bodova: <xsl:value-of select="$predmet/@ECTSBod"/></p>
				<xsl:if test="$predmet/izvodjac != ''"><p>Izvođač: <xsl:value-of select="$predmet/izvodjac"/></p></xsl:if>
				<xsl:if test="$predmet/opterecenje">
					<table border="1" cellpadding="3" cellspacing="0">
						<tr><th>Vrsta nastave</th><th>Sati</th></tr>
						<xsl:for-each select="$predmet/opterecenje">
							<tr><td><xsl:value-of select="@oznVrNast"/></td><td><xsl:value-of select="@sati"/></td></tr>
						</xsl:for-each>
					</table>
				</xsl:if>
				<p><xsl:value-of select="$predmet/opisPred"/></p>
				<h3>Studiji</h3>
				<ul>
					<xsl:for-each select="$predmet/studij">
						<li><xsl:value-of select="."/>, <xsl:value-of select="@rbrElUstNast"/>. semestar</li>
					</xsl:for-each>
				</ul>
				<xsl:if test="$web != 'true'"><p><a href="nasprog.html">Nastavni program</a></p></xsl:if>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
