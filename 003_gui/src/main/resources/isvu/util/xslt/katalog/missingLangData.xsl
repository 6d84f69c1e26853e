<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML popis vrijednosti bez naziva na jeziku dokumenta (dokument iz DataSourceServices.createErrorDocument). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/nedefiniraniNazivi">
		<html>
			<head>
				<title>Nedostajući nazivi</title>
			</head>
			<body>
				<h2>Nedostajući nazivi na jeziku: <xsl:value-of select="@jezik"/></h2>
				<p>Dokument nije izrađen jer za sljedeće podatke nije unesen naziv na traženom jeziku.
				Nazive je potrebno unijeti i ponoviti izradu dokumenta.</p>
				<xsl:apply-templates select="tablica"/>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="tablica">
		<xsl:for-each select="stupac/padez">
			<h3>Tablica <xsl:value-of select="../../@ime"/>, stupac <xsl:value-of select="../@ime"/>
				(<xsl:value-of select="../@stupacML"/>), padež <xsl:value-of select="@oznPadez"/></h3>
			<table border="1" cellpadding="3" cellspacing="0">
				<tr>
					<xsl:for-each select="vrijednost[1]/kljuc">
						<th><xsl:value-of select="@stupac"/></th>
					</xsl:for-each>
				</tr>
				<xsl:for-each select="vrijednost">
					<tr>
						<xsl:for-each select="kljuc">
							<td><xsl:value-of select="@vrijednost"/></td>
						</xsl:for-each>
					</tr>
				</xsl:for-each>
			</table>
		</xsl:for-each>
	</xsl:template>
</xsl:stylesheet>
