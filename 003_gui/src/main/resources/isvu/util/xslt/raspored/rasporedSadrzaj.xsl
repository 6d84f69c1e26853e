<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML sadržaj objave rasporeda (dokument iz ObjavaRasporedaFrame.generirajSve): poveznice na rasporede
     grupa, dvorana, predmeta i nastavnika; atribut data je ime datoteke rasporeda bez nastavka.
     Parametar web ("true": datoteke su .shtml, inače .html). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>
	<xsl:param name="web" select="'false'"/>
	<xsl:variable name="nastavak"><xsl:choose><xsl:when test="$web = 'true'">.shtml</xsl:when><xsl:otherwise>.html</xsl:otherwise></xsl:choose></xsl:variable>

	<xsl:template match="/raspored">
		<html>
			<head>
				<title>Raspored <xsl:value-of select="@akGodina"/></title>
			</head>
			<body>
				<xsl:if test="@ustanova != ''"><h1><xsl:value-of select="@ustanova"/></h1></xsl:if>
				<h2><xsl:value-of select="@vu"/>: raspored, <xsl:value-of select="@akGodina"/>, <xsl:value-of select="@semestar"/> semestar</h2>
				<h3>Grupe</h3>
				<ul>
					<xsl:for-each select="grupa/rasporedGrupa/turnusGrupa">
						<li><a href="{@data}{$nastavak}"><xsl:value-of select="."/></a></li>
					</xsl:for-each>
				</ul>
				<h3>Dvorane</h3>
				<xsl:apply-templates select="dvorana/turnusDvorana"/>
				<h3>Predmeti</h3>
				<xsl:apply-templates select="predmet/turnusPredmet"/>
				<h3>Nastavnici</h3>
				<xsl:apply-templates select="nastavnik/turnusNastavnik"/>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="turnusDvorana | turnusPredmet | turnusNastavnik">
		<xsl:if test="naslovTurnus != ''"><h4><xsl:value-of select="naslovTurnus"/></h4></xsl:if>
		<ul>
			<xsl:for-each select="raspored">
				<li><a href="{@data}{$nastavak}"><xsl:value-of select="."/></a></li>
			</xsl:for-each>
		</ul>
	</xsl:template>
</xsl:stylesheet>
