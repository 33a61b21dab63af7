package guide.feature.tour

typealias FeatureGuide = com.renritor.storysaver.tutorial.guide.core.TutorialHelper
